/*
 * Keeps the client's global settings behind one lazily created instance, along with many public
 * static flags that other classes read and write directly. Values come from three sources:
 * SharedPreferences files opened through the Context given to setAppContext, the SettingsMgr and
 * AppEngOptionMgr singletons this class forwards to, and plain in-memory fields. setAppContext
 * must run before anything that touches preferences or audio. Most context-based getters return a
 * default when the context is null, but some dereference it directly and throw. loggerLevel copies
 * a stored level into the static logging flags and passes it to the native layer.
 */
package com.bravera.ttalk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumCarrierType;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.api.EnumPTTKeyFeatureAction;
import com.fenmezo.api.EnumSubscriptionType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.kap.accessory.transport.TransportManager;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.macro.PoCMacro;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several getters copy preference values into the fields below, so a field can be stale until its
 * getter runs again.
 */
public class GlobalSettingsAgent {
	
	    	/**
	    	 * Holds one of the tab constants, though setCurrentTabIndex stores any int without
	    	 * checking it.
	    	 */
	    	private   int currentTabIndex = 0;
			/**
			 * Cache for getSelfSubscription; it is returned as is when no context is set.
			 */
			private   EnumSubscriptionType selfSubscription = EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC;
	
			/**
			 * Overwritten by getDefaultStartPage, getVolumeLevel and isTutorialShown with
			 * whichever preferences file each one opens last.
			 */
			private   SharedPreferences defaultPrefs = null;
			
			private   String engPwd = "0";
	
			/**
			 * Set only through setAppContext; every preference and AudioManager access below goes
			 * through it.
			 */
			private   Context appContext = null;
			/**
			 * Stays -1 until setPresenceRobustness stores a caller-supplied value.
			 */
			private 	int presenceRobustness=-1;
	
			private 	String  campGroupId="";
	
			private 	String  mcc="";
			
			private 	String  mnc="";
			
			/**
			 * Public and written by other classes; nothing in this class reads it.
			 */
			public 		long 	timeAtMobileAPIIntentRecived=0;
			
			private     String imagePath="";
	
			/**
			 * Requires appContext to be set, or it throws. The trailing slash lets callers append
			 * a file name directly, and getImagePath returns "" until this runs.
			 */
			public void setImagePath(){
				imagePath = appContext.getFilesDir().getAbsolutePath()+"/PocAvatar/";
			}
			
			public String getImagePath(){
				return imagePath;
			}
			/**
			 * Built once by setAlertTones and then reused; each entry holds alertName, alertId and
			 * checked.
			 */
			private JSONArray alertTones=null;
			public String connectedBTName = null;
			/**
			 * Starts true, so the call screen may launch until a caller turns it off.
			 */
			private boolean launchCallActivityAllowed=true;
			
			public void setIsLaunchCallActivityAllowed(boolean flag){
				Logger.d(GlobalSettingsAgent.class.getName(), "--------------setIsLaunchCallActivityAllowed Setting to---------"+ flag);
				launchCallActivityAllowed=flag;
			}
			
			
			public boolean isLaunchCallActivityAllowed(){
				Logger.d(GlobalSettingsAgent.class.getName(), "--------------isLaunchCallActivityAllowed is ---"+ launchCallActivityAllowed);
				return launchCallActivityAllowed;
			}
			private boolean doImageColorUpgrade;
			/**
			 * These ints are what setClientType writes to the "LAUNCHED" preferences, so changing
			 * a value breaks the mapping for data saved earlier.
			 */
			public static final int	ID_INVALID_CLIENT_TYPE				= 0;
			public static final int	ID_DESKTOP_CLIENT 					= 1;
			public static final int	ID_DISPATCH_CLIENT 					= 2;
			public static final int	ID_HANDSET_CLIENT 					= 3;
			public static final int	ID_INTER_OP_DONOR_RADIO 			= 4;
	
			/**
			 * Private so that every caller shares the instance from getSingletonObject.
			 */
			private   GlobalSettingsAgent() {
			}
	
			public   static boolean IS_PRESSED = false;
	
			public   static final int HOMETAB=0;
	
			public   static final int CONTACTSTAB=1;
	
			public   static final int GROUPSTAB=2;
	
			public   static final int FAVORITESTAB=3;
	
			public   static final int NOT_A_TAB=4;
			
			public   static boolean IS_POC_APP_IN_FOREGROUND = false;
			
			public   static boolean APP_PAUSED_IN_INTERACTIVE_STATE=false;
			
			public   static boolean IS_ACTV_SUCCESS=false;
	
			public   static boolean IS_PTT_CALL_ACTIVE = false;
			
			public   static boolean IS_CALL_ACTIVITY_LAUNCHED = false;
			
	
			public static   boolean  IS_PRINT_LOG_TO_LOGFILE_ENABLED = true;
			public static   boolean  IS_PRINT_LOG_TO_CONSOLE_ENABLED = false;
	
			public   static boolean  IS_LOGGER_ENABLED = true;
			public   static boolean  IS_DEBUG_ENABLED = true;
			public   static boolean  IS_VERBOSE_ENABLED = true;
			public   static boolean  IS_WARNINGS_ENABLED = true;
			public   static boolean  IS_ERROR_ENABLED = true;
			public   static boolean  IS_INFO_ENABLED = true;
			public   static  int 	 CURRENT_LOG_LEVEL = 0;
	
