/*
 * Process-wide facade through which the app reaches device and platform services, all backed by
 * one APIAgent. Most methods forward a single call to the agent. Many first check that the agent
 * is still set and otherwise return a fixed default, while the rest dereference it directly. The
 * constructor hands the agent a DroidEventDispatcher built with this manager, so events the agent
 * raises reach an object that can call back here. Network up and down notices run on fresh
 * background threads through runnables built with this manager, and cleanUpOnExit tears down the
 * agent and the JNI layer and drops the singleton.
 */
package com.fenmezo.platform;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

import com.fenmezo.api.EnumDeviceDensity;
import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import unnamed.DroidEventDispatcher;
import unnamed.WifiUpRunnable;
import unnamed.SendWifiDownRunnable;
import unnamed.SendMobileUpRunnable;
import unnamed.SendMobileDownRunnable;
import unnamed.SendWifiUpEventRunnable;
import unnamed.SendMobileDownEventRunnable;
import unnamed.NetworkValidationTimer;

public class DroidApiManager {
	/**
	 * Same value as DroidEventListener.EVENT_NETWORK_DOWN (28).
	 */
	public static final int EVENT_NETWORK_DOWN = 28;
	/**
	 * Same value as DroidEventListener.EVENT_WIFI_DOWN (35).
	 */
	public static final int EVENT_WIFI_DOWN = 35;

	/**
	 * Created lazily by getInstance and reset to null by cleanUpOnExit; only getInstance takes the
	 * class lock around it.
	 */
	private static DroidApiManager instance = null;

	/**
	 * Fetched from APIAgent.getInstance() in the constructor and cleared by cleanUpOnExit;
	 * afterwards the null-checked methods return their defaults and the unchecked ones throw
	 * NullPointerException.
	 */
	private APIAgent apiAgent = null;

	private final int maxAttempts;
	private final DroidEventListener eventListener;

	public final CountDownTimer mActivationStatusCheckTimer;

	private DroidApiManager() {
		maxAttempts = 20;
		// The dispatcher gets this manager so it can reach it when the agent reports an event.
		eventListener = new DroidEventDispatcher(this);
		// Built with this manager but not started here; callers start or cancel it through this
		// public field.
		mActivationStatusCheckTimer = new NetworkValidationTimer(this);

		apiAgent = APIAgent.getInstance();
		// The listener is set only after the agent has been fetched; from then on the agent
		// reports platform events to the dispatcher.
		apiAgent.setEventListener(eventListener);
	}

	/**
	 *
	 * This method is used to check if Mobile Data / Wifi is up .
	 *
	 * @return Returns true if Mobile Data / Wifi is up.
	 */
	public boolean pocAppHasValidNetwork() {
		// No null check: once cleanUpOnExit has run, this throws NullPointerException instead of
		// returning false.
		return apiAgent.pocAppHasValidNetwork();
	}

	/**
	 *
	 * This method returns WiFi SSID.
	 *
	 * @return : String : WiFi SSID
	 */

	public String getWifiSSID() {
		if (apiAgent != null) {
			return apiAgent.getWifiSSID();
		}
		return null;
	}

	public void cancelForceDataAlarm() {
		if (apiAgent != null) {
			apiAgent.cancelForceDataAlarm();
		}
	}

	/**
	 * Synchronized on the class so that concurrent first calls build only one manager. After
	 * cleanUpOnExit clears instance, the next call builds a new manager, which fetches the agent
	 * again and registers a new dispatcher.
	 */
	public static synchronized DroidApiManager getInstance() {
		if (instance == null) {
			instance = new DroidApiManager();
		}

		return instance;
	}

	public synchronized void setUseWifiState(int value) {
		// Passes the value to native code unchanged as an event type, with event number -1;
		// nothing here checks it against the DroidEventListener codes.
		JNIBridge.receivedEvent(value, -1L);
	}

	public int getPhoneType() {
		return apiAgent.getPhoneType();
	}

	public void setApplicationContext(Context context) {
		if (apiAgent != null) {
			apiAgent.setContext(context);
		}
	}

