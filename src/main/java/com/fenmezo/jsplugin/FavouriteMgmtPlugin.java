/*
 * Routes favourite-management actions from the web UI to background tasks on Cordova's thread
 * pool: adding or removing favourite contacts or groups. For each known action, execute takes the
 * first element of args as a JSON array. It hands that array, this plugin and the callback to a
 * task for that action, then returns true without sending any result itself. Unknown actions, null
 * or empty args, and exceptions raised while reading the arguments all fall through to a single
 * ERROR result and a false return.
 */
package com.fenmezo.jsplugin;

import com.bravera.ttalk.util.Logger;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;
import org.json.JSONArray;

import unnamed.AddFavoriteContactsRunnable;
import unnamed.AddFavoriteGroupsRunnable;
import unnamed.RemoveFavoriteContactsRunnable;
import unnamed.FavRemoveGroupTask;

/**
 * This class is responsible for invoking all the API's related to favourite operations
 *
 */
public class FavouriteMgmtPlugin extends CordovaPlugin
{
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
    {
        // Nothing assigns this, so every path that reaches the end of the method returns false to
        // Cordova.
        boolean success = false;
        try {
            if (args != null) {
                Logger.d(FavouriteMgmtPlugin.class.getName(), "FavouriteMgmtPlugin UI -> Platform JSON = " + args.toString());
            }
            if (action.equals("addContactFavorite")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED ADD_CONTACT_FAVORITE Plugin");
                Logger.d(FavouriteMgmtPlugin.class.getName(), "ADD_CONTACT_FAVORITE Plugin");
                if (args != null && args.length() > 0) {
                    // getJSONArray throws when element 0 is not an array, for example args of
                    // ["x"]; the catch below turns that into the ERROR result.
                    JSONArray jsonArrayArgs = args.getJSONArray(0);
                    // The callback is handed to the task and no result is sent from here, so any
                    // reply for this call comes from the task.
                    cordova.getThreadPool().execute(new AddFavoriteContactsRunnable(this, jsonArrayArgs, callbackContext));
                    return true;
                }
            } else if (action.equals("addGroupFavorite")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED ADD_GROUP_FAVORITE Plugin");
                Logger.d(FavouriteMgmtPlugin.class.getName(), "ADD_GROUP_FAVORITE Plugin");
                if (args != null && args.length() > 0) {
                    JSONArray jsonArrayArgs = args.getJSONArray(0);
                    cordova.getThreadPool().execute(new AddFavoriteGroupsRunnable(this, jsonArrayArgs, callbackContext));
                    return true;
                }
            } else if (action.equals("removeContactFavorite")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED REMOVE_CONTACT_FAVORITE Plugin");
                Logger.d(FavouriteMgmtPlugin.class.getName(), "REMOVE_CONTACT_FAVORITE Plugin");
                if (args != null && args.length() > 0) {
                    JSONArray jsonArrayArgs = args.getJSONArray(0);
                    cordova.getThreadPool().execute(new RemoveFavoriteContactsRunnable(this, jsonArrayArgs, callbackContext));
                    return true;
                }
            } else if (action.equals("removeGroupFavorite")) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED REMOVE_GROUP_FAVORITE Plugin");
                Logger.d(FavouriteMgmtPlugin.class.getName(), "REMOVE_GROUP_FAVORITE Plugin");
                if (args != null && args.length() > 0) {
                    JSONArray jarray = args.getJSONArray(0);
                    cordova.getThreadPool().execute(new FavRemoveGroupTask(this, jarray, callbackContext));
                    return true;
                }
            }
        } catch (Exception e) {
            // Only the exception's string form is logged; execution then continues to the shared
            // ERROR reply.
            Logger.e(FavouriteMgmtPlugin.class.getName(), "Exception in FavoriteMgmtPlugin execute() : "+e);
        }
        // Reached for an unmatched action, for a matched action whose args are null or empty, and
        // after any exception.
        callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
        return success;
    }
}
