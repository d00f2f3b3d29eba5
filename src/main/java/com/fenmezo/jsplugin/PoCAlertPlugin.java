/*
 * Bridges alert actions from the web page to the platform: the action name passed to execute picks
 * one branch, which logs the call, reads its arguments from the JSON array and hands off to
 * singletons (APIAgent, POCMisc, UIController, DialogController) or the running StartupActivity. A
 * handled branch answers the callback with OK and returns true. An unknown action, or any
 * exception thrown inside a branch, falls through to one shared ERROR reply and false. The
 * plugin's only own state is one countdown timer, used for type 3 tones on matching models.
 */
package com.fenmezo.jsplugin;

import android.os.Build;
import android.os.CountDownTimer;

import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.DialogController;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MissedAlertTimer;

public class PoCAlertPlugin extends CordovaPlugin
{
    /**
     * Built once per plugin instance with this plugin as its argument, and reused by every
     * PlayAlertTone call that takes the timer path.
     */
    private final CountDownTimer alertToneTimer = new MissedAlertTimer( this );

    @Override
	public boolean execute(String action, JSONArray data, CallbackContext callbackContext)
	{
	    // Stays false unless the dismissal payload supplies a readable "call" value, so a
	    // dismissal without one is reported to the activity as a non-call dialog.
	    boolean isCall = false;
		try
		{
			// Guarded because Cordova may pass null here, and calling toString on null would throw
			// before any branch runs.
			if(null != data)
			{
				Logger.d( PoCAlertPlugin.class.getName(), "PoCAlertPlugin UI -> Platform JSON = " + data.toString() );
			}


			if (action.equals("resetTonePlay"))
			{
				Logger.d_call( Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT,
						"CALLED RESET_TONE_PLAY Plugin" );
				Logger.d( PoCAlertPlugin.class.getName(), "RESET_TONE_PLAY Plugin" );
				APIAgent.resetTonePlay();
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			}
			else if (action.equals("alertDismissed"))
			{
				Logger.d_call( Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT,
						"CALLED ALERT_DISMISSED Plugin" );
				Logger.d( PoCAlertPlugin.class.getName(), "ALERT_DISMISSED Plugin" );
                JSONArray temp = null;
                if(data != null)
                {

                    // A failure to read a nested array is swallowed on purpose, so the dismissal
                    // still reaches the activity with isCall false; for example, data [] leaves
                    // temp null.
                    try {
                        temp = data.getJSONArray(0);
                    } catch (Exception e) {
                    }
                    if (temp != null) {
                        // A nested array without an object, or an object without "call", throws
                        // here. The outer catch then sends ERROR, and onAlertDialogRemoved is not
                        // reached.
                        JSONObject jsonObject = temp.getJSONObject(0);
                        String call = jsonObject.getString("call");
                        // parseBoolean yields true only for "true" in any case, so
                        // [[{"call":"true"}]] gives true while "1" or "yes" gives false.
                        isCall = Boolean.parseBoolean(call);
                        Logger.d(PoCAlertPlugin.class.getName(), "----------ALERT_DISMISSED isCall---" + isCall);
                    }
                }
                ((StartupActivity)(DroidApiManager.getInstance().getApplicationActivity())).onAlertDialogRemoved(isCall);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;


			}
			else if (action.equals("SetAlertTonePlayed"))
			{
				Logger.d_call( Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT,
						"CALLED SET_ALERT_TONE_PLAYED Plugin" );
				Logger.d( PoCAlertPlugin.class.getName(), "SET_ALERT_TONE_PLAYED Plugin" );
				if(data == null)
				{
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				// org.json accepts a Boolean or the string "true"/"false" here; any other value
				// throws and ends in the shared ERROR reply.
				boolean state = data.getBoolean(0);
				POCMisc.getInstance().setTonePlayed( state );
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;


			}
			else if (action.equals("PlayAlertTone"))
			{
				Logger.d_call( Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT,
						"CALLED PLAY_ALERT_TONE Plugin" );
				Logger.d(PoCAlertPlugin.class.getName(), "PLAY_ALERT_TONE Plugin data.getInt(0) :: "+data.getInt(0));
				if(data == null)
				{
					Logger.d( PoCAlertPlugin.class.getName(), "PLAY_ALERT_TONE Data is NULL" );
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				// The tone plays only when there is neither an active PoC call nor a GSM call.
				// Type 1 plays the IPA alert tone and type 3 the missed-alert tone, while other
				// types are only logged. Every suppressed or unmatched case still gets OK.
				if(POCMisc.getInstance().getActiveCall() == false)
				{

				 if(POCMisc.getInstance().isDeviceOnGSMCall() == false)
                 {
                   if(data.getInt(0) == 1)
                   {
                       Logger.d(PoCAlertPlugin.class.getName(), "PLAY_ALERT_TONE Type :: 1");
                       UIController.getSingletonObject().playIPAAlertTone();
                   }
                   else if(data.getInt(0) == 3)
                   {
                       Logger.d(PoCAlertPlugin.class.getName(), "PLAY_ALERT_TONE Type :: 3");
                       // XP7700 devices play the missed alert tone through a timer
                       if(Build.MODEL.contains("XP7700"))
                       {
                       alertToneTimer.start();
                        }
                        else
                        {
                      UIController.getSingletonObject().playMissedAlertTone();

                       }
                   }
                   else
                   {
                       Logger.d(PoCAlertPlugin.class.getName(), "PLAY_ALERT_TONE NO Match found");
                   }
                 }
                }
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
            else if (action.equals("isAlertTonePlayed"))
            {
                Logger.d_call( Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT,
                        "CALLED IS_ALERT_TONE_PLAYED Plugin" );
                Logger.d(PoCAlertPlugin.class.getName(), "IS_ALERT_TONE_PLAYED Plugin");
                boolean toneStatus = false;
                // Replies with the flag that SetAlertTonePlayed last stored through POCMisc.
                toneStatus = POCMisc.getInstance().isTonePlayed();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, toneStatus));
                return true;
            }
            else if (action.equals("isGsmCallActive"))
            {
                Logger.d_call( Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT,
                        "CALLED IS_GSM_CALL_ACTIVE Plugin" );
                Logger.d(PoCAlertPlugin.class.getName(), "IS_GSM_CALL_ACTIVE Plugin");
                boolean gsm_call_state = false;
                gsm_call_state = POCMisc.getInstance().isDeviceOnGSMCall();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, gsm_call_state));
                return true;
            }
            else if (action.equals("displayToastMsg"))
            {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED DISPLAY_TOAST_MSG Plugin");
                Logger.d(PoCAlertPlugin.class.getName(), "DISPLAY_TOAST_MSG");
                // Expects the shape [[{"toastMsgStr": "..."}]]. A missing level or key throws, and
                // the outer catch turns that into ERROR with no toast shown.
                JSONArray jsonArray = data.getJSONArray(0);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String toastMsgStr = jsonObject.getString("toastMsgStr");
                DialogController.getSingletonObject().displayToast(toastMsgStr);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
        }
        catch (Exception e)
        {
            Logger.d(PoCAlertPlugin.class.getName(), "Exception in PoCAlertPlugin execute():" + e);
        }
        // Reached for unknown action names and after any caught exception, so the page always gets
        // exactly one reply.
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        return false;
    }
}
