/*
 * Keeps the call speaker on/off choice in the app's default SharedPreferences under two boolean
 * keys. "speakerstate" is the current value shown to the UI. "extraspeakerstate" is the value
 * recorded from speaker changes and is what resetSpeakerPref falls back to when no device or call
 * rule applies. Bluetooth, wired headset and ringer events all lead to resetSpeakerPref, and
 * speaker changes come in through onSpeakerSettingChanged. Each committed change of "speakerstate"
 * is pushed to the JavaScript UI. The singleton takes its context lazily from DroidApiManager, and
 * both keys default to true when missing or unreadable.
 */
package com.fenmezo.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.fenmezo.platform.EnumWiredHeadsetState;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public class AudioChannelModeController {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static AudioChannelModeController instance = null;
    /**
     * Filled lazily by whichever read or write method runs first, then reused by all of them.
     */
    private SharedPreferences preferences = null;

    private static Context context = null;

    private AudioChannelModeController() {
    }

    /**
     * The context is taken only while the static field is still null, so a context obtained on the
     * first call stays for the life of the class. Every preference access depends on it, and the
     * readers fall back to true if opening the preferences throws.
     */
    public static AudioChannelModeController getInstance() {
        if (instance == null) {
            instance = new AudioChannelModeController();
        }
        if (context == null) {
            context = DroidApiManager.getInstance().getApplicationContext();
        }
        return instance;
    }


    /**
     * The branches are checked in order and the first match wins. For example, with Bluetooth
     * enabled and a headset connected, speaker becomes false even during a muted POC call with
     * privacy mode 0. With no headset, not muted and no earpiece support, it becomes true. Privacy
     * states other than 0 or 1 skip both POC branches.
     */
    public synchronized void resetSpeakerPref() {
        Logger.d("com.fenmezo.audio.AudioChannelModeController", "resetSpeakerPref()");

        // Bluetooth counts only when it is enabled in the global settings and the headset state is
        // connected; either alone falls through to the wired check.
        if (GlobalSettingsAgent.getSingletonObject().isBTEnabled() &&
                DroidApiManager.getInstance().getBluetoothHeadsetState().equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
            // BT connected, setting speaker to false
            setSpeakerSettingPref(false);
        } else if (DroidApiManager.getInstance().getWiredHeadsetState().equals(EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
            // HS connected, setting speaker to false
            setSpeakerSettingPref(false);
        } else if (GlobalSettingsAgent.getSingletonObject().shouldPocCallVolumeMute() && (GlobalSettingsAgent.getSingletonObject().getPrivacyModeState() == 1) &&
                DeviceSpecificConfiguration.isEarPieceModeSupported()) {
            // POC call and Privacy Mode on, setting speaker to false
            setSpeakerSettingPref(false);
        } else if (GlobalSettingsAgent.getSingletonObject().shouldPocCallVolumeMute() && (GlobalSettingsAgent.getSingletonObject().getPrivacyModeState() == 0)) {
            // POC call and Privacy Mode off, setting speaker to true
            setSpeakerSettingPref(true);
        } else if (!DeviceSpecificConfiguration.isEarPieceModeSupported()) {
            // No earpiece support, setting speaker to true
            setSpeakerSettingPref(true);
        } else {
            // Reverting to last speaker state
            setSpeakerSettingPref(readExtraSpeakerPref());
        }
    }

    /**
     * The extra state is written to true first so that the final else branch of resetSpeakerPref
     * reads true. Swapping the two calls would restore the old stored value instead.
     */
    public void restorDefault() {
        Logger.d("com.fenmezo.audio.AudioChannelModeController", "restorDefault()");
        setExtraSpeakerStatePref(true);
        resetSpeakerPref();
    }

    /**
     * The XOR tests test whether the stored value differs from the requested one. While
     * shouldPocCallVolumeMute is true, the fallback value used by resetSpeakerPref is not
     * overwritten.
     */
    private synchronized void applySpeakerState(boolean speakerState) {
        if (GlobalSettingsAgent.getSingletonObject().shouldPocCallVolumeMute()) {
            // keep the stored extra speaker state while POC call volume is muted
        } else {
            if (readExtraSpeakerPref() ^ speakerState) {
                // update extra speaker state
                setExtraSpeakerStatePref(speakerState);
            } else {
                Logger.d("com.fenmezo.audio.AudioChannelModeController", "setSpeakerState() >> ExtraSpeakerStatePref is already set to " + speakerState);
            }
        }

        // setSpeakerSettingPref repeats this comparison itself, so this check only decides which
        // path gets logged.
        if (readSpeakerSettingPref() ^ speakerState) {
            // update speaker state
            setSpeakerSettingPref(speakerState);
        } else {
            Logger.d("com.fenmezo.audio.AudioChannelModeController", "setSpeakerState() >> No change in speaker state; Not updating UI; speakerState = " + speakerState);
        }
    }

    public boolean getSpeakerState() {
        return readSpeakerSettingPref();
    }

    /**
     * Returns true when the key has never been written or when opening or reading the preferences
     * throws.
     */
    private boolean readSpeakerSettingPref() {
    	 boolean speakerState = true;    
         try {
             if (preferences == null) {
                 preferences = PreferenceManager.getDefaultSharedPreferences(context);
             }
             speakerState = preferences.getBoolean("speakerstate", true);
             Logger.d("com.fenmezo.audio.AudioChannelModeController", "get speaker state " +speakerState);
         } catch (Exception e) {
             Logger.d("com.fenmezo.audio.AudioChannelModeController", e);
             speakerState = true;
         }
         return speakerState;
    }  

    /**
     * Writes and notifies only when the new value differs from the stored one. The JavaScript icon
     * update runs only after commit reports success, and a failed commit leaves the UI untouched.
     * This method is public and not synchronized, unlike its internal callers.
     */
    public void setSpeakerSettingPref(boolean speakerState) {
        try {
            if (readSpeakerSettingPref() != speakerState) {
                if (preferences == null) {
                    preferences = PreferenceManager.getDefaultSharedPreferences(context);
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("speakerstate", speakerState);

                if (editor.commit() == true) {
                    Logger.d("com.fenmezo.audio.AudioChannelModeController", "setSpeakerSettingPref() >> Speaker state " + speakerState + " successfully added to Shared preference");
                    updateSpeakerOptionIcon(speakerState);
                } else {
                    Logger.d("com.fenmezo.audio.AudioChannelModeController", "setSpeakerSettingPref() >> Shared preference failed to add Speaker state");
                }
            }
        } catch (Exception e) {
            Logger.d("com.fenmezo.audio.AudioChannelModeController", e);
        }
    }

    /**
     * Same defaulting as the speaker read: a missing key or any exception yields true.
     */
    private boolean readExtraSpeakerPref() {
        boolean extraSpeakerState = true;
        try {
            if (preferences == null) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            }
            extraSpeakerState = preferences.getBoolean("extraspeakerstate", true);
            Logger.d("com.fenmezo.audio.AudioChannelModeController", "getExtraSpeakerPref() >> extra speakerstate : " + extraSpeakerState);
        } catch (Exception e) {
            Logger.d("com.fenmezo.audio.AudioChannelModeController", e);
            extraSpeakerState = true;
        }
        return extraSpeakerState;
    }
    /**
     * Unlike the speaker setter, this writes even when the value is unchanged and never touches
     * the UI.
     */
    private void setExtraSpeakerStatePref(boolean extraSpeakerState) {
        try {
            if (preferences == null) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("extraspeakerstate", extraSpeakerState);

            if (editor.commit() == true) {
                Logger.d("com.fenmezo.audio.AudioChannelModeController", "setExtraSpeakerStatePref() >> Extra Speaker state :" + extraSpeakerState + " successfully added to Shared preference");
            } else {
                Logger.d("com.fenmezo.audio.AudioChannelModeController", "setExtraSpeakerStatePref() >> Shared preference failed to add Extra Speaker state");
            }
        } catch (Exception e) {
            Logger.d("com.fenmezo.audio.AudioChannelModeController", e);
        }
    }

    private synchronized void updateSpeakerOptionIcon(boolean pSpeakerState) {
        Logger.d("com.fenmezo.audio.AudioChannelModeController", "updateSpeakerOptionIcon() >> speakerState = " + pSpeakerState);

        try {
        // For true this builds "javascript:CallStatusCB.onSuccessToggleSpeakerCB(true)", because
        // the boolean is concatenated as its literal text.
        final String command = "javascript:CallStatusCB.onSuccessToggleSpeakerCB(" + pSpeakerState + ")";
        JavascriptInterface.getInstance().callJSFunction(command);

	    } catch (Exception e) {
	            // Failures of the JavaScript call are printed and not propagated, so the committed
	            // preference stays even if the UI was not told.
	            e.printStackTrace();
	    }

    }

    public void onSpeakerSettingChanged(boolean speakerState) {
        Logger.d("com.fenmezo.audio.AudioChannelModeController", "onSpeakerSettingChanged() >> Is enabled = " + speakerState + "----");
        applySpeakerState(speakerState);
    }

    /**
     * Resets only while a Bluetooth headset is connected; on any other headset state this does
     * nothing.
     */
    public void onBtSettingChanged() {
        Logger.d("com.fenmezo.audio.AudioChannelModeController", "onBtSettingChanged()");
        if (DroidApiManager.getInstance().getBluetoothHeadsetState().equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
            resetSpeakerPref();
        }
    }

    /**
     * Ignored while Bluetooth is disabled in the global settings.
     */
    public void onBtConnectivityChanged() {
        if (GlobalSettingsAgent.getSingletonObject().isBTEnabled() == true) {
            resetSpeakerPref();
        }
    }

    public void onWiredHeadsetConnectivityChanged() {
        resetSpeakerPref();
    }

    public void onRingerModeChanged() {
        resetSpeakerPref();
    }
}
