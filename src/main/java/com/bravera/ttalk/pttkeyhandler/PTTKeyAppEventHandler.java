/*
 * Decides what a press of the PTT hardware key does, using one shared instance created on first
 * use. A donor-radio client only launches StartupActivity, and only when the device is not on a
 * call and the app is not in front. Any other client drops the press during a call, a sync, UI
 * state 5 or an open call activity. Otherwise the keyguard and foreground checks choose among
 * three actions: passing the press to JavaScript as PlatformSpec.pttKeyPressed, flagging a pending
 * hard-key press in POCMisc, and launching StartupActivity.
 */
package com.bravera.ttalk.pttkeyhandler;

import android.content.Context;
import android.content.Intent;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.UIEventStateMachine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PTTKeyAppEventHandler {

	/**
	 * Kept for the life of the process once getSingletonObj creates it, since nothing here resets
	 * it.
	 */
	private static PTTKeyAppEventHandler instance = null;
	private final String className = com.bravera.ttalk.pttkeyhandler.PTTKeyAppEventHandler.class.getName();
	private PTTKeyAppEventHandler(){}
    /**
     * ----------------------------------------------------------
     *
     * @fn      getSingletonObj()
     * @brief   This function creates a Singleton instance
     * @param   void
     * @return  instance of the PTTKeyAppEventHandler
     * ----------------------------------------------------------
     */
	public static PTTKeyAppEventHandler getSingletonObj( )
	{
		if( instance == null )
		{
			instance = new PTTKeyAppEventHandler();
		}		
		return instance;
	}
	/**
     * ----------------------------------------------------------
     *
     * @fn      knHandlePTTKeyEvent()
     * @brief   This function handles a press of the PTT key
     * @param   Context
     * @return  void
     * ----------------------------------------------------------
     */
	public final void knHandlePTTKeyEvent(Context context) {
		// In state -1 the application context is stored in DroidApiManager and KeyGaurdManager
		// before their checks below run; in other states the contexts they already hold are used.
		if (UIEventStateMachine.getSingletonInstance().getState() == -1) 
		{
			DroidApiManager.getInstance()
					.setApplicationContext(context.getApplicationContext());

			KeyGaurdManager.getInstance().setContext(
					context.getApplicationContext());
		}
		Intent startAppIntent;

		if (GlobalSettingsAgent.getSingletonObject().getClientType() == EnumClientType.ENUM_INTER_OP_DONOR_RADIO) {
			Logger.d(className, "-----------------PDR Client-------------");

			if (!(DroidApiManager.getInstance().isDeviceOnCall())
					&& !(DroidApiManager.getInstance().isPocAppOnForeground())) {

				// FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the
				// application context rather than on an Activity.
				Intent pttDoubleIntent = new Intent(context,
						StartupActivity.class);
				pttDoubleIntent.setAction(Intent.ACTION_MAIN);
				pttDoubleIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				pttDoubleIntent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(pttDoubleIntent);
			}
		} else {
			Logger.d(className,
					"-----------------knHandlePTTKeyEvent & Not a ENUM_INTER_OP_DONOR_RADIO-------------");
			// The press is ignored when any one of the four conditions holds.
			if (DroidApiManager.getInstance().isDeviceOnCall()
					|| POCMisc.getInstance().getSyncStatus()
					|| UIEventStateMachine.getSingletonInstance().getState() == 5
					|| GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED) {
				Logger.d(className,
						"Ignoring key pressed. Either device is on call or Sync is in progress or Call activity is already launched");
			} else {
				// In this locked-screen branch every path ends in the StartupActivity launch
				// below, except the early return on an empty call history.
				if (KeyGaurdManager.getInstance()
						.inKeyguardRestrictedInputMode()) {

					if ((DroidApiManager.getInstance().isPocAppOnForeground())) {
						
						ICallsManager callsManager = (ICallsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);
						
						// With zero history entries the method returns here, so neither the
						// JavaScript call nor the launch below happens.
						if (0 == callsManager.getNumberOfCallHistoryEntries()){
							Logger.d(className,"---------mHeadSetPTTPressedReceiver -----------History is NULL");
							return;
						}
						
						Logger.d(className,
								"----------Inside acquireFloor()------");
						// The payload is [{"isPhoneScreenLocked":true,"accessoryType":1}]. The
						// array exists before the puts, so a failed put would send [] rather than
						// null.
						JSONArray jsonData = null;
						try {
							jsonData = new JSONArray();
							JSONObject dataObj = new JSONObject();
							dataObj.put("isPhoneScreenLocked", true);
							dataObj.put("accessoryType", 1);
							jsonData.put(dataObj);
							Logger.d(className, " JSON array data = " + jsonData);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,
								Logger.PLT_to_UI, "CALLED acquireFloor");
						// The array's JSON text is concatenated in, giving javascript:
						// PlatformSpec.pttKeyPressed([{...}]) for JavascriptInterface to run.
						String funcName = "javascript: PlatformSpec.pttKeyPressed("
								+ jsonData + ")";
						JavascriptInterface.getInstance().callJSFunction(
								funcName);
					} else {
						Logger.d(className,
								"Keyguard is ON. App is in Background");
						// In the background the press does not reach JavaScript; it is recorded in
						// POCMisc and the launch below follows.
						POCMisc.getInstance().setPTTHardKeyPress(true);
					}

					startAppIntent = new Intent(context, StartupActivity.class);
					// When the device needs it, window flags are cleared on the current
					// application activity, which the cast requires to be a StartupActivity, and
					// flag_activity is set to 0 on the intent.
					if (DeviceSpecificConfiguration.isClearFlagsRequired()) {
						((StartupActivity) DroidApiManager.getInstance()
								.getApplicationActivity()).clearWindowFlags();
						startAppIntent.putExtra("flag_activity", 0);
					}
					startAppIntent.setAction(Intent.ACTION_MAIN);
					startAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					// CLEAR_TOP removes activities above an existing StartupActivity in its task,
					// so that instance comes to the front.
					startAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(
							startAppIntent);

				}

				else {

					if ((DroidApiManager.getInstance().isPocAppOnForeground())) {
						Logger.d(className,"Keyguard is OFF. App is in Foreground");

						// Unlocked and in front, the press goes on only while the screen display
						// is reported off; with the display on, nothing beyond logging happens.
						if (GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF) {
							
							ICallsManager callsManager = (ICallsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);
							
							// Unlike the locked branch, an empty history only logs here, and no
							// launch follows in either case.
							if (0 == callsManager.getNumberOfCallHistoryEntries()){
								 Logger.d(className,"---------mHeadSetPTTPressedReceiver -----------History is NULL");
							}
							
							else {
								Logger.d(className,"Keyguard is ON. App is in Foreground and Screen display is OFF");
								Logger.d(className,"----------Inside acquireFloor()------");
								JSONArray jsonData = null;
								try {
									jsonData = new JSONArray();
									JSONObject dataObj  = new JSONObject();
									// The same payload as the locked branch, so
									// isPhoneScreenLocked is sent as true here too.
									dataObj.put("isPhoneScreenLocked", true);
									dataObj.put("accessoryType", 1);
									jsonData.put(dataObj);
									Logger.d(className," JSON array data = " + jsonData);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								Logger.d_call(Logger.caller_PLT,
										Logger.plugin_PLT, Logger.PLT_to_UI,
										"CALLED acquireFloor");
								String funcName = "javascript: PlatformSpec.pttKeyPressed("+ jsonData + ")";
								JavascriptInterface.getInstance().callJSFunction(funcName);
							}
						}

					} else {
						Logger.d(className,
								"Keyguard is OFF. App is in Background");
						POCMisc.getInstance().setPTTHardKeyPress(true);
						startAppIntent = new Intent(context,
								StartupActivity.class);
						startAppIntent.setAction(Intent.ACTION_MAIN);
						startAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						// Only NEW_TASK here, without the CLEAR_TOP used in the locked branch.
						startAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						context.getApplicationContext().startActivity(
								startAppIntent);
					}
				}
			}

		}
	}
}