			public   static  boolean 	IS_PRESENCE_UPDATE_WAIT_OVER = false;
			
			public   static boolean		IS_HARD_PTT_KEY_PRESSED = false;
	
			public   static boolean		IS_SCREEN_DISPLAY_OFF = false;
	
			public   static boolean		IN_CALL_APP_BG_FG = false;
	
			public static boolean		IS_FLIP_OPENED	= true;
			
			public static	boolean		IS_ALERT_POSTED = false;	
			
			public  static boolean IS_HISTORY_POSTED = false;
			
			public  static boolean IS_SUBLCD_SUPPORTED = false;
			
			public static boolean RELEASE_FLOOR_TO_UI = false;
			
			public static boolean IS_UI_READY = false;
			
			public static String  EMAIL_ID 		   = "user@mail.example"; 
			public static  String  EMAIL_PASSWD    =  "EMAIL_PASSWORD_PLACEHOLDER";         
			public static boolean IS_setAudioInCall_CALLED = false;
			private static int metricoTestSupportState = 0;//1=enabled,0=disabled
			public static boolean IS_MANUAL_LOGOUT_TRIGGERED = false;
			
			public static boolean IS_CALL_ACTIVITY_LAUNCHED_HEADSET_CHECK = false; 
	
			public static boolean IS_BGC_LOCK_ACCQUIRED = false;
			
			public static boolean	isAcquireFloor = false;
	
			public static boolean	isFloorTaken = false;
	
			public static long		callStartTime = 0;
	
			private static boolean floorReleaseRequested = false;
			
			private static boolean btAccessoryKeyReleased = true;
			
			public static String 	mUIVersion = "";
			
			public static  String  mCDEVersion = "";
			
			public static boolean	IS_TGSC_FEATURE_ENABLED=false;
			
			public static boolean	IS_CAMP_GROUP_FEATURE_ENABLED=false;
			
			public static boolean 	IS_CALL_PREEMPTION_IN_PROGRESS = false;
			
			public static boolean 	IS_BGC_FEATURE_ENABLED=false;
			
			public static  long SMS_MESSAGE_ID = 0;
			
			public static boolean IS_USER_CHANGED_DRX = false;
			public static boolean IS_MULTI_FUNCTION_ENABLED= false;
	
			public  static boolean IS_WAKE_LOCK_ACQUIRED = false;
	
			/**
			 * Shared PTT key mode. It starts at the normal action, and other classes update it.
			 */
			public  static EnumPTTKeyFeatureAction PTT_KEY_CURRENTMODE = EnumPTTKeyFeatureAction.ENUM_ACTION_NORMAL;
			public static   boolean isCheckingForContactsPermission=false;
			
			/**
			 * Created on first use and never replaced, so settings kept in fields last for the
			 * life of the process.
			 */
			private static GlobalSettingsAgent instance = null;
			
			/**
			 * Synchronized on the class, so two threads making the first call concurrently still
			 * get the same instance.
			 */
			public   synchronized static GlobalSettingsAgent getSingletonObject() {
				if (instance == null) {
					instance = new GlobalSettingsAgent();
				}
				return instance;
			}
	
			/**
			 * Turns the enum into a stable int before saving it, so the stored value does not
			 * depend on enum order. Any type not listed, including the invalid type, is saved as
			 * 0.
			 */
			public   void setClientType(EnumClientType type) {
	
				int	clientType = ID_INVALID_CLIENT_TYPE;
	
				switch (type) {
	
				case ENUM_DESKTOP_CLIENT:
					clientType = ID_DESKTOP_CLIENT;
					break;
				case ENUM_DISPATCH_CLIENT:
					clientType = ID_DISPATCH_CLIENT;
	
					break;
				case ENUM_HANDSET_CLIENT:
					clientType = ID_HANDSET_CLIENT;
	
	
					break;
				case ENUM_INTER_OP_DONOR_RADIO:
					clientType = ID_INTER_OP_DONOR_RADIO;
	
					break;
	
	
				default:
					clientType = ID_INVALID_CLIENT_TYPE;
	
				}
	
	
				// With no context the type is only logged and not saved, so getClientType will
				// report the invalid type afterwards.
				if (appContext != null) {
					SharedPreferences subscription_pref = appContext.getSharedPreferences("LAUNCHED", 0);
					subscription_pref.edit().putInt("application.client.type", clientType).commit();
				}
				Logger.d(GlobalSettingsAgent.class.getName(),"----------setClientType()---Client Type: " +clientType);
	
			}
			/**
			 * Reads the activation flag from a preferences file whose name matches its key. It
			 * returns false when no context is set or the flag was never written.
			 */
			public   boolean isClientActivated(){
	
				if (appContext != null) {
					SharedPreferences pref_subscription = appContext.getSharedPreferences("com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED", 0);
					return pref_subscription.getBoolean("com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED", false);					
				}
	
				return false;
			}
	
