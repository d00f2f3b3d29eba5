/*
 * Handles call-history actions from the web layer. The three delete actions queue a task on the
 * Cordova thread pool, passing it the plugin, the callback context and, where used, a thread id or
 * record array. They return true at once and send no result from execute. historyData is handled
 * synchronously: it passes the first array argument to SecondaryDisplayNotificationManager and
 * replies OK. Exceptions and actions without a returning branch end in an ERROR reply and false.
 */
package com.fenmezo.jsplugin;

import com.fenmezo.api.EnumErrorType;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.SecondaryDisplayNotificationManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

import unnamed.DeleteCallHistoryThreadTask;
import unnamed.DeleteCallHistoryTask;
import unnamed.DeleteThreadRecordTask;

public class HistoryMgmtPlugin extends CordovaPlugin {
	/**
	 * Public action names matched in execute; the thread-list and thread-detail actions are
	 * compared as literals.
	 */
	public static final String HISTORY_DATA = "historyData";
	public static final String DELETE_ALL_HISTORY_THREADS = "deleteAllThreads";
	public static final String DELETE_HISTORY_THREAD = "deleteHistoryThread";
	public static final String DELETE_HISTORY_THREAD_RECORD = "deleteHistoryThreadRecord";
	public EnumErrorType errorType = null;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		String threadId = null;
		JSONArray jsonArray = null;

		try {
			if (args != null) {
				Logger.d("com.fenmezo.jsplugin.HistoryMgmtPlugin", "HistoryMgmtPlugin UI -> Platform JSON = " + args.toString());
			}

			// Returns true without queueing work or sending any result.
			if (action.equals("getHistoryThreads")) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED GET_HISTORY_THREADS Plugin");
				Logger.d("com.fenmezo.jsplugin.HistoryMgmtPlugin", "GET_HISTORY_THREADS Plugin");
				return true;
			} else if (action.equals("getHistoryThreadDetail")) {
			} else if (action.equals(DELETE_HISTORY_THREAD)) {
				Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED DELETE_HISTORY_THREAD Plugin");
				Logger.d("com.fenmezo.jsplugin.HistoryMgmtPlugin", "DELETE_HISTORY_THREAD Plugin");

				if (args != null) {
					// Unlike the other actions, the first argument is a plain string thread id
					// rather than a nested JSON object.
					threadId = args.getString(0);

					// The task receives the callback context; with null args nothing is queued,
					// yet true is still returned and no result is ever sent.
					cordova.getThreadPool().execute(new DeleteCallHistoryThreadTask(this, threadId, callbackContext));
				}

				return true;
			} else if (action.equals(DELETE_HISTORY_THREAD_RECORD)) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED DELETE_HISTORY_THREAD_RECORD Plugin");
				Logger.d("com.fenmezo.jsplugin.HistoryMgmtPlugin", "DELETE_HISTORY_THREAD_RECORD Plugin");
				
				if (args != null) {
					// The first argument is an array of records, passed whole to the task.
					jsonArray = args.getJSONArray(0);
					
					cordova.getThreadPool().execute(new DeleteThreadRecordTask(this, jsonArray, callbackContext));
				}

				return true;
			} else if (action.equals(DELETE_ALL_HISTORY_THREADS)) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED DELETE_ALL_HISTORY_THREADS Plugin");
				Logger.d("com.fenmezo.jsplugin.HistoryMgmtPlugin", "DELETE_ALL_HISTORY_THREADS Plugin");
				
				if (args != null) {
					// The args are never read, but they must be non-null for the task to be
					// queued.
					cordova.getThreadPool().execute(new DeleteCallHistoryTask(this, callbackContext));
				}

				return true;
			} else if (action.equals(HISTORY_DATA)) {
				// Runs on the calling thread; null args throw here and are reported as ERROR by
				// the catch.
				SecondaryDisplayNotificationManager.getInstance().sortedHistoryData(args.getJSONArray(0));
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			}
		} catch (Exception e) {
			Logger.e("com.fenmezo.jsplugin.HistoryMgmtPlugin", "Exception in HistoryMgmtPlugin execute() : " + e);
		}

		// Reached on exceptions and on any action whose branch did not return.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;
	}
}
