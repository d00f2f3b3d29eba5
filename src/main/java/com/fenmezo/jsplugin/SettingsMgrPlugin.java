/*
 * Connects string-named calls from the Cordova web UI to the app's settings layer. execute
 * compares the action name against a fixed chain of equals tests. Each matching branch reads or
 * writes one value, mostly on the SettingsMgr singleton, and in a few cases on
 * GlobalSettingsAgent, UIController, POCMisc, the startup activity or the native contacts reader.
 * The branch then answers through the CallbackContext. Setters take their input from args, while
 * getters ignore args and return the stored value inside the OK result. The plugin keeps no state
 * of its own, so every effect lives in the singletons it calls.
 */
package com.fenmezo.jsplugin;

import com.fenmezo.api.EnumPTTKeyFeatureAction;
import com.fenmezo.pim.contacts.NativeContactsReader;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.SettingsMgr;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RestoreCampingSettingsTask;

/**
 * Declares no fields, so each call to execute depends only on its arguments and on the singletons
 * it reaches. No setup call is needed before any action, and actions can arrive in any order.
 */
public class SettingsMgrPlugin extends CordovaPlugin {

/**
 * Returns true only from a branch that has just sent an OK result. restoreSettings,
 * getSettingsData and getUsageInfo send their own ERROR result and return false. Every other
 * failure reaches the shared ERROR result at the end, or the catch block below. The return value
 * tells Cordova whether the action was handled; the result sent through calbackContext is what the
 * JavaScript side receives.
 */
@Override
    public boolean execute(String action, JSONArray args,
			CallbackContext calbackContext) {

		// The whole dispatch sits inside one try. Any exception in any branch ends in the catch
		// block, so the caller always gets an ERROR result. Examples are a JSONException from a
		// missing or mistyped args element, a ClassCastException from an activity cast, or a
		// NumberFormatException.
		try {
			// This null check only guards the log line. Each branch checks args again, or skips
			// the check, on its own terms.
			if (args != null) {
				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"SettingsMgrPlugin UI -> Platform JSON = " + args.toString());
			}
			// The boolean setters from here on share one pattern: check args, log, store
			// args.getBoolean(0) and answer OK. org.json's getBoolean accepts a JSON boolean or
			// the strings "true"/"false" in any case. For example, ["TRUE"] stores true, but [1]
			// or [] throws and ends in the catch block.
			if (action.equals("setBluetooth")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_BLUETOOTH Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_BLUETOOTH Plugin");
					// The value is handed to SettingsMgr and OK is sent without checking any
					// outcome. This is true of most setters here, so OK only means the call
					// returned without throwing.
					SettingsMgr.getSingletonObject().setBluetoothEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("setVibrateAlert")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_VIBRATEALERT Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_VIBRATEALERT Plugin");
				SettingsMgr.getSingletonObject().setVibrateAlertEnabled(args.getBoolean(0));
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
				}
			} else if (action.equals("setAudibleAlert")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_AUDIBLEALERT Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_AUDIBLEALERT Plugin");
					SettingsMgr.getSingletonObject().setAudioAlertEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("setAlertRepeat")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_ALERTREPEAT Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_ALERTREPEAT Plugin");
				// Stores the repeat type from a string. Its getter, getAlertRepeatMode, returns an
				// int, so the UI must send the value in whatever string form SettingsMgr parses.
				SettingsMgr.getSingletonObject().setAlertRepeatType(args.getString(0));
				// Echoes the string just stored back in the OK result, so the JavaScript callback
				// receives the exact value that was passed to SettingsMgr.
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,args.getString(0)));
				return true;
				}
			} else if (action.equals("setSelectedAlertTone")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_SELECTED_TONE Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_SELECTED_TONE Plugin");
				// The new alert selection is stored before the tone is played. Swapping these two
				// lines would change which stored selection is in place when playback starts.
				SettingsMgr.getSingletonObject().setUserSelectedAlert(args.getString(0));
				DroidApiManager.getInstance().playToneWithoutVibration(1L);
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
				}
			} else if (action.equals("setIpaAlert")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_IPAALERT Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_IPAALERT Plugin");
					SettingsMgr.getSingletonObject().setIPAEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("setMissCallAlert")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_MISSCALLALERT Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_MISSCALLALERT Plugin");
					SettingsMgr.getSingletonObject().setMissCallAlertEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("setAvatar")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_AVATAR Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_AVATAR Plugin");
					SettingsMgr.getSingletonObject().setAvatarEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("setGrpCntColor")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_GRPCNT_COLOR Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_GRPCNT_COLOR Plugin");
					SettingsMgr.getSingletonObject().setGrpCntColorEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("setDisplayName")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_DISPLAYNAME Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_DISPLAYNAME Plugin");
					SettingsMgr.getSingletonObject().setDisplayName(args.getString(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("setAutoStart")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_AUTOSTART Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_AUTOSTART Plugin");
					SettingsMgr.getSingletonObject().setAutoStartEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("restoreSettings")) {
				// Unlike the setters, restoreSettings does not check args and ignores them, so it
				// runs even when args is null.
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED SET_RESTORESETTINGS Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"SET_RESTORESETTINGS Plugin");

				// A static flag chooses between two preparation paths before defaults are reset.
				// With the camping feature on, a background task is started. With it off, use-WiFi
				// may be switched off first.
				if(GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED){
					// The task receives this plugin instance and runs on its own thread. Nothing
					// joins that thread, so the only ordering between the task and
					// setDefaultSettings below is the 300 ms pause on the calling thread.
					new Thread(new RestoreCampingSettingsTask(this)).start();
					Thread.sleep(300);
				} else {
					// onUsewifiDisable(true) runs only when all three conditions hold: forced data
					// is supported, the use-WiFi setting is present on this device, and use-WiFi
					// is currently on. Because this runs before setDefaultSettings, the WiFi
					// change happens before the stored values are reset.
					if(PoCMacro.forceDataSupported 
						&& !DeviceSpecificConfiguration.isUseWifiSettingRemoved()
						&& GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()) {
							DroidApiManager.getInstance().onUsewifiDisable(true);
					}
				}
				// The boolean from setDefaultSettings is sent back as the result payload in both
				// cases. true gives OK with true. false gives ERROR with false, and execute then
				// returns false.
				boolean restored = SettingsMgr.getSingletonObject().setDefaultSettings();
				if( restored ) {
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,restored));
					return true;
				} else {
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR,restored));
					return false;
				}
			}else if (action.equals("setSpeakerEnable")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_SPEAKER_ENABLE Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_SPEAKER Plugin");
					SettingsMgr.getSingletonObject().setSpeakerEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			}else if (action.equals("setVolKeyAsPttKey")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_VOL_KEY_AS_PTT_KEY Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_VOL_KEY_AS_PTT_KEY Plugin");
					SettingsMgr.getSingletonObject().setVolKeyAsPttKeyEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			}
			
			
			else if (action.equals("isBluetoothEnabled")) {
				// The getters from here on ignore args entirely and never check it for null. Each
				// one returns the current SettingsMgr value as a boolean, int or String payload of
				// an OK result.
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_BLUETOOTH_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_BLUETOOTH_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isBTEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isVibrateAlertEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_VIBRATEALERT_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_VIBRATEALERT_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().shouldAlertVibrate();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isAudibleAlertEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_AUDIBLEALERT_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_AUDIBLEALERT_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().shouldAlertAudioPlay();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("getAlertRepeatMode")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED GET_ALERTREPEAT_MODE Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"GET_ALERTREPEAT_MODE Plugin");
				// The repeat mode comes back as an int, even though setAlertRepeat takes a string.
				int bRes = SettingsMgr.getSingletonObject().getAlertRepeatMode();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isIpaAlertEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_IPAALERT_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_IPAALERT_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isIPANotificationEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isMissCallAlertEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_MISSCALLALERT_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_MISSCALLALERT_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isMissedCallNotificationEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isAvatarEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_AVATAR_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_AVATAR_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isAvatarEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isGrpCntColorEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_GRPCNT_COLOR_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_GRPCNT_COLOR_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isColorEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("getDisplayName")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED GET_DISPLAYNAME Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"GET_DISPLAYNAME Plugin");
				// getDisplayName reads getNickName, while setDisplayName writes setDisplayName.
				// The value returned here is whatever SettingsMgr reports as the nickname.
				String bRes = SettingsMgr.getSingletonObject().getNickName();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isAutoStartEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_AUTOSTART_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_AUTOSTART_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isAutoStartEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isSpeakerEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_SPEAKER_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_SPEAKER_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isSpeakerEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("isVolKeyAsPttKeyEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_Vol_KEY_AS_PTT_KEY_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_Vol_KEY_AS_PTT_KEY_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isVolKeyAsPttKeyEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("getSettingsData")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED GET_SETTINGS_DATA Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"GET_SETTINGS_DATA Plugin");
				// A null array is the only failure case. It sends ERROR with an empty message and
				// returns false. A non-null array, even an empty one, is sent as OK.
				JSONArray data = SettingsMgr.getSingletonObject().getSettingsData();
				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"array : " + data);
				if( data != null ) {
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data));
					return true;
				} else {
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, ""));
					return false;
				}
			}else if (action.equals("getUsageInfo")) {
			    Logger.d_call(
			            Logger.caller_UI,
			            Logger.plugin_PLT,
			            Logger.UI_to_PLT,
			            "CALLED GET_USAGE_INFO Plugin");

			    Logger.d(
			            "com.fenmezo.jsplugin.SettingsMgrPlugin",
			            "GET_USAGE_INFO Plugin");
			    // Follows the same null-means-ERROR rule as getSettingsData, with extra log lines
			    // for each outcome.
			    JSONArray data = SettingsMgr.getSingletonObject().getUsageInfo();
			    Logger.d(
			            "com.fenmezo.jsplugin.SettingsMgrPlugin",
			            "array : " + data);
			    if( data != null ) {
			        Logger.d(
						            "com.fenmezo.jsplugin.SettingsMgrPlugin",
                                    "getUsageInfo data NOT NULL.");
			        calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data));
			        return true;
			    } else {
			        Logger.d(
			                "com.fenmezo.jsplugin.SettingsMgrPlugin",
			                "getUsageInfo data is NULL, sending error.");
			        calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, ""));
			        return false;
			    }
			}
			  else if (action.equals("setContactSortType")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_CONTACT_SORT_TYPE Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_CONTACT_SORT_TYPE Plugin");
					// The sort type is stored from a string and echoed back. getContactSortType
					// returns it as an int.
					SettingsMgr.getSingletonObject().setContactSortType(args.getString(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
					return true;
				}
			} else if (action.equals("setHideOfflineContact")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_HIDE_OFFLINE_CONTACT Plugin");

					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"SET_HIDE_OFFLINE_CONTACT Plugin");
					SettingsMgr.getSingletonObject().setHideOfflineContactEnabled(args.getBoolean(0));
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("getContactSortType")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED GET_CONTACT_SORT_TYPE Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"GET_CONTACT_SORT_TYPE Plugin");
				int bRes = SettingsMgr.getSingletonObject().getContactSortType();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,bRes));
				return true;
			} else if (action.equals("isHideOfflineContactEnabled")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED IS_HIDE_OFFLINE_CONTACT_ENABLED Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"IS_HIDE_OFFLINE_CONTACT_ENABLED Plugin");
				boolean bRes = SettingsMgr.getSingletonObject().isHideOfflineContactEnabled();
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
				return true;
			} else if (action.equals("showTutorial")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED SHOW_TUTORIAL Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"SHOW_TUTORIAL Plugin");
				// Expects args shaped as [[{"tutorialLink": "..."}]]: the first element is an
				// array, and its first element is an object. A missing array, a missing object or
				// a missing tutorialLink key throws JSONException, so no screen is shown and ERROR
				// is sent from the catch block.
				if (args != null) {
					JSONArray json = args.getJSONArray(0);
					JSONObject obj = json.getJSONObject(0);
					String tutorialLink = obj.getString("tutorialLink");
					UIController.getSingletonObject().showTutorialScreen(tutorialLink);
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
				}
			}
			else if (action.equals("setPrivacyMode")) {
                if (args != null) {
                    Logger.d_call(
                            Logger.caller_UI,
                            Logger.plugin_PLT,
                            Logger.UI_to_PLT,
                            "CALLED SET_PRIVACYMODE Plugin");

                    Logger.d(
                            "com.fenmezo.jsplugin.SettingsMgrPlugin",
                            "SET_PRIVACYMODE Plugin");
                    // Stores the privacy mode from a string and echoes it back. getPrivacyMode
                    // later returns it as an int.
                    SettingsMgr.getSingletonObject().setPrivacyMode(args.getString(0));
                    calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,args.getString(0)));
                    return true;
                }
            }
			else if (action.equals("getPrivacyMode")) {
                Logger.d_call(
                        Logger.caller_UI,
                        Logger.plugin_PLT,
                        Logger.UI_to_PLT,
                        "CALLED GET_PRIVACY_MODE Plugin");

                Logger.d(
                        "com.fenmezo.jsplugin.SettingsMgrPlugin",
                        "GET_PRIVACY_MODE Plugin");
                int bRes = SettingsMgr.getSingletonObject().getPrivacyMode();
                calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
                return true;
            } else if (action.equals("setUseWiFi")) {
                if (args != null) {
                    Logger.d_call(
                            Logger.caller_UI,
                            Logger.plugin_PLT,
                            Logger.UI_to_PLT,
                            "CALLED SET_USE_WIFI Plugin");

                    // The value is read once and used for both writes. GlobalSettingsAgent's
                    // preference is updated first, then SettingsMgr. If the second call throws,
                    // the first write has already happened.
                    boolean bRes = args.getBoolean(0);
                    Logger.d(
                            "com.fenmezo.jsplugin.SettingsMgrPlugin",
                            "-----SET_USEWIFI Plugin"+bRes);
                    GlobalSettingsAgent.getSingletonObject().setUseWifiPref(bRes);
                    SettingsMgr.getSingletonObject().setUseWiFiEnabled(bRes);
                    calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            }
			else if (action.equals("isUseWiFiEnabled")) {
                Logger.d_call(
                        Logger.caller_UI,
                        Logger.plugin_PLT,
                        Logger.UI_to_PLT,
                        "CALLED IS_USE_WIFI_ENABLED Plugin");

                Logger.d(
                        "com.fenmezo.jsplugin.SettingsMgrPlugin",
                        "-------------IS_USE_WIFI_ENABLED Plugin");
                // Reads only SettingsMgr. GlobalSettingsAgent's use-WiFi preference, which
                // setUseWiFi also writes, is not consulted here.
                boolean bRes = SettingsMgr.getSingletonObject().isUseWiFiEnabled();
                calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, bRes));
                return true;

            }
			else if (action.equals("setUseWiFiFromDialog")) {
			    if (args != null) {
			        Logger.d_call(
			                Logger.caller_UI,
			                Logger.plugin_PLT,
			                Logger.UI_to_PLT,
			                "CALLED SET_USE_WIFI_FROM_DIALOG Plugin");

			        // Uses the same two-step write as setUseWiFi, but calls setUseWifiFromDialog
			        // on SettingsMgr instead of setUseWiFiEnabled.
			        boolean useWifiVal = args.getBoolean(0);
			        Logger.d(
			                "com.fenmezo.jsplugin.SettingsMgrPlugin",
			                "----------SET_USE_WIFI_FROM_DIALOG Plugin ="+useWifiVal);
	                GlobalSettingsAgent.getSingletonObject().setUseWifiPref(useWifiVal);
			        SettingsMgr.getSingletonObject().setUseWifiFromDialog(useWifiVal);
			        calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			        return true;
			    }
			}
			else if (action.equals("setCallReconnectEnable")) {
                if (args != null) {
                    Logger.d_call(
                            Logger.caller_UI,
                            Logger.plugin_PLT,
                            Logger.UI_to_PLT,
                            "CALLED SET_CALL_RECONNECT_TONE_ENABLED Plugin");

                    Logger.d(
                            "com.fenmezo.jsplugin.SettingsMgrPlugin",
                            "-----------SET_CALL_RECONNECT_TONE_ENABLED----------");
                    // OK is sent only when SettingsMgr reports that the change succeeded.
                    boolean success = SettingsMgr.getSingletonObject().setCallReconnectToneEnable(args.getBoolean(0));
                    if(success) {
                        calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                        return true;
                    }
                }
            }
			else if(action.equals("updateTalkGroup")) {
				// Expects args shaped as [[{"talk_group_id": "...", "action": n, "tgs_enabled":
				// bool}]]. All three keys are read before any state changes, so a missing or
				// mistyped key throws before setTgsEnabled runs. The catch block then answers
				// ERROR with nothing updated.
				if(GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED) {
					if (args != null) {
						Logger.d_call(
								Logger.caller_UI,
								Logger.plugin_PLT,
								Logger.UI_to_PLT,
								"CALLED UPDATE_TALK_GROUP Plugin");

						Logger.d(
								"com.fenmezo.jsplugin.SettingsMgrPlugin",
								"-----------UPDATE_TALK_GROUP----------" + args.toString());
						JSONArray jarray = args.getJSONArray(0);
						JSONObject jobj = jarray.getJSONObject(0);
						String talk_group_id = jobj.getString("talk_group_id");
						int talkGroupAction = jobj.getInt("action");
						boolean tgs_enabled = jobj.getBoolean("tgs_enabled");

						// The talk-group flag on POCMisc is set before
						// UIController.updateTalkGroup is called. Any code that updateTalkGroup
						// triggers therefore sees the new flag value.
						POCMisc.getInstance().setTgsEnabled(tgs_enabled);
						UIController.getSingletonObject().updateTalkGroup(talk_group_id, talkGroupAction);
						calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
						return true;
					}
				} else {
					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"-----------UPDATE_TALK_GROUP : Feature Disabled ---------");
				}
			}else if (action.equals("selectAvatarImageVia")) {
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SELECT_AVATAR_IMAGE_VIA Plugin");

					// Mode 1 opens the camera and mode 2 opens the gallery. Any other number opens
					// nothing but still answers OK. The activity is cast to StartupActivity, so a
					// different activity type throws ClassCastException and ends in ERROR.
					int mode = args.getInt(0);
					if(mode == 1) {
						((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).openDeviceCamera();
					} else if(mode == 2) {
						((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).openDeviceGallery();
					}
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("clearTempAvatar")) {
				// The temporary image is cleared only when args is present, but OK is sent in both
				// cases. A null args therefore still reports success.
				if (args != null) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED CLEAR_TEMP_AVATAR Plugin");
					((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).clearTempImage(args.getString(0));
				}
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if (action.equals("getNativeContactAvatar")) {
				if (args != null) {
					// The image name from the native contacts reader is not returned in the plugin
					// result. When it is non-null, it is passed to
					// POCMisc.notify_avatar_selection_success. When it is null, nothing is
					// notified, and OK is still sent.
					String img_name = NativeContactsReader.getSingletonObject().get_image_name(args.getString(0));
					Logger.d(
							"com.fenmezo.jsplugin.SettingsMgrPlugin",
							"img_name : " + img_name);
					if( img_name != null ) {
						POCMisc.getInstance().notify_avatar_selection_success(img_name);
					}
				}
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if (action.equals("setDrxMode") || action.equals("setIncomingCallVibrate")) {
				// accepted but not handled; falls through to the error result
			} else if (action.equals("setLockScreenAction")) {
				// This branch does not check args for null. A null args throws
				// NullPointerException at getBoolean and is answered with ERROR by the catch
				// block.
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED LOCK_SCREEN_STATE Plugin");

				boolean bRes = args.getBoolean(0);
				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"----------LOCK_SCREEN_STATE ="+bRes);
				SettingsMgr.getSingletonObject().setLockScreenState(bRes);
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if (action.equals("setRSMKeyAction")) {
				Logger.d_call(
						Logger.caller_UI,
						Logger.plugin_PLT,
						Logger.UI_to_PLT,
						"CALLED RSM_KEY_ACTION Plugin");

				Logger.d(
						"com.fenmezo.jsplugin.SettingsMgrPlugin",
						"---------RSM_KEY_ACTION ="+args);
				// Passes the whole args array to setSlotAction rather than one element, so
				// SettingsMgr decides the array's layout.
				SettingsMgr.getSingletonObject().setSlotAction(args);
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if(action.equals("sendSettingUIStat")) {
				// Forwards args unchanged to UIController without logging or checking, and answers
				// OK once that call returns.
				UIController.getSingletonObject().sendSettingsInfo(args);
				calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if(action.equals("setCurrentslotAction")) {
				if( DeviceSpecificConfiguration.isPttKeyAssignmentSupported() ) {
					Logger.d_call(
							Logger.caller_UI,
							Logger.plugin_PLT,
							Logger.UI_to_PLT,
							"CALLED SET_PTT_KEY_CURRENT_ACTION Plugin");

					// The mode arrives as a string and is parsed as an int. "0" selects
					// ENUM_ACTION_NORMAL, "1" selects ENUM_ACTION_OPEN_PTT, and any other number,
					// such as "2" or "-5", selects ENUM_ACTION_CALL_CONTACT. A non-numeric string
					// like "abc" throws NumberFormatException, leaving PTT_KEY_CURRENTMODE
					// unchanged and ending in ERROR.
					String val = args.getString(0);
					if( val != null ) {
						int mode = Integer.parseInt(val);
						if( mode == 0 ) {
							// PTT_KEY_CURRENTMODE is a static field on GlobalSettingsAgent, so the
							// new mode is shared by every reader of that field.
							GlobalSettingsAgent.PTT_KEY_CURRENTMODE = EnumPTTKeyFeatureAction.ENUM_ACTION_NORMAL;
						} else if( mode == 1 ) {
							GlobalSettingsAgent.PTT_KEY_CURRENTMODE = EnumPTTKeyFeatureAction.ENUM_ACTION_OPEN_PTT;
						} else {
							GlobalSettingsAgent.PTT_KEY_CURRENTMODE = EnumPTTKeyFeatureAction.ENUM_ACTION_CALL_CONTACT;
						}
					}
					calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			}
			// Shared failure result. It answers unknown names and the two accepted-but-unhandled
			// names above. It also answers any set action whose args are null, a false
			// reconnect-tone result, updateTalkGroup with the feature off, and
			// setCurrentslotAction when key assignment is unsupported.
			calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
			return false;
		} catch (Exception e) {
			// The exception is logged with its toString only. ERROR is sent with no message, so
			// the JavaScript side cannot tell which step failed.
			Logger.e(
					"com.fenmezo.jsplugin.SettingsMgrPlugin",
					"Exception in SettingsMgrPlugin execute() : " + e);
			calbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
			return false;
		}
	}
}