			/**
			 * Throws inside the try when appContext is null, so the call only prints a stack trace
			 * and nothing is saved.
			 */
			public   void setClientActivated(boolean isActivated){
				try{
					SharedPreferences subscription_pref = appContext.getSharedPreferences("com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED", 0);
	
					SharedPreferences.Editor subscription_prefEditor = subscription_pref.edit();
	
					subscription_prefEditor.putBoolean("com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED",isActivated);
	
					subscription_prefEditor.commit();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			public String getConnectedBTName(){
				return connectedBTName;
			}
			
			public void setConnectedBTName(String BTName){
				connectedBTName= BTName;
			}
			/**
			 * Returns 1 when AppEngOptionMgr throws; otherwise it returns whatever that manager
			 * reports.
			 */
			public   int getAutoLogPublishState(){
				int state=1;
				try{
						state=AppEngOptionMgr.getInstance().getAutoLogPublishState();
				}catch (Exception e) {
					Logger.e(GlobalSettingsAgent.class.getName(),
							"---------- getAutoLogPublishState(): Error! Context is null---------", e);
				}
				return state;
			}
	
			/**
			 * The state is passed on as a string and any failure is only logged, so callers cannot
			 * tell whether the write worked.
			 */
			public   void setAutoLogPublisherState(String autoLogPublishState){
				try{
						AppEngOptionMgr.getInstance().setAutoLogPublisherState(autoLogPublishState);
					}catch (Exception e) {
						Logger.d(GlobalSettingsAgent.class.getName(),e);
					}
	
			}
	
			/**
			 * Reverses setClientType. For example, a stored 2 gives the dispatch client, and a
			 * missing key, an unknown int or a null context gives the invalid type.
			 */
			public   EnumClientType getClientType() {
	
				int clientType = ID_INVALID_CLIENT_TYPE;
				if (appContext != null) {
					SharedPreferences pref_clientType = appContext.getSharedPreferences("LAUNCHED", 0);
					clientType = pref_clientType.getInt("application.client.type", ID_INVALID_CLIENT_TYPE);
				}
	
				switch (clientType) {
	
				case ID_DESKTOP_CLIENT:
					return EnumClientType.ENUM_DESKTOP_CLIENT;
	
				case ID_DISPATCH_CLIENT:
					return EnumClientType.ENUM_DISPATCH_CLIENT;
	
				case ID_HANDSET_CLIENT:
					return EnumClientType.ENUM_HANDSET_CLIENT;
					
				case ID_INTER_OP_DONOR_RADIO:
					return EnumClientType.ENUM_INTER_OP_DONOR_RADIO;
	
				default:
					return EnumClientType.ENUM_INVALID_CLIENT_TYPE;
	
				}
	
}
	
			/**
			 * Reads the saved subscription name and maps it back to the enum. The default is the
			 * public name, so a missing key gives PUBLIC.
			 */
			public   synchronized EnumSubscriptionType getSelfSubscription() {
	
	
				if (appContext != null) {
					SharedPreferences subscription_pref = appContext.getSharedPreferences("LAUNCHED", 0);
					String value = subscription_pref.getString("subsciber.type", EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC.toString());
	
					if (value.equals(EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC.toString())) {
	
						selfSubscription =  EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC;
					} else if (value.equals(EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC.toString())) {
	
						selfSubscription =  EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC;
					} else if (value.equals(EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE.toString())) {
	
						selfSubscription =  EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE;
					} else {
	
						selfSubscription = CdeLifecycleManager.getSingletonObject().getSelfSubscription();
	
						setSelfSubscriptionType(selfSubscription);
					}
	
				}
	
				return selfSubscription;

			}
	
			
			/**
			 * Any value other than 1 disables support, so passing 2 stores 0.
			 */
			public   synchronized void setMetricoTestSupportState(int iMetricoTestSupportState) {
				if (iMetricoTestSupportState == 1) {
					metricoTestSupportState = 1;
					Logger.d(GlobalSettingsAgent.class.getName(),"--------Metrico support enabled");
				} else {
					metricoTestSupportState = 0;
					Logger.d(GlobalSettingsAgent.class.getName(),
							"--------Metrico support disabled");
				}
	
			}
	
			
			/**
			 * Returns the raw 0 or 1 stored by setMetricoTestSupportState, not a boolean.
			 */
			public   int IsMetricoTestSupportEnabled() {
				return metricoTestSupportState;
			}
	
				
			/**
			 * Passes on the current appContext, so setAppContext must be called first or the
			 * transport receives null.
			 */
			public   synchronized void setFenmezoWiredAccessorySupportState() {
				
				TransportManager.getSingletonObject().setApplicationContext(appContext);
				
					
				Logger.d(GlobalSettingsAgent.class.getName(),"-------- Wired Accessory support enabled");
			}
	
	
			/**
			 * Updates the cached field even without a context, but only a context-backed call
			 * makes the value outlast the process.
			 */
			public   synchronized void setSelfSubscriptionType(EnumSubscriptionType subscriptionType) {
				Logger.d(GlobalSettingsAgent.class.getName(),"------------ setSelfSubscriptionType "+subscriptionType);
				selfSubscription = subscriptionType;
				if (appContext != null) {
					SharedPreferences subscription_pref = appContext.getSharedPreferences("LAUNCHED", 0);
					subscription_pref.edit().putString("subsciber.type", selfSubscription.toString()).commit();
				}
			}
	
	
			/**
			 * The context is stored without checks; passing null makes the guarded methods fall
			 * back to their defaults.
			 */
			public   synchronized void setAppContext(Context context) {
				appContext = context;
			}	
	
			/**
			 * The methods from here on are thin pass-throughs to SettingsMgr; this class adds only
			 * its lock on some of them.
			 */
			public   synchronized boolean isAutoStartEnabled() {
					return SettingsMgr.getSingletonObject().isAutoStartEnabled();
			}
	
	
			public   synchronized boolean isGroupIconEnabled() {
	
				return SettingsMgr.getSingletonObject().isAvatarEnabled();
	
			}
	
	
			public   synchronized boolean isGroupColorEnabled() {
	
				return SettingsMgr.getSingletonObject().isColorEnabled();
	
			}
	
	
			public   synchronized boolean isAudibleAlertEnabled() {
	
				return SettingsMgr.getSingletonObject().isAudibleAlertEnabled();
	
			}
	
	
			/**
			 * Returns SettingsMgr's raw privacy mode; the two checks below compare it with 2.
			 */
			public   int getPrivacyModeState() {
				return	SettingsMgr.getSingletonObject().getPrivacyMode();
				
			}
	
	
			public   synchronized boolean isBTEnabled() {
				return SettingsMgr.getSingletonObject().isBTEnabled();
	
	
			}
	
	
			public   synchronized boolean isVibrateModeEnabled() {
	
				return SettingsMgr.getSingletonObject().isVibrateModeEnabled();
	
			}
			
			public   boolean isSilentModeEnabled() {
				/* Silent mode is always treated as enabled for voice and alerts. */
				return true;
			}
	
			public   boolean shouldAlertVibrate() {
				return SettingsMgr.getSingletonObject().shouldAlertVibrate();				
			}
			
			public   boolean shouldAlertAudioPlay() {				
				return SettingsMgr.getSingletonObject().shouldAlertAudioPlay();
			}
			
			/*
			 * Should POC call audio media output volume be set to 0?
			 */
			public   boolean shouldPocCallVolumeMute() {
	
				// With no context, POC call audio is never muted.
				if (null == appContext) {
					return false;
				}
				
				AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
				int ringerMode = am.getRingerMode();
				boolean retValue = false;
	
				// isSilentModeEnabled always returns true, so the result depends only on the
				// ringer mode being silent or vibrate and the privacy mode not being 2. For
				// example, the vibrate ringer with privacy mode 0 gives true, and the normal
				// ringer gives false.
				if (isSilentModeEnabled() && 
					(ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) &&
					GlobalSettingsAgent.getSingletonObject().getPrivacyModeState() != 2) {
	
					Logger.d(GlobalSettingsAgent.class.getName(), "shouldPocCallVolumeMute() >> Silent mode applicable, POC call volume should be 0 or minimum possible");
					retValue = true;
				} else {
					Logger.d(GlobalSettingsAgent.class.getName(), "shouldPocCallVolumeMute() >> Silent mode not applicable");
					retValue = false;
				}
				
				return retValue;
			}
	
			/**
			 * Narrower than shouldPocCallVolumeMute: only the vibrate ringer counts, not silent,
			 * and an outgoing call always gives false.
			 */
			public   boolean shouldInCallToneVibrate() {
				if(null == appContext) {
					return false;
				}
	
				AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
				int ringerMode = am.getRingerMode();
				boolean retValue = false;
				ICallsManager callsMgr = (ICallsManager) AppInterfaceFactory
						.getSingletonFactory().getInterfaceObject(
								EnumAppInterface.ENUM_CALLS_INTERFACE);
				// Checks the ringer mode before the calls manager, so isOutgoingCall runs only
				// when the device is already in vibrate mode.
				if (isSilentModeEnabled() && 
					ringerMode == AudioManager.RINGER_MODE_VIBRATE &&
					!callsMgr.isOutgoingCall() && 
					GlobalSettingsAgent.getSingletonObject().getPrivacyModeState() != 2) {
	
					Logger.d(GlobalSettingsAgent.class.getName(), "shouldInCallToneVibrate() >> In-Call tone Vibrations allowed");
					retValue = true;
				} else {
					Logger.d(GlobalSettingsAgent.class.getName(), "shouldInCallToneVibrate() >> In-Call tone Vibrations not allowed");
					retValue = false;
				}
				
				return retValue;
			}
	
			/**
			 * Defaults to true. The preference is read only when the device keeps the Wi-Fi
			 * setting and forced data is supported, and there a missing key means false.
			 */
			public   synchronized boolean isUseWifiEnabled() {
				boolean isuseWifi=true;
				
				// Devices that remove this setting always get true, with no preference read.
				if(!DeviceSpecificConfiguration.isUseWifiSettingRemoved()){
					try {

						if(PoCMacro.forceDataSupported){
						
							SharedPreferences defaultPrefs;
						defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
						isuseWifi = defaultPrefs.getBoolean("usewifikey", false);
						Logger.d(GlobalSettingsAgent.class.getName(), "----------------isUseWifiEnabled is ----"+isuseWifi);
						}
						
						
					} catch(Exception e) {
						// Any failure while reading, such as a null context, reports Wi-Fi as not
						// in use.
						e.printStackTrace();
						isuseWifi = false;
					}
				}
				return isuseWifi;
			}
	
			/**
			 * Writes the same "usewifikey" that isUseWifiEnabled reads, and logs whether the
			 * commit succeeded.
			 */
			public   synchronized void setUseWifiPref(boolean setWifiPref) {
				try {
					SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
					SharedPreferences.Editor editor = defaultPrefs.edit();
					editor.putBoolean("usewifikey", setWifiPref);
					boolean isSuccess = editor.commit();
					Logger.d(GlobalSettingsAgent.class.getName(),"---- setUseWifiPref : -------- Success---------- "+isSuccess);
				} catch (Exception e) {
					Logger.d(GlobalSettingsAgent.class.getName(),"-------- setUseWifiPref failed ------");
					e.printStackTrace();
				}
			}
			
			public   synchronized boolean isIPANotificationEnabled(Context context) {
				return SettingsMgr.getSingletonObject().isIPANotificationEnabled();
			}
			
			public   synchronized boolean isMissedCallNotificationEnabled(Context context) {
				return SettingsMgr.getSingletonObject().isMissedCallNotificationEnabled();
			}
			
			/**
			 * The page is stored as a string and parsed here. A missing key gives "0", which is
			 * HOMETAB, and an unparsable value or a null context also gives 0.
			 */
			public   synchronized int getDefaultStartPage() {
				int index;
	
				try{
					defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
					String indexValue = defaultPrefs.getString("defaultpage", "0");
					// The result is not checked against the tab constants, so a stored "7" comes
					// back as 7.
					index = Integer.parseInt(indexValue);
				}catch(Exception e){
					index = 0;
					e.printStackTrace();
				}
				return index;
			}
	
			public   synchronized int getAlertRepeatMode() {
				return SettingsMgr.getSingletonObject().getAlertRepeatMode();
			}
	
			public   synchronized String getNickName() {
				return SettingsMgr.getSingletonObject().getNickName();
			}
	
			/**
			 * Despite the name, this fetches the number from the engine and returns it. It saves
			 * the number to default preferences only when it is non-empty, so an empty result
			 * never erases a number saved earlier.
			 */
			public   synchronized String setSelfMobileNumber() {
	
				String msisdn="";
				try{
					IPocEngineManager cdeMgr = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
					msisdn = cdeMgr.getSelfMobileNumber();
					// A null from the engine becomes "". An exception instead returns whatever
					// msisdn held before the failure.
					if (msisdn!=null && !msisdn.equals("")) {
						Logger.d(GlobalSettingsAgent.class.getName(),"setSelfMobileNumber :: " +msisdn);
						SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
						SharedPreferences.Editor editor = defaultPrefs.edit();
						editor.putString("msisdn", msisdn);
						editor.commit();
					} else {
						msisdn = "";
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}
					return msisdn;
			}
			
			
			/**
			 * Reads the number saved by setSelfMobileNumber. If it is missing or empty, it asks
			 * the platform instead and does not save that answer.
			 */
			public   synchronized String getSelfMobileNumber() {
				String msisdn = "";
				try {
					msisdn = PreferenceManager.getDefaultSharedPreferences(appContext).getString("msisdn", "");
				Logger.d(GlobalSettingsAgent.class.getName(),"getSelfMobileNumber:: in pref ----" +msisdn);	
				// The null check also covers a platform answer of null, because the fallback
				// result is returned as is.
				if(msisdn== null || msisdn.equals(""))
				{
					msisdn = DroidApiManager.getInstance().getMSISDN();
					Logger.d(GlobalSettingsAgent.class.getName(),"getSelfMobileNumber:: " +msisdn);
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
	
				return msisdn;
			}
	
			/**
			 * Requires a context: the AudioManager lookup sits outside the try, so only the
			 * preference read is guarded.
			 */
			public   int getVolumeLevel() {
				AudioManager am = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
	
				// The maximum voice-call volume is the default. For example, a stream maximum of 5
				// with no "volumecntrl" saved returns 5.
				int dVolumeLevel = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
				int volumelevel = dVolumeLevel;
	
				try{
					defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
					
					volumelevel = defaultPrefs.getInt("volumecntrl", dVolumeLevel);
				}catch(Exception e){
	
					e.printStackTrace();
				}
				return volumelevel;
	
			}
			
			/**
			 * Returns the live system ring volume, not a stored setting, and throws when no
			 * context is set.
			 */
			public   synchronized int getSysRingerVolumeLevel() {
				AudioManager am =(AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
				return am.getStreamVolume(AudioManager.STREAM_RING);
			}
			
			/**
			 * Starts at 0.5, which is returned if the AudioManager lookup or the division fails.
			 */
			public   synchronized float getToneVolumeLevel() {
				float volumelevel = (float)0.5;
				
				try {
					AudioManager am =(AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
					// Casting to float before dividing keeps the fraction; a notification volume
					// of 5 out of 7 gives about 0.714 instead of 0.
					volumelevel = (float)am.getStreamVolume(AudioManager.STREAM_NOTIFICATION)/am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
				}catch(Exception ex) {
					Logger.d(GlobalSettingsAgent.class.getName(),"----- getToneVolumeLevel() >> Error! "+ex.getMessage());
					ex.printStackTrace();
				}
				
				Logger.d(GlobalSettingsAgent.class.getName(),"----- getToneVolumeLevel() >> Alert tone volume = "+volumelevel+"-----");
	
				return volumelevel;
			}
	
			public  	void setAutoStart(boolean isEnabled){
	
				SettingsMgr.getSingletonObject().setAutoStartEnabled(isEnabled);
			}
	
			public   synchronized boolean isFakeRoamingSettingsEnabled() {
				return AppEngOptionMgr.getInstance().isFakeRoamingSettingsEnabled();
			}
			
			
			/**
			 * Only stores and logs the value; nothing here changes the visible tab.
			 */
			public   synchronized void setCurrentTabIndex(int currentTabIndex) {
				Logger.d(GlobalSettingsAgent.class.getName(),"------------- setCurrentTabIndex to " +currentTabIndex);
				this.currentTabIndex = currentTabIndex;
			}
	
			public   synchronized int getCurrentTabIndex() {
				return currentTabIndex;
			}
	
			public   boolean isPrintLogToConsoleEnabled() {
				 return IS_PRINT_LOG_TO_CONSOLE_ENABLED;
			}
	
			public   boolean isIS_LOGGER_ENABLED() {
				 return IS_LOGGER_ENABLED;
			}
	
			public   boolean isPrintLogToLogfileEnabled() {
				 return IS_PRINT_LOG_TO_LOGFILE_ENABLED;
			}
	
			public   boolean isIS_DEBUG_ENABLED() {
				 return IS_DEBUG_ENABLED;
			}
	
			public   boolean isIS_VERBOSE_ENABLED() {
				 return IS_VERBOSE_ENABLED;
			}
	
			public   boolean isIS_WARNINGS_ENABLED() {
				 return IS_WARNINGS_ENABLED;
			}
	
			public   boolean isIS_ERROR_ENABLED() {
				 return IS_ERROR_ENABLED;
			}
	
			public   boolean isIS_INFO_ENABLED() {
				 return IS_INFO_ENABLED;
			}
	
			public synchronized int getCURRENT_LOG_LEVEL() {
				 return CURRENT_LOG_LEVEL;
			}
	
			/**
			 * Requires a context. The stored level defaults to 0, and 0 or any value outside 1 to
			 * 5 matches no case, so the flags and CURRENT_LOG_LEVEL keep their earlier values.
			 */
			public void loggerLevel() {
				SharedPreferences secretprefs = appContext.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
				int loggerLevelValue = secretprefs.getInt("log.level", 0);
				// Each case sets all five static flags, sends its own number to the native layer
				// as event 30, and records that number in CURRENT_LOG_LEVEL.
				switch (loggerLevelValue) {
				
				
				case 1:
					IS_VERBOSE_ENABLED = true;
					IS_INFO_ENABLED = true;
					IS_DEBUG_ENABLED = true;
					IS_WARNINGS_ENABLED = true;
					IS_ERROR_ENABLED = true;
	
					JNIBridge.receivedEvent(30, 1L);
	
					CURRENT_LOG_LEVEL = 1;
					Logger.i(GlobalSettingsAgent.class.getName(),"-------------Log level: Info enabled-------------");
					break;
	
				case 2:
					IS_VERBOSE_ENABLED = false;
					IS_INFO_ENABLED = true;
					IS_DEBUG_ENABLED = false;
					IS_WARNINGS_ENABLED = false;
					IS_ERROR_ENABLED = false;
					JNIBridge.receivedEvent(30, 2L);
	
					CURRENT_LOG_LEVEL = 2;
					Logger.d(GlobalSettingsAgent.class.getName(),"-------------Log level: Debug enabled-------------");
					break;
	
				case 3:
					IS_VERBOSE_ENABLED = false;
					IS_INFO_ENABLED = false;
					IS_DEBUG_ENABLED = true;
					IS_WARNINGS_ENABLED = false;
					IS_ERROR_ENABLED = false;
					JNIBridge.receivedEvent(30, 3L);
	
					CURRENT_LOG_LEVEL = 3;
					Logger.w(GlobalSettingsAgent.class.getName(),"-------------Log level: Warnnings enabled-------------");
					break;
	
				case 4:
					IS_VERBOSE_ENABLED = false;
					IS_INFO_ENABLED = false;
					IS_DEBUG_ENABLED = false;
					IS_WARNINGS_ENABLED = true;
					IS_ERROR_ENABLED = false;
	
					JNIBridge.receivedEvent(30, 4L);
	
					CURRENT_LOG_LEVEL = 4;
					Logger.e(GlobalSettingsAgent.class.getName(),"-------------Log level: Error enabled-------------");
					break;
				case 5:
					IS_VERBOSE_ENABLED = false;
					IS_INFO_ENABLED = false;
					IS_DEBUG_ENABLED = false;
					IS_WARNINGS_ENABLED = false;
					IS_ERROR_ENABLED = true;
					JNIBridge.receivedEvent(30, 5L);
	
	
					CURRENT_LOG_LEVEL = 5;
					Logger.e(GlobalSettingsAgent.class.getName(),"-------------Log level: Error enabled-------------");
					break;
				}
	
	
			}
			
			public String getEMAIL_ID(){
				return AppEngOptionMgr.getInstance().getEMAIL_ID();
			}
	
			public void setEMAIL_ID(String emailId){
				AppEngOptionMgr.getInstance().setEMAIL_ID(emailId);
			}
	
			public String getEMAIL_PASSWD(){
				return AppEngOptionMgr.getInstance().getEMAIL_PASSWD();
			}
	
			public void setEMAIL_PASSWD(String email_passwd){
				AppEngOptionMgr.getInstance().setEMAIL_PASSWD(email_passwd);
			}
			
			/**
			 * Marks the client as deactivated in the auto-start preferences; there is no reset
			 * here, so the flag stays true once written.
			 */
			public synchronized void handleAutoStart() {
				if (appContext != null) {
					SharedPreferences pref_subscription = appContext
							.getSharedPreferences("auto_start_on_power_on",
									0);
					if (pref_subscription != null) {
						pref_subscription
								.edit()
								.putBoolean(
										"client_deactivated",
										true).commit();
					}
				}
			}
	
			/**
			 * Returns the int exactly as stored, -1 until set, and does not turn it into a yes or
			 * no.
			 */
			public   int isPresenceRobustnessDisabled() {
				return presenceRobustness;
			}
	
			public   void setPresenceRobustness(int iPresRobustness) {
				Logger.d(GlobalSettingsAgent.class.getName(),"---setPresenceRobustness----" +iPresRobustness);
				presenceRobustness = iPresRobustness;
			}
			
			public   boolean isPhoneTypeCDMA() {
				if(null == appContext) {
					return false;
				}
				
				return false;
			}
	
			
			/**
			 * Does nothing without a context; isTutorialShown reads the same file and key.
			 */
			public synchronized void setTutorialShown(boolean executed) {
				Logger.d(GlobalSettingsAgent.class.getName(),"---------- setTutorialShown = "+executed);
				if (appContext != null) {
					SharedPreferences pref_subscription = appContext
							.getSharedPreferences("TUTORIAL", 0);
					pref_subscription
							.edit()
							.putBoolean(
									"tutorial.launched", executed)
							.commit();
				}
			}
			
			/**
			 * Missing key, no context or any read error all give false, so the tutorial counts as
			 * not yet shown.
			 */
			public boolean isTutorialShown() {
				boolean isExecuted=false;
				try{
				defaultPrefs = appContext.getSharedPreferences("TUTORIAL", 0);
				isExecuted = defaultPrefs.getBoolean("tutorial.launched", false);
				}catch(Exception ex){
					Logger.d(GlobalSettingsAgent.class.getName(),ex);
				}
				Logger.d(GlobalSettingsAgent.class.getName(),"---------- isTutorialShown = "+isExecuted);
				return isExecuted;
			}
			
			
			
			/**
			 * Stores the number as decimal text; for example, 1 becomes "1".
			 */
			public void setEngPwd(int engModePwd){
				engPwd = engModePwd+"";
			}
	
			public String getEngPwd(){
				if(engPwd.equalsIgnoreCase("0")) 
				{	engPwd="*#56792#*";}
				else if(engPwd.equalsIgnoreCase("1")) 
				{	engPwd="##563788**";}
				else if (engPwd.equalsIgnoreCase("2"))
				{	engPwd="*#899563#*";}
				return engPwd;
	
			}
			
			public String getStoreMCC()
			{
				return mcc;
			}
			
			public void storeMCC(String MCC)
			{
				Logger.d(GlobalSettingsAgent.class.getName(),"MCC From Platform = "+MCC);
				mcc=MCC;
			}
	
			public String getStoreMNC()
			{
				return mnc;
			}
			
			public void storeMNC(String MNC)
			{
				Logger.d(GlobalSettingsAgent.class.getName(),"MNC From Platform = "+MNC);
				mnc=MNC;
			}
			
	
			/**
			 * Reads only the first line of the file. A missing or unreadable file gives "", and an
			 * empty file gives null, because readLine returns null at end of stream.
			 */
			public String activationKey()
			{
				String strLine = "";
				File fpath = new File("/sdcard/poc_passwd.txt");
				try {
					FileInputStream fstream =
							new FileInputStream(fpath);
					BufferedReader br =
							new BufferedReader(
									new InputStreamReader(fstream));
					strLine = br.readLine();
					br.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
				return strLine;
			}
	
			public boolean isFloorReleaseReq() {
				return floorReleaseRequested;
			}
	
	
			public boolean isBtAccessoryKeyReleased() {
				return btAccessoryKeyReleased;
			}
	
	
			/**
			 * Writes a static field, so the value is shared process-wide even though the setter is
			 * an instance method.
			 */
			public void setBtAccessoryKeyState(boolean btAccessoryKeyReleased) {
				GlobalSettingsAgent.btAccessoryKeyReleased = btAccessoryKeyReleased;
			}
	
	
			public   String  getCampGroupId() {
				return campGroupId;
			}
			public  void setCampGroupID(String groupId)
			{
				Logger.d(GlobalSettingsAgent.class.getName(),"----------setCampGroupID  = "+groupId);
				campGroupId=groupId;
			}
			
			
			/**
			 * Runs its body only while alertTones is null, so the list is built once from the
			 * "alert_tones" asset folder and reused afterwards.
			 */
			public  void setAlertTones(){
				Logger.d(GlobalSettingsAgent.class.getName(),"----------setAlertTones---------");
				if (alertTones==null){
					alertTones = new JSONArray();
					try{
	
						 // Requires appContext; a null context throws here, and neither catch
						 // handles that exception.
						 String[] internalAlertToneNames = appContext.getAssets().list("alert_tones");
	
	
						     for (int i=0;i<internalAlertToneNames.length;i++){
	
									Logger.d(GlobalSettingsAgent.class.getName(),"alertToneNames :: " +internalAlertToneNames[i]);
									JSONObject alertToneObj = new JSONObject();
						 
										alertToneObj.put("alertName", internalAlertToneNames[i]);
	
							    		// Each id is the file's position in the asset listing, so
							    		// two tone files get ids 0 and 1 in listing order. Every
							    		// tone starts unchecked.
							    		alertToneObj.put("alertId", i);
	
							    		alertToneObj.put("checked", false);
	
							    		alertTones.put(alertToneObj);
	
						     }
					 }catch(JSONException e){
						Logger.d(GlobalSettingsAgent.class.getName(),"----------setAlertTones()  = "+e.getMessage());
	
						e.printStackTrace();
					}catch(IOException e){
						Logger.d(GlobalSettingsAgent.class.getName(),"----------setAlertTones()  = "+e.getMessage());
						e.printStackTrace();
					}
					}
			}
			
			/**
			 * Returns the cached list, building it first if it is missing.
			 */
			public JSONArray getAlertTones(){
				JSONArray alertToneArray = null;
				Logger.d(GlobalSettingsAgent.class.getName(),"----------getAlertTones---------");
				// An empty array also fails this test, because isNull(0) is true when index 0 does
				// not exist. setAlertTones then skips its body, since the array is not null, and
				// the same empty array is returned.
				if(alertTones != null && !alertTones.isNull(0)){
					alertToneArray = alertTones;
				}else{
					setAlertTones();
					alertToneArray = alertTones;
				}
				return alertToneArray; 
			}
			/**
			 * Requires a context. The file and the key share one name, and a missing key reads as
			 * false.
			 */
			public boolean isAvatarDesignChanged(){
				SharedPreferences avatarGroupSettings = appContext.getSharedPreferences("ISAVATARDESIGNCHANGED", 0);
				return avatarGroupSettings.getBoolean("ISAVATARDESIGNCHANGED", false);
				
			}
			
			public void setAvatarDesignChanged(boolean isDesignChanged){
				SharedPreferences avatarGroupSettings = appContext.getSharedPreferences("ISAVATARDESIGNCHANGED", 0);
				avatarGroupSettings.edit().putBoolean("ISAVATARDESIGNCHANGED", isDesignChanged).commit();
				Logger.d(GlobalSettingsAgent.class.getName(),"----------setAvatarDesignChanged---------"+isDesignChanged);
			}
			public void setDoImageColorUpgrade(boolean doImageColorUpgrade){
				Logger.d(GlobalSettingsAgent.class.getName(),"----------setDoImageColorUpgrade---------"+doImageColorUpgrade);
				this.doImageColorUpgrade = doImageColorUpgrade;
			}
			public boolean getDoImageColorUpgrade(){
				Logger.d(GlobalSettingsAgent.class.getName(),"----------getDoImageColorUpgrade---------"+doImageColorUpgrade);
				return doImageColorUpgrade;
			}
			
			/**
			 * Saves the value to the SECRET preferences only when a context exists;
			 * isImsRestrictionOn below does not read it back.
			 */
			public void setImsRestriction(int imsEnabled){
				if (appContext != null) {
					Logger.d(GlobalSettingsAgent.class.getName(),
							"---- setImsRestriction -------- " + imsEnabled);
					SharedPreferences secretprefs = appContext
							.getSharedPreferences("SECRET",
									Context.MODE_PRIVATE);
					secretprefs.edit()
							.putInt("ims.restriction.enabled", imsEnabled)
							.commit();
				}
			}
			
			/**
			 * Reads no preference. It returns 1 only when a context is set and the platform
			 * reports the lite client installed; otherwise it returns 0.
			 */
			public int isImsRestrictionOn(){
				int isInstalled=0;
				if (appContext != null && DroidApiManager.getInstance().isLiteClientInstalled()) {
					Logger.d(GlobalSettingsAgent.class.getName(), "--------- isImsRestrictionOn : -------- "
							+ 1);
					isInstalled= 1;
				}
				return isInstalled;
			}
			
			/**
			 * Saves to the SECRET preferences, which isAllowWifiActivation reads back; without a
			 * context nothing is saved.
			 */
			public void setAllowWifiActivation(int allowed){
				if (appContext != null) {
					Logger.d(GlobalSettingsAgent.class.getName(),
							"---- setAllowWifiActivation -------- " + allowed);
					SharedPreferences secretprefs = appContext
							.getSharedPreferences("SECRET",
									Context.MODE_PRIVATE);
					secretprefs.edit()
							.putInt("wifi.activation.allowed", allowed)
							.commit();
				}
			}
			
			/**
			 * Returns the stored int, 0 when the key is missing or no context is set.
			 */
			public int isAllowWifiActivation(){
				int isAllowed=0;
				if (appContext != null) {
					SharedPreferences secretprefs = appContext
							.getSharedPreferences("SECRET",
									Context.MODE_PRIVATE);
					isAllowed=secretprefs.getInt("wifi.activation.allowed", 0);
					Logger.d(GlobalSettingsAgent.class.getName(),
							" --------- isAllowWifiActivation ??? --------- "+ " "+isAllowed);
				}
				return isAllowed;
			}
			
			public static boolean isCSTDTOOLSupported() {
				return AppEngOptionMgr.getInstance().isCSTDToolSupportEnabled();
			}
			
			public static int isLazyAudioResourceInitReqrd(){
				return 0;
			}
			public boolean shouldPltCallSetAudioinCall(){
				return true;
			}
			/**
			 * Stays null until setCarrier runs, and getCarrier returns it unchanged.
			 */
			private EnumCarrierType carrier;
			
			public boolean isSMSBasedActivationOnly() {
				return false;
			}
			
			public void setCarrier (EnumCarrierType carType){
				carrier = carType;
			}
			public EnumCarrierType getCarrier (){
				return carrier;
			}
			
			public synchronized boolean isFakeCrossCarrierSettingsEnabled() {
				return AppEngOptionMgr.getInstance().isFakeCrossCarrierSettingsEnabled();
			}
			
}
