package com.bravera.ttalk.util;

import android.graphics.Bitmap;

import com.bravera.ttalk.controller.UIController;
import com.fenmezo.JavascriptInterface;
import com.fenmezo.platform.DeviceSpecificConfiguration;

/**
 * Single lazily created instance holding app-wide flags. The flags are plain fields that every
 * caller reads and writes; the few answers worked out elsewhere are noted on their getters.
 */
public class POCMisc {
	private static final String TAG = "com.bravera.ttalk.util.POCMisc";
	private static POCMisc instance = null;

	private boolean appStartFromBootup = false;
	private boolean appInit = false;
	private boolean pttHardKeyPress = false;
	private boolean gsmCallOn = false;
	private boolean activeCall = false;
	private boolean tonePlayed = false;
	private int alertType = -1;
	private boolean tgsEnabled = false;
	private boolean sendWifiDownToCde = false;
	private boolean profileInForeGround = true;
	private boolean mobileAPIIntentReceived = false;
	private String mobileAPIIntentString = "";

	public static synchronized POCMisc getInstance() {
		if (instance == null) {
			instance = new POCMisc();
		}
		return instance;
	}

	private POCMisc() {
	}

	/** True when PTTApplicationService started StartupActivity (boot or restart path). */
	public boolean get_appStartFromBootup() {
		return appStartFromBootup;
	}

	public void set_appStartFromBootup(boolean appStartFromBootup) {
		this.appStartFromBootup = appStartFromBootup;
	}

	/** True once the engine's appInit has run in this process. */
	public boolean getAppInit() {
		return appInit;
	}

	public void setAppInit(boolean appInit) {
		this.appInit = appInit;
	}

	/** True when a PTT key launched the activity; the next resume sends the UI home. */
	public boolean isPTTHardKeyPress() {
		return pttHardKeyPress;
	}

	public void setPTTHardKeyPress(boolean pttHardKeyPress) {
		Logger.d(TAG, "----- setPTTHardKeyPress: " + pttHardKeyPress + " -----");
		this.pttHardKeyPress = pttHardKeyPress;
	}

	/**
	 * PKA mode: the PTT key acts from the lock screen. It is the lock screen action that
	 * SettingsMgrPlugin stores, and it is kept only where PTT key assignment is supported.
	 */
	public boolean isPKAModeSet() {
		return DeviceSpecificConfiguration.isPttKeyAssignmentSupported()
				&& SettingsMgr.getSingletonObject().getLockScreenState();
	}

	/** Set by the phone state listener: ringing or off hook is true, idle is false. */
	public boolean isDeviceOnGSMCall() {
		return gsmCallOn;
	}

	public void setGSMCallOn(boolean gsmCallOn) {
		this.gsmCallOn = gsmCallOn;
	}

	/** True while a PTT call is active. */
	public boolean getActiveCall() {
		return activeCall;
	}

	public void setActiveCall(boolean activeCall) {
		this.activeCall = activeCall;
	}

	public boolean isTonePlayed() {
		return tonePlayed;
	}

	public void setTonePlayed(boolean tonePlayed) {
		this.tonePlayed = tonePlayed;
	}

	/** Alert type (EnumAlertType int) held back while a call blocks its tone. */
	public void setAlertType(int alertType) {
		this.alertType = alertType;
	}

	public boolean getTgsEnabled() {
		return tgsEnabled;
	}

	public void setTgsEnabled(boolean tgsEnabled) {
		this.tgsEnabled = tgsEnabled;
	}

	public boolean getSendWifiDownToCde() {
		return sendWifiDownToCde;
	}

	public void setSendWifiDownToCde(boolean sendWifiDownToCde) {
		this.sendWifiDownToCde = sendWifiDownToCde;
	}

	/** The user profile starts in the foreground; UserSwitchReceiver keeps it current. */
	public boolean isProfileInForeGround() {
		return profileInForeGround;
	}

	public void setIsProfileInForeGround(boolean profileInForeGround) {
		this.profileInForeGround = profileInForeGround;
	}

	/** True while a force sync is in progress, as UIController records it. */
	public boolean getSyncStatus() {
		return UIController.isForceSyncInProgress(UIController.getSingletonObject());
	}

	public String getMobileAPIIntentString() {
		return mobileAPIIntentString;
	}

	public void setMobileAPIIntentString(String mobileAPIIntentString) {
		this.mobileAPIIntentString = mobileAPIIntentString;
	}

	public void setMobileAPIIntentReceived(boolean mobileAPIIntentReceived) {
		this.mobileAPIIntentReceived = mobileAPIIntentReceived;
	}

	public Bitmap getImageBitmap(byte[] imageByte) {
		return ImageUtils.getImageBitmap(imageByte);
	}

	/** Tells the page that an avatar image was saved under imgName, as StartupActivity does. */
	public void notify_avatar_selection_success(String imgName) {
		Logger.d(TAG, "----- notify_avatar_selection_success: " + imgName + " -----");
		JavascriptInterface.getInstance().callJSFunction(
				"javascript: AppSettingsCB.cameraGalleryAvatarSelectionSuccessCB(" + imgName + ")");
	}
}
