/*
 * Turns broadcasts from a BLE push-to-talk accessory into PTT support changes and into press and
 * release calls to the JavaScript UI. The connect and disconnect actions set or unset the BLE key
 * support type in PttKeyFeatureUtils. The button action reads the key data (1 is down, 0 is up)
 * and picks a path from foreground state, GSM call, client type, active POC call, PKA mode, call
 * history and lock or screen-off state. Each key that is passed on goes through handleCallFloor,
 * which records the floor flag in BLEServiceManager and runs a PlatformSpec script.
 */
package com.fenmezo.ble;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.api.EnumPTTKeyFeatureEvent;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PttKeyFeatureUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BLEPTTEventReceiver extends BroadcastReceiver{

    private static final String TAG = BLEPTTEventReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			String action = intent.getAction();
			
			// Actions are compared ignoring case; a null action throws, the catch below logs it,
			// and nothing else happens.
			if(action.equalsIgnoreCase("com.bravera.ttalk.action.ble_ptt_connected")){
				Logger.d(TAG, "------------ACTION_BLE_PTT_CONNECTED---------------");
				PttKeyFeatureUtils.getInstance().setPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_BLE);
			}
			
			else if(action.equalsIgnoreCase("com.bravera.ttalk.action.ble_ptt_disconnected")){
				Logger.d(TAG, "------------ACTION_BLE_PTT_DISCONNECTED ---------------");
				PttKeyFeatureUtils.getInstance().unSetPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_BLE);
			}
			
			else if(action.equalsIgnoreCase("com.bravera.ttalk.action.ble_ptt_button")){
				Logger.d(TAG, "------------BLE PTT  Key Action ---------------");
				
				// -1 marks a missing extra; in the foreground it matches neither key value and is
				// ignored.
				int bleKeyData = intent.getIntExtra("com.bravera.ttalk.extra.ble_ptt_data", -1);
				Logger.d(TAG, "Key Received ===="+bleKeyData);
				
				boolean isAppInForeground = DroidApiManager.getInstance().isPocAppOnForeground();
				boolean isGSMCallActive = POCMisc.getInstance().isDeviceOnGSMCall();
				// True only for the ENUM_INTER_OP_DONOR_RADIO client type; such clients never pass
				// keys on from this receiver.
				boolean isPDRclient = (GlobalSettingsAgent.getSingletonObject().getClientType() == EnumClientType.ENUM_INTER_OP_DONOR_RADIO) ? true : false;
				Logger.d(TAG, "is in Foreground="+isAppInForeground+ " is GSM Call active "+isGSMCallActive+" Is PDR client "+isPDRclient);

				
				/* check LockScreen state*/
				KeyguardManager MyKM = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
				// The lock state goes with every press or release sent to the UI. In the
				// background it also decides whether a key is passed on when there is no active
				// call.
				boolean isDeviceLock = MyKM.isKeyguardLocked();
				Logger.d(TAG, "----------------isDeviceLock ::---------------"+isDeviceLock);				
				Logger.d(TAG, "is LockScreen state="+isDeviceLock);

				
				// In the foreground a GSM call does not block the key; only the client type is
				// checked.
				if(isAppInForeground){
					Logger.d(TAG, "App is in Foreground");
					
					if(!isPDRclient){
						/*need to disable PTT button for PDR clients in case connected */
						Logger.d(TAG, "----- key code is: " + bleKeyData);
						if(bleKeyData == 1){
							Logger.d(TAG, "Key DOWN Code: " + bleKeyData);
							handleCallFloor(true, isDeviceLock);

						}
						else if(bleKeyData == 0 ){
							Logger.d(TAG, "Key UP Code: " + bleKeyData);
							handleCallFloor(false, isDeviceLock);
						}				
					}
				}
				else{
					Logger.d(TAG, "App is in Background");
					
					// In the background a key is handled only when key data is present, no GSM
					// call is active and the client is not PDR.
					if(bleKeyData != -1 && !isGSMCallActive && !isPDRclient){
						if(POCMisc.getInstance().getActiveCall() == true){
							Logger.d(TAG, "POC call is active Key action is "+bleKeyData);
							
							if(bleKeyData == 1){
								handleCallFloor(true, isDeviceLock);
								Logger.d(TAG, "Floor acquired from BLE");

							}
							else if(bleKeyData == 0 ){
								handleCallFloor(false, isDeviceLock);
								Logger.d(TAG, "Floor released from BLE");

							}				
							
						}
						else{
							
							if(bleKeyData == 1){
								Logger.d(TAG, "POC call is not active  and PTT key down Key action is "+bleKeyData);
								
								// In PKA mode the press goes straight to the UI and the app is not
								// launched.
								if(POCMisc.getInstance().isPKAModeSet()){
									Logger.d(TAG, "----- pttKeyAssignmentSupported ---");
									handleCallFloor(true, isDeviceLock);
								}
								else{
									ICallsManager callsManager = (ICallsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
											EnumAppInterface.ENUM_CALLS_INTERFACE);

									if(callsManager != null){
										callsManager.getNumberOfCallHistoryEntries();
									}

									// The app is launched unless the calls manager reports zero
									// history entries, and a missing calls manager also leads to a
									// launch. For example, a locked phone with 3 history entries
									// passes the press on and then opens StartupActivity.
									if(callsManager != null && callsManager.getNumberOfCallHistoryEntries() == 0){
										Logger.d(TAG, "-----History not available ------");
									}
									else{
										if(isDeviceLock ||  GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF){
											handleCallFloor(true, isDeviceLock);
										}
										// The hard-key flag is set before the activity starts, so
										// it is already true when the launched app runs.
										POCMisc.getInstance().setPTTHardKeyPress(true);

										Context mContext=DroidApiManager.getInstance().getApplicationContext();

										Logger.d(TAG, "-----------------Application in Backgroud Launching the app-------------");

										Intent intent1 = new Intent(mContext, StartupActivity.class);
										intent1.setAction(Intent.ACTION_MAIN);
										intent1.addCategory(Intent.CATEGORY_LAUNCHER);
										// NEW_TASK is required to start an activity from a
										// non-activity context such as the application context.
										intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
										mContext.getApplicationContext().startActivity(intent1);
										Logger.d(TAG, "App brings to foreground ");
									}
								}
							}
							else if(bleKeyData == 0){
								// On release with no call, nothing is launched. The release
								// reaches the UI only in PKA mode or when the phone is locked or
								// the screen is off, which mirrors the press path without the
								// history check.
								Logger.d(TAG, "POC call is not active  and PTT key up Key action is "+bleKeyData);
								
								if(POCMisc.getInstance().isPKAModeSet()){
									Logger.d(TAG, "----- pttKeyAssignmentSupported ---");
									handleCallFloor(false, isDeviceLock);
								}
								else if(isDeviceLock ||  GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF){
									handleCallFloor(false, isDeviceLock);
								}
							}				
						}
					}
				}
			}
		}
		catch(Exception ex){
			Logger.d(TAG, "Exception on BLEPTTEventReceiver ex="+ex.toString());
		}
	}
	
	
	/*
	 * Below function is used to simulate Press function.
	 */
	private static void handleCallFloor(boolean isDown, boolean isDeviceLock)
	{
		try
		{
			Logger.d(TAG, "----------Inside handleCallFloor()------");

			// True on press and false on release, so BLEServiceManager holds the last key state
			// sent to the UI.
			BLEServiceManager.getInstance().setFlooracquiredFromBLE(isDown);
			JSONArray jsonArray = null;
			try
			{
				// The array is created before the object, so if a put fails the script still gets
				// an empty array.
				jsonArray = new JSONArray();
				JSONObject jsponKey = new JSONObject();
				
				jsponKey.put("isPhoneScreenLocked", isDeviceLock);
				jsponKey.put("accessoryType", 2);//PTT_KEY_PRESSED_PHONE
				
				jsonArray.put(jsponKey);
			}
			catch (JSONException e)
			{
				Logger.d(TAG, "handleCallFloor-> PTT_KEY_PRESSED_PHONE Exception while making Json data to send it to UI ex="
						+ e.toString());
			}
			
			String thisScript;
			if (isDown)
			{
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,Logger.PLT_to_UI,"CALLED acquireFloor");
				// Example script: javascript:
				// PlatformSpec.pttKeyPressed([{"isPhoneScreenLocked":true,"accessoryType":2}]);
				// string concatenation turns the array into JSON text.
				thisScript = "javascript: " + "PlatformSpec" + ".pttKeyPressed(" + jsonArray + ")";
			}
			else
			{
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,Logger.PLT_to_UI,"CALLED releaseFloor");
				thisScript = "javascript: " + "PlatformSpec" + ".pttKeyReleased(" + jsonArray + ")";
			}
			JavascriptInterface.getInstance().callJSFunction(thisScript);
		}
		catch (Exception e)
		{
			Logger.d(TAG, "handleCallFloor() -> " + e.toString());
		}
	}	
}
