/*
 * Plays a platform tone for the web UI's playTone action. The toneType field of the first object
 * in data's first nested array selects a numeric tone id, which is passed to
 * DroidApiManager.playTone. Type 1 also shows a toast when the app is not in the foreground. Any
 * other action, or any exception, gets an ERROR reply.
 */
package com.fenmezo.jsplugin;

import android.content.Context;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.DialogController;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class MediaPlugin extends CordovaPlugin {
	@Override
	@SuppressWarnings("deprecation")
	public boolean execute(String action, final JSONArray data, CallbackContext callbackContext) {

		String dir = "----- MediaPlugin UI -> Platform -----";
		Logger.d("com.fenmezo.jsplugin.MediaPlugin", dir);

		try {

			if (action.equals("playTone")) {
				// With null data no tone plays, but OK is still sent below.
				if (data != null) {
					Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,
							Logger.UI_to_PLT, "CALLED PLAY_TONE Plugin");
					Logger.d("com.fenmezo.jsplugin.MediaPlugin",
							"PLAY_TONE Plugin called ");
					// Only data[0][0] is read; any further elements are ignored.
					JSONArray d = data.getJSONArray(0);
					JSONObject opt = d.getJSONObject(0);
					int toneType = opt.getInt("toneType");

					Logger.d("com.fenmezo.jsplugin.MediaPlugin",
							"PLAY_TONE toneType ::  " + toneType);

					// toneType from the UI selects the platform tone to play
					if (toneType == 0) {
						// Types 0 and 2 both play tone 3. Types outside 0 to 5 play nothing but
						// still get OK.
						DroidApiManager.getInstance().playTone(3L);
					} else if (toneType == 1)
					{

						// Type 1 plays tone 2 only when getCallState returns 0.
						if (DroidApiManager.getInstance().getCallState() == 0) {

							DroidApiManager.getInstance().playTone(2L);
						}
						if (DroidApiManager.getInstance()
								.isPocAppOnForeground() == false) {
							// The toast check does not depend on the call-state check, so the
							// toast can appear even when no tone was played. Its text comes from a
							// string resource id.
							Context appContext = UIController.getSingletonObject().getApplicationContext();
																					
							DialogController.getSingletonObject()
									.displayToast(
											appContext.getString(2131034123));

						}
					} else if (toneType == 2) {
						DroidApiManager.getInstance().playTone(3L);

					} else if (toneType == 3) {
						DroidApiManager.getInstance().playTone(6L);
					} else if (toneType == 4)
					{
						DroidApiManager.getInstance().playTone(7L);
					} else if (toneType == 5)
					{
						DroidApiManager.getInstance().playTone(8L);
					}

				}

				Logger.d("com.fenmezo.jsplugin.MediaPlugin","--------- PLAY_TONE toneType done returing control to UI --------");

				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));


				return true;
			}

		} catch (Exception e) {
			// The exception is logged at debug level, and the ERROR reply below is sent.
			Logger.d("com.fenmezo.jsplugin.MediaPlugin","Exception in MediaPlugin execute() : " + e);
		}
		callbackContext.sendPluginResult(new PluginResult(
				PluginResult.Status.ERROR));
		return false;
	}

}
