/*
 * Keeps process-wide state about the lock screen and about whether the app came up from the
 * background, all held in one lazily created instance. Lock state comes from the system
 * KeyguardManager, which is fetched on first use from the Context passed to setContext, so
 * setContext must be called first. setIsAppForeground works out the from-background flag from
 * three inputs: the flag's current value, a pause flag in GlobalSettingsAgent, and
 * DroidApiManager's foreground check. Other code reads the flag through
 * isActivityCameFromBackground or overwrites it with setAppState.
 */
package com.bravera.ttalk.util;

import android.app.KeyguardManager;
import android.content.Context;

import com.fenmezo.platform.DroidApiManager;

public class KeyGaurdManager {
	private static KeyGaurdManager instance = null;
	private KeyguardManager keyguardManager = null;
	private boolean appPushedFromBackground = false;
	private boolean alertOnLockScreen;
	private Context context = null;
	private boolean userEndCall = false;

	/**
	 * The instance is built on the first call; every later call returns that same object and its
	 * flags.
	 */
	public static KeyGaurdManager getInstance() {
		if (instance == null) {
			instance = new KeyGaurdManager();
		}
		return instance;
	}

	private KeyGaurdManager() {

	}
	public void setContext(Context context) {
		this.context = context;
	}
	public void getKeyGaurdInstance() {
		keyguardManager = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
	}

	/**
	 * The system service is fetched on the first call and cached. If setContext was never called,
	 * the context is null and the fetch throws NullPointerException.
	 */
	public boolean inKeyguardRestrictedInputMode() {
		if (null == keyguardManager) {
			getKeyGaurdInstance();
		}
		boolean isDeviceLocked = keyguardManager
				.inKeyguardRestrictedInputMode();
		Logger.d("KeyGaurdManager", "-------------Is device locked?--------"
				+ isDeviceLocked);
		return isDeviceLocked;
	}

	/**
	 * Returns true if POC comes to foreground from background else false.
	 * 
	 * @param id caller name, used in the log
	 * @return {Boolean}
	 */
	public boolean isActivityCameFromBackground(String id) {
		Logger.d("KeyGaurdManager", id
				+ "--------------isActivityCameFromBackground--"
				+ appPushedFromBackground);
		return appPushedFromBackground;
	}

	/**
	 * Sets the isAppPushedFromBackGround state to false when poc comes to
	 * foreground from background else true for background.
	 * 
	 * @param flag new isAppPushedFromBackGround state
	 */
	public void setAppState(boolean flag) {
		// Stores the flag exactly as given. A value of true is what isActivityCameFromBackground
		// reports and what setIsAppForeground keeps unchanged.
		Logger.d("KeyGaurdManager", "--------------setAppState--" + flag
				+ "---isAppPushedFromBackGround state is--"
				+ appPushedFromBackground);
		appPushedFromBackground = flag;
	}

	/**
	 * This method sets the appState to false if POC is in foreground else
	 * true
	 * 
	 * @method setIsAppForeground
	 */
	public void setIsAppForeground() {
		// The checks run in order. A flag that is already true is kept. If the app was not paused
		// in the interactive state, the flag is cleared. Only otherwise does the foreground check
		// decide, with not-in-foreground setting it to true.
		try {

			if (isActivityCameFromBackground(
					"setIsAppForeground")) {
				Logger.d("KeyGaurdManager",
						"-------- IS_POC_APP_IN_FOREGROUND + POC is already in forground isAppPushedFromBackGround = true----");
				return;
			}

			if (!GlobalSettingsAgent.APP_PAUSED_IN_INTERACTIVE_STATE) {
				Logger.d("KeyGaurdManager",
						"-------- IS_POC_APP_IN_FOREGROUND + POC is APP_PAUSED_IN_INTERACTIVE_STATE in background isAppPushedFromBackGround = false----");
				appPushedFromBackground = false;
				return;

			}

			if (DroidApiManager.getInstance().isPocAppOnForeground()) {
				Logger.d("KeyGaurdManager",
						"-------- IS_POC_APP_IN_FOREGROUND + POC is in forground isAppPushedFromBackGround = false----");
				appPushedFromBackground = false;
			} else {
				Logger.d("KeyGaurdManager",
						"----------IS_POC_APP_IN_FOREGROUND +  POC was in background  isAppPushedFromBackGround = true----------");
				appPushedFromBackground = true;
			}
		} catch (Exception ex) {
			// Any failure leaves the flag as it was and is only logged.
			Logger.d("KeyGaurdManager", ex);
		}

	}

	public void setAlertOnLockScreen(boolean alertOnLockScreen) {
		Logger.d("KeyGaurdManager", "--------setAlertOnLockScreen ----"
				+ alertOnLockScreen);
		this.alertOnLockScreen = alertOnLockScreen;
	}

	public void setUserEndCall(boolean flag) {
		userEndCall = flag;

	}

	public boolean getUserEndCall() {
		return userEndCall;
	}
	/**
	 * Both this flag and userEndCall are only stored and returned here, and nothing in this class
	 * reads them.
	 */
	public boolean getAlertOnLockScreen() {
		Logger.d("KeyGaurdManager", "--------getAlertOnLockScreen ----"
				+ alertOnLockScreen);
		return alertOnLockScreen;
	}

}
