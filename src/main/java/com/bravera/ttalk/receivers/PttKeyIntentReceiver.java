/*
 * Turns push-to-talk key broadcasts into one of three results: a floor acquire or release call
 * into the web UI, a native-dial call, or a launch of the startup activity. onReceive filters by
 * action and reads the key event carried in the intent. It then decides by device model, app
 * foreground state, GSM call state, client type, active call state and PKA mode. It ends in
 * sendFloorEvent, which runs a PlatformSpec JavaScript function through JavascriptInterface, or in
 * launchMainActivity. isDeviceLocked supplies the screen-lock flag for both.
 */
package com.bravera.ttalk.receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PttKeyIntentReceiver extends BroadcastReceiver {

	private static final String TAG = "com.bravera.ttalk.receivers.PttKeyIntentReceiver";

	int lastKeyCode = -1;

	@Override
	public void onReceive(Context context, Intent intent) {

		boolean ptt_trip = false;
		try {

			String action = intent.getAction();
			/* Handle only the known PTT key intents */
			if (action.equalsIgnoreCase("com.fenmezo.intent.action.PTT_BUTTON")
					|| action.equalsIgnoreCase("com.android.phone.kptt_key")
					|| action.equalsIgnoreCase("android.intent.action.PTT.down")
					|| action.equalsIgnoreCase("android.intent.action.PTT.up")
					|| action.equalsIgnoreCase("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON")) {

				Logger.d(TAG,
						"------------PTT Key Action ---------------" + "action" + action);

				// The key event is optional here: the RG220 branch below works from the action
				// alone, while every other path needs a non-null event.
				KeyEvent event = (KeyEvent) intent
						.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

				boolean isPocAppOnForeground = DroidApiManager
						.getInstance().isPocAppOnForeground();

				boolean deviceOnGSMCall = POCMisc.getInstance()
						.isDeviceOnGSMCall();

				boolean isDonorClientType = GlobalSettingsAgent
						.getSingletonObject().getClientType() == EnumClientType.ENUM_INTER_OP_DONOR_RADIO ? true
						: false;

				// On RG220 models a PTT.down in the background only brings the app up and flags a
				// hard key press; this receiver sends no floor event in that case.
				if (Build.MODEL.contains("RG220")
						&& action.equalsIgnoreCase("android.intent.action.PTT.down")
						&& !isPocAppOnForeground) {
					launchMainActivity(context);
					POCMisc.getInstance().setPTTHardKeyPress(true);
				} else if (null != event && !isPocAppOnForeground
						&& !deviceOnGSMCall && !isDonorClientType) { // If PoC App
																	// is in
																	// foreground
																	// then bypass
																	// this
																	// intent.

					if (DeviceSpecificConfiguration.isNativeDialSupprotedDevice()) {
						String tuser = intent
								.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

						Logger.d(TAG, ".....Tel uri from ptt key intent...." + tuser);

						int action_new = event.getAction();
						int repCount = event.getRepeatCount();
						boolean isPTTkeyCallActive = GlobalSettingsAgent.IS_PTT_CALL_ACTIVE;

						// A phone number extra on the first, non-repeated down, with no PTT call
						// active, becomes a dial request and ends handling. JSONObject.quote
						// escapes the number and wraps it in double quotes, so 123 yields
						// javascript: PlatformSpec.callFromNativeDialPad("123").
						if (tuser != null && !isPTTkeyCallActive
								&& action_new == KeyEvent.ACTION_DOWN
								&& repCount == 0) {
							// call the number passed with the key intent
							String callWithTel = "javascript: PlatformSpec.callFromNativeDialPad"
									+ "("
									+ JSONObject.quote(tuser)
									+ ")";
							JavascriptInterface
									.getInstance()
									.callJSFunction(callWithTel);
							return;
						}
						// This release reports the current lock state. The return keeps the same
						// up event out of the release paths below.
						if (action_new == KeyEvent.ACTION_UP
								&& repCount == 0) {
							boolean flag = false;
							// released from outside group call scenario
							sendFloorEvent(flag, isDeviceLocked(context));
							return;
						}
					}
					int keyCode = event.getKeyCode();

					// From API 21 on, the event's own key code is replaced by 228 whenever the
					// platform resolves the name KEYCODE_PTT; keyCodeFromString returns 0 for an
					// unknown name. The test below then treats the event as a PTT key whatever key
					// it carried.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						int keyCodePTT = KeyEvent.keyCodeFromString("KEYCODE_PTT");
						if (keyCodePTT != 0x0) {
							keyCode = 228; // if SDK >=
							// LOLLIPOP,
							// map the
							// keycode to
							// 228
						}

					}

					// Any code other than 228, 27 or 181 leaves ptt_trip false, and the event is
					// dropped.
					if (keyCode == 228
							|| keyCode == 27)
						ptt_trip = true;
					else if (keyCode == 181) // external push-to-talk button
						ptt_trip = true;

					if (ptt_trip) { // PTT Key Trigger

						Logger.d(
								TAG,
								"------------PTT Key Action 2---------------");

						int action_new = event.getAction();
						int repCount = event.getRepeatCount();

						boolean isCallActive = POCMisc
								.getInstance().getActiveCall();

						boolean isDeviceLocked = isDeviceLocked(context);
						// During an active call only the first down and first up count, mapping to
						// acquire and release; repeats are dropped. RG500 models skip this and
						// take the branches below even during a call.
						if (isCallActive
								&& !Build.MODEL
										.contains("RG500")) {

							if (action_new == KeyEvent.ACTION_DOWN
									&& repCount == 0) { // acquire the floor
								sendFloorEvent(true, isDeviceLocked);
							} else if (action_new == KeyEvent.ACTION_UP
									&& repCount == 0) {
								sendFloorEvent(false, isDeviceLocked);
							}

						} else if ((action_new == KeyEvent.ACTION_DOWN && repCount == 0)
								|| (keyCode == 181)) {
							Logger.d(
									TAG,
									"------------PTT Key Action 3---------------");
							// This branch is entered on a first down, or on any event for key code
							// 181, including up and repeat events, so for that code the release
							// branch below is never reached. In PKA mode the press acquires the
							// floor directly; otherwise the app is launched.
							POCMisc.getInstance().setPTTHardKeyPress(true);
							if (POCMisc.getInstance().isPKAModeSet()) {
								sendFloorEvent(true, isDeviceLocked);
							} else {
								launchMainActivity(context);

							}
						} else if (action_new == KeyEvent.ACTION_UP
								&& repCount == 0) {
							Logger.d(
									TAG,
									"------------PTT Key Action 4---------------");
							// A release sends a floor event only in PKA mode, because without it
							// the matching down only launched the app.
							if (POCMisc.getInstance().isPKAModeSet()) {
								sendFloorEvent(false, isDeviceLocked);
							}
						}

					} // PTT Key Trigger ends
				}// App on foreground if ends

			}// Valid Action ends
		} catch (Exception e) {
			Logger.e(TAG, "Error!", e);
		}
	}

	private static void launchMainActivity(Context context) {
		Logger.d(TAG,
				"-----------------Application in Backgroud Launching the app-------------");
		Intent intent = new Intent(context, StartupActivity.class); // Launch
																	// the

		// Main
		// Activity
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// NEW_TASK is needed to start an activity from the application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// RG500 models get a flag_activity extra that depends on lock state: 1 when the keyguard
		// is locked, 21 otherwise.
		if (Build.MODEL.contains("RG500")) {
			if (isDeviceLocked(context)) {
				intent.putExtra("flag_activity", 1);
			} else {
				intent.putExtra("flag_activity", 21);
			}

		}
		context.getApplicationContext().startActivity(intent);
	}

	/**
	 * Builds a one-element JSON array and passes it unquoted as the argument of pttKeyPressed or
	 * pttKeyReleased; a JSON literal is also valid JavaScript. An unlocked acquire gives
	 * javascript: PlatformSpec.pttKeyPressed([{"isPhoneScreenLocked":false,"accessoryType":3}]).
	 * Exceptions are logged here and never reach onReceive.
	 */
	private static void sendFloorEvent(boolean isAcquireFloor,
			boolean isDeviceLocked) {
		try {
			Logger.d(TAG,
					"----------Inside handleCallFloor()------");

			JSONArray jsonArray = null;

			try {
				jsonArray = new JSONArray();
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("isPhoneScreenLocked", isDeviceLocked);
				jsonObject.put("accessoryType", 3);
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String jsFuncToCall = null;
			if (isAcquireFloor) {

				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,
						Logger.PLT_to_UI, "CALLED acquireFloor");

				/* pass the key context so that it can be recieved by the JSFunction */
				jsFuncToCall = "javascript: PlatformSpec.pttKeyPressed";
				jsFuncToCall += "(" + jsonArray + ")";
			} else {

				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,
						Logger.PLT_to_UI, "CALLED releaseFloor");

				jsFuncToCall = "javascript: PlatformSpec.pttKeyReleased";
				jsFuncToCall += "(" + jsonArray + ")";
			}

			JavascriptInterface.getInstance()
					.callJSFunction(jsFuncToCall);
		} catch (Exception e) {
			Logger.d(TAG, e);
		}

	}

	/**
	 * Returns KeyguardManager.isKeyguardLocked, which is true while the keyguard is showing or
	 * locked, and logs it.
	 */
	private static boolean isDeviceLocked(Context context) {
		KeyguardManager myKM = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		boolean isDeviceLock = false;

		isDeviceLock = myKM.isKeyguardLocked();

		Logger.d(TAG,
				"----------------isDeviceLock ::---------------"
						+ isDeviceLock);

		return isDeviceLock;
	}

}
