/*
 * Wraps the native engine API (CdeApi) behind IPocEngineManager as one process-wide object,
 * converting between engine enums and the app's Enum* types. Most methods allocate a fresh error
 * reference, make one or more native calls, read the error code back and turn it into a
 * success/failure result or a default value; most of them catch exceptions rather than letting
 * them escape. The lifecycle methods (appInit, activateService, startEngine, appLogin, appStart,
 * appStop) record progress in the shared engineState integer. appStop reads engineState to decide
 * whether a native stop is needed, and getEngineState reports it to callers. Status changes go to
 * one IEngineObserver set through setEngineObserver, and talk-group scan lists are fetched in two
 * steps (count, then fill) and returned as JSON.
 */
package com.fenmezo.cde;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_APP_EVENT;
import com.kn.jni.KN_APP_STATE;
import com.kn.jni.KN_AUTOLOGIN_STATE;
import com.kn.jni.KN_AVAILABILITY_STATUS;
import com.kn.jni.KN_BEARER_TYPE;
import com.kn.jni.KN_CARRIER_TYPE;
import com.kn.jni.KN_CLIENT_TYPE;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_EngineBuildInfo;
import com.kn.jni.KN_FAVORITE_TYPE;
import com.kn.jni.KN_GRP_ATTR_TYPE;
import com.kn.jni.KN_GRP_TYPE;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.KN_SETTING_TYPE;
import com.kn.jni.KN_SUBSCRIPTION_STATUS;
import com.kn.jni.KN_SUBSCRIPTION_TYPE;
import com.kn.jni.KN_SettingInfo;
import com.kn.jni.KN_SettingInfo_Array;
import com.kn.jni.KN_TAB_INFO;
import com.kn.jni.KN_TGSC_Config_Info;
import com.kn.jni.KN_TGSc_Group_Info;
import com.kn.jni.KN_TGSc_Group_Info_Array;
import com.kn.jni.KN_TGSc_List_Info;
import com.kn.jni.KN_TGSc_List_Info_Array;
import com.kn.jni.KN_UI_COMPONENT;
import com.kn.jni.KN_UI_EVENT;
import com.kn.jni.SWIGTYPE_p_KN_AUTOLOGIN_STATE;
import com.kn.jni.SWIGTYPE_p_KN_BEARER_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_CARRIER_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_CLIENT_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_PRESENCE_STATUS;
import com.kn.jni.SWIGTYPE_p_KN_SUBSCRIPTION_STATUS;
import com.kn.jni.SWIGTYPE_p_KN_SUBSCRIPTION_TYPE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import com.kn.jni.unsigned_intp;
import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumAvailabilityStatus;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.EnumCarrierType;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.api.EnumConfigType;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumGroupAttrType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.EnumSubscriptionStatus;
import com.fenmezo.api.EnumSubscriptionType;
import com.fenmezo.api.EnumTraversal;
import com.fenmezo.api.interfaces.IEngineObserver;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.interfaces.EnumFavoriteType;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CdeGroupMessageHandler;
import unnamed.CdeObserver;
import unnamed.CdeVendorCallback;

/**
 * The constructor is private, so getSingletonObject is the only way to get an instance, and the
 * native callbacks and background thread set up in the constructor are created once per process.
 */
public class CdeLifecycleManager implements IPocEngineManager {

	/**
	 * Created lazily by getSingletonObject under the class lock and never reset.
	 */
	static private CdeLifecycleManager instance = null;
	/**
	 * Stays null until setEngineObserver is called, so every notification below checks for null
	 * first and skips the report when no observer is set.
	 */
	private IEngineObserver engineObserver = null;
	/**
	 * Built during field initialisation with this instance and handed to CdeApi.setCallback in the
	 * constructor; the engine's callbacks reach this object through it.
	 */
	private final CdeObserver cdeCallback = new CdeObserver(this, (byte) 0);
	/**
	 * Built the same way as cdeCallback and registered with CdeApi.setVendorCallback in the
	 * constructor.
	 */
	private final CdeVendorCallback vendorCallback = new CdeVendorCallback(this, (byte) 0);
	private static String TAG = CdeLifecycleManager.class.getCanonicalName();
	final int messageCodeA = 101;
	final int messageCodeB = 102;
	/**
	 * Bound to handlerThread's looper in the constructor, so messages posted to it run on that
	 * background thread and not on the caller's thread.
	 */
	private Handler handler = null;
	private HandlerThread handlerThread = null;
	private final long timeoutMillis = 3000;
	/**
	 * Integer progress code shared by the lifecycle methods. It starts at 1, appInit puts it back
	 * to 1 on failure, and appStop treats the values 14 and 8 as special cases.
	 */
	private int engineState = 1;

	/**
	 * Maps the engine's group attribute to the app's integer code: NORMAL and BROADCAST have their
	 * own codes, and any other value, null included, yields the INVALID code.
	 */
	static public int toGroupAttrEnum(KN_GRP_ATTR_TYPE grpAttrib) {
		int grpAttribType = EnumGroupAttrType.ENUM_GRP_ATTR_INVALID.getInt();
		if (grpAttrib == KN_GRP_ATTR_TYPE.KN_GRP_ATTR_NORMAL)
			grpAttribType = EnumGroupAttrType.ENUM_GRP_ATTR_NORMAL.getInt();
		else if (grpAttrib == KN_GRP_ATTR_TYPE.KN_GRP_ATTR_BROADCAST)
			grpAttribType = EnumGroupAttrType.ENUM_GRP_ATTR_BROADCAST.getInt();
		return grpAttribType;
	}

	/**
	 * Lets code outside this class overwrite the private engineState of the given instance; it
	 * returns the value it stored so a caller can assign and test in one expression.
	 */
	static public int setEngineState(CdeLifecycleManager manager, int state) {
		manager.engineState = state;
		return state;
	}

	/**
	 * Exposes the private observer of the given instance; the result may be null if
	 * setEngineObserver was never called.
	 */
	static public IEngineObserver getEngineObserver(CdeLifecycleManager manager) {
		return manager.engineObserver;
	}

	static public String getTag() {
		return TAG;
	}

	/**
	 * Public entry point to the private buildScanListData; the inputs, the JSON shape and the null
	 * results are described there.
	 */
	static public JSONObject getScanListData(String opType, int noOfScanlists, String[] scanlistsIds) {
		return buildScanListData(opType, noOfScanlists, scanlistsIds);
	}

	/**
	 * Reads engineState of the given instance directly, without the logging that getEngineState
	 * adds.
	 */
	static public int currentEngineState(CdeLifecycleManager manager) {
		return manager.engineState;
	}

	/**
	 * Exposes the handler running on the background looper so other code can post messages to that
	 * thread.
	 */
	static public Handler getHandler(CdeLifecycleManager manager) {
		return manager.handler;
	}

	/**
	 * Starts the background thread first, because the handler needs its looper. Callback
	 * registration comes last, once the handler exists.
	 */
	private CdeLifecycleManager() {
		handlerThread = new HandlerThread("group_update_thread");
		handlerThread.start();
		// HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
		// handler below never sees a null looper.
		Looper looper = handlerThread.getLooper();
		this.handler = new CdeGroupMessageHandler(this, looper);
		// Registers both callback objects with the native layer; from here on, engine callbacks
		// can arrive for this instance.
		CdeApi.setCallback(cdeCallback);
		CdeApi.setVendorCallback(vendorCallback);
	}

	/**
	 * Synchronized on the class so two threads calling at the same time cannot each build an
	 * instance, and so cannot start two background threads or register callbacks twice.
	 */
	synchronized static public CdeLifecycleManager getSingletonObject() {
		if (instance == null) {
			instance = new CdeLifecycleManager();
		}
		return instance;
	}

