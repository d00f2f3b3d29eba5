/*
 * Stores and reads the app's user settings in the default SharedPreferences through one lazily
 * created shared instance, and passes some changes on to audio, network and engine controllers.
 * setApplicationContext must run first: most setters silently skip the write while the context is
 * null, and most getters wrap the read in a try and fall back to a fixed value on failure. Each
 * setter builds its own editor and calls the synchronous commit, so the value is on storage when
 * the call returns. setDefaultSettings seeds the keys in one commit, and getSettingsData and
 * getUsageInfo pack stored values and engine limits into one-object JSON arrays for the web layer.
 */
package com.bravera.ttalk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumSubscriptionType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.audio.AudioChannelModeController;
import com.fenmezo.audio.VolumeController;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.fenmezo.platform.EnumWiredHeadsetState;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.interfaces.EnumFavoriteType;
import com.bravera.ttalk.macro.PoCMacro;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SelfNameUpdateThread;

public class SettingsMgr {

    /**
     * Created on the first getSingletonObject call and kept for the life of the process; the
     * private constructor keeps other code from making a second copy.
     */
    private static SettingsMgr instance = null;
    /**
     * Set only through setApplicationContext; every preference read or write goes through it, so
     * nothing persists until a caller has supplied it.
     */
    private Context context = null;
    /**
     * Reported to the web layer as "avatarfileextension" alongside the image path in
     * getSettingsData; it is not used anywhere else in this class.
     */
    private final String imageExtension =".png";

    private SettingsMgr() {
    }

    /**
     * Must be called before any setter or getter that touches preferences; a later call replaces
     * the context used by all later reads and writes.
     */
    public void setApplicationContext(Context context) {
        this.context=context;
    }

    /**
     * The method is static synchronized, so it locks the class object, and two threads racing on
     * the first call still get the same instance.
     */
    public synchronized static SettingsMgr getSingletonObject() {
        if (null == instance) {
            instance = new SettingsMgr();
        }
        return instance;
    }



