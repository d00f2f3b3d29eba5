/*
 * Bridges JavaScript calls into the platform's call handling: Cordova passes an action name and a
 * JSON argument array, and execute picks a branch by that name. Most call-starting branches read
 * the first object of the nested array at index 0, reject an empty target, wake or raise the app,
 * report OK, and then hand the request to the CallHandler singleton. Other branches control the
 * floor, end or reset a call on Cordova's thread pool, start a cellular call thread, send a
 * personal alert, switch the speaker, or adjust screen and orientation. Any exception, any unknown
 * action and any branch that falls through end in a single ERROR result at the bottom.
 */
package com.fenmezo.jsplugin;

import com.fenmezo.calls.CallHandler;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.fenmezo.platform.EnumWiredHeadsetState;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.SettingsMgr;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.EndCallRunnable;
import unnamed.ResetCallInstanceRunnable;
import unnamed.CellularCallThread;

public class CallHandlerPlugin extends CordovaPlugin{
	@Override
	public boolean execute(String action, JSONArray arg1, CallbackContext callbackContext) {
		try{
			// The argument array is only logged here, because some actions accept a null array and
			// check it themselves.
			if ( arg1 != null )
			{
				Logger.d(CallHandlerPlugin.class.getName(), "CallHandlerPlugin UI -> Platform JSON = "+arg1.toString() );
			}
			if (action.equals("makePrivateCall"))
			{
		
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED CALL_TYPE_PRIVATE Plugin");
				if ( arg1 == null )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				// The payload is an array of arrays, and only the first object of the inner array
				// is read. A missing key makes getString or getInt throw, which lands in the catch
				// block and sends ERROR.
				JSONObject jsonobj = arg1.getJSONArray(0).getJSONObject(0);
				String sTelUri = jsonobj.getString("teluri");
				String sSubsName = jsonobj.getString("subsName");
				int iSource = jsonobj.getInt("callScreen");
				if ( sTelUri == null || sTelUri.equals("") ) 
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				// If the app is in the background behind a locked keyguard, it is raised with mode
				// 1. Otherwise the current activity keeps the screen on. The same check is
				// repeated in the other call branches.
				if ( DroidApiManager.getInstance().isPocAppOnForeground() == false && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() == true)
				{
					// the app should be brought to front now
					UIController.getSingletonObject().bringAppToForeground(1);
				}
				else
				{
					// keep the screen on now
					((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).keepScreenOn();
				}
				// OK is sent before makeCall runs. A success in JavaScript therefore means the
				// request was accepted, not that the call was set up.
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				// Type code 1 takes a single target URI and passes no URI array. The log above
				// tags this as a private call.
				CallHandler.getInstance().makeCall(1, null, sTelUri, sSubsName, iSource);
				return true;
			}
			else if (action.equals("groupCall"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED CALL_TYPE_PRE_ARRANGED_GROUP Plugin");
				if ( arg1 == null )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				// The group variant reads "id" and "groupName" instead of "teluri" and "subsName".
				// The id is then sent in the target slot of makeCall.
				JSONObject jsonobj = arg1.getJSONArray(0).getJSONObject(0);
				String sGrpId = jsonobj.getString("id");
				String sGrpName = jsonobj.getString("groupName");
				int iSource = jsonobj.getInt("callScreen");
				if ( sGrpId == null || sGrpId.equals("") )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				if ( DroidApiManager.getInstance().isPocAppOnForeground() == false && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() == true)
				{
					// the app should be brought to front now
					UIController.getSingletonObject().bringAppToForeground(1);
				}
				else
				{
					// keep the screen on now
					((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).keepScreenOn();
				}
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				// Type code 2 with the group id is logged as a pre-arranged group call.
				CallHandler.getInstance().makeCall(2, null, sGrpId, sGrpName, iSource);
				return true;
			}
			else if (action.equals("makeBroadCastGroupCall"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED CALL_TYPE_BROADCAST_GROUP Plugin");
				if ( arg1 == null )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				JSONObject jsonobj = arg1.getJSONArray(0).getJSONObject(0);
				String sGrpId = jsonobj.getString("id");
				String sGrpName = jsonobj.getString("groupName");
				int iSource = jsonobj.getInt("callScreen");
				if ( sGrpId == null || sGrpId.equals("") )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				if ( DroidApiManager.getInstance().isPocAppOnForeground() == false && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() == true)
				{
					// the app should be brought to front now
					UIController.getSingletonObject().bringAppToForeground(1);
				}
				else
				{
					// keep the screen on now
					((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).keepScreenOn();
				}
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				// Type code 4 is logged as a broadcast group call. Apart from that code, this
				// branch matches the group call branch.
				CallHandler.getInstance().makeCall(4, null, sGrpId, sGrpName, iSource);
				return true;
			}
			else if (action.equals("adhocCall"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED CALL_TYPE_ADHOC Plugin");
				if ( arg1 == null )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				// Every object in the inner array contributes one tel URI, in order.
				JSONArray jsonArray = arg1.getJSONArray(0);
				int iTotalArg = jsonArray.length();
				String [] sTelUriArray = new String[iTotalArg];
				JSONObject jsonobj = null;
				int iSource = 0;
				for ( int i = 0; i < iTotalArg; i++ )
				{
					jsonobj = jsonArray.getJSONObject(i);
					sTelUriArray[i] = jsonobj.getString("teluri");
					// iSource is overwritten on each pass, so the last entry wins. For entries
					// with callScreen 2 and then 5, the value sent is 5.
					iSource = jsonobj.getInt("callScreen");
				}
				// When the inner array is empty, the length is 0 and this block is skipped.
				// Control then leaves the if chain and reaches the ERROR result at the end.
				if ( sTelUriArray.length > 0 )
				{
					if ( DroidApiManager.getInstance().isPocAppOnForeground() == false && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() == true)
					{
						// the app should be brought to front now
						UIController.getSingletonObject().bringAppToForeground(1);
					}
					else
					{
						// keep the screen on now
						((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).keepScreenOn();
					}
					callbackContext.sendPluginResult(new PluginResult(Status.OK));
					// Type code 3 takes the URI array and leaves the single-target and name slots
					// null.
					CallHandler.getInstance().makeCall(3, sTelUriArray, null, null, iSource);	
					return true;
				}
			}
			else if ( action.equals("historyCall"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED CALL_TYPE_ADHOC Plugin");
				// This branch only logs and reports OK.
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				return true;
			}
			else if ( action.equals("acquireFloor"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED ACQUIRE_FLOOR Plugin");
				Logger.d(CallHandlerPlugin.class.getName(), "ACQUIRE_FLOOR Plugin");
				// The floor is requested before OK is reported and before the app is woken. This
				// ordering is the reverse of the call branches.
				CallHandler.getInstance().acquireFloor();
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				if ( DroidApiManager.getInstance().isPocAppOnForeground() == false && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() == true)
				{
					// the app should be brought to front now
					UIController.getSingletonObject().bringAppToForeground(1);
				}
				else
				{
					// keep the screen on now
					((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).keepScreenOn();
				}
				return true;
			}
			else if ( action.equals("releaseFloor"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED RELEASE_FLOOR Plugin");
				Logger.d(CallHandlerPlugin.class.getName(), "RELEASE_FLOOR Plugin");
				
					// a valid callId exists, release the floor
					if (CallHandler.getInstance().getActiveCallId() != -1)
					{
						Logger.d(CallHandlerPlugin.class.getName(), "call releaseFloor() as callId is valid");
						CallHandler.getInstance().releaseFloor();
						
					}
					else
					{
						Logger.d(CallHandlerPlugin.class.getName(), "call makeCallOrReleaseFloor() as callId is invalid");
						CallHandler.getInstance().makeCallOrReleaseFloor(false, -1, null, null, null, -1);
					}
				// OK is sent whichever release path ran.
				callbackContext.sendPluginResult(new PluginResult(Status.OK));				
				return true;
			}
			else if (action.equals("endCall"))
			{
				// Ending the call runs off the calling thread. The runnable receives the callback
				// context, so it sends the result itself.
				cordova.getThreadPool().execute(new EndCallRunnable(CallHandlerPlugin.this,callbackContext));
				return true;
			}
			else if (action.equals("resetCallInstance"))
			{
				// The reset is skipped while the global PTT-call flag is set, and no result is
				// sent in either case.
				if(!GlobalSettingsAgent.IS_PTT_CALL_ACTIVE){
					cordova.getThreadPool().execute(new ResetCallInstanceRunnable(CallHandlerPlugin.this));
				}
				return true;
			}
			
			else if ( action.equals("cellularCall")) {
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED CALL_TYPE_CELLULAR Plugin");
				Logger.d(CallHandlerPlugin.class.getName(), "CALL_TYPE_CELLULAR Plugin");
				// This branch has no null check on the argument array, so a null array throws and
				// ends in ERROR.
				JSONArray jsonArray = arg1.getJSONArray(0);
				JSONObject jsonobj = jsonArray.getJSONObject(0);
				String sTelUri = jsonobj.getString("teluri");
				// An empty URI is only logged, and OK is still sent below.
				if ( sTelUri == null || sTelUri.equals("") ) 
				{
					Logger.d(CallHandlerPlugin.class.getName(), "------ tel:uri is null  --------");
					
				}
				else
				{
					// The cellular call runs on its own thread, so execute returns without waiting
					// for it.
					CellularCallThread cellularCall = new CellularCallThread(CallHandlerPlugin.this, sTelUri);
					cellularCall.start();
				}
				callbackContext.sendPluginResult(new PluginResult(Status.OK));				
				return true;
			}
			else if ( action.equals("sendIpa"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED SEND_IPA Plugin");
				Logger.d(CallHandlerPlugin.class.getName(), "SEND_IPA Plugin");
				
				if ( arg1 == null )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				// Here the first element is a plain string, not a nested object.
				String telUri = arg1.getString(0);
				if ( telUri == null || telUri.equals("") ) 
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				
				// A bare number gets the scheme prepended. For example, "12345" becomes
				// "tel:12345", while "tel:12345" is left unchanged.
				if ( telUri.startsWith("tel:") == false )
				{
					telUri = "tel:" + telUri;
				}
				CallHandler.getInstance().sendPersonalAlert(telUri, 0);
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				return true;
			}
			else if ( action.equals("toggleSpeaker")) {
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED TOGGLE_SPEAKER Plugin");
				Logger.d(CallHandlerPlugin.class.getName(), "TOGGLE_SPEAKER plugin");
				if ( arg1 == null )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				// && binds tighter than ||. The toggle is therefore refused only when the device
				// does not support speaker toggling and no headset is usable. A headset is
				// unusable when neither a wired nor a Bluetooth headset is connected, or when a
				// Bluetooth headset is connected but Bluetooth is disabled in settings.
				if ( DeviceSpecificConfiguration.isToggleSpeakerSupported() == false
						&& (DroidApiManager.getInstance().getWiredHeadsetState()!= EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED 
						&& DroidApiManager.getInstance().getBluetoothHeadsetState()!= EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED
						|| (DroidApiManager.getInstance().getBluetoothHeadsetState()== EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED
						&& SettingsMgr.getSingletonObject().isBTEnabled() == false)) )
				{
					// In the refused case the UI is notified through its callback, and no plugin
					// result is sent.
					UIController.getSingletonObject().speakerDisableNotificationCB();
					return true;
				}
				// The first argument is the desired speaker state, where true means the speaker is
				// on.
				DroidApiManager.getInstance().setSpeakerState(arg1.getBoolean(0));
				return true;
			}
			else if ( action.equals("noDataInHistoryAndScreenLocked")) {
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED HISTORY_DATA_EMPTY Plugin");
				Logger.d(CallHandlerPlugin.class.getName(), "HISTORY_DATA_EMPTY plugin");
				if ( arg1 == null )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				// The first argument says whether the screen is locked. Only true triggers the
				// wake or raise logic, and false just reports OK.
				Boolean isLocked = arg1.getBoolean(0);
				if ( isLocked == true)
				{
					if ( DroidApiManager.getInstance().isPocAppOnForeground() == false && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() == true)
					{
						// the app should be brought to front now
						UIController.getSingletonObject().bringAppToForeground(0);
					}
					else
					{
						// keep the screen on now
						((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).keepScreenOn();
					}
				}
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				return true;
			}
			else if ( action.equals("callReadyScreenLaunch"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED CALL_READY_SCREEN_LAUNCH Plugin");
				if ( DroidApiManager.getInstance().isPocAppOnForeground() == false && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() == true)
				{
					Logger.d(CallHandlerPlugin.class.getName(), "CALL_READY_SCREEN_LAUNCH plugin");
					// the app should be brought to front now
					UIController.getSingletonObject().bringAppToForeground(0);
				}
				else
				{
					// keep the screen on now
					((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).keepScreenOn();
				}
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				return true;
			}
			else if ( action.equals("movingToCallScr"))
			{
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED MOVING_TO_CALL_SCREEN Plugin");
				Logger.d(CallHandlerPlugin.class.getName(), "-----MOVING_TO_CALL_SCREEN plugin");
				// The wake check runs before the null check on the arguments, so the app may be
				// raised even when the call then ends with ERROR.
				if ( KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() == false && GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF == true)
				{
					Logger.d(CallHandlerPlugin.class.getName(), "-----MOVING_TO_CALL_SCREEN plugin--FLAG_ACTIVITY_WAKE_UP_WITH_SCREEN_ON ");
					UIController.getSingletonObject().bringAppToForeground(0);
				}
				if ( arg1 == null )
				{
					callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
					return false;
				}
				
				// The orientation is fixed only when the device configuration allows orientation
				// for the application context.
				if ( DeviceSpecificConfiguration.isOrientationAllowed(DroidApiManager.getInstance().getApplicationContext()) )
				{
					((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).moveToFixedSystemOrientation();
				}
				return true;
			}
		}catch(Exception e){
			// The exception is logged, and control falls through to the shared ERROR result.
			Logger.e(CallHandlerPlugin.class.getName(), "Exception in CallHandlerPlugin execute() : "+e);
		}
		callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
		return false;
	}
}
