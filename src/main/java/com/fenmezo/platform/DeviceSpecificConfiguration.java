package com.fenmezo.platform;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.UserManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.bravera.ttalk.interfaces.IConstants;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Static device switches. The answers come from Build.MODEL and Build.MANUFACTURER matched (by
 * substring, as elsewhere in the app) against the models named in IConstants. A device not named
 * there gets the plain defaults: touch screen, earpiece, no model workarounds.
 */
public class DeviceSpecificConfiguration {

	private static final String TAG = "com.fenmezo.platform.DeviceSpecificConfiguration";

	/** Key-only devices without a touch screen. */
	private static final String[] NON_TOUCH_MODELS = {
			IConstants.DEVICE_MODEL_RUGGEAR_RG310,
			IConstants.DEVICE_MODEL_BRAVO_KTPOWERTEL,
			IConstants.DEVICE_MODEL_KYOCERA_NON_TOUCH_DURA_XE };

	/** Tablets, which have no earpiece. */
	private static final String[] TABLET_MODELS = {
			IConstants.SAMSUNG_TAB_3_DEVICE_MODEL,
			IConstants.SAMSUNG_TAB_4_DEVICE_MODEL,
			IConstants.SAMSUNG_TAB_S_DEVICE_MODEL,
			IConstants.DEVICE_MODEL_VERIZON_SAMSUNG_TAB_4,
			IConstants.MODEL_LG_G2_TABLET,
			IConstants.NEXUS9_DEVICE_MODEL };

	/** Alcatel Jelly Bean handsets, whose PTT key arrives as the JB PTT key code. */
	private static final String[] ALCATEL_MODELS = {
			IConstants.DEVICE_MODEL_ALCATEL_4003A,
			IConstants.DEVICE_MODEL_ALCATEL_5050A,
			IConstants.DEVICE_MODEL_ALCATEL_4033A,
			IConstants.DEVICE_MODEL_ALCATEL_4033X,
			IConstants.DEVICE_MODEL_ALCATEL_5036A };

