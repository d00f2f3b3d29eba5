/*
 * Receives broadcast intents and turns an accessory event, named by a string extra, into a
 * JavaScript call on the app's web UI and, for some events, a call to MOSEventsResponseHandler.
 * The intent action must match one fixed action string, compared ignoring case, and the extra then
 * selects one of five branches. Each branch logs, builds a small JSON array where one is needed
 * and passes a "javascript:" command string to JavascriptInterface. Depending on the event, the
 * branch calls the response-handler singleton before the UI call, after it, or not at all. Unknown
 * or missing values are logged and dropped.
 */
package com.telralor.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.EnumCallType;
import com.bravera.ttalk.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so each broadcast is handled on its own; the branches differ only in the callType
 * value, the JavaScript function called and when the response handler is called.
 */
public class MOSEventHandler extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String event = intent.getAction();

		// A broadcast without an action cannot be matched, so it is logged and ignored before any
		// string comparison would dereference it.
		if (event == null) {
			Logger.d("com.telralor.bluetooth.MOSEventHandler",
					"----- handleIncomingMosEvent() >> event string is NULL; Aborting!----");
			return;
		}

		// The outer catch logs any exception thrown by the UI call or the response handler, so it
		// is not propagated out of onReceive.
		try {
			if (event.equalsIgnoreCase("com.fenmezo.mos.event.actions")) {

				// The event type arrives as a string extra; the values compared below are the same
				// strings MOSMessageHandler stores as its event type.
				String extras = intent.getStringExtra("com.fenmezo.extra.mos.event.type");

				if (extras == null) {
					Logger.d("com.telralor.bluetooth.MOSEventHandler",
							"----- handleIncomingMosEvent() >> extras string is NULL; Aborting!----");
					return;
				}

				// PRIVATE_CALL
				if (extras.equals("poc.btevent.private_call")) {

					Logger.d("com.telralor.bluetooth.MOSEventHandler",
							"----- handleIncomingMosEvent() >> PRIVATE_CALL----");

					// call the MOS response handler function to handle
					// outgoing call event
					MOSEventsResponseHandler
							.getInstance()
							.handleMosOutgoingCallEvent(
									EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL,
									EnumMosAckStatusCode.MOS_EVENT_SUCCESS);

					// The response handler was already called above with a success status, so its
					// ACK handling runs even if building this JSON fails. The array holds one
					// object with indexVal 0, callType 1 and accessoryType 3.
					JSONArray jsonArray = new JSONArray();
					JSONObject jsonObj = new JSONObject();

					try {
						jsonObj.put("indexVal", 0);
						jsonObj.put("callType", 1);
						jsonObj.put("accessoryType", 3);
						jsonArray.put(jsonObj);
					} catch (JSONException e) {
						Logger.d("com.telralor.bluetooth.MOSEventHandler",
								"----- handleIncomingMosEvent() >> Error! While creating JSONarray; "
										+ e.getMessage());
						e.printStackTrace();
						// Returning here skips the UI call only; in this branch the response
						// handler has already been called.
						return;
					}

					// JSONArray.toString() yields compact JSON text, so the array is embedded
					// directly as the argument of the JavaScript function.
					String jsCommand = "javascript: PlatformSpec.metricoDownEventHandler("
							+ jsonArray + ")";

					// Invoke the javascript function to display UI
					JavascriptInterface.getInstance().callJSFunction(jsCommand);

				} else if (extras.equals("poc.btevent.group_call")) {

					Logger.d("com.telralor.bluetooth.MOSEventHandler",
							"----- handleIncomingMosEvent() >> GROUP_CALL----");

					// Same payload as the private call but with callType 2; unlike that branch, no
					// response-handler method is called for a group call.
					JSONArray jsonArray = new JSONArray();
					JSONObject jsonObj = new JSONObject();

					try {
						jsonObj.put("indexVal", 0);
						jsonObj.put("callType", 2);
						jsonObj.put("accessoryType", 3);
						jsonArray.put(jsonObj);
					} catch (JSONException e) {
						Logger.d("com.telralor.bluetooth.MOSEventHandler",
								"----- handleIncomingMosEvent() >> Error! While creating JSONarray; "
										+ e.getMessage());
						e.printStackTrace();
						return;
					}

					String jsCommand = "javascript: PlatformSpec.metricoDownEventHandler("
							+ jsonArray + ")";

					// Invoke the javascript function to display UI
					JavascriptInterface.getInstance().callJSFunction(jsCommand);

				} else if (extras.equals("poc.btevent.floor_release")) {

					Logger.d("com.telralor.bluetooth.MOSEventHandler",
							"----- handleIncomingMosEvent() >> FLOOR_RELEASE----");

					// The release payload carries only accessoryType and goes to a different
					// JavaScript function than the press and call events.
					JSONArray jsonArray = new JSONArray();
					JSONObject jsonObj = new JSONObject();

					try {
						jsonObj.put("accessoryType", 3);
						jsonArray.put(jsonObj);
					} catch (JSONException e) {
						Logger.d("com.telralor.bluetooth.MOSEventHandler",
								"----- handleIncomingMosEvent() >> Error! While creating JSONarray; "
										+ e.getMessage());
						e.printStackTrace();
						return;
					}

					// The UI is updated before the response handler sends its floor-release ACK; a
					// JSON failure above returns before either happens.
					String jsCommand = "javascript: PlatformSpec.pttKeyReleased("
							+ jsonArray + ")";

					// Invoke the javascript function to display UI
					JavascriptInterface.getInstance().callJSFunction(jsCommand);
					
					// call the MOS response handler function to handle
					// floor release event
					MOSEventsResponseHandler.getInstance().handleMosReleaseFloorEvent();

				} else if (extras.equals("poc.btevent.floor_requested")) {
					Logger.d("com.telralor.bluetooth.MOSEventHandler",
							"----- handleIncomingMosEvent() >> FLOOR_REQUESTED----");

					// callType 0 sets a floor request apart from the call-start events, which use
					// 1 and 2.
					JSONArray jsonArray = new JSONArray();
					JSONObject jsonObj = new JSONObject();

					try {
						jsonObj.put("indexVal", 0);
						jsonObj.put("callType", 0);
						jsonObj.put("accessoryType", 3);
						jsonArray.put(jsonObj);
					} catch (JSONException e) {
						Logger.d("com.telralor.bluetooth.MOSEventHandler",
								"----- handleIncomingMosEvent() >> Error! While creating JSONarray; "
										+ e.getMessage());
						e.printStackTrace();
						return;
					}

					String jsCommand = "javascript: PlatformSpec.metricoDownEventHandler("
							+ jsonArray + ")";

					// Invoke the javascript function to display UI
					JavascriptInterface.getInstance().callJSFunction(jsCommand);
					
					// call the MOS response handler function to handle
					// floor acquire event
					MOSEventsResponseHandler.getInstance().handleMosAcquireFloorEvent();

				}else if (extras.equals("poc.btevent.end_call")) {

					// Ending a call sends no payload, and the response handler is not called from
					// this branch.
					Logger.d("com.telralor.bluetooth.MOSEventHandler",
							"----- handleIncomingMosEvent() >> END_CALL----");

					// Invoke the javascript function to display UI
					JavascriptInterface.getInstance().callJSFunction("javascript: AppCallHandler.endCall()");

				} else {

					// Unrecognised extras values are dropped without touching the UI.
					Logger.d("com.telralor.bluetooth.MOSEventHandler",
							"----- handleIncomingMosEvent() >> Unknown event string; Aborting!----");
					return;
				}

			} else {
				// Any other action lands here and is only logged.
				Logger.d("com.telralor.bluetooth.MOSEventHandler",
						"----- handleIncomingMosEvent() >> MOS event has invalid extras; Aborting!----");
			}
		} catch (Exception ex) {
			Logger.d("com.telralor.bluetooth.MOSEventHandler",
					"----- handleIncomingMosEvent() >> Error! While calling UI function; "
									+ ex.getMessage());
			ex.printStackTrace();
		}
	}

}
