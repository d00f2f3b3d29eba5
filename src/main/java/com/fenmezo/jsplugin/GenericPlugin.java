/*
 * Dispatches assorted web-UI requests to platform services and replies on the Cordova callback.
 * Traversal and keep-alive actions are queued on Cordova's thread pool with the callback, so their
 * reply comes from the task. All other handled actions run inline and send OK, except
 * getNetworkState, which can answer ERROR. They read version strings, network codes and
 * connectivity, or change shared state such as GlobalSettingsAgent flags, the alert queue and the
 * secondary display. Unmatched actions and exceptions share one path that sends ERROR and returns
 * false.
 */
package com.fenmezo.jsplugin;

import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumPTTKeyFeatureAction;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.bravera.ttalk.util.SecondaryDisplayNotificationManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RecordScreenAndTabTraversalTask;
import unnamed.RecordCallableTraversalTask;
import unnamed.PostCallKeepAliveTask;

/**
 * Holds no fields; all state it reads or writes lives in the singletons and static settings it
 * calls.
 */
public class GenericPlugin extends CordovaPlugin
{

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
	{
        try {
            // The two log-forwarding actions are left out here, so their payloads are not logged
            // twice; they are printed once through printUILog below.
            if ((args != null) && !(action.equals("webUILogs")) && !(action.equals("auditUILogs"))) { Logger.d(GenericPlugin.class.getName(), "GenericPlugin UI -> Platform JSON = " + args.toString()); }
            if (action.equals("tabTraversal")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED TAB_TRAVERSAL Plugin");
                Logger.d(GenericPlugin.class.getName(), "TAB_TRAVERSAL Plugin");
                // ui traversal of tab screen
                cordova.getThreadPool().execute(new RecordScreenAndTabTraversalTask(this, callbackContext));
                // Returning true tells Cordova the action was accepted even though the task has
                // not run yet.
                return true;
            } else  if (action.equals("tabScreenTraversal")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED TAB_SCREEN_TRAVERSAL Plugin");
                Logger.d(GenericPlugin.class.getName(), "TAB_SCREEN_TRAVERSAL Plugin");
                // Only logs and returns true; no result is sent for this action.
                return true;
            } else  if (action.equals("callScreenTraversal")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED CALL_SCREEN_TRAVERSAL Plugin");
                // Cleared before the traversal task is queued, so the task and anything it
                // triggers see the reset value.
                GlobalSettingsAgent.isAcquireFloor = false;
                Logger.d(GenericPlugin.class.getName(), "CALL_SCREEN_TRAVERSAL Plugin");
                // ui traversal of call screen
                cordova.getThreadPool().execute(new RecordCallableTraversalTask(this, callbackContext));
                return true;
            } else if (action.equals("sendKeepAlive")) {
                // No logging for this action; the task owns the reply.
                cordova.getThreadPool().execute(new PostCallKeepAliveTask(this, callbackContext));
                return true;
            } else  if (action.equals("getAppVersion")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED GET_APP_VERSION Plugin");

                Logger.d(GenericPlugin.class.getName(), "GET_APP_VERSION Plugin");
                Logger.d(GenericPlugin.class.getName(), "platform :: " + APIAgent.getInstance().getAppPlatformVersion());
                Logger.d(GenericPlugin.class.getName(), "engine :: " + APIAgent.getInstance().getAppCdeVersion());
                Logger.d(GenericPlugin.class.getName(), "version :: " + APIAgent.getInstance().getAppVersion());

                JSONObject jObj = new JSONObject();
                // Each value is fetched again rather than reused from the log lines above, giving
                // the JSON keys platform, engine and version.
                jObj.put("platform", APIAgent.getInstance().getAppPlatformVersion());
                jObj.put("engine", APIAgent.getInstance().getAppCdeVersion());
                jObj.put("version", APIAgent.getInstance().getAppVersion());

                callbackContext.sendPluginResult(new PluginResult(Status.OK, jObj));
                return true;
            } else if (action.equals("isTabScreen")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED IS_TAB_SCREEN_SHOWN Plugin");
                Logger.d(GenericPlugin.class.getName(), "IS_TAB_SCREEN_SHOWN Plugin");
                // args must hold a boolean at index 0; a missing or non-boolean value throws into
                // the catch and the reply becomes ERROR.
                Boolean isTabLaunched = args.getBoolean(0);
                // A false value does nothing on the activity but is still answered with OK.
                if(isTabLaunched)
                    ((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).tabScreenShown();
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            } else if (action.equals("dismissSoftKeyboard")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED DISMISS_SOFT_KEYBOARD Plugin");
                Logger.d(GenericPlugin.class.getName(), "DISMISS_SOFT_KEYBOARD Plugin");
                ((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).dismissSoftKeyboard();
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            } else if (action.equals("homeMCC")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED HOME_MCC Plugin");
                Logger.d(GenericPlugin.class.getName(), "HOME_MCC Plugin");
                String homeMCC = DroidApiManager.getInstance().getHomeMCC();
                callbackContext.sendPluginResult(new PluginResult(Status.OK, homeMCC));
                return true;
            } else if (action.equals("homeMNC")) {
                Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED HOME_MNC Plugin");
                Logger.d(GenericPlugin.class.getName(), "HOME_MNC Plugin");
                String homeMNC = DroidApiManager.getInstance().getHomeMNC();
                callbackContext.sendPluginResult(new PluginResult(Status.OK, homeMNC));
                return true;
            } else if (action.equals("trackAppEvent")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED TRACK_APP_EVENT Plugin");
                Logger.d(GenericPlugin.class.getName(), "TRACK_APP_EVENT plugin");
                // Defaults to the network-wait event, so any integer other than the UI-ready
                // ordinal is tracked as network-wait.
                EnumAppEvent event = EnumAppEvent.ENUM_EVENT_APP_NTWK_WAIT;
                int count = args.getInt(0);
                Logger.d(GenericPlugin.class.getName(), "TRACK_APP_EVENT Call with Value " + count);
                // The UI sends the enum's ordinal; for example, if UI_READY has ordinal 3, an
                // argument of 3 selects UI_READY and sets the global ready flag, while 5 stays
                // network-wait.
                if (count == EnumAppEvent.ENUM_EVENT_APP_UI_READY.ordinal()) {
                    event = EnumAppEvent.ENUM_EVENT_APP_UI_READY;
                    GlobalSettingsAgent.IS_UI_READY = true;
                }
                UIController.getSingletonObject().trackAppEvent(event);
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            } else if (action.equals("webUILogs")) {
                // Expects args shaped as [[{"logStr": "..."}]]; any other shape throws and the
                // reply becomes ERROR.
                Logger.printUILog("[HTML5LOG]", (args.getJSONArray(0)).getJSONObject(0).getString("logStr"));
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            } else if (action.equals("auditUILogs")) {
                // Same nesting as webUILogs but reads auditLogStr, and is printed with an empty
                // tag.
                Logger.printUILog("", (args.getJSONArray(0)).getJSONObject(0).getString("auditLogStr"));
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            } else if (action.equals("openPttApp")) {
                Logger.d("TAG", "Call to PLT : open PTT Application");
                // Foregrounding is forced only when PKA mode is set, the keyguard restricts input,
                // and the PTT key mode is not already ENUM_ACTION_OPEN_PTT.
                if (POCMisc.getInstance().isPKAModeSet() && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() &&
                        (GlobalSettingsAgent.PTT_KEY_CURRENTMODE != EnumPTTKeyFeatureAction.ENUM_ACTION_OPEN_PTT)) {
                    // PKA mode set and device locked
                    UIController.getSingletonObject().bringAppToForeground(1);
                } else {
                    // Launch only when the app is in background and the device is not locked
                    if (!APIAgent.getInstance().isPocAppOnForeground() && !KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode()) {
                        Logger.d(GenericPlugin.class.getName(), "-----------------Application in Backgroud and Not Locked Launching the app -------------");
                        // Passes 21 rather than the 1 used in the locked branch; when the app is
                        // already in front or the device is locked, nothing is launched here.
                        UIController.getSingletonObject().bringAppToForeground(21);
                    }
                }
                // OK is sent whichever branch ran, including when no launch happened.
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            } else if (action.equals("dismissAllAlert")) {
                Logger.d(GenericPlugin.class.getName(), "-----------------called clear IPA Queue -------------");
                // The queue is cleared before the activity is told an alert was removed, so the
                // activity sees it already empty.
                PoCAlertQueue.getSingletonObject().clearIPAQueue();
                ((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).onAlertDialogRemoved(true);
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            } else if (action.equals("setPttBusy")) {
                Logger.d(GenericPlugin.class.getName(), "-----------------called sub LCD error msg -------------");
                // Expects args as [{"msg": "..."}]; the message is stored on the secondary display
                // manager before any flip-state check.
                JSONObject jObj = args.getJSONObject(0);
                String msg = jObj.getString("msg");
                SecondaryDisplayNotificationManager.getInstance().setErrorMsg(msg);
                // Only when the flip is closed: a non-empty message shows notification 4, and an
                // empty one cancels it and lets any pending alert take the sub display.
                if (!GlobalSettingsAgent.IS_FLIP_OPENED && !msg.isEmpty() && msg.length() > 0) {
                    SecondaryDisplayNotificationManager.getInstance().notifySubLcdDisplay(4);
                } else if (!GlobalSettingsAgent.IS_FLIP_OPENED && msg.length() == 0) {
                    SecondaryDisplayNotificationManager.getInstance().cancelNotification(4);
                    APIAgent.getInstance().notifyAlertIfExistsToSubLcd();
                }
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            } else if (action.equals("getNetworkState")) {
                Logger.d(GenericPlugin.class.getName(), "-----------------called GET_NETWORK_STATE-------------");
                // Gives the current data network connection state for PoC app
                if(DroidApiManager.getInstance().pocAppHasValidNetwork()) {
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                } else {
                    //received error status if nework not available
                    callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception from argument parsing or platform calls lands here, including casting
            // the application activity to StartupActivity.
            Logger.e(GenericPlugin.class.getName(), "Exception in GenericPlugin execute() : " + e);
        }
        // Reached for unknown actions and for exceptions.
        callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
		// Unlike FavouriteMgmtPlugin, every accepted action returns true directly, so false means
		// the shared ERROR path was taken.
		return false;
	}
}
