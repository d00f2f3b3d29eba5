/*
 * Lets the web page change engineering and debug settings. Each action in execute maps to a setter
 * or operation on AppEngOptionMgr or GlobalSettingsAgent. Arguments come either from positions in
 * the JSON array or from a nested object at data[0][0]. A handled action replies OK, sometimes
 * with a value, and returns true. An unknown action, null data in any branch, or a thrown
 * exception falls through to the single ERROR reply at the end. Two actions start background
 * threads, one for the configuration change and one for writing auto-log credentials, and reply OK
 * without waiting for them.
 */
package com.fenmezo.jsplugin;

import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ChangeConfigurationThread;
import unnamed.WriteAutoLogCredentialsTask;

public class SecretOptionPlugin extends CordovaPlugin {

	@Override
			public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
		try {
			// mail configuration carries credentials, so its payload is not logged
			if (null != data && !action.equals("savemailconfig")) {
				Logger.d(SecretOptionPlugin.class.getName(), "SecretOptionPlugin UI -> Platform JSON = "
						+ data.toString());
			}

			if (action.equals("logLevel")) {
				Logger.d(SecretOptionPlugin.class.getName(), "LOG_LEVEL Plugin");
				if (data != null) {
					// The level is passed on as an int and echoed back to the page in the OK
					// reply.
					int state = data.getInt(0);
					AppEngOptionMgr.getInstance().logLevels(state);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data.getInt(0)));
					return true;
				}

			} else if (action.equals("logEnable")) {
				Logger.d(SecretOptionPlugin.class.getName(), "LOG_ENABLE Plugin");
				if (data != null) {
					boolean isChecked = data.getBoolean(0);
					AppEngOptionMgr.getInstance().setLoggerEnabled(isChecked);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}

			} else if (action.equals("logPrintConsole")) {
				Logger.d(SecretOptionPlugin.class.getName(), "LOG_PRINT_CONSOLE Plugin");
				if (data != null) {
					boolean isChecked = data.getBoolean(0);
					AppEngOptionMgr.getInstance().setPrintLogToConsoleEnabled(isChecked);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}

			} else if (action.equals("logPrintLogfile")) {
				Logger.d(SecretOptionPlugin.class.getName(), "LOG_PRINT_LOGFILE Plugin");
				if (data != null) {
					boolean isChecked = data.getBoolean(0);
					AppEngOptionMgr.getInstance().setPrintLogToLogfileEnabled(isChecked);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}

			} else if (action.equals("fakeMenuSettings")) {
				Logger.d(SecretOptionPlugin.class.getName(), "FAKE_MENU_SETTINGS Plugin");
				if (data != null) {
					boolean isChecked = data.getBoolean(0);
					// The checkbox value from this action is stored through setRoamingEnabled.
					AppEngOptionMgr.getInstance().setRoamingEnabled(isChecked);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}

			} else if (action.equals("allowWifiActivation")) {
				Logger.d(SecretOptionPlugin.class.getName(), "WIFI_ACTIVATION_SETTINGS Plugin");
				if (data != null) {
					boolean allowWifiActivation = data.getBoolean(0);
					// The flag is converted to 1 or 0 because this setter takes an int.
					if (allowWifiActivation == true) {
						GlobalSettingsAgent.getSingletonObject().setAllowWifiActivation(1);
					} else {
						GlobalSettingsAgent.getSingletonObject().setAllowWifiActivation(0);
					}
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("copyLogs"))
			{
				Logger.d( SecretOptionPlugin.class.getName(), "COPY_PTT_FILES_TO_SDCARD Plugin" );
				// No argument is read, but null data still skips the copy and ends in the ERROR
				// reply.
				if(data != null)
				{
					AppEngOptionMgr.getInstance().copyPttFilesToSDcard();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("copyConfigfromsdcard"))
			{
				Logger.d(SecretOptionPlugin.class.getName(), "COPY_CONFIG_FILES_FROM_SDCARD Plugin");
				if (data != null) {
					AppEngOptionMgr.getInstance().copyCfgFilefromSDCARD();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("mccmnc")) {
				Logger.d(SecretOptionPlugin.class.getName(), "----- execute() >> SET_MCC_MNC Plugin -----");
				if (data != null) {
					// Expects [[{"mcc","mnc","lac","cellid"}]]. All four keys are required, and a
					// missing one throws before setMccMnc runs, ending in ERROR.
					JSONArray jsonArray = data.getJSONArray(0);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					if (jsonObject == null) {
						Logger.d(SecretOptionPlugin.class.getName(), "----- execute() >> SET_MCC_MNC Plugin; json object is null-----");
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
						return false;
					}
					String mcc = jsonObject.getString("mcc");
					String mnc = jsonObject.getString("mnc");
					String lac = jsonObject.getString("lac");
					String cellid = jsonObject.getString("cellid");
					AppEngOptionMgr.getInstance().setMccMnc(mcc,mnc,lac,cellid);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("configuration")) {
				Logger.d(SecretOptionPlugin.class.getName(), "CHANGE_CONFIGURATION Plugin");
				if (data != null) {
					JSONArray jsonArray = data.getJSONArray(0);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					String sms_auth_IP = jsonObject.getString("smsAdd");
					String auth_IP_URL = jsonObject.getString("url");
					String wifi_IP = jsonObject.getString("wifi");
					// All three values must be non-blank after trimming. For example, wifi "  "
					// trims to length 0, so only a warning is logged and no thread starts. OK is
					// still sent in that case.
					if ((sms_auth_IP.toString().trim().length() == 0) || (auth_IP_URL.toString().trim().length() == 0)
							|| (wifi_IP.toString().trim().length() == 0)) {
						Logger.d(SecretOptionPlugin.class.getName(), "-----CHANGE_CONFIGURATION >> Warning!! Some of IP addresses missing -----");
					} else {

						// The change runs on its own thread, so the OK reply below goes out before
						// it finishes and says nothing about whether it succeeded.
						Thread change_Config_Thread = new ChangeConfigurationThread(this, sms_auth_IP, auth_IP_URL, wifi_IP);
						change_Config_Thread.start();
					}
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("autopublish")) {
				Logger.d(SecretOptionPlugin.class.getName(), "AUTO_PUBLISH_LOG Plugin");
				if (data != null) {
					// The setting is read and stored as a string, but the reply calls getInt on
					// the same element. That accepts a number or a numeric string such as "1"; a
					// non-numeric value throws after the setter has run, so the page gets ERROR
					// although the state changed.
					String setting = data.getString(0);
					Logger.d(SecretOptionPlugin.class.getName(), "auto publish data send from ui" + setting);
					AppEngOptionMgr.getInstance().setAutoLogPublisherState(setting);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data.getInt(0)));
					return true;
				}
			} else if (action.equals("sendmail")) {
				Logger.d(SecretOptionPlugin.class.getName(), "SEND_MAIL Plugin");
				if (data != null) {
					String title = data.getString(0);
					AppEngOptionMgr.getInstance().sendMail(title);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("savemailconfig")) {
				Logger.d(SecretOptionPlugin.class.getName(), "SAVE_MAIL_CONFIG Plugin");
				// Unlike the other branches, this also requires at least one element, since the
				// credentials sit at data[0][0].
				if (data != null && data.length() > 0) {
					JSONArray jsonArray = data.getJSONArray(0);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					String emailId = jsonObject.getString("emailId");
					String password = jsonObject.getString("psswrd");
					AppEngOptionMgr.getInstance().saveMailConfig(emailId, password);
					// the SMTP server, where the page gives one
					AppEngOptionMgr.getInstance().setSMTP_SERVER(jsonObject.optString("smtpHost", null), jsonObject.optString("smtpPort", null));

					// The reply and the background task use the values read back from the manager
					// after saving, not the raw input, so they reflect whatever saveMailConfig
					// actually stored.
					String storedemailid = AppEngOptionMgr.getInstance().getEMAIL_ID();
					String storedpassword = AppEngOptionMgr.getInstance().getEMAIL_PASSWD();

					// The credentials are written on a separate thread, and the reply below does
					// not wait for it.
					Thread autoLogger = new Thread(new WriteAutoLogCredentialsTask(this, storedemailid, storedpassword));
					autoLogger.start();
					JSONArray newList = new JSONArray();
					JSONObject newObj = new JSONObject();
					// The reply has the shape [{"newEmailID": ..., "newPasswrd": ...}].
					newObj.put("newEmailID", storedemailid);
					newObj.put("newPasswrd", storedpassword);
					newList.put(newObj);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, newList));
					return true;
				}
			} else if (action.equals("getSecretDefaultData")) {
				Logger.d(SecretOptionPlugin.class.getName(), "GET_SECRET_DEFAULT_DATA Plugin");
				if (data != null) {
					JSONArray array = AppEngOptionMgr.getInstance().getSecretSettingsData();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, array));
					return true;
				}
			} else if (action.equals("fakelte")) {
				if (data != null) {
					Logger.d(SecretOptionPlugin.class.getName(), "FAKE_LTE Plugin");
					AppEngOptionMgr.getInstance().setFakeLTE(data.getBoolean(0));
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("imsRestriction")) {
				if (data != null) {
					Logger.d(SecretOptionPlugin.class.getName(), "IMS_RESTRICTION Plugin");
					AppEngOptionMgr.getInstance().editCustomFile(data.getInt(0));
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("cstdToolSetting")) {
				if (data != null) {
					boolean Setting = data.getBoolean(0);
					// When Metrico test support reports 1, the preference is left unchanged and
					// the reply carries 100. Otherwise the preference is stored and the reply
					// carries 101, which lets the page tell the two outcomes apart even though
					// both are OK.
					if (GlobalSettingsAgent.getSingletonObject().IsMetricoTestSupportEnabled() == 1) {
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, 100));
						Logger.d(SecretOptionPlugin.class.getName(), "----- CSTD_TOOL_SUPPORT >> MOS build : CSDT not enabled  -----");
					} else {
						AppEngOptionMgr.getInstance().setCstdToolSupportPreference(Setting);
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, 101));
					}
					return true;
				}
			} else if (action.equals("audiodebug")) {
				Logger.d(SecretOptionPlugin.class.getName(), "AUDIO_DEBUG Plugin");
				if (data != null) {
					boolean audio_debug_set = data.getBoolean(0);
					AppEngOptionMgr.getInstance().setIsAudioDebugging(audio_debug_set);
					JSONArray array = new JSONArray();
					JSONObject obj = new JSONObject();
					// After the debug flag is set, the reply carries the device's default audio
					// mode, source and stream, presumably for the page's audio settings.
					obj.put("audioMode", DeviceSpecificConfiguration.getDefaultAudioMode());
					obj.put("audioSource", DeviceSpecificConfiguration.getDefaultAudioSource());
					obj.put("audioStream", DeviceSpecificConfiguration.getDefaultAudioStream());

					array.put(obj);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, array));
					return true;
				}
			} else if (action.equals("audiomode")) {
				Logger.d(SecretOptionPlugin.class.getName(), "AUDIO_MODE Plugin");
				if (data != null) {
					int mode = data.getInt(0);
					AppEngOptionMgr.getInstance().setAudioModePref(mode);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("audiostream")) {
				Logger.d(SecretOptionPlugin.class.getName(), "AUDIO_STREAM Plugin");
				if (data != null) {
					int stream = data.getInt(0);
					AppEngOptionMgr.getInstance().setAudioStreamPref(stream);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("audiosource")) {
				Logger.d(SecretOptionPlugin.class.getName(), "AUDIO_SOURCE Plugin");
				if (data != null) {
					int source = data.getInt(0);
					AppEngOptionMgr.getInstance().setAudioSourcePref(source);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals("fakeCrossCarrierSettings")) {
				Logger.d(SecretOptionPlugin.class.getName(), "FAKE_CROSS_CARRIER_SETTINGS Plugin");
				if (data != null) {
					boolean isChecked = data.getBoolean(0);
					AppEngOptionMgr.getInstance().setCrossCarrierSetttingsEnabled(isChecked);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}

			} else if (action.equals("setCrossCarrierInfo")) {
				Logger.d(SecretOptionPlugin.class.getName(), "SET_CROSS_CARRIER_INFO Plugin");
				if (data != null) {
					JSONArray jsonArray = data.getJSONArray(0);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					// The same nested shape as mccmnc, with five required keys: homemcc, homemnc,
					// homesid, homenid and deviceType.
					if (jsonObject == null) {
						Logger.d(SecretOptionPlugin.class.getName(), "----- execute() >> SET_CROSS_CARRIER_INFO Plugin; json object is null-----");
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
						return false;
					}
					String home_mcc = jsonObject.getString("homemcc");
					String home_mnc = jsonObject.getString("homemnc");
					String home_sid = jsonObject.getString("homesid");
					String home_nid = jsonObject.getString("homenid");
					String device_type = jsonObject.getString("deviceType");
					AppEngOptionMgr.getInstance().setCrossCarrierInfo(home_mcc, home_mnc, home_sid, home_nid, device_type);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			}
		} catch (Exception e) {
			// Logged at error level before falling through to the shared ERROR reply below.
			Logger.e(SecretOptionPlugin.class.getName(), "Exception in SecretOptionPlugin execute : " + e);
		}

		// Reached for unknown actions, for null data in any branch, and after a caught exception.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;
	}
}