	public boolean isMobileHighPriorityUP() {
		if (apiAgent != null) {
			return apiAgent.isMobileHighPriorityUP();
		}

		return false;
	}

	public Context getApplicationContext() {
		return apiAgent.getContext();
	}

	public void setApplicationActivity(Activity activity) {
		if (apiAgent != null) {
			apiAgent.setActivity(activity);
		}
	}

	public Activity getApplicationActivity() {
		return apiAgent.getActivity();
	}

	public void listenToEvents() {
		if (null != apiAgent) {
			apiAgent.listen();
		}
	}

	public String getVersionName() {
		return apiAgent.getVersionName();
	}

	public int getVersionNumber() {
		return apiAgent.getVersionNumber();
	}

	public int getStoredVersionNumber() {
		return apiAgent.getStoredVersionNumber();
	}

	public int getDeviceSDK() {
		return apiAgent.getDeviceSDK();
	}

	public void setStoredVersionNumber() {
		apiAgent.setStoredVersionNumber();
	}

	public void cleanUpOnExit() {
		try {
			// Agent cleanup runs before the JNI layer is torn down. If either step throws, the
			// catch skips the two assignments below, so the old manager stays reachable through
			// getInstance.
			apiAgent.cleanUpOnExit();
			JNIBridge.cleanUpJniLayer();
			// Clearing both makes the guarded methods on this object return defaults and makes the
			// next getInstance build a new manager.
			apiAgent = null;
			instance = null;
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void unregisterFromBroadcasts() {
		try {
			if (apiAgent != null) {
				apiAgent.unregisterFromBroadcasts();
			}
		} catch (final Exception e) {
			// Failures are logged and swallowed rather than rethrown.
			Logger.d("com.fenmezo.platform.DroidApiManager", e);
		}
	}

	public String getLanguage() {
		return apiAgent.getLanguage();
	}

	public String getIMEI() {
		return apiAgent.getIMEI();
	}

	public int getNetworkType() {
		return apiAgent.getNetworkType();
	}

	public String getIMSI() {
		return apiAgent.getIMSI();
	}

	public String getHomeMCC() {
		return apiAgent.getHomeMCC();
	}

	public String getHomeMNC() {
		return apiAgent.getHomeMNC();
	}

	public String getCurrentMCC() {
		return apiAgent.getCurrentMCC();
	}

	public String getCurrentMNC() {
		return apiAgent.getCurrentMNC();
	}

	public String getLAC() {
		return apiAgent.getLAC();
	}

	public String getCellID() {
		return apiAgent.getCellID();
	}

	public String getMSISDN() {
		return apiAgent.getMSISDN();
	}

	public String getSoundProfile() {
		return apiAgent.getSoundProfile();
	}

	public String getModel() {
		return apiAgent.getModel();
	}

	public String getBuildNumber() {
		return apiAgent.getBuildNumber();
	}

	public String getLocationInfo() {
		return apiAgent.getLocationInfo();
	}

	public void startLocationUpdateTimer(final long timeInterval) {
		if (apiAgent != null) {
			apiAgent.startLocationUpdateTimer(timeInterval);
		}
	}

	public void stopLocationListening() {
		if (null != apiAgent) {
			apiAgent.stopLocationListening();
		}
	}

	public void stopLocationUpdateTimer() {
		if (null != apiAgent) {
			apiAgent.stopLocationUpdateTimer();
		}
	}

	/**
	 *
	 * This method requests GPS for an initial current location update.
	 */
	public void requestInitialLocationUpdate() {
		if (apiAgent != null) {
			apiAgent.requestInitialLocationUpdate();
		}
	}

	public String getAppCdeVersion() {
		return apiAgent.getAppCdeVersion();
	}

	public int getClientType() {
		return apiAgent.getClientType();
	}

	public String getBuildVersion() {
		// Delegates to the agent's getAppPlatformVersion.
		return apiAgent.getAppPlatformVersion();
	}

	public int getStreamMaxVolume() {
		return apiAgent.getStreamMaxVolume();
	}

	public int isRoaming() {
		return apiAgent.isRoaming();
	}

	public boolean setSpeakerState(final boolean state) {
		return apiAgent.setSpeakerState(state);
	}

	public void enableHeadset(final boolean flag) {
		apiAgent.enableHeadset(flag);
	}

	public void getBatteryStatus() {
		if (apiAgent != null) {
			apiAgent.getBatteryStatus();
		} else {
			// Returns nothing to the caller either way; without an agent it only logs.
			Logger.d("com.fenmezo.platform.DroidApiManager",
					"getBatteryStatus() >> APIAgent instance is NULL.");
		}
	}

	public void printWakeLockStatus() {
		if (apiAgent != null) {
			apiAgent.printWakeLockStatus();
		} else {
			Logger.d("com.fenmezo.platform.DroidApiManager",
					"printWakeLockStatus() >> APIAgent instance is NULL.");
		}
	}

	public void setFirstNetUp(final boolean flag) {
		apiAgent.setFirstNetUp(flag);
	}

	public void setMicrophoneState(final boolean mute) {
		apiAgent.setMicroPhoneState(mute);
	}

	public void vibrateDevice(final int duration) {
		apiAgent.vibrateDevice(duration);
	}

	public void sendSMS(final long timerID, final String message,
			final String phoneNum) {
		apiAgent.sendSMS(timerID, message, phoneNum);
	}

	public void setAudioInCall() {
		try {
			// Static call on APIAgent, so it does not depend on the apiAgent field; any exception
			// is printed and swallowed.
			APIAgent.setAudioInCall();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void onLogRollOver() {
		if (apiAgent != null) {
			apiAgent.onLogRollOver();
		}
	}

	public boolean isDeviceOnCall() {
		// Static call, independent of the apiAgent field.
		return APIAgent.isDeviceOnCall();
	}

	public void unsetAudioInCall() {
		try {
			APIAgent.unsetAudioInCall();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void playTone(final long toneType) {
		if (apiAgent != null) {
			// Differs from playToneWithoutVibration only in the boolean passed to playTone: true
			// here, false there.
			apiAgent.playTone(toneType, true);
		}
	}

	public void playToneWithoutVibration(final long toneType) {
		if (apiAgent != null) {
			apiAgent.playTone(toneType, false);
		}
	}

	public int getCallState() {
		if (apiAgent != null) {
			return apiAgent.getCallState();
		}

		// 0 is returned when no agent is set.
		return 0;
	}

	public static void testMccMncChange() {
		// 12 is the value DroidEventListener names EVENT_NETWORK_ROAMING; it is injected into
		// native code with event number -1, as if the platform had reported it.
		JNIBridge.receivedEvent(12, -1L);
	}

	public String getPrivateConfigPath() {
		return apiAgent.getPrivateConfigPath();
	}

	public String getPrivateFilesDirPath() {
		return apiAgent.getPrivateFilesDirPath();
	}

	public String getPrivateSecurityCertPath() {
		return apiAgent.getPrivateSecurityCertPath();
	}

	public String getPrivateTonesPath() {
		return apiAgent.getPrivateTonesPath();
	}

	public String getStoragePath() {
		return apiAgent.getStoragePath();
	}

	public String getSDcardStoragePath() {
		return apiAgent.getSDcardStoragePath();
	}

	public String getLogFilesPath() {
		return apiAgent.getLogFilesPath();
	}

	public void unregisterMobileNetworkStateListenerInitial() {
		if (apiAgent != null) {
			apiAgent.unregisterMobileNetworkStateListenerInitial();
		}
	}

	public void registerMobileNetworkStateListenerInitial() {
		if (apiAgent != null) {
			apiAgent.registerMobileNetworkStateListenerInitial();
		}
	}

	public boolean isNetworkUp() {
		// Starts false, so a missing agent reads as no network.
		boolean flag = false;
		if (apiAgent != null) {
			flag = apiAgent.isNetworkUp();
		}
		return flag;
	}

	public boolean isWifiUp() {
		boolean flag = false;
		if (apiAgent != null) {
			flag = apiAgent.isWifiUp();
		}
		return flag;
	}

	public void resetHtcSmsFailureFlag() {
		if (apiAgent != null) {
			apiAgent.resetHtcSmsFailureFlag();
		}
	}

	public boolean isMobileNetworkStateConnected() {
		boolean flag = false;
		if (apiAgent != null) {
			flag = apiAgent.isMobileNetworkStateConnected();
		}
		return flag;
	}

	public NetworkInfo.State getMobileNetworkState() {
		// UNKNOWN is returned when no agent is set.
		NetworkInfo.State state = NetworkInfo.State.UNKNOWN;
		if (apiAgent != null) {
			state = apiAgent.getMobileNetworkState();
		}
		return state;
	}

	public boolean isMobileDataUP() {
		// No null check, unlike isMobileNetworkStateConnected above.
		return apiAgent.isMobileDataUP();
	}

	public void onUsewifiEnable(final boolean deviceWifiActive) {
		Logger.d("com.fenmezo.platform.DroidApiManager",
				"------- Entering onUsewifiEnable ---------");

		// Each call starts a new, unpooled thread, so two calls made close together run
		// concurrently with no order between them.
		final Thread t = new Thread(new WifiUpRunnable(this, deviceWifiActive));
		t.start();
	}

	public void onUsewifiDisable(final boolean deviceWifiActive) {
		Logger.d("com.fenmezo.platform.DroidApiManager",
				"------- Entering onUsewifiDisable ---------");
		final Thread t = new Thread(new SendWifiDownRunnable(this,
				deviceWifiActive));
		t.start();
	}

	public void send3GUp() {
		Logger.d("com.fenmezo.platform.DroidApiManager", "------- Entering send3GUp ---------");

		// Queries APIAgent.getInstance() directly rather than the apiAgent field. Mobile counts as
		// up if any one of high priority, IMS or data is up.
		final boolean mobileUpCondition = APIAgent.getInstance().isMobileHighPriorityUP()
				|| APIAgent.getInstance().isMobileIMSUp()
				|| APIAgent.getInstance().isMobileDataUP();

		// Example: all three down and use-wifi enabled starts the down runnable. All three down
		// with use-wifi disabled falls to the else and sends mobile up anyway. Any one bearer up
		// also sends mobile up.
		if (!mobileUpCondition
				&& GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()) {
			Logger.d("com.fenmezo.platform.DroidApiManager", "-------send3GDown-----");

			// Queries mobile data again. This branch is reached only when data was down a moment
			// earlier, so the down runnable starts unless data came up in between.
			if (!APIAgent.getInstance().isMobileDataUP()) {
				new Thread(new SendMobileDownRunnable(this)).start();
				Logger.d("com.fenmezo.platform.DroidApiManager",
						"-------send3GUp, High Prior/Moble Data is Down ---------");
			}
		} else {
			new Thread(new SendMobileUpRunnable(this)).start();
		}
	}

	public void sendWifiUp() {
		Logger.d("com.fenmezo.platform.DroidApiManager",
				"------- Entering sendWifiUp ---------");

		// Wifi up is sent only while the use-wifi setting is on; otherwise the call only logs.
		if (GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()) {
			new Thread(new SendWifiUpEventRunnable(this)).start();
		} else {
			Logger.d("com.fenmezo.platform.DroidApiManager",
					"------- Use wifi disabled ---------");
		}
	}

	public void aquireWifiLock() {
		if (apiAgent != null) {
			apiAgent.aquireWifiLock();
		}
	}

	public void releaseWifiLock() {
		if (apiAgent != null) {
			apiAgent.releaseWifiLock();
		}
	}

	public int getServiceState() {
		// -1 is returned when no agent is set.
		int serviceState = -1;
		if (apiAgent != null) {
			serviceState = apiAgent.getServiceState();
		}
		return serviceState;
	}

	/**
	 * @return Radio DataState value (int)
	 */
	public int getDataState() {
		int dataState = -1;
		if (apiAgent != null) {
			dataState = apiAgent.getDataState();
		}
		return dataState;
	}

	public void enable3G(final String[] ipParams) {
		if (apiAgent != null) {
			apiAgent.enable3G(ipParams);
		}
	}

	public String getClientIpAddressForBearer(final int bearerNo) {
		if (apiAgent != null) {
			return apiAgent.getClientIpAddressForBearer(bearerNo);
		} else {
			return null;
		}
	}

	/**
	 * To get Init Client IP address.
	 */
	public String getInitClientIpAddress(final int serviceNumberRequested) {
		if (apiAgent != null) {
			return apiAgent.getInitClientIpAddress(serviceNumberRequested);
		} else {
			return null;
		}
	}

	/**
	 * The lock covers only starting the thread, not the work the runnable does.
	 */
	public synchronized void sendNetworkDown() {
		new Thread(new SendMobileDownEventRunnable(this)).start();
	}

	public boolean isWifiIp(final byte[] actualIp) {
		boolean isWiFi = false;
		if (apiAgent != null) {
			isWiFi = apiAgent.isWifiIp(actualIp);
		}
		return isWiFi;
	}

	public String getBaseBandVersion() {
		return apiAgent.getBaseBandVersion();
	}

	public EnumBluetoothHeadsetState getBluetoothHeadsetState() {

		// Stays null when the agent is missing, so callers can get null rather than DISCONNECTED.
		EnumBluetoothHeadsetState bluetoothHeadsetState = null;
		boolean isBluetoothHeadsetConnected = false;

		if (apiAgent != null) {

			isBluetoothHeadsetConnected = apiAgent.isBluetoothHeadsetConnected();

			if (isBluetoothHeadsetConnected) {
				bluetoothHeadsetState = EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED;

				Logger.d("com.fenmezo.platform.DroidApiManager",
						"----- getBluetoothHeadsetState() >> BT state = Connected");

			} else {
				bluetoothHeadsetState = EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED;

				Logger.d("com.fenmezo.platform.DroidApiManager",
						"----- getBluetoothHeadsetState() >> BT state = Disconnected");
			}

		}

		return bluetoothHeadsetState;
	}

	public void setBluetoothHeadsetState(final boolean isBluetoothConnected) {

		if (apiAgent != null) {
			apiAgent.setBluetoothHeadsetConnectionState(isBluetoothConnected);
		}
	}

	public void setBluetoothA2DpState(final boolean isBluetoothConnected) {
		if (apiAgent != null) {
			apiAgent.setBluetoothA2DPConnectionState(isBluetoothConnected);
		}
	}

	public boolean isBluetoothA2DpConnected() {

		if (apiAgent != null) {
			return apiAgent.isBluetoothA2DPConnected();
		}

		return false;
	}

	public EnumWiredHeadsetState getWiredHeadsetState() {

		EnumWiredHeadsetState wiredHeadsetState = null;

		if (apiAgent == null) {

			// Returns null, not DISCONNECTED, when no agent is set.
			return wiredHeadsetState;
		}

		final boolean isWiredHeadsetConnected = apiAgent
				.isWiredHeadsetConnected();

		if (isWiredHeadsetConnected) {

			wiredHeadsetState = EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED;

		} else {

			wiredHeadsetState = EnumWiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED;
		}

		return wiredHeadsetState;
	}

	public void setWiredHeadsetPluggedState(final boolean isHeadsetConnected) {

		if (apiAgent != null) {

			apiAgent.setWiredHeadsetPluggedState(isHeadsetConnected);
		}
	}

	public int getIntDefaultValue(final int defaultValuename) {
		int defaultValue = -1;

		if (apiAgent != null) {
			defaultValue = apiAgent.getIntDefaultValue(defaultValuename);
		}
		return defaultValue;
	}

	/**
	 * Get preinstalled POC application package name from the Framework.
	 */
	public String getPreInstalledPocPkgName() {

		String pocPkgName = null;

		if (apiAgent != null) {

			pocPkgName = apiAgent.getPreInstalledPocPkgName();
		}

		return pocPkgName;
	}

	/**
	 * Get Screen density related information from framework.
	 */
	public EnumDeviceDensity getDeviceScreenDensity() {

		// ENUM_DENSITY_UNKOWN is returned when no agent is set.
		EnumDeviceDensity deviceScreenDensityNo = EnumDeviceDensity.ENUM_DENSITY_UNKOWN;
		if (apiAgent != null) {
			deviceScreenDensityNo = apiAgent.getDeviceScreenDensity();
		} else {
			Logger.d("com.fenmezo.platform.DroidApiManager",
					"Object mApiAgent is null. So returning density as UnKnown");

		}
		return deviceScreenDensityNo;
	}

	/**
	 * Get tutorial URl from Framework.
	 */
	public String getTutorialUrl() {

		String tutorialURl = null;
		if (apiAgent != null) {
			tutorialURl = apiAgent.getTutorialUrl();
		}

		return tutorialURl;
	}

	public void registerForKeeingMobileHighPriorUp() {
		if (apiAgent != null) {
			apiAgent.registerForKeeingMobileHighPriorUp();
		}
	}

	public void unRegisterForKeeingMobileHighPriorUp() {
		if (apiAgent != null) {
			apiAgent.unRegisterForKeeingMobileHighPriorUp();
		}
	}

	public boolean isWifiUP() {
		// Same agent call as isWifiUp, but with no null check, so it throws instead of returning
		// false when the agent is gone.
		return apiAgent.isWifiUp();
	}

	/**
	 * @return is useWifi setting is Enabled.
	 */
	public String isUseWifiEnabled() {
		// Returns the agent's String result, not a boolean.
		return apiAgent.isUseWifiEnabled();
	}

	public boolean isPocAppOnForeground() {
		// Defaults to true without an agent, the opposite of the false defaults used by the other
		// checks here.
		boolean appOnForeground = true;
		if (apiAgent != null) {
			appOnForeground = apiAgent.isPocAppOnForeground();
		}

		return appOnForeground;
	}

	public void aquireScreenDimWakeLock() {
		if (apiAgent != null) {
			apiAgent.aquireScreenDimWakeLock();
		}
	}

	public void setMobileDataEnabled(final boolean isEnabled) {
		apiAgent.setMobileDataEnabled(isEnabled);
	}

	public boolean isLiteClientInstalled() {
		return apiAgent.isLiteClientInstalled();
	}

	public int checkActivationMode() {
		return apiAgent.checkActivationMode();
	}

	public String[] getClientIpAddressForBearerIPV6(final int bearerNo) {
		if (apiAgent != null) {
			return apiAgent.getClientIpAddressForBearerIPV6(bearerNo);
		} else {
			return null;
		}
	}

	public boolean isMobileIMSUp() {
		boolean isMobileHighPriorUp = false;

		if (apiAgent != null) {
			// Returns the agent's IMS state; false when no agent is set.
			isMobileHighPriorUp = apiAgent.isMobileIMSUp();
		}

		return isMobileHighPriorUp;
	}

	public void changeDrxMode() {
		if (apiAgent != null) {
			apiAgent.changeDrxMode();
		}
	}

	public int getCurrentNetworkType() {
		// 0 is returned when no agent is set.
		int networkType = 0;

		if (apiAgent != null) {
			networkType = apiAgent.getCurrentNetworkType();
		}
		return networkType;
	}

	public String[] getIPV6AddressForBearer(final int bearerNo) {
		if (apiAgent != null) {
			return apiAgent.getIPV6AddressForBearer(bearerNo);
		} else {
			return null;
		}
	}

	public String[] getIPv6AddressOnNetworkUp(final int bearerType) {

		if (apiAgent != null) {

			return apiAgent.getIPv6AddressOnNetworkUp(bearerType);
		} else {
			return null;
		}
	}

	public boolean isPackageNameRequested(final int requestType) {
		boolean packageName = false;

		if (apiAgent != null) {
			packageName = apiAgent.isPackageNameRequested(requestType);
		}
		return packageName;
	}

	public String getHomeSID() {
		return apiAgent.getHomeSID();
	}

	public String getHomeNID() {
		return apiAgent.getHomeNID();
	}

	public String getServiceType() {
		return apiAgent.getServiceType();
	}

	public int getAppVersionCode() {
		return apiAgent.getAppVersionCode();
	}

	public void updateAppStateToCDE(final boolean isRunning) {
		// Delegates to the agent's informAppStateToCDE.
		apiAgent.informAppStateToCDE(isRunning);
	}
}