	private static boolean isModelIn(String model, String[] models) {
		if (model == null) {
			return false;
		}
		for (String m : models) {
			if (model.contains(m)) {
				return true;
			}
		}
		return false;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static int getPhoneType() {
		return DroidApiManager.getInstance().getPhoneType();
	}

	//============================================================
	// MODELS
	//============================================================
	public static boolean isDeviceModelAlcatel4033X() {
		return getModel().contains(IConstants.DEVICE_MODEL_ALCATEL_4033X);
	}

	public static boolean isDeviceModelKyocera() {
		return IConstants.MANUFACTURER_KYOCERA.equalsIgnoreCase(getManufacturer());
	}

	public static boolean isDeviceModelNEC() {
		return getModel().contains(IConstants.NEC_DEVICE_MODEL);
	}

	//============================================================
	// UI AND KEYS
	//============================================================
	/** The Telefonica AX1030 draws its WebView in software; every other device accelerates. */
	public static boolean isHardwareAccelerableDevice() {
		return !getModel().contains(IConstants.DEVICE_BMODEL_TELEFONICA_MODEL);
	}

	/** Rotation is allowed on large screens (tablets); phones stay in portrait. */
	public static boolean isOrientationAllowed(Context context) {
		if (context == null) {
			return false;
		}
		int size = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isTransitionGroupRequired() {
		return false;
	}

	public static boolean isNonTouchDevice() {
		return isModelIn(getModel(), NON_TOUCH_MODELS);
	}

	public static boolean isTouchSupported() {
		return !isNonTouchDevice();
	}

	/**
	 * Key codes whose key-up a non-touch device hands to the page: Back and DPAD centre (which
	 * StartupActivity remaps to soft-right and Enter) and those two targets. Empty for others.
	 */
	public static List<Integer> getKeyEventList(String model) {
		List<Integer> keys = new ArrayList<Integer>();
		if (isModelIn(model, NON_TOUCH_MODELS)) {
			keys.add(KeyEvent.KEYCODE_BACK);
			keys.add(KeyEvent.KEYCODE_DPAD_CENTER);
			keys.add(KeyEvent.KEYCODE_SOFT_RIGHT);
			keys.add(KeyEvent.KEYCODE_ENTER);
		}
		return keys;
	}

	/** No device-specific UI configuration: the page keeps its own defaults. */
	public static JSONObject getUIConfigInfo() {
		return new JSONObject();
	}

	/** No feature is hidden on any device: the page keeps its own defaults. */
	public static JSONObject getUIFeaturesAccessibility() {
		return new JSONObject();
	}

	/** The S6 Edge needs its lock screen window flags cleared and a fixed portrait. */
	public static boolean isClearFlagsRequired() {
		return getModel().contains(IConstants.DEVICE_MODEL_VERIZON_SAMSUNG_S6_EDGE);
	}

	public static boolean isPttKeyAssignmentSupported() {
		return true;
	}

	public static boolean isPTTKeySupportedDevice(String model) {
		return PTTDevices.getSingletonObj().isPTTKeySupportedDevice(model);
	}

	public static boolean isAlcatelPTTKeyPressed(int keyCode) {
		return (keyCode == IConstants.JB_KEYCODE_PTT_HARD_KEY) && isModelIn(getModel(), ALCATEL_MODELS);
	}

	public static boolean isNativeDialSupprotedDevice() {
		return false;
	}

	/**
	 * The headset hook has one button, so a press and release toggles the floor: acquire when it
	 * is not held, release when it is.
	 */
	public static boolean shouldAcquireOrReleaseFloorOnHeadsetHookPressed(long pressDurationMillis) {
		Logger.d(TAG, "----- headset hook pressed for " + pressDurationMillis + " ms, floor held: "
				+ GlobalSettingsAgent.isAcquireFloor + " -----");
		return !GlobalSettingsAgent.isAcquireFloor;
	}

	/** Whether the device lets its users switch profiles (Android's multiple users). */
	public static boolean isUserProfileSwitchSupported() {
		return Build.VERSION.SDK_INT >= 24 && UserManager.supportsMultipleUsers();
	}

	//============================================================
	// AUDIO
	//============================================================
	public static int getDefaultAudioMode() {
		return AudioManager.MODE_IN_COMMUNICATION;
	}

	public static int getDefaultAudioSource() {
		return MediaRecorder.AudioSource.VOICE_COMMUNICATION;
	}

	public static int getDefaultAudioStream() {
		return AudioManager.STREAM_VOICE_CALL;
	}

	/** The secret menu's audio mode while audio debugging is on, else the default. */
	public static int getAudioModeType() {
		if (AppEngOptionMgr.getInstance().isAudioDebuggingEnabled()) {
			return AppEngOptionMgr.getInstance().getAudioModePref();
		}
		return getDefaultAudioMode();
	}

	/** The secret menu's audio source while audio debugging is on, else the default. */
	public static int getAudioSource() {
		if (AppEngOptionMgr.getInstance().isAudioDebuggingEnabled()) {
			return AppEngOptionMgr.getInstance().getAudioSourcePref();
		}
		return getDefaultAudioSource();
	}

	/** The secret menu's audio stream while audio debugging is on, else the default. */
	public static int getAudioStreamType() {
		if (AppEngOptionMgr.getInstance().isAudioDebuggingEnabled()) {
			return AppEngOptionMgr.getInstance().getAudioStreamPref();
		}
		return getDefaultAudioStream();
	}

	/** Alerts play on the call stream, which the speaker and Bluetooth routing act on. */
	public static int getAlertAudioStreamType() {
		return getAudioStreamType();
	}

	/** 1001 requests audio focus before the mode change; 1002 changes the mode first. */
	public static int getAudioChannelApiCallSequence() {
		return 1002;
	}

	/** The audio mode to set when the speaker changes in a call, or -2 for no change. */
	public static int isModeChangeReqInCall(boolean isSpeakerOn) {
		return -2;
	}

	/** The Samsung Comanche (SGH-I547 and SGH-I547C) must not have its audio mode set. */
	public static boolean isSetModeRequired() {
		return !getModel().contains(IConstants.DEVICE_MODEL_ATT_SAMSUNG_COMANCHE);
	}

	public static boolean isResetAudioModeRequired() {
		return false;
	}

	public static boolean isEarPieceModeSupported() {
		return !isModelIn(getModel(), TABLET_MODELS);
	}

	/** Toggling the speaker switches to the earpiece, so it needs one. */
	public static boolean isToggleSpeakerSupported() {
		return isEarPieceModeSupported();
	}

	/** The level for Metrico (MOS) tests: the stream's maximum. */
	public static int getOptimizedVolumeLevelForMOS(int streamType) {
		AudioManager audioManager = (AudioManager) DroidApiManager.getInstance().getApplicationContext()
				.getSystemService(Context.AUDIO_SERVICE);
		return audioManager.getStreamMaxVolume(streamType);
	}

	public static boolean isNaiveVolumeLevelRequired() {
		return false;
	}

	public static boolean isSilentModeSupportedOnDevice() {
		return true;
	}

	public static boolean isPartialWakeLockRequiredDuringVibrate() {
		return false;
	}

	public static boolean isPreLoadToneRequired() {
		return false;
	}

	/** Wait after routing an alert to Bluetooth, in ms, as after other Bluetooth route changes. */
	public static long getSleepDuration() {
		return 1000L;
	}

	//============================================================
	// NETWORK, BLUETOOTH, POWER
	//============================================================
	public static boolean isNetworkTypeIms() {
		return false;
	}

	public static boolean isForceDataSupportToBeDisabled() {
		return false;
	}

	public static boolean isUseWifiSettingRemoved() {
		return false;
	}

	/** A mobile data interface: anything but Wi-Fi and Wi-Fi Direct. */
	public static boolean isValidInterfaceName(String interfaceName) {
		return interfaceName != null && !interfaceName.startsWith("wlan")
				&& !interfaceName.startsWith("p2p");
	}

	public static boolean isBaseBandSameAsSWVersion() {
		return false;
	}

	/** True when the intent is about a Bluetooth Low Energy device. */
	public static boolean isBLEDeviceIntent(Intent intent) {
		BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		return device != null && device.getType() == BluetoothDevice.DEVICE_TYPE_LE;
	}

	public static boolean isDelayRequiredOnBTConnection() {
		return false;
	}

	/** Samsung devices on Jelly Bean get only the power-off event, no presence message. */
	public static boolean isMsgRequiredOnPowerOff() {
		return !(IConstants.MANUFACTURER_SAMSUNG.equalsIgnoreCase(getManufacturer())
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2);
	}

	/** A device with no phone radio has no SIM to remove. */
	public static boolean shouldAppLogoutOnSimRemoval() {
		return getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
	}
}