    /**
     * The "bluetoothcontrolkey" value written here is read back by isBTEnabled and
     * getSettingsData, both of which default to true when the key is absent.
     */
    public void setBluetoothEnabled(boolean value) {
        if (context != null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                // commit returns whether the write reached storage; the name "comment" holds that
                // result and is only logged or tested, never returned.
                boolean comment = shrEdt.putBoolean(
                        "bluetoothcontrolkey",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setBluetoothEnabled() >> "
                        + "Is Bt enabled = "+value+"; Is comment success = " + comment);
                // The audio controller is told of the change only after a successful commit, so a
                // failed write leaves the current audio routing untouched.
                if (comment) {
                    AudioChannelModeController.getInstance().onBtSettingChanged();
                }
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","------------ setBluetoothEnabled Failed-----");
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes one boolean under a fixed key with the same shape as the other simple setters: skip
     * when the context is null, commit, log the result, and log the stack trace of any exception
     * instead of rethrowing it.
     */
    public void setVibrateAlertEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "vibrate",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setVibrateAlertEnabled : " 
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);

            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setVibrateAlertEnabled Failes --------");
                e.printStackTrace();
            }
        }
    }

    public void setAudioAlertEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "audiblealert",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setAudioAlertEnabled : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setAudioAlertEnabled Failed --------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stored as a string under "alertrepeat"; getAlertRepeatMode parses it with Integer.parseInt,
     * so a value such as "2" reads back as 2, while a non-numeric string reads back as 0.
     */
    public void setAlertRepeatType(String value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putString(
                        "alertrepeat", value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setAlertRepeatType : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e)  {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setAlertRepeatType Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stored under "notificationipa"; isIPANotificationEnabled defaults to true for a missing key
     * but returns false if the read throws.
     */
    public void setIPAEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "notificationipa",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setIPAEnabled : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setIPAEnabled Failed ------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stored under "notifmissedcall"; read back by isMissedCallNotificationEnabled with a default
     * of true.
     */
    public void setMissCallAlertEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "notifmissedcall",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setMissCallAlertEnabled : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setMissCallAlertEnabled failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stored under "groupicon", the one display flag here whose reader and default settings both
     * use false.
     */
    public void setAvatarEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "groupicon",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setAvatarEnabled : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setAvatarEnabled Failed --------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stored under "groupcolor"; isColorEnabled reads it with a default of true.
     */
    public void setGrpCntColorEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "groupcolor",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setGrpCntColorEnabled : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setGrpCntColorEnabled Failed ------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is written to preferences here; the work runs on a newly started
     * SelfNameUpdateThread that gets this instance and the new name, so the method returns before
     * that work finishes.
     */
    public void setDisplayName(String value) {

        new SelfNameUpdateThread(this, value).start();
    }

    /**
     * Stored under "autostart"; isAutoStartEnabled defaults to true for a missing key.
     */
    public void setAutoStartEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "autostart",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setAutoStart : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","-------- setAutoStart failed ------");
                e.printStackTrace();
            }
        }
    }

    /**
     * No preference is written in this class; the value goes straight to the audio controller, and
     * isSpeakerEnabled reads the state back from the same controller.
     */
    public void setSpeakerEnabled(boolean value) {
        Logger.d("com.bravera.ttalk.util.SettingsMgr","-------- setSpeakerEnabled() ------");
        AudioChannelModeController.getInstance().onSpeakerSettingChanged(value);
    }

    /**
     * Stored under "isVolKeyAsPttKeyEnable"; the reader and setDefaultSettings both treat a
     * missing key as false.
     */
    public void setVolKeyAsPttKeyEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "isVolKeyAsPttKeyEnable",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setVolKeyAsPttKeyEnabled : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setVolKeyAsPttKeyEnabled Failed ----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stored as a string under "contactssorting"; getContactSortType parses it to an int and uses
     * 0 when it is missing or not numeric.
     */
    public void setContactSortType(String value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putString(
                        "contactssorting", value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setContactSortType : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e)  {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setContactSortType Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stored under "isHideOfflineContact"; its reader defaults to false.
     */
    public void setHideOfflineContactEnabled(boolean value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "isHideOfflineContact",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setHideOfflineContactEnabled : "
                        + "-------- set Value is---------- " + value
                        + "Comment is " + comment);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setHideOfflineContactEnabled Failed ----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is written to preferences here; both branches call DroidApiManager with true, and
     * disabling also starts a MobileDataIpTimer, mirroring the app-initialised branch of
     * setUseWifiFromDialog, which passes false.
     */
    public void setUseWiFiEnabled(boolean value) {
        if(context!=null) {
            if(value) {
                DroidApiManager.getInstance().onUsewifiEnable(true);
            } else {
                DroidApiManager.getInstance().onUsewifiDisable(true);
                // The timer is built with 10000 and 1000 milliseconds and started right away; a
                // new instance is created on every disable call.
                MobileDataIpTimer ipTimer = new MobileDataIpTimer(10000L,1000L);
                ipTimer.start();
            }
        }
    }

    /**
     * Privacy mode is stored as a numeric string; getPrivacyMode parses it back and picks its
     * default from the device's earpiece support.
     */
    public void setPrivacyMode(String value) {
        if(context!=null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putString(
                        "privacymode",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","setPrivacyMode() >> set Value = " + value
                        + "; Is commit success? " + comment);
                // These two calls run after the commit whatever its result, so the speaker
                // preference and in-call volume are recomputed even when the write failed.
                AudioChannelModeController.getInstance().resetSpeakerPref();
                VolumeController.getInstance(context).updateInCallVolumeLevel();
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","setPrivacyMode() >> Failed! "+e.getMessage());
                e.printStackTrace();
            }
        } else {
            // Unlike the other setters, the null-context case is logged here rather than silently
            // skipped.
            Logger.d("com.bravera.ttalk.util.SettingsMgr","setPrivacyMode() >> Failure! "
                    + "Application context is null...");
        }
    }

    /**
     * Returns the result of the single commit at the end, so it is true only when every default
     * reached storage; any exception while building the values skips the commit and returns false.
     */
    public boolean setDefaultSettings() {
        boolean result = false;
        Logger.d("com.bravera.ttalk.util.SettingsMgr","--- SettingsMgr SetDefaultSettings start ---");
        if(context!=null) {
            try {
                // All defaults go into this one editor so they are written together by the one
                // commit below.
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                shrEdt.putBoolean("bluetoothcontrolkey", true);
                shrEdt.putBoolean("vibrate", true);
                shrEdt.putBoolean("audiblealert", true);
                shrEdt.putString("alertrepeat", "0");
                shrEdt.putBoolean("notificationipa", true);
                shrEdt.putBoolean("notifmissedcall", true);
                shrEdt.putBoolean("groupicon", false);
                shrEdt.putBoolean("groupcolor", true);
                shrEdt.putBoolean("autostart", true);
                shrEdt.putBoolean("extraspeakerstate", true);
                shrEdt.putString("privacymode", "1");
                // The speaker starts off when the PoC call volume should be muted or either a
                // Bluetooth or a wired headset is connected, and on otherwise; for example, a
                // connected wired headset alone gives false.
                if(GlobalSettingsAgent.getSingletonObject().shouldPocCallVolumeMute()
                        || (EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED
                        == DroidApiManager.getInstance().getBluetoothHeadsetState())
                        || (EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED
                        == DroidApiManager.getInstance().getWiredHeadsetState())) {
                    shrEdt.putBoolean("speakerstate", false);
                } else {
                    shrEdt.putBoolean("speakerstate", true);
                }
                shrEdt.putBoolean("isVolKeyAsPttKeyEnable", false);
                shrEdt.putString("contactssorting", "0");
                shrEdt.putBoolean("isHideOfflineContact", false);
                // Use-Wi-Fi defaults to true when forced data is not supported or the device has
                // no use-Wi-Fi setting; it is false only when both checks fail.
                if(!PoCMacro.forceDataSupported || DeviceSpecificConfiguration.isUseWifiSettingRemoved()) {
                    shrEdt.putBoolean("usewifikey",true);
                } else {
                    shrEdt.putBoolean("usewifikey",false);
                }
                //default value for call reconnect
                shrEdt.putBoolean("call_reconnect_tone", true);
                //default value for alert tone
                shrEdt.putString("str_alert_tone_sel_key", "0");
                // Assigned default values for 5 slots
                if (DeviceSpecificConfiguration.isPttKeyAssignmentSupported()) {
                    // Lock screen state and the slot entries below are seeded only on devices with
                    // PTT key assignment, so other devices never get these keys.
                    shrEdt.putBoolean("lock_screen_state", false);
                    // Writes five slots numbered 1 to 5; slot 3, for example, is stored under
                    // "ptt_key_db_id_3" as the JSON text of an object with slotId 3,
                    // selectedAction "0" and uri "NA", which is the shape getSettingsData falls
                    // back to for missing slots.
                    for (int i = 1; i <= 5; i++) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("slotId", i);
                        jsonObj.put("selectedAction", "0");
                        jsonObj.put("uri", "NA");
                        shrEdt.putString("ptt_key_db_id_" + i, jsonObj.toString());
                    }
                }
                // The synchronous commit here makes this method's return value reflect whether
                // storage was actually updated.
                result = shrEdt.commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setDefaultSettings End : "+result);
            } catch (Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setDefaultSettings Failed ---- ");
                e.printStackTrace();
            }
        } else {
            Logger.d("com.bravera.ttalk.util.SettingsMgr","--- SettingsMgr mContext is NULL ---");
        }
        return result;
    }

    /**
     * A missing key reads as true, but any exception, such as one from a context that was never
     * set, returns false because result starts false.
     */
    public synchronized boolean isBTEnabled() {
        boolean result = false;
        try {
            SharedPreferences shrPr
                    = PreferenceManager.getDefaultSharedPreferences(context);
            result = shrPr.getBoolean("bluetoothcontrolkey", true);
        } catch(Exception e) {
            Logger.e("com.bravera.ttalk.util.SettingsMgr", "-----------isBTEnabled(): Error in reading shared preference", e);
        }
        return result;
    }

    /**
     * Both the missing-key default and the exception path give true here, since result starts true
     * and the catch does not reset it.
     */
    public synchronized boolean isVibrateModeEnabled() {
        boolean result = true;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "vibrate", true);
        } catch(Exception e) {
            e.printStackTrace();
        }
        Logger.d("com.bravera.ttalk.util.SettingsMgr","-----------Is alert vibration enabled: " + result+"-----------");
        return result;
    }

    /**
     * Same shape as isVibrateModeEnabled: true when the key is missing and also when the read
     * fails.
     */
    public synchronized boolean isAudibleAlertEnabled() {
        boolean result = true;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "audiblealert", true);
        } catch(Exception e) {
            e.printStackTrace();
        }
        Logger.d("com.bravera.ttalk.util.SettingsMgr","-----------Is alert audio enabled: " + result+"-----------");
        return result;
    }

    /**
     * Combines the device ringer mode with the stored alert settings; context is used without a
     * null check, so setApplicationContext must have run before this is called.
     */
    public boolean shouldAlertVibrate() {
        boolean status = true;
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // Checks for the current ringtone mode
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                // No vibration and rings in silent mode
                status = false;
                break;

            // Example: ringer on vibrate, vibrate setting false, audible setting true gives true,
            // so vibration is still used in place of a sound the ringer mode would block.
            case AudioManager.RINGER_MODE_VIBRATE:
                // Enabled vibration option Vibrate setting takes priority over audible alert setting.
                // if vibrate is disabled then isAudibleAlertEnable is checked.
                if(isVibrateModeEnabled()) {
                    status = true;
                } else if(isAudibleAlertEnabled()) {
                    status = true;
                } else {
                    status = false;
                }
                break;

            case AudioManager.RINGER_MODE_NORMAL:
                // Check the vibration setting from the user preferences
                status = isVibrateModeEnabled();
                break;
        }
        // A ringer mode outside the three cases leaves status at its initial true.
        return status;
    }

    /**
     * Audio plays only when the audible setting is on and the ringer is in normal mode; vibrate
     * and silent modes both return false whatever the setting.
     */
    public   boolean shouldAlertAudioPlay() {
        boolean status = false;
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        if(isAudibleAlertEnabled() && ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            status = true;
        }
        if(status) {
            Logger.d("com.bravera.ttalk.util.SettingsMgr","---------Play alert audio---------");
        } else {
            Logger.d("com.bravera.ttalk.util.SettingsMgr","---------Do not play alert audio---------");
        }
        return status;
    }

    /**
     * The repeat mode is held as a string and parsed here; any parse failure or read failure
     * yields 0, the same value as the default.
     */
    public synchronized int getAlertRepeatMode() {
        int val = 0;
        try {
            val = Integer.parseInt(
                    PreferenceManager.getDefaultSharedPreferences(context).getString(
                            "alertrepeat", "0"));
        } catch(Exception e) {
            val = 0;
            e.printStackTrace();
        }
        return val;
    }


    /**
     * Reads the name from the engine interface, not from preferences; a missing interface throws
     * inside the try, so callers get an empty string instead of an exception.
     */
    public synchronized String getNickName() {
        String nickName = "";
        try {
            IPocEngineManager contactsManager =
                    (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().
                            getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
            nickName = contactsManager.getSelfName();
        } catch (Exception e) {
            e.printStackTrace();
            nickName = "";
        }
        return nickName;
    }

    /**
     * Missing key gives true, but a failed read gives false because the catch resets result.
     */
    public synchronized boolean isIPANotificationEnabled() {
        boolean result = false;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "notificationipa", true);
        } catch(Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same rule as isIPANotificationEnabled: true when the key is absent, false when the read
     * throws.
     */
    public synchronized boolean isMissedCallNotificationEnabled() {
        boolean result = false;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "notifmissedcall", true);
        } catch(Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    public synchronized boolean isAvatarEnabled()	{
        boolean result = false;
        try {
            // By default the avatar flag is set to false and hence the button
            // should be off. Also if the Settings is opened for the first time
            // getBoolean will return false also in that case and hence the
            // button state would be off by default
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "groupicon", false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Defaults to true for a missing key and to false when the read throws.
     */
    public synchronized boolean isColorEnabled() {
        boolean result = false;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "groupcolor", true);
        } catch(Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Defaults to true for a missing key and to false when the read throws.
     */
    public synchronized boolean isAutoStartEnabled() {
        boolean result = false;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "autostart", true);
        } catch(Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reports the audio controller's live speaker state rather than the "speakerstate" key that
     * setDefaultSettings and getSettingsData use.
     */
    public synchronized boolean isSpeakerEnabled() {
        Logger.d("com.bravera.ttalk.util.SettingsMgr","----------isSpeakerEnabled()---------");
        return AudioChannelModeController.getInstance().getSpeakerState();
    }

    public synchronized boolean isVolKeyAsPttKeyEnabled() {
        boolean result = false;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "isVolKeyAsPttKeyEnable", false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses the stored sort type string; both an unparsable value and a failed read give 0.
     */
    public synchronized  int getContactSortType() {
        int val = 0;
        try {
            val = Integer.parseInt(
                    PreferenceManager.getDefaultSharedPreferences(context).getString(
                            "contactssorting", "0"));
        } catch(Exception e) {
            val = 0;
            e.printStackTrace();
        }
        return val;
    }

    public synchronized boolean isHideOfflineContactEnabled() {
        boolean result = false;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "isHideOfflineContact", false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Delegates to GlobalSettingsAgent instead of reading "usewifikey" from preferences here.
     */
    public synchronized boolean isUseWiFiEnabled() {
        return GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled();
    }

    /**
     * Returns -1 when no context is set, so callers can tell "no context" apart from a real mode;
     * the default for a missing key depends on the device.
     */
    public synchronized int getPrivacyMode() {
        int val = -1;
        if(context!=null) {
            try  {
                SharedPreferences shrPr =
                        PreferenceManager.getDefaultSharedPreferences(context);
                // Without earpiece support a missing key reads as mode 0, with it as mode 1;
                // setDefaultSettings and getSettingsData both use "1" regardless of the device.
                if(!DeviceSpecificConfiguration.isEarPieceModeSupported())  {
                    val = Integer.parseInt(shrPr.getString(
                            "privacymode",
                                "0"));
                } else {
                    val = Integer.parseInt(shrPr.getString(
                            "privacymode",
                            "1"));
                }
            } catch (Exception e) {
                // A failed read or a non-numeric stored value falls back to 1, not to the
                // device-specific default above.
                val = 1;
                e.printStackTrace();
            }
        }
        return val;
    }

    /**
     * Returns true only when the commit succeeded; there is no null-context guard, so a missing
     * context surfaces as a caught exception and a false result.
     */
    public synchronized boolean setCallReconnectToneEnable(boolean value) {
        boolean result = false;
        try {
            SharedPreferences.Editor shrPrEdit =
                    PreferenceManager.getDefaultSharedPreferences(context).edit();
            shrPrEdit.putBoolean("call_reconnect_tone", value);
            if(shrPrEdit.commit()) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr",
                        "------setCallReconnectToneEnable(): Call reconnect tone preference "
                                + "successfully set to " + value + " -----");
                result = true;
            } else {
                Logger.d("com.bravera.ttalk.util.SettingsMgr",
                        "------setCallReconnectToneEnable(): Setting call reconnect tone "
                                + "preference failed  -----");
            }
        } catch(Exception e) {
            Logger.d("com.bravera.ttalk.util.SettingsMgr",e);
        }
        return result;
    }
    /**
     * Missing key and failed read both give true, since result starts true and the catch leaves it
     * unchanged.
     */
    public boolean isCallReconnectToneEnabled() {
        boolean result = true;
        try {
            Logger.d("com.bravera.ttalk.util.SettingsMgr","------isCallReconnectToneEnabled()-----");
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "call_reconnect_tone", true);
        } catch(Exception e) {
            Logger.d("com.bravera.ttalk.util.SettingsMgr",e);
        }
        return result;
    }

    /**
     * Stores a long under "keyisactivefs1enabled" and returns the commit result; getSettingsData
     * reports "activefs1" from the engine instead of reading this key.
     */
    public synchronized boolean setActiveFS1Enable(long value) {
        boolean result = false;
        try {
            SharedPreferences.Editor shrPrEdit =
                    PreferenceManager.getDefaultSharedPreferences(context).edit();
            shrPrEdit.putLong("keyisactivefs1enabled", value);
            if(shrPrEdit.commit()) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","------setActiveFS1Enable():set to " + value + " -----");
                result = true;
            } else {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","------setActiveFS1Enable():  failed  -----");
            }
        } catch(Exception e) {
            Logger.d("com.bravera.ttalk.util.SettingsMgr",e);
        }
        return result;
    }
    /**
     * Returns the stored long, 0 when the key is missing or the read fails.
     */
    public long isActiveFS1Enabled() {
        long result = 0L;
        try {
            Logger.d("com.bravera.ttalk.util.SettingsMgr","------isActiveFS1Enabled()-----");
            result = PreferenceManager.getDefaultSharedPreferences(context).getLong(
                    "keyisactivefs1enabled", 0L);
        } catch(Exception e) {
            Logger.d("com.bravera.ttalk.util.SettingsMgr",e);
        }
        return result;
    }

    /**
     * Stores the flag and returns whether the commit succeeded.
     */
    public synchronized boolean setTGSEnable(boolean value) {
        boolean result = false;
        try {
            SharedPreferences.Editor shrPrEdit =
                    PreferenceManager.getDefaultSharedPreferences(context).edit();
            shrPrEdit.putBoolean("keyistgsenabled", value);
            if(shrPrEdit.commit()) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","------setTGSEnable():set to " + value + " -----");
                result = true;
            } else {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","------setTGSEnable():  failed  -----");
            }
        } catch(Exception e) {
            Logger.d("com.bravera.ttalk.util.SettingsMgr",e);
        }
        return result;
    }
    /**
     * Both the missing-key and the failure paths return false.
     */
    public boolean isTGSEnabled() {
        boolean result = false;
        try {
            Logger.d("com.bravera.ttalk.util.SettingsMgr","------isTGSEnabled()-----");
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "keyistgsenabled", false);
        } catch(Exception e) {
            Logger.d("com.bravera.ttalk.util.SettingsMgr",e);
        }
        return result;
    }

    /**
     * The commit result is discarded, so callers cannot tell whether the tone selection was saved.
     */
    public void setUserSelectedAlert(String value) {
        SharedPreferences shrPr;
        try {
            shrPr =   PreferenceManager.getDefaultSharedPreferences(context);
            shrPr.edit().putString("str_alert_tone_sel_key", value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The read is guarded, but parsing happens after the try, so a stored value that is not an
     * integer string throws NumberFormatException to the caller; a missing key gives 0.
     */
    public int getUserSelectedAlert() {
        String ret = "0";
        SharedPreferences shrPr;
        try {
            shrPr =   PreferenceManager.getDefaultSharedPreferences(context);
            ret = shrPr.getString(
                    "str_alert_tone_sel_key", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("com.bravera.ttalk.util.SettingsMgr","----------- alert selected : " + ret + "-----------");
        return Integer.parseInt(ret);
    }
    /**
     * Builds a one-element array whose single object holds the current settings; since res.put
     * runs last, any uncaught exception returns an empty array rather than a partial object.
     */
    public JSONArray getSettingsData() {
        JSONArray res= new JSONArray();
        JSONObject jObj= new JSONObject();
        try {
            SharedPreferences shrPr
                    = PreferenceManager.getDefaultSharedPreferences(context);
            // Each value is read with the same default its dedicated getter uses, so a fresh
            // install reports the same state here as through the individual getters.
            jObj.put("bluetoothenabled",shrPr.getBoolean(
                    "bluetoothcontrolkey", true));
            jObj.put("vibratealertenabled",shrPr.getBoolean(
                    "vibrate", true));
            jObj.put("audioalertenabled",shrPr.getBoolean(
                    "audiblealert", true));
            jObj.put("alertrepeattype",shrPr.getString(
                    "alertrepeat", "0"));
            jObj.put("ipaenabled",shrPr.getBoolean(
                    "notificationipa", true));
            jObj.put("misscallalertenabled",shrPr.getBoolean(
                    "notifmissedcall", true));
            jObj.put("avatarenabled",shrPr.getBoolean(
                    "groupicon", false));
            jObj.put("colorenabled",shrPr.getBoolean(
                    "groupcolor", true));
            jObj.put("autostartenabled",shrPr.getBoolean(
                    "autostart", true));
            jObj.put("speakerenabled",shrPr.getBoolean(
                    "speakerstate", true));
            jObj.put("volkeyaspptkeyenabled",shrPr.getBoolean(
                    "isVolKeyAsPttKeyEnable", false));
            // The display name and active feature set come from the engine interface rather than
            // from preferences; if it is unavailable the whole object is dropped by the outer
            // catch.
            IPocEngineManager contactsManager =
                    (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().
                            getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
            jObj.put("displayname",contactsManager.getSelfName());
            jObj.put("contactsorttype",shrPr.getString(
                    "contactssorting", "0"));
            jObj.put("hideofflinecontactenabled",shrPr.getBoolean(
                    "isHideOfflineContact", false));
            jObj.put("usewifienabled",shrPr.getBoolean(
                    "usewifikey", false));
            jObj.put("privacymode",shrPr.getString(
                    "privacymode", "1"));
            jObj.put("callreconnectenabled",shrPr.getBoolean(
                    "call_reconnect_tone", true));
            jObj.put("activefs1",contactsManager.getActiveFeatureSet());
            jObj.put("clientType",
                    GlobalSettingsAgent.getSingletonObject().getClientType().getInt());
            jObj.put("avatarprivatepath",
                GlobalSettingsAgent.getSingletonObject().getImagePath());
            jObj.put("avatarfileextension",imageExtension);
            jObj.put("selectedTone", shrPr.getString(
                    "str_alert_tone_sel_key", "0"));
            // PttKey assignment
            if (DeviceSpecificConfiguration.isPttKeyAssignmentSupported()) {
                jObj.put("lockScreenAction", shrPr.getBoolean(
                        "lock_screen_state", false));
                JSONArray array = new JSONArray();
                // Reads slots 1 to 5; a slot with no stored entry is replaced by a default object
                // with the same slotId, selectedAction "0" and uri "NA".
                for (int i = 1; i <= 5; i++) {
                    // Each slot has its own try, so a stored value that is not valid JSON drops
                    // only that slot and leaves the array shorter instead of losing the whole
                    // result.
                    try {
                        String jsonVal = shrPr.getString("ptt_key_db_id_" + i,
                                "{\"selectedAction\": \"0\",\"slotId\": " + i
                                        + ",\"uri\": \"NA\"}");
                        // The local named context shadows the field inside this loop; it holds the
                        // parsed slot object, not an Android context.
                        JSONObject context = new JSONObject(jsonVal);
                        array.put(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                jObj.put("slotData", array);
            }
            res.put(jObj);
        } catch (Exception e) {
            Logger.d("com.bravera.ttalk.util.SettingsMgr","Exception while fetching settingsData");
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Collects the subscription type and the engine's configured limits into a one-object array;
     * any exception, such as an unavailable interface, returns an empty array.
     */
    public JSONArray getUsageInfo() {
        Logger.d("com.bravera.ttalk.util.SettingsMgr","getUSageInfo ");
        JSONArray res= new JSONArray();
        JSONObject jObj= new JSONObject();
        try {
            EnumSubscriptionType subscriptionType=
                    GlobalSettingsAgent.getSingletonObject().getSelfSubscription();
            IPocEngineManager contactsManager =
                    (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().
                            getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
            // Index 0 of the returned array is taken as the public contact limit and index 1 as
            // the corporate one, so the array must hold at least two entries.
            int[] maxContacts=
                    contactsManager.getMaxContactsCount();
            int maxPubContacts=maxContacts[0];
            int MaxCorpContacts=maxContacts[1];
            int maxPubGroups=contactsManager.getMaxGroupsCount(
                    EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC);
            int maxCorpGroups=contactsManager.getMaxGroupsCount(
                    EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE);
            int maxFavContacts=contactsManager.getMaxFavoriteCount(
                    EnumFavoriteType.ENUM_FAVOURITE_CONTACT);
            int maxFavGroups=contactsManager.getMaxFavoriteCount(
                    EnumFavoriteType.ENUM_FAVOURITE_GROUP);

            // Group member and quick group call limits come from two other interfaces fetched from
            // the same factory.
            int maxPublicGrpMembers = ((IGroupsManager) (AppInterfaceFactory.getSingletonFactory().
                    getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE)))
                    .getMaxMembersLimit();
            int maxAdhocGrpMembers = ((ICallsManager) (AppInterfaceFactory.getSingletonFactory().
                    getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE)))
                    .getMaxNoOfAllowedParticipantsForQuickGroupCall();

            Logger.d("com.bravera.ttalk.util.SettingsMgr","----------getUsageInfo()::MAX_CONFIGURED_DEVICE_CONTACTS: "
                    + maxPubContacts);
            Logger.d("com.bravera.ttalk.util.SettingsMgr","----------getUsageInfo()::MAX_CONFIGURED_CORPORATE_CONTACTS: "
                    + MaxCorpContacts);
            Logger.d("com.bravera.ttalk.util.SettingsMgr","----------getUsageInfo()::MAX_CONFIGURED_DEVICE_GROUPS: "
                    + maxPubGroups);
            Logger.d("com.bravera.ttalk.util.SettingsMgr","----------getUsageInfo()::MAX_CONFIGURED_CORPORATE_GROUPS: "
                    + maxCorpGroups);
            Logger.d("com.bravera.ttalk.util.SettingsMgr","----------getUsageInfo()::MAX_CONFIGURED_FAV_CONTACTS: "
                    + maxFavContacts);
            Logger.d("com.bravera.ttalk.util.SettingsMgr","----------getUsageInfo()::MAX_CONFIGURED_FAV_GROUPS: "
                    + maxFavGroups);
            Logger.d("com.bravera.ttalk.util.SettingsMgr","----------getUsageInfo()::MAX_CONFIGURED_PUBLIC_GROUP_MEMBERS = "
                    + maxPublicGrpMembers);
            Logger.d("com.bravera.ttalk.util.SettingsMgr","----------getUsageInfo()::MAX_CONFIGURED_ADHOC_MEMBERS = "
                    + maxAdhocGrpMembers);

            jObj.put("subscriptiontype",subscriptionType.getInt());
            jObj.put("maxpubliccontacts",maxPubContacts);
            jObj.put("maxcorpcontacts",MaxCorpContacts);
            jObj.put("maxpublicgroups",maxPubGroups);
            jObj.put("maxcorpgroups",maxCorpGroups);
            jObj.put("maxfavcontacts",maxFavContacts);
            jObj.put("maxfavgroups",maxFavGroups);
            jObj.put("maxpublicgroupmembers",maxPublicGrpMembers);
            jObj.put("maxadhocgroupmembers",maxAdhocGrpMembers);

            res.put(jObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Does nothing on non-touch devices; otherwise its behaviour depends on whether the app has
     * finished initialising.
     */
    public void setUseWifiFromDialog(boolean value) {
        if (!DeviceSpecificConfiguration.isNonTouchDevice()) {
            IPocEngineManager contactsManager =
                    (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().
                            getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
            String bearerType = null;
            // A null engine interface leaves bearerType null, which only affects the log line
            // below.
            if (contactsManager != null) {
                bearerType = String.valueOf(contactsManager.getBearerType());
            }
            Logger.d("com.bravera.ttalk.util.SettingsMgr", "---- retryButtonMsg , bearerType is----------" + bearerType);
            Logger.d("com.bravera.ttalk.util.SettingsMgr", "---- useWifiValue is----------" + value);

            // Before initialisation, only turning Wi-Fi on while Wi-Fi is up has an effect: it
            // closes the network dialog in the web layer and resumes startup.
            if (!POCMisc.getInstance().getAppInit()) {
                if (value && DroidApiManager.getInstance().isWifiUp()) {
                    String method = "javascript: PocAlertCB.removeNetworkDialogCB()";
                    JavascriptInterface.getInstance().callJSFunction(method);
                    final Activity act = DroidApiManager.getInstance().getApplicationActivity();
                    // The cast requires the application activity to be a StartupActivity; a
                    // different activity type throws ClassCastException, which this method does
                    // not catch.
                    StartupActivity startupActivityObj = (StartupActivity)act;
                    startupActivityObj.stateCallInit();
                }
            } else {
                // After initialisation this repeats setUseWiFiEnabled's logic, including the 10000
                // and 1000 millisecond timer on disable, but passes false to DroidApiManager.
                if (value) {
                    DroidApiManager.getInstance().onUsewifiEnable(false);
                } else {
                    DroidApiManager.getInstance().onUsewifiDisable(false);
                    MobileDataIpTimer ipTimer = new MobileDataIpTimer(10000L, 1000L);
                    ipTimer.start();
                }
            }
        }
    }

    /**
     * After the write, the DRX flag is set and the DRX mode is changed whether or not the commit
     * succeeded.
     */
    public void setBatterySaverOn(boolean value) {
        if (context != null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "batterysaver", value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr", "---- setBatterySaverOn >> "
                        + "Is enabled = " + value + "; Is comment success = " + comment);
                // This static flag stays true after the call; nothing in this class clears it.
                GlobalSettingsAgent.IS_USER_CHANGED_DRX = true;
                DroidApiManager.getInstance().changeDrxMode();
            } catch (Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr", "------------ setBatterySaver Failed-----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same "batterysaver" key as setBatterySaverOn but skips the DRX flag and mode
     * change, so it restores the stored value without triggering those side effects.
     */
    public void setBatterySaverRevertValue(boolean value) {
        if (context != null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean("batterysaver",value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr", "---- setBatterySaverRevertValue >> "
                        + "Is enabled = " + value + "; Is comment success = " + comment);
            } catch (Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr", "------------ setBatterySaverRevertValue Failed-----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when the key is missing or the read fails.
     */
    public boolean getBatterySaverMode() {
        boolean val = false;
        try {
            val = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("batterysaver", false);
            Logger.d("com.bravera.ttalk.util.SettingsMgr", "...." + "getBatterySaverMode.." + val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Stored under "isVibrateCall"; isVibrateCallOn reads it with a default of false.
     */
    public void setVibrateCallOn(boolean value) {
        if (context != null) {
            try {
                SharedPreferences.Editor shrEdt
                        = PreferenceManager.getDefaultSharedPreferences(context).edit();
                boolean comment = shrEdt.putBoolean(
                        "isVibrateCall", value).commit();
                Logger.d("com.bravera.ttalk.util.SettingsMgr", "---- setsetVibrateCallOn >> "
                        + "Is enabled = " + value + "; Is comment success = " + comment);

            } catch (Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr", "------------ setVibrateCallOn Failed-----");
                e.printStackTrace();
            }
        }
    }

    public boolean isVibrateCallOn() {
        boolean val = false;
        try {
            val = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isVibrateCall", false);
            Logger.d("com.bravera.ttalk.util.SettingsMgr", "...." + "isVibrateCallOn.." + val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * The commit result is ignored and there is no null-context guard; a failure is only printed.
     */
    public void setLockScreenState(boolean result) {
        SharedPreferences.Editor shrEdt;
        String lock_screen_state = "lock_screen_state";

        try {
            Logger.d("TAG", "lockscreen state:" + result);

            shrEdt = PreferenceManager.getDefaultSharedPreferences(context).edit();

            shrEdt.putBoolean(lock_screen_state, result).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is read twice, once for the log and once for the result; a missing key gives false.
     */
    public boolean getLockScreenState() {
        boolean result = false;
        try {
            SharedPreferences shrPr
                    = PreferenceManager.getDefaultSharedPreferences(context);
            Logger.d("com.bravera.ttalk.util.SettingsMgr", "----------- Lock screen state : "
                    + shrPr.getBoolean(
                    "lock_screen_state", false) + "-----------");
            result = shrPr.getBoolean("lock_screen_state", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only the first element of the array is stored; its slotId picks the key, so slotId 2 writes
     * the whole object's JSON text to "ptt_key_db_id_2", replacing that slot's previous entry.
     */
    public void setSlotAction(JSONArray jsonArray) {
        String key = "ptt_key_db_id_";
        SharedPreferences.Editor shrEdt;
        Logger.d("TAG", jsonArray.toString());
        try {
            shrEdt = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // An empty array or an object without slotId throws JSONException, which is caught
            // here; other exceptions, such as from a missing context, are not caught.
            JSONObject jObj = jsonArray.getJSONObject(0);
            key = key + jObj.getString("slotId");
            shrEdt.putString(key, jObj.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses its own preferences file rather than the default one; mode 0 is Context.MODE_PRIVATE.
     */
    public void setClientUpgradeShowDialogVal(int statuscode,boolean value) {
        if(context!=null) {
            try {
                SharedPreferences perf =  context.getSharedPreferences("client.upgrade.data",0);
                // The inverse of value is stored, so passing true saves false under
                // "client.upgrade.dialog.value".
                boolean comment  = perf.edit().putBoolean("client.upgrade.dialog.value",!value).commit();
                // The status code goes through a second editor and a separate commit, so one write
                // can succeed while the other fails; both results are only logged.
                boolean commentStatusCodeSuccess = perf.edit().putInt("client.upgrade.status",statuscode).commit();

                Logger.d("com.bravera.ttalk.util.SettingsMgr","---- setClientUpgradeShowDialogVal : "
                        + "-------- set Value is ?---------- " + value
                        + "for statusCode :- " + statuscode
                        + "commitSuccess ?" + comment
                        + "commitStatuscodeSuccess ? " + commentStatusCodeSuccess);
            } catch(Exception e) {
                Logger.d("com.bravera.ttalk.util.SettingsMgr","-------- setClientUpgradeShowDialogVal failed ------");
                e.printStackTrace();
            }

        }
    }






}