	/**
	 * Sends the client feature set first, sets engineState to 17, then calls KN_ActivateService.
	 * The engine's error code is logged but does not change the result: the method returns
	 * ENUM_SUCCESS unless an exception is thrown. An exception sets engineState to 8, which
	 * appStop later moves to 4 without calling the engine.
	 */
	@Override
	public EnumErrorType activateService() {
		EnumErrorType retVal = EnumErrorType.ENUM_FAILURE;
		int errCode = 0;
		try {
			setClientFeatureSet();
			engineState = 17;
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			CdeApi.KN_ActivateService(cdeErrorRef);
			errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "KN_ActivateService: " + errCode);
			retVal = EnumErrorType.ENUM_SUCCESS;
		} catch (Exception exception) {
			Logger.d(TAG, exception);
			engineState = 8;
			retVal = EnumErrorType.ENUM_FAILURE;
		}
		return retVal;
	}

	/**
	 * Picks one of two fixed feature values depending on whether
	 * DeviceSpecificConfiguration.getPhoneType() is 0, sets bit 0x40000 in either case, and passes
	 * the number to the engine as decimal text. Errors are only logged. activateService calls it,
	 * and appLogin calls it when a newer app version is found.
	 */
	public void setClientFeatureSet() {
		try {
			// feature bits differ for phone types other than 0
			long mFeatureBits = (DeviceSpecificConfiguration.getPhoneType() != 0 ? 285261883L : 285245499L) | 0x40000L;
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			// The engine takes the feature set as a string, so the long is turned into its decimal
			// digits rather than being passed as a number.
			String featureBits = Long.toString(mFeatureBits);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED setClientFeatureSet");
			Logger.d(TAG, "--Feature Bits : " + featureBits);
			CdeApi.KN_SetClientFeatureSet(featureBits, cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED setClientFeatureSet--> errorCode:" + errCode);
			Logger.e(TAG, "--KN_SetClientFeatureSet: " + errCode);
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
	}

	/**
	 * Sets engineState to 18 before the native start and does not change it on failure. Only a
	 * KN_SUCCESS code gives ENUM_SUCCESS; any other code or an exception gives ENUM_FAILURE.
	 */
	@Override
	public EnumErrorType startEngine() {
		try {
			engineState = 18;
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED startEngine");
			CdeApi.KN_StartEngine(cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "KN_StartEngine: " + errCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED startEngine--> errorCode:" + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Sets engineState to 18, then either handles an app upgrade or asks the engine to log in. A
	 * login that returns KN_SUCCESS gives ENUM_SUCCESS. Any other code or an exception falls
	 * through to set engineState to 9.
	 */
	@Override
	public EnumErrorType appLogin() {
		try {
			engineState = 18;
			DroidApiManager droidApiMgr = DroidApiManager.getInstance();

			Logger.d(TAG, "------------ appLogin() Current Version is " + droidApiMgr.getVersionNumber()
					+ "and Stored Version is " + droidApiMgr.getStoredVersionNumber());
			// When the stored version number is lower than the running one (for example stored 4,
			// current 5), the feature set is sent again and the method returns success without
			// calling KN_Login; engineState stays at 18.
			if (droidApiMgr.getStoredVersionNumber() < droidApiMgr.getVersionNumber()) {
				Logger.d(TAG, "------------ appLogin() the New Version is Detected ------- Version is " + droidApiMgr.getVersionNumber());
				setClientFeatureSet();
				return EnumErrorType.ENUM_SUCCESS;
			}

			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED appLogin");
			CdeApi.KN_Login(cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "KN_Login: " + errCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED appLogin--> errorCode:" + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		// Reached only when KN_Login did not return KN_SUCCESS or something threw; the upgrade
		// path returns before this line.
		engineState = 9;
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Passes null as the second argument of KN_ShutdownEngine and leaves engineState unchanged
	 * whatever the result.
	 */
	@Override
	public EnumErrorType appShutdown() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED appShutdown");
			CdeApi.KN_ShutdownEngine(cdeErrorRef, null);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "KN_AppShutdown error Codr: " + errCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED appShutdown--> errorCode:" + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Reads the engine's auto-login setting and reports it to the observer instead of logging in
	 * itself: when it is enabled the observer gets APP_LOGIN, and when it is disabled it gets
	 * APP_AUTO_LOGIN_DISABLED.
	 */
	@Override
	public EnumErrorType appStart() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getAutologinState");
			SWIGTYPE_p_KN_AUTOLOGIN_STATE autoLoginState = CdeApi.new_KN_AUTOLOGIN_STATE();
			CdeApi.KN_GetAutoLoginState(autoLoginState, cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getAutologinState--> errorCode: " + errCode);
			Logger.d(TAG, "KN_GetAutoLoginState: " + errCode);
			Logger.d(TAG, "autoLoginState:" + CdeApi.get_enum_KN_AUTOLOGIN_STATE(autoLoginState));
			// When no observer is set, neither branch returns, so the method ends in ENUM_FAILURE
			// even if the engine call worked.
			if (KN_AUTOLOGIN_STATE.swigToEnum(CdeApi.get_enum_KN_AUTOLOGIN_STATE(autoLoginState)) == KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_ENABLED) {
				if (engineObserver != null) {
					engineObserver.operationStatus(EnumOperation.ENUM_OPERATION_APP_LOGIN, EnumErrorType.ENUM_SUCCESS);
					return EnumErrorType.ENUM_SUCCESS;
				}
			} else if (engineObserver != null) {
				// The value 14 set here is what appStop checks to skip the native stop call.
				engineState = 14;
				engineObserver.operationStatus(EnumOperation.ENUM_OPERATION_APP_AUTO_LOGIN_DISABLED,
						EnumErrorType.ENUM_SUCCESS);
				return EnumErrorType.ENUM_SUCCESS;
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Checks engineState before touching the engine. States 14 and 8 are moved on (to 2 and 4) and
	 * return success with no native call. Any other state calls KN_StopEngine and sets 2 only if
	 * that call succeeds.
	 */
	@Override
	public EnumErrorType appStop() {
		try {
			// appStart sets 14 when auto-login is disabled, so the engine was not logged in and
			// there is nothing to stop.
			if (engineState == 14) {
				engineState = 2;
				return EnumErrorType.ENUM_SUCCESS;
			}

			// activateService sets 8 when activation threw, so this path also returns without a
			// native stop and moves to state 4.
			if (engineState == 8) {
				engineState = 4;
				return EnumErrorType.ENUM_SUCCESS;
			}

			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED appStop");
			CdeApi.KN_StopEngine(cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "appStop error Code: " + errCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED appStop--> errorCode: " + errCode);
			// On a failed stop engineState is left as it was, so a later appStop call will try the
			// native stop again.
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				engineState = 2;
				return EnumErrorType.ENUM_SUCCESS;
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Initialises the native engine. It sets engineState to 15 before the call and back to 1 if
	 * the call fails or throws, which is the same value the field starts with.
	 */
	@Override
	public EnumErrorType appInit() {
		try {
			DroidApiManager droidApiMgr = DroidApiManager.getInstance();
			boolean isWifiUp = droidApiMgr.isWifiUp();
			// When Wi-Fi is up, the calling thread is blocked for 3000 ms before init. If the
			// sleep is interrupted, the stack trace is printed and init goes ahead anyway.
			if (isWifiUp == true) {
				try {
					Logger.d(TAG, "---- isWifiUp = " + isWifiUp);
					Thread.sleep(3000);
					Logger.d(TAG, "---After Sleep---- ");
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			engineState = 15;
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED appInit");
			CdeApi.KN_InitEngine(cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED appInit--> errorCode: " + errCode);
			Logger.e(TAG, "KN_AppInit: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		engineState = 1;
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Returns the shared state as is; the log line is the only difference from currentEngineState.
	 */
	@Override
	public int getEngineState() {
		Logger.d(TAG, "---------getEngineState------ " + engineState);
		return engineState;
	}

	/**
	 * Only ENUM_DND maps to KN_DND. Every other status, null included, is sent as KN_AVAILABLE.
	 */
	@Override
	public EnumErrorType setSelfPresence(EnumAvailabilityStatus availabilityStatus) {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			KN_AVAILABILITY_STATUS availability = KN_AVAILABILITY_STATUS.KN_AVAILABLE;
			if (availabilityStatus == EnumAvailabilityStatus.ENUM_DND) {
				availability = KN_AVAILABILITY_STATUS.KN_DND;
			}
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED setSelfPresence");
			CdeApi.KN_SetSubscriberAvailabilityStatus(availability, cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED setSelfPresence--> errorCode: " + errCode);
			Logger.d(TAG, "KN_UpdateSubscriberPresenceStatus:" + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Replaces any earlier observer; passing null stops all later notifications, because each one
	 * checks for null.
	 */
	@Override
	public void setEngineObserver(IEngineObserver observer) {
		engineObserver = observer;
	}

	/**
	 * Has no try block, so an exception from the native calls reaches the caller. Apart from the
	 * special network code, the status value is read and mapped whatever error code came back.
	 */
	@Override
	public EnumSubscriptionStatus checkSubscriptionStatus() {
		EnumSubscriptionStatus returnValue = EnumSubscriptionStatus.ENUM_SUBSCRIPTION_NOT_CONFIGURED;
		SWIGTYPE_p_KN_SUBSCRIPTION_STATUS subStat = CdeApi.new_KN_SUBSCRIPTION_STATUS();
		SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED checkSubscriptionStatus");
		CdeApi.KN_GetSubscriptionStatus(subStat, cdeErrorRef);
		int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
		Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED checkSubscriptionStatus--> errorCode: " + errCode);
		// 1046: engine reports a network error
		if (errCode == 1046) {
			returnValue = EnumSubscriptionStatus.ENUM_NETWORK_ERROR;
		} else {
			Logger.d(TAG, "KN_GetSubscriptionStatus: " + errCode);
			KN_SUBSCRIPTION_STATUS subscriptionStatus = KN_SUBSCRIPTION_STATUS.swigToEnum(CdeApi
					.get_enum_KN_SUBSCRIPTION_STATUS(subStat));
			Logger.d(TAG, "--- Subcription Status : " + subscriptionStatus);
			// Each listed engine status maps to the enum constant of the same name; any other
			// value keeps the NOT_CONFIGURED default set at the top.
			switch (subscriptionStatus) {
				case KN_SUBSCRIPTION_NOT_CONFIGURED:
					returnValue = EnumSubscriptionStatus.ENUM_SUBSCRIPTION_NOT_CONFIGURED;
					break;
				case KN_SUBSCRIPTION_SIM_SWAP:
					returnValue = EnumSubscriptionStatus.ENUM_SUBSCRIPTION_SIM_SWAP;
					break;
				case KN_SUBSCRIPTION_CANCELLED:
					returnValue = EnumSubscriptionStatus.ENUM_SUBSCRIPTION_CANCELLED;
					break;
				case KN_SUBSCRIPTION_DELETED:
					returnValue = EnumSubscriptionStatus.ENUM_SUBSCRIPTION_DELETED;
					break;
				case KN_SUBSCRIPTION_DATA_RESET:
					returnValue = EnumSubscriptionStatus.ENUM_SUBSCRIPTION_DATA_RESET;
					break;
				case KN_SUBSCRIPTION_ENABLED:
					returnValue = EnumSubscriptionStatus.ENUM_SUBSCRIPTION_ENABLED;
					break;
				case KN_INVALID_SUBSCRIPTION_STATE:
					returnValue = EnumSubscriptionStatus.ENUM_INVALID_SUBSCRIPTION_STATE;
					break;
			}
		}
		return returnValue;
	}

	/**
	 * Only writes a log line; checkActivationStatus calls it on every pass.
	 */
	public void doCrossCarrierStaff(){
		Logger.d(TAG, "-------- doCrossCarrierStaff crossCarrierSupported not enabled---------");
	}
	/**
	 * Maps the subscription status to one observer notification. NOT_CONFIGURED gives
	 * SERVICE_ACTIVATE and SIM_SWAP gives SIM_SWAP, and both set engineState to 4. DATA_RESET
	 * gives DATA_RESET and leaves the state unchanged. A network error goes through the retry path
	 * below. Every other status gives APP_START.
	 */
	public void checkActivationStatus() {
		EnumSubscriptionStatus subscriptionStatus = checkSubscriptionStatus();

		doCrossCarrierStaff();
		if (subscriptionStatus == EnumSubscriptionStatus.ENUM_SUBSCRIPTION_NOT_CONFIGURED) {
			Logger.d(TAG, "KN_OnInitCompleteCB: Confirm Activation " + subscriptionStatus);
			engineState = 4;
			if (engineObserver != null)
				engineObserver.operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
						EnumErrorType.ENUM_SUCCESS);
		} else if (subscriptionStatus == EnumSubscriptionStatus.ENUM_SUBSCRIPTION_SIM_SWAP) {
			Logger.d(TAG, "KN_OnInitCompleteCB: Confirm Activation SIM SWAP " + subscriptionStatus);
			engineState = 4;
			if (engineObserver != null)
				engineObserver.operationStatus(EnumOperation.ENUM_OPERATION_SIM_SWAP, EnumErrorType.ENUM_SUCCESS);
		} else if (subscriptionStatus == EnumSubscriptionStatus.ENUM_SUBSCRIPTION_DATA_RESET) {
			Logger.d(TAG, "--------- Data Got Reset since it got Corrupted -------");
			if (engineObserver != null)
				engineObserver.operationStatus(EnumOperation.ENUM_OPERATION_DATA_RESET, EnumErrorType.ENUM_SUCCESS);
		} else if (subscriptionStatus == EnumSubscriptionStatus.ENUM_NETWORK_ERROR) {
			// Network error path: it signals Wi-Fi up if Wi-Fi is on and 3G up otherwise, waits,
			// then reports only if the app now has a valid network.
			Logger.d(TAG, "------- CDE Returned N/W Error ----------");
			DroidApiManager droidApiMgr = DroidApiManager.getInstance();
			boolean isWifiUp = droidApiMgr.isWifiUp();
			if (isWifiUp == true) {
				droidApiMgr.sendWifiUp();
			} else {
				droidApiMgr.send3GUp();
			}
			try {
				// Blocks the calling thread for 4 seconds so the bearer signalled above has time
				// to come up before the network check. An interruption only prints its stack
				// trace.
				Thread.sleep(4000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			boolean networkAvailable = DroidApiManager.getInstance().pocAppHasValidNetwork();
			// If the network is still missing or no observer is set, nothing is reported and
			// engineState is left unchanged. If the network is there, the stored activation flag
			// decides between APP_START and SERVICE_ACTIVATE.
			if (networkAvailable == true && engineObserver != null) {
				GlobalSettingsAgent settingsAgent = GlobalSettingsAgent.getSingletonObject();
				boolean activatedFlag = settingsAgent.isClientActivated();
				if (activatedFlag == true) {
					engineObserver.operationStatus(EnumOperation.ENUM_OPERATION_APP_START, EnumErrorType.ENUM_SUCCESS);
				} else {
					engineObserver.operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
							EnumErrorType.ENUM_SUCCESS);
				}
			}
		} else if (engineObserver != null) {
			// Reached for ENABLED, CANCELLED, DELETED and INVALID_SUBSCRIPTION_STATE, and all of
			// them get the same APP_START report.
			engineObserver.operationStatus(EnumOperation.ENUM_OPERATION_APP_START, EnumErrorType.ENUM_SUCCESS);
		}
	}

	/**
	 * Returns CORPORATE or CORPORATE_PUBLIC only when the engine call succeeds with one of those
	 * types. A failure, an exception or any other type gives PUBLIC.
	 */
	@Override
	public EnumSubscriptionType getSelfSubscription() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			SWIGTYPE_p_KN_SUBSCRIPTION_TYPE subType = CdeApi.new_KN_SUBSCRIPTION_TYPE();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getSelfSubscription");
			CdeApi.KN_GetSubscriptionType(subType, cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getSelfSubscription--> errorCode: " + errCode);
			Logger.e(TAG, "KN_GetSubscriptionType: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				KN_SUBSCRIPTION_TYPE subscriptionType = KN_SUBSCRIPTION_TYPE.swigToEnum(CdeApi
						.get_enum_KN_SUBSCRIPTION_TYPE(subType));
				Logger.e(TAG, "KN_SUBSCRIPTION_TYPE: " + subscriptionType);
				if (subscriptionType == KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_CORPORATE) {
					return EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE;
				} else if (subscriptionType == KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_CORPORATE_PUBLIC) {
					return EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC;
				}
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC;
	}

	/**
	 * The error code is logged but not checked; the presence value is mapped whatever it is. Only
	 * ICON_AVAILABLE and ICON_DND have their own results, and anything else, including an
	 * exception, gives OFFLINE.
	 */
	@Override
	public EnumPresence getSelfPresence() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			SWIGTYPE_p_KN_PRESENCE_STATUS subscriberPresenceStatus = CdeApi.new_KN_PRESENCE_STATUS();
			CdeApi.KN_GetSubscriberPresenceStatus(subscriberPresenceStatus, cdeErrorRef);
			Logger.d(TAG, "KN_GetSubscriberPresenceStatus:" + CdeApi.get_enum_KN_ERROR(cdeErrorRef));
			Logger.d(TAG, "KN_GetSubscriberPresenceStatus:" + CdeApi.get_enum_KN_PRESENCE_STATUS(subscriberPresenceStatus));
			KN_PRESENCE_STATUS kn_presence_status = KN_PRESENCE_STATUS.swigToEnum(CdeApi
					.get_enum_KN_PRESENCE_STATUS(subscriberPresenceStatus));
			if (kn_presence_status == KN_PRESENCE_STATUS.KN_ICON_AVAILABLE) {
				return EnumPresence.ENUM_PRESENCE_AVAILABLE;
			} else if (kn_presence_status == KN_PRESENCE_STATUS.KN_ICON_DND) {
				return EnumPresence.ENUM_PRESENCE_DND;
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return EnumPresence.ENUM_PRESENCE_OFFLINE;
	}

	/**
	 * Tells the engine that a UI component gained focus: the callable screen for
	 * ENUM_CALLABLE_SCREEN_TRAVERSAL, and the app as a whole for any other traversal value, null
	 * included. The error code is only logged.
	 */
	@Override
	public void recordActivityTraversal(EnumTraversal traversal) {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			if (traversal == EnumTraversal.ENUM_CALLABLE_SCREEN_TRAVERSAL) {
				CdeApi.KN_TrackUserAction(KN_UI_COMPONENT.KN_UI_CALLABLE_SCREEN, KN_UI_EVENT.KN_UI_IN_FOCUS,
						cdeErrorRef);
			} else {
				CdeApi.KN_TrackUserAction(KN_UI_COMPONENT.KN_UI_APP, KN_UI_EVENT.KN_UI_IN_FOCUS, cdeErrorRef);
			}

			Logger.d(TAG, "-------- recordActivityTraversal Error code:" + CdeApi.get_enum_KN_ERROR(cdeErrorRef));

		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
	}

	/**
	 * Sends the name as given. The result is ENUM_SUCCESS only for KN_SUCCESS, and a null name is
	 * left to the native wrapper.
	 */
	@Override
	public EnumErrorType setSelfName(String name) {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			CdeApi.KN_SetSubscriberName(name, cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "KN_SetSubscriberName: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Adds the limits of the group types that the subscription covers. PUBLIC asks for the
	 * self-created limit only, CORPORATE for the corporate limit only, and CORPORATE_PUBLIC for
	 * both; for example, limits of 10 and 20 give 30. Any other type makes no native call and sums
	 * to 0.
	 */
	@Override
	public int getMaxGroupsCount(EnumSubscriptionType type) {
		int maxGroupCount = 0;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			int maxPublicGrpLimit = 0;
			int maxCorporateGrpLimit = 0;
			intp maxGrpLimit = new intp();
			if (type == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC) {
				CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP, maxGrpLimit.cast(),
						cdeErrorRef);
				maxPublicGrpLimit = maxGrpLimit.value();
			} else if (type == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE) {
				CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP, maxGrpLimit.cast(),
						cdeErrorRef);
				maxCorporateGrpLimit = maxGrpLimit.value();
			} else if (type == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC) {
				CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP, maxGrpLimit.cast(),
						cdeErrorRef);
				maxPublicGrpLimit = maxGrpLimit.value();
				CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP, maxGrpLimit.cast(),
						cdeErrorRef);
				maxCorporateGrpLimit = maxGrpLimit.value();
			}
			// Both lookups in the CORPORATE_PUBLIC branch write to the same error reference, so
			// this check reads whatever the later call left there.
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				return (maxPublicGrpLimit + maxCorporateGrpLimit);
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return maxGroupCount;
	}

	/**
	 * Returns a two-element array holding [public contact limit, corporate contact limit] when the
	 * engine call succeeds, and null on failure or exception.
	 */
	@Override
	public int[] getMaxContactsCount() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			int[] maxContactCount = new int[2];
			intp publicConLimit = new intp();
			intp corporateConLimit= new intp();
			CdeApi.KN_GetNumOfContactByType(publicConLimit.cast(),corporateConLimit.cast(), cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				maxContactCount[0] = publicConLimit.value();
				maxContactCount[1] = corporateConLimit.value();
				Logger.d(TAG, "---------CDE Returned " +"getMaxContactsCount public contacts = " +maxContactCount[0]
					+"corp contacts = " +maxContactCount[1]);
				return maxContactCount;
			}
			publicConLimit.delete();
			corporateConLimit.delete();
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return null;
	}

	/**
	 * Reads the subscriber name into a fixed 60-byte buffer; the engine reports in len how many
	 * bytes it wrote. It returns "" on failure or exception.
	 */
	@Override
	public String getSelfName() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			byte[] usrName = new byte[60];
			intp len = new intp();
			CdeApi.KN_GetSubscriberName(usrName, 60, len.cast(), cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "KN_GetSubscriberName: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				// Decodes exactly len bytes with the platform default charset. If len were
				// negative or above 60, the String constructor would throw, and the catch would
				// make the method return "".
				String subscriberName = new String(usrName, 0, len.value());
				Logger.d(TAG, "Fetched Subscriber Name from CDE is : " + subscriberName);
				return subscriberName;
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return "";
	}

	/**
	 * Returns null at once for a null number, without calling the engine. Otherwise it passes the
	 * constant 29 with the input and 35 as the size of the output buffer. A successful call gives
	 * the formatted text cut to the reported length, and any failure gives back the input
	 * unchanged.
	 */
	@Override
	public String getFormattedPhoneNumber(String phoneNumber) {
		if (phoneNumber == null) {
			return null;
		}
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			byte[] outNumber = new byte[35];
			intp len = new intp();
			CdeApi.KN_Format_PhoneNumber(phoneNumber, 29, outNumber, 35, len.cast(), cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				String formatted_number =  new String(outNumber,0,len.value());
				Logger.e(TAG, "--KN_Formatted_PhoneNumber: " + formatted_number);
				return formatted_number;
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return phoneNumber;
	}

	@Override
	public int getCountryCode() {
		// country code is fixed
		return 91;
	}

	/**
	 * Forwards three app events to the engine. Any other enum value makes no native call. A null
	 * event makes the switch throw a NullPointerException, which the catch logs. Nothing is
	 * returned; the error code is only logged.
	 */
	@Override
	public void trackAppEvent(EnumAppEvent appEvent) {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			switch (appEvent) {
				case ENUM_EVENT_APP_DATA_INIT:
					CdeApi.KN_TrackAppEvent(KN_APP_EVENT.KN_EVT_APP_DATA_INIT, cdeErrorRef);
					break;
				case ENUM_EVENT_APP_NTWK_WAIT:
					CdeApi.KN_TrackAppEvent(KN_APP_EVENT.KN_EVT_APP_NTWK_WAIT, cdeErrorRef);
					break;
				case ENUM_EVENT_APP_UI_READY:
					CdeApi.KN_TrackAppEvent(KN_APP_EVENT.KN_EVT_APP_UI_READY, cdeErrorRef);
					break;
			}
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "KN_TrackAppEvent: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
	}

	/**
	 * Maps the engine's client type. PDR maps to ENUM_INTER_OP_DONOR_RADIO, and unknown types,
	 * failed calls and exceptions give ENUM_INVALID_CLIENT_TYPE.
	 */
	@Override
	public EnumClientType getClientType() {
		EnumClientType retVal = EnumClientType.ENUM_INVALID_CLIENT_TYPE;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			SWIGTYPE_p_KN_CLIENT_TYPE clientType = CdeApi.new_KN_CLIENT_TYPE();
			CdeApi.KN_GetClientType(clientType, cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "-----------KN_GetClientType---------------: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				KN_CLIENT_TYPE kn_client_type = KN_CLIENT_TYPE.swigToEnum(CdeApi.get_enum_KN_CLIENT_TYPE(clientType));
				Logger.e(TAG, "-----------KN_CLIENT_TYPE-------------: " + kn_client_type);
				switch (kn_client_type) {
					case KN_DESKTOP_CLIENT:
						retVal = EnumClientType.ENUM_DESKTOP_CLIENT;
						break;
					case KN_DISPATCH_CLIENT:
						retVal = EnumClientType.ENUM_DISPATCH_CLIENT;
						break;
					case KN_HANDSET_CLIENT:
						retVal = EnumClientType.ENUM_HANDSET_CLIENT;
						break;
					case KN_PDR_CLIENT:
						retVal = EnumClientType.ENUM_INTER_OP_DONOR_RADIO;
						break;
					default:
						retVal = EnumClientType.ENUM_INVALID_CLIENT_TYPE;
						break;
				}
			}
			// Frees the native value allocated above. The wrapper is built with ownership false,
			// so this explicit free is the only release on this path. An exception before this
			// line skips it.
			CdeApi.free(new SWIGTYPE_p_void(SWIGTYPE_p_KN_CLIENT_TYPE.getCPtr(clientType), false));
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return retVal;
	}

	/**
	 * Asks the engine to reconnect. It does not touch engineState or the observer; the error code
	 * is only logged.
	 */
	@Override
	public void reLogin() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			CdeApi.KN_ReConnect(cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "---KN_ReConnect: " + errCode);
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
	}

	/**
	 * Passes the key straight to the engine. Only KN_SUCCESS gives ENUM_SUCCESS; any other code or
	 * an exception gives ENUM_FAILURE.
	 */
	@Override
	public EnumErrorType setActivationKey(String activationKey) {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			CdeApi.KN_SetActivationKey(activationKey, cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "WiFi Client KN_SetActivationKey : " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS)
			{
				return EnumErrorType.ENUM_SUCCESS;
			}
		}catch (Exception exception){
			Logger.d(TAG, exception);
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Looks up the favourite limit for contacts or groups. A failure or an unlisted type gives 0,
	 * and so does a null type, because switching on a null enum throws a NullPointerException that
	 * the catch logs.
	 */
	@Override
	public int getMaxFavoriteCount(final EnumFavoriteType enumFavoriteType) {
		int maxContactLimit = 0;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			intp maxFavGrpLimit = new intp();
			switch (enumFavoriteType) {
				case ENUM_FAVOURITE_CONTACT: {
				     CdeApi.KN_GetMaxFavoriteCount(KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_CONTACT, maxFavGrpLimit.cast(), cdeErrorRef);
					 break;
				}
				case ENUM_FAVOURITE_GROUP: {
					CdeApi.KN_GetMaxFavoriteCount(KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_GROUP, maxFavGrpLimit.cast(), cdeErrorRef);
					break;
				}
			}
			int errorCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				maxContactLimit = maxFavGrpLimit.value();
				maxFavGrpLimit.delete();
			}
		} catch (Exception e) {
		    Logger.d(TAG,e);
		}
		return maxContactLimit;
	}

	/**
	 * Fetches three dial plan strings, each into its own 10-byte buffer with its own length. On
	 * success it returns [cc, idc, ndc] in that order; on failure or exception it returns null.
	 */
	@Override
	public String[] getCDEDialPlan() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			byte[] cc = new byte[10];
			intp ccLen = new intp();
			byte[] idc = new byte[10];
			intp idcLen = new intp();
			byte[] ndc = new byte[10];
			intp ndcLen = new intp();
			CdeApi.KN_GetCDEDialPlan(cc,10,ccLen.cast(),idc,10,idcLen.cast(),ndc,10,ndcLen.cast(),cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			String[] strCc_idc_ndc = new String[3];
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				strCc_idc_ndc[0] = new String(cc, 0, ccLen.value());
				strCc_idc_ndc[1] = new String(idc, 0, idcLen.value());
				strCc_idc_ndc[2] = new String(ndc, 0, ndcLen.value());
				Logger.d(TAG, "--KN_GetCDEDialPlan: " +"CC = " +strCc_idc_ndc[0]
						+"IDC = " +strCc_idc_ndc[1]+"NDC = " +strCc_idc_ndc[2]);
				return strCc_idc_ndc;
			}
		} catch (Exception e) {
		    Logger.d(TAG,e);
		}
		return null;
	}

	/**
	 * Reads one integer configuration value. Only the two listed types call the engine. A failed
	 * call, an exception or a null type gives 0.
	 */
	@Override
	public int getConfigInfo(EnumConfigType configType) {
		int config = 0;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			intp configVal = new intp();
			// Wraps the address of configVal as a void pointer without taking ownership, so the
			// engine writes the integer straight into configVal and configVal.value() reads it
			// back.
			SWIGTYPE_p_void ptr =  new SWIGTYPE_p_void(intp.getCPtr(configVal),false);
			switch (configType) {
				case ENUM_DISPATCH_SW_UPGRADE_INFO:
				     CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_DISPATCH_SW_UPGRADE_INFO, ptr, cdeErrorRef);
					 break;
				case ENUM_NETWORK_DOWN_WAIT_TIMER_INFO:
					CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_NETWORK_DOWN_WAIT_TIMER_INFO, ptr, cdeErrorRef);
					break;
			}
			int errorCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				config = configVal.value();
					Logger.d(TAG, "----KN_GetConfigInfo: " + config);
			}
			configVal.delete();
		} catch (Exception e) {
			Logger.d(TAG,e);
		}
		return config;
	}


	/**
	 * Returns the raw engine error code instead of an EnumErrorType. The stored setting is what
	 * appStart reads later to choose between APP_LOGIN and APP_AUTO_LOGIN_DISABLED.
	 */
	@Override
	public int setAutoLoginState(boolean enableAutoLogin){
		SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
		CdeApi.KN_SetAutoLoginState(enableAutoLogin ? KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_ENABLED:
						KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_DISABLED, cdeErrorRef);
		int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
		Logger.d(TAG, "KN_SetAutoLoginState:" + CdeApi.get_enum_KN_ERROR(cdeErrorRef));
		return errCode;
	}

	/**
	 * Builds "major.minor.patch" from the build info (for example 2, 5 and 11 give "2.5.11"). The
	 * error code is only logged and there is no try block, so a failed call still formats whatever
	 * the struct holds.
	 */
	@Override
	public String getEngineVersion() {
		SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
		KN_EngineBuildInfo engineBuildInfo = new KN_EngineBuildInfo();
		CdeApi.KN_GetEngineBuildInfo(engineBuildInfo, cdeErrorRef);
		Logger.d(TAG, "--- KN_GetEngineBuildInfo: ---" + CdeApi.get_enum_KN_ERROR(cdeErrorRef));
		String version = engineBuildInfo.getMajorVersion() + "." + engineBuildInfo.getMinorVersion()
				+ "." + engineBuildInfo.getPatchNum();
		return version;

	}

	/**
	 * Reads the address into a 25-byte buffer; the buffer size is not passed to the engine. It
	 * returns the decoded text on success and null on failure or exception.
	 */
	@Override
	public String getTUSMSAddress() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			byte[] tuSMS = new byte[25];
			intp len = new intp();
			CdeApi.KN_GetTUSMSAddress(tuSMS, len.cast(), cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			String tuSMSAddress = new String();
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
					tuSMSAddress = new String(tuSMS, 0, len.value());
					Logger.d(TAG, "--KN_GetTUSMSAddress: " + tuSMSAddress);
					return tuSMSAddress;
			}
			len.delete();
		} catch (Exception e) {
			Logger.d(TAG, e);
		}
		return null;
	}

	/**
	 * The error code is only logged. The four known bearer values map one to one, and any other
	 * value falls back to 3G.
	 */
	@Override
	public EnumBearerType getBearerType() {
		SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
		SWIGTYPE_p_KN_BEARER_TYPE bearerType = CdeApi.new_KN_BEARER_TYPE();
		CdeApi.KN_GetActiveBearerType(bearerType, cdeErrorRef);
		Logger.d(TAG, "KN_GetActiveBearerType:" + CdeApi.get_enum_KN_ERROR(cdeErrorRef));
		Logger.d(TAG, "KN_GetActiveBearerType:" + CdeApi.get_enum_KN_BEARER_TYPE(bearerType));
		KN_BEARER_TYPE type = KN_BEARER_TYPE.swigToEnum(CdeApi.get_enum_KN_BEARER_TYPE(bearerType));
		if ( type == KN_BEARER_TYPE.KN_NETWORK_BEARER_3G){
		  return EnumBearerType.ENUM_NETWORK_BEARER_3G;
		}else if ( type == KN_BEARER_TYPE.KN_NETWORK_BEARER_WIFI){
			return EnumBearerType.ENUM_NETWORK_BEARER_WIFI;
		}else if ( type == KN_BEARER_TYPE.KN_NETWORK_BEARER_OTHERS){
			return EnumBearerType.ENUM_NETWORK_BEARER_OTHERS;
		}else if ( type == KN_BEARER_TYPE.KN_NETWORK_BEARER_INVALID){
			return EnumBearerType.ENUM_NETWORK_BEARER_INVALID;
		 }
		  return EnumBearerType.ENUM_NETWORK_BEARER_3G;
	}

	/**
	 * Same pattern as getClientType: the carrier type is mapped on success, ENUM_INVALID_CARRIER
	 * covers every other case, and the native value is freed afterwards.
	 */
	@Override
	public EnumCarrierType getCarrierType() {
		EnumCarrierType retVal = EnumCarrierType.ENUM_INVALID_CARRIER;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			SWIGTYPE_p_KN_CARRIER_TYPE carrierType = CdeApi.new_KN_CARRIER_TYPE();
			CdeApi.KN_GetCarrierType(carrierType, cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d(TAG, "-----------KN_GetCarrierType---------------: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				KN_CARRIER_TYPE kn_carrier_type = KN_CARRIER_TYPE.swigToEnum(CdeApi.get_enum_KN_CARRIER_TYPE(carrierType));
				Logger.d(TAG, "-----------KN_CARRIER_TYPE-------------: " + kn_carrier_type);
				switch (kn_carrier_type) {
					case KN_OFF_CARRIER:
						retVal = EnumCarrierType.ENUM_OFF_CARRIER;
						break;
					case KN_ON_CARRIER:
						retVal = EnumCarrierType.ENUM_ON_CARRIER;
						break;
					default:
						retVal = EnumCarrierType.ENUM_INVALID_CARRIER;
						break;
				}
			}
			CdeApi.free(new SWIGTYPE_p_void(SWIGTYPE_p_KN_CARRIER_TYPE.getCPtr(carrierType), false));
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return retVal;
	}
	/**
	 * Reads the number into a 25-byte buffer. It returns the decoded number on success and "" on
	 * failure or exception.
	 */
	@Override
	public String getSelfMobileNumber() {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			byte[] selfPttMobNo = new byte[25];
			intp len = new intp();
			CdeApi.KN_GetSelfMobileNumber(selfPttMobNo, len.cast(), cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.e(TAG, "KN_GetSelfMobileNumber: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				String selfPttMobNum = new String(selfPttMobNo, 0, len.value());
				Logger.e(TAG, "Self pttNumber: " + selfPttMobNum);
				return selfPttMobNum;
			}
		} catch (Exception exception) {
			Logger.d(TAG, exception);
		}
		return "";
	}

	/**
	 * Reads the active feature set as decimal text and parses it back into a long; it returns 0
	 * when the call fails. There is no try block, so a reply that is not a number throws a
	 * NumberFormatException to the caller.
	 */
	@Override
	public long getActiveFeatureSet() {
		long mActiveFeatureBits = 0;
		SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
		byte[] featureBits = new byte[100];
		intp len = new intp();
		CdeApi.KN_GetActiveFeatureSet(featureBits, len.cast(), cdeErrorRef);
		if (KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(cdeErrorRef)) == KN_ERROR.KN_SUCCESS) {
			// Parses exactly len bytes; text such as "123" gives 123L.
			mActiveFeatureBits = Long.valueOf(new String(featureBits, 0, len.value()));
			Logger.d(TAG, "Feature Set: " + mActiveFeatureBits);
		}
		len.delete();
		return mActiveFeatureBits;
	}
	/**
	 * Any positive return from the engine counts as blocked; zero, a negative value or an
	 * exception gives false.
	 */
	@Override
	public boolean getSelfNameBlockingStatus() {
		boolean flag=false;
		int blockedName=0;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			blockedName=CdeApi.KN_GetSelfNameBlockingStatus(cdeErrorRef);
			if(blockedName>0){
				flag=true;
			}
		} catch (Exception e) {
            Logger.d(TAG,  "Exception in getSelfNameBlockingStatus");
		}
		Logger.d(TAG,  "getSelfNameBlockingStatus: "+flag);
		return flag;
	}

	/**
	 * Always starts from an empty array and lets fillTGScLists add one object per list it can
	 * read. Because fillTGScLists catches its own errors, callers get an empty or partly filled
	 * array rather than null.
	 */
	@Override
	public JSONArray getAllTGScLists() {
		JSONArray scanListDataArray=null;
		try {
		    Logger.d(TAG,  "------ getAllTGScLists() ------");
		    scanListDataArray = new JSONArray();
			fillTGScLists(scanListDataArray);
	    } catch (Exception e) {
		    e.printStackTrace();
		 }
		return scanListDataArray;
	}


	/**
	 * Asks the engine how many scan lists exist and returns 0 when the call fails or throws, so
	 * callers treat "no lists" and "error" the same way.
	 */
	private static int getNoOfTGScLists(){
		unsigned_intp noOfLists = null;
		int errCode  =0;
		int noOfTGScLists = 0;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			noOfLists = new unsigned_intp();
			CdeApi.KN_GetNoOfTGScLists(noOfLists.cast(),cdeErrorRef);
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_GetNoOfTGScLists");
			errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d(TAG,  "--- KN_GetNoOfTGScLists error code:" + errCode);
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI, "RETURNED -> KN_GetNoOfTGScLists "+errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				// The engine reports an unsigned count and it is narrowed to int here; a value
				// above Integer.MAX_VALUE would turn negative.
				noOfTGScLists = (int)noOfLists.value();
				Logger.d(TAG,  "--- KN_GetNoOfTGScLists error code:" + errCode+ "No Of TGSc Lists"+noOfTGScLists);
			}
		 }
		catch (Exception e) {
		    e.printStackTrace();
	    }
		return noOfTGScLists;
	}

	/**
	 * Gets the list count, then fetches every list header in one bulk call, then fetches each
	 * list's groups separately. Each list whose group fetch succeeds is added as {scanListID,
	 * scanListName, isActive, scanListGroups:[{groupID, priority}]}.
	 */
	private static void fillTGScLists(JSONArray scanListDataArray){
	  try {
		SWIGTYPE_p__KN_ERROR cdeError = CdeApi.new_KN_ERROR();
		KN_TGSc_List_Info_Array listInfoArray=null;
		int errCode = 0;

		int noOfTGScLists=getNoOfTGScLists();
		if (noOfTGScLists == 0) {
			Logger.d(TAG, "fillTGscListsData:No lists Present...");
		}else {

		    JSONArray scanListGrpArray=null;
		    JSONObject jsonObj=null;
		    KN_TGSc_Group_Info_Array grpInfoArray=null;
		    KN_TGSc_List_Info tgscListInfo = null;

		    // The native array is filled with fresh structs before the bulk call, so each slot the
		    // engine writes into already holds a valid object.
		    listInfoArray=new KN_TGSc_List_Info_Array(noOfTGScLists);
		    for(int j=0;j<noOfTGScLists;j++){
			   listInfoArray.setitem(j, new KN_TGSc_List_Info());
		    }
		   Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_GetAllTGScLists");
		   // The count passed here has to match the size of listInfoArray, or the engine could
		   // write past the end of the array.
		   CdeApi.KN_GetAllTGScLists(noOfTGScLists,listInfoArray.cast(),cdeError);
		   errCode = CdeApi.get_enum_KN_ERROR(cdeError);
		   Logger.e(TAG, "KN_GetAllTGScLists: " + errCode);
		   Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI, "RETURNED -> KN_GetAllTGScLists "+errCode);

		   if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
			 try {
			    for(int i=0;i<noOfTGScLists;i++){
		           tgscListInfo=listInfoArray.getitem(i);
		           int noOfGrpsInList=(int)tgscListInfo.getNoOfGroups();
		           String ListId = tgscListInfo.getScanListId();
		           String ListName=tgscListInfo.getScanListName();

		           Logger.d(TAG,  "Fetching TGSc lists details:-" +
		         	"grpCount :- " +noOfGrpsInList+
					"scListID :- "+ListId+
				    "scListName :-" +ListName
					);

			    jsonObj=new JSONObject();
			    jsonObj.put("scanListID", ListId);
			    jsonObj.put("scanListName", ListName);
			    jsonObj.put("isActive",tgscListInfo.getIsActive()==0?false:true);

			    // Sized from the group count in the list's header; a list with zero groups gives
			    // an empty scanListGroups array.
			    grpInfoArray=new KN_TGSc_Group_Info_Array(noOfGrpsInList);
			    for(int k=0;k<noOfGrpsInList;k++){
				  grpInfoArray.setitem(k, new KN_TGSc_Group_Info());
			    }

			    // The list header passed here is a fresh object that is never read again. The id,
			    // name and active flag in the JSON come from the earlier bulk call.
			    CdeApi.KN_GetTGScList(ListId,new KN_TGSc_List_Info(),grpInfoArray.cast(),noOfGrpsInList,cdeError);
				errCode = CdeApi.get_enum_KN_ERROR(cdeError);

				// If a list's group fetch fails, that list is left out of the output and the loop
				// moves on to the next one.
				if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				  scanListGrpArray = new JSONArray();
				  for(int k=0;k<noOfGrpsInList;k++){
				    KN_TGSc_Group_Info grpInfo=grpInfoArray.getitem(k);
				    JSONObject Object = new JSONObject();
				    Object.put("groupID",grpInfo.getGrpID());
				    Object.put("priority",grpInfo.getPriority());
				    scanListGrpArray.put(Object);
				  }
				  jsonObj.put("scanListGroups", scanListGrpArray);
				  scanListDataArray.put(jsonObj);
				  }
			    }
			} catch (JSONException e) {
					// A JSONException ends the whole loop, so lists after the failing one are
					// dropped while lists already added stay in the array.
					e.printStackTrace();
			}

		  } else {
		    	Logger.d(TAG,  "Error in fetching TGSc lists " + KN_ERROR.swigToEnum(errCode));
		    }
		}

	  } catch (Exception e) {
	    	e.printStackTrace();
	  }
	}

	/**
	 * Returns a JSON object with the scan list limits, default priority and edit flag when the
	 * engine call succeeds. On failure it returns an empty object, not null.
	 */
	@Override
	public JSONObject getTGScConfigInfo() {
	  JSONObject environmentDataObj=null;

	 try {
		Logger.d(TAG,  "------ getConfigTGScInfo() ------");
		environmentDataObj = new JSONObject();
	  }catch (Exception e) {
	    	e.printStackTrace();
	    	return environmentDataObj;
	   }

	try {

		SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
		KN_TGSC_Config_Info confInfo = new KN_TGSC_Config_Info();
		SWIGTYPE_p_void ptr =  new SWIGTYPE_p_void(KN_TGSC_Config_Info.getCPtr(confInfo),false);
		Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_GetConfigInfo");
		CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_TGSC_CONFIG_INFO, ptr, cdeErrorRef);
		int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
		Logger.d(TAG,  "--- KN_GetConfigInfo error code:" + errCode);
		Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI,  "RETURNED KN_GetConfigInfo -->" + errCode);

		if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
		   // A second wrapper around the same native struct, without ownership; it reads the same
		   // fields that the engine filled through ptr.
		   KN_TGSC_Config_Info confInfo1 = new KN_TGSC_Config_Info(SWIGTYPE_p_void.getCPtr(ptr), false);
		   environmentDataObj.put("opStatus", "SUCCESS");
		   environmentDataObj.put("opType", "TGSC_INFO");
		   environmentDataObj.put("maxtgscgroups", confInfo1.getMaxNoGrpsInScanList());
	       environmentDataObj.put("maxtgscpriority", confInfo1.getMaxPriority());
	       environmentDataObj.put("tgscmaxscanlistcount", confInfo1.getMaxNoScanLists());
		   environmentDataObj.put("tgscgroupdefaultpriority", confInfo1.getGroupDefaultPriority());

		   Logger.d(TAG,  "--- KN_GetConfigInfo "+
					"maxtgscgroups : -" + confInfo1.getMaxNoGrpsInScanList()+
					"maxtgscpriority :- " + confInfo1.getMaxPriority()+
			        " tgscmaxscanlistcount :- " + confInfo1.getMaxNoScanLists() +
			        " editMode From CDE :" + (int) confInfo1.getIsEditEnable()
			);

		   // The engine's byte flag becomes a JSON boolean: 0 gives false and any other value
		   // gives true.
		   environmentDataObj.put("tgsceditmode",confInfo1.getIsEditEnable()==0?false:true);
		   return environmentDataObj;
		} else {
			Logger.d(TAG, "Error in Config data " + KN_ERROR.swigToEnum(errCode));
		  }

	    } catch (Exception e) {
		    e.printStackTrace();
	    }

	     // Reached after an engine error or exception; the object is still empty, because fields
	     // are only added on the success path.
	     return environmentDataObj;
   }

	/**
	 * Returns the number of groups in one scan list, or 0 if the engine call fails or throws,
	 * which buildScanListData then uses as the group array size.
	 */
	private static int getNoOfGroupsInTGScList(String scanListID) {
		int noOfGrpsInList =0;
		unsigned_intp noOfList = null;
		int errCode  =0;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			noOfList = new unsigned_intp();
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_GetNoOfGroupsInTGScList");
			CdeApi.KN_GetNoOfGroupsInTGScList(scanListID,noOfList.cast(),cdeErrorRef);
			errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d(TAG,  "--- KN_GetNoOfGroupsInTGScList error code:" + errCode);
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI, "RETURNED KN_GetNoOfGroupsInTGScList -->" + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				noOfGrpsInList = (int)noOfList.value();
				  Logger.d(TAG,  "--- KN_GetNoOfGroupsInTGScList error code:" + errCode+ "numOfGrps"+noOfGrpsInList);
			  }
		}catch (Exception e) {
		    e.printStackTrace();
	    }
		return noOfGrpsInList;
	}

	/**
	 * Returns null when the count is 0, when the id array is null, or when anything throws.
	 * Otherwise it returns {opStatus:"SUCCESS", opType, scanListData:[...]}, where opStatus stays
	 * "SUCCESS" even if some lists could not be read.
	 */
	private static JSONObject buildScanListData(String opType,
			int noOfScanlists, String[] scanlistsIds) {
		JSONObject scanListObject = null;
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			if (noOfScanlists == 0) {
				Logger.d(TAG,  "getTGScLists: No lists Present...");
				return null;
			}
			if (scanlistsIds == null) {
				Logger.d(TAG, "getTGScLists: scanlistIds array = null...");
				return null;
			}
			JSONArray scanListArray = null;
			scanListObject = new JSONObject();
			int errCode = 0;
			scanListArray = new JSONArray();
			KN_TGSc_Group_Info_Array grpInfoArray = null;
			scanListObject.put("opStatus", "SUCCESS");
			scanListObject.put("opType",opType);

		    for (int i = 0; i < noOfScanlists; i++) {
		        JSONObject Object = null;
				// Reads the first noOfScanlists ids. An array shorter than the count throws
				// ArrayIndexOutOfBoundsException, and the catch below then makes the method return
				// null.
				String scanListId = scanlistsIds[i].toString();
				int noOfGrpsInList = 0;
				// The group count is fetched first so the native group array matches what
				// KN_GetTGScList will write.
				noOfGrpsInList = getNoOfGroupsInTGScList(scanListId);
				grpInfoArray = new KN_TGSc_Group_Info_Array(noOfGrpsInList);
				for (int k = 0; k < noOfGrpsInList; k++) {
				  grpInfoArray.setitem(k, new KN_TGSc_Group_Info());
			    }

				KN_TGSc_List_Info scanList = new KN_TGSc_List_Info();
				Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_GetTGScList");
				CdeApi.KN_GetTGScList(scanListId,
						scanList, grpInfoArray.cast(), noOfGrpsInList, cdeErrorRef);
				errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
				Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI, "RETURNED KN_GetTGScList -->"+errCode);

				// Unlike fillTGScLists, the id, name and active flag come from the scanList struct
				// this call filled. A failed list is skipped; for example, ids ["a","b"] where "b"
				// fails give one entry.
				if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
					Object = new JSONObject();
					Object.put("scanListID",
							scanList.getScanListId());
					Object.put("scanListName",
							scanList.getScanListName());
					Object.put("isActive",
							scanList.getIsActive()==0?false:true);
					JSONArray scanListGrpArray = new JSONArray();
					for (int k = 0; k < noOfGrpsInList; k++) {
						KN_TGSc_Group_Info grpInfo = grpInfoArray.getitem(k);
						JSONObject scanListGrpObj = new JSONObject();
						scanListGrpObj.put("groupID",grpInfo.getGrpID());
						scanListGrpObj.put("priority",grpInfo.getPriority());
						scanListGrpArray.put(scanListGrpObj);
					}
					Object.put("scanListGroups", scanListGrpArray);
					scanListArray.put(Object);
				}
			}
			// Added after the loop, so an exception part way through returns null rather than a
			// partial object.
			scanListObject.put("scanListData", scanListArray);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return scanListObject;
	}

	/**
	 * Passes the app state to the engine unchanged. Only KN_SUCCESS gives ENUM_SUCCESS; any other
	 * code or an exception gives ENUM_FAILURE.
	 */
	@Override
	public EnumErrorType setCurrentAppState(KN_APP_STATE appState) {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			Logger.d(TAG, "KN_CurrentAppState: calling with App state ->  "+appState);
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_CurrentAppState");
			CdeApi.KN_CurrentAppState(appState,cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI, "RETURNED ->KN_CurrentAppState");
			Logger.d(TAG, "KN_CurrentAppState: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
			} catch (Exception exception) {
				Logger.d(TAG, exception);
			}
		return EnumErrorType.ENUM_FAILURE;
		}

    /**
     * Turns a JSON array of {"SettingsType", "SettingsValue"} objects into a native settings array
     * and sends it in one call. An empty array sends a count of 0. The error code is only logged.
     */
    @Override
    public void sendSettingsInfo(JSONArray settingsInfo) {
	    try {
		    int settingsCount = settingsInfo.length();
		    SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
		    JSONObject settingsObj = null;
		    Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_SetSettingInfo");
		    KN_SettingInfo_Array kSettingsInfoArray = new KN_SettingInfo_Array(settingsCount);

		    for (int i = 0; i < settingsCount; i++) {
			    settingsObj = settingsInfo.getJSONObject(i);
				// getInt throws a JSONException if either key is missing or not numeric. The catch
				// then drops the whole batch, because the native call below is never reached.
				int SettingsType = settingsObj.getInt("SettingsType");
				int SettingsValue = settingsObj.getInt("SettingsValue");
			    KN_SettingInfo settingsInfoObj = new KN_SettingInfo();
			    settingsInfoObj.setSettingType(KN_SETTING_TYPE.swigToEnum(SettingsType));
			    settingsInfoObj.setCount(SettingsValue);
			    kSettingsInfoArray.setitem(i, settingsInfoObj);
		    }
		    // Sent only after every entry has been converted, so the engine receives all of the
		    // settings or none of them.
		    CdeApi.KN_SetSettingInfo(kSettingsInfoArray.cast(), settingsCount, cdeErrorRef);
		    int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
		    Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI, "RETURNED ->KN_SetSettingInfo");
		    Logger.d(TAG, "KN_SetSettingInfoerror :-" + errCode);
	    }catch (Exception e) {
		 e.printStackTrace();
	    }
    }


	/**
	 * Converts the raw tab number through KN_TAB_INFO.swigToEnum and sends it. Any exception,
	 * including one from that conversion, is printed and the engine is not called.
	 */
	@Override
	public void tabScreenTraversal(int tab) {
		try {
			SWIGTYPE_p__KN_ERROR cdeErrorRef = CdeApi.new_KN_ERROR();
			Logger.d(TAG, "KN_SetTabInfo: calling with Tab Info ->  "+tab);
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_SetTabInfo");
			CdeApi.KN_SetTabInfo(KN_TAB_INFO.swigToEnum(tab),cdeErrorRef);
			int errCode = CdeApi.get_enum_KN_ERROR(cdeErrorRef);
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI, "RETURNED ->KN_SetTabInfo");
			Logger.d(TAG, "KN_SetTabInfoerror :-" + errCode);
		} catch (Exception e) {
			 e.printStackTrace();
	    }
	}
}
