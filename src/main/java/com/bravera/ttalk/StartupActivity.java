/*
 * Hosts the web-based PTT client UI in a Cordova activity and connects it to Android. On API 23+
 * it first gathers runtime permissions, the battery-optimization exemption and write-settings
 * access. Then initAppComponents registers broadcast receivers, loads the page into the WebView,
 * exposes JavascriptInterface to it, and starts and binds PTTApplicationService. Hardware keys
 * (PTT variants, speaker, volume, headset hook, D-pad) and lifecycle changes become JavaScript
 * calls made through JavascriptInterface.callJSFunction. Separate receiver, listener and runnable
 * classes are built with this activity and reach its private state through the static accessors,
 * while state shared with the rest of the app lives in GlobalSettingsAgent flags and other
 * singletons.
 */
package com.bravera.ttalk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.PTTApplicationService;
import com.fenmezo.PocApplication;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.audio.PlayToneManager;
import com.fenmezo.audio.VolumeController;
import com.fenmezo.kap.accessory.AccessoryEventsReceiver;
import com.fenmezo.kap.accessory.KapAccessoryApiManager;
import com.fenmezo.kap.accessory.KapCommandReceiver;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.telralor.bluetooth.MOSBluetoothServer;
import com.telralor.bluetooth.MOSEventHandler;
import com.bravera.ttalk.controller.DialogController;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.db.ImageColorDBHelper;
import com.bravera.ttalk.interfaces.IConstants;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.receivers.AppRestartAlarmReceivcer;
import com.bravera.ttalk.receivers.UserSwitchReceiver;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.AppNotificationMgr;
import com.bravera.ttalk.util.ConfigFilesCopier;
import com.bravera.ttalk.util.CropOption;
import com.bravera.ttalk.util.CropOptionAdapter;
import com.bravera.ttalk.util.CustomFileXMLHandler;
import com.bravera.ttalk.util.DateUtil;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.ImageUtils;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.SettingsMgr;
import com.bravera.ttalk.util.UIEventStateMachine;
import com.bravera.ttalk.util.logger.OnDemandLoggingHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.cordova.CordovaActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import unnamed.AppChooserClickListener;
import unnamed.AppStopReceiver;
import unnamed.AppUIReadyReceiver;
import unnamed.BluetoothDisconnectReceiver;
import unnamed.ButtonStyleShowListener;
import unnamed.ClearScreenOnRunnable;
import unnamed.ClearWindowFlagsRunnable;
import unnamed.DialogButtonStyler;
import unnamed.DozeModeReceiver;
import unnamed.EndKeyReceiver;
import unnamed.ExternalDismissKeyReceiver;
import unnamed.ExternalSpeakerKeyReceiver;
import unnamed.FileDeleteCancelListener;
import unnamed.FinishActivityOnClickListener;
import unnamed.FinishOnClickListener;
import unnamed.FirstNetUpReceiver;
import unnamed.FlipStateReceiver;
import unnamed.NetworkCheckTimer;
import unnamed.HeadsetPttReceiver;
import unnamed.IgnoreBatteryOptimizationClickListener;
import unnamed.InitialNetUpReceiver;
import unnamed.KeepScreenOnRunnable;
import unnamed.LandscapeOrientationRunnable;
import unnamed.NoOpReceiver;
import unnamed.PagerMessageReceiver;
import unnamed.PocAlertDisplayRunnable;
import unnamed.PocServiceConnection;
import unnamed.PortraitOrientationRunnable;
import unnamed.PttDownKeyReceiver;
import unnamed.PttPlusStateReceiver;
import unnamed.ScreenStateReceiver;
import unnamed.ServiceStateListener;
import unnamed.StartupHandler;
import unnamed.StartupRunnable;
import unnamed.UnspecifiedOrientationRunnable;
import unnamed.WiredHeadsetReceiver;

@SuppressLint("NewApi")
public class StartupActivity extends CordovaActivity implements ComponentCallbacks {
	/**
	 * Registered only on API 23+ at the end of the first-instance branch of initAppComponents,
	 * just before isTaskOnCreatePending is cleared. onDestroy unregisters it only under those same
	 * two conditions, because unregistering a receiver that was never registered throws
	 * IllegalArgumentException.
	 */
	BroadcastReceiver dozeModeReceiver = new DozeModeReceiver(this);
    /**
     * Created and registered only when DeviceSpecificConfiguration reports user-profile switching
     * support. onDestroy sets it back to null after unregistering, so non-null means currently
     * registered.
     */
    private BroadcastReceiver userProfileReceiver = null;
    private Context appContext 							= null;
    /**
     * Set to true right after bindService is called, whatever that call returned. While true,
     * initAppComponents neither loads index.html nor repeats the receiver and service setup.
     * onDestroy and killAppService clear it after unbinding, so unbindService runs at most once
     * per bind.
     */
    private boolean isServiceBound;
    /**
     * Raised by showPoCAlertDialog and lowered by onAlertDialogRemoved only once the alert queue
     * is empty. handleResumeState reads it to decide whether lock-screen window flags must be
     * applied again.
     */
    private boolean isPocAlertShown 						= false;
    private boolean isNetworkInitPending2 					= false;
    /**
     * These two flags track whether onPause registered the headset and device PTT key receivers.
     * onPause therefore registers each at most once, and handleResumeState unregisters only what
     * is registered. Keep each flag in step with its register and unregister calls.
     */
    private boolean isWiredHardKeyReceiverRegistered 		= false;
    private boolean isDeviceHardkeyReceiverRegistered 		= false;
    /**
     * keyCodeFromString resolves the constant by name at run time and returns 0 (KEYCODE_UNKNOWN)
     * when the platform has no such name. That is why dispatchKeyEvent tests keyCode != 0 before
     * comparing. Below the API level the fixed fallback is used, which equals keyCodeMainB.
     */
    private final int userKeyCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1
  								 ? KeyEvent.keyCodeFromString("KEYCODE_USER")
                                 : 228);
    /**
     * Resolved the same way as userKeyCode, with the same fallback. dispatchKeyEvent folds both
     * into keyCodeMainB, so every PTT source ends in a single switch case.
     */
    private final int pttKeyCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    							 ? KeyEvent.keyCodeFromString("KEYCODE_PTT")
                                 : 228);
    /**
     * Raw key codes compared in dispatchKeyEvent. keyCodeMainB is the one code all PTT variants
     * are mapped to, and keyCodeMainC is the code speaker keys are mapped to. keyCodeMainA is
     * mapped to keyCodeMainB on every device, while keyCodeMainC, keyCodeMainD and keyCodeMainE
     * are mapped only on models matched through Build.MODEL.
     */
    private final int keyCodeMainA              			= 220;
    private final int keyCodeMainB              			= 228;
    private final int keyCodeMainC              			= 223;
    private final int keyCodeMainD              			= 224;
    private final int keyCodeMainE              			= 230;
    /**
     * Any key equal to this becomes keyCodeMainC, after the PTT mapping has run. Before Lollipop
     * the fallback already equals keyCodeMainC, so there the remap changes nothing.
     */
    private final int speakerKeyCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    							     ? KeyEvent.keyCodeFromString("KEYCODE_SPEAKER")
                                     : 223);
    private final int speakerKeyCodeAlt         			= (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
														    ? KeyEvent.keyCodeFromString("KEYCODE_SPEAKER")
														    : 223);
    /**
     * The crop output file gets this name in the external storage root. createTempAvatarFile
     * repeats the same literal, so change both together, or clearTempAvatarImage will look for a
     * different file than the crop app wrote.
     */
    private final String tempAvatarFileName     			= "TEMP_AVATAR_IMAGE.jpg";
    /**
     * File URI of the temporary crop target, set by createTempAvatarUri. The crop result handler
     * falls back to it when the crop app returns no data URI. clearTempAvatarImage empties it once
     * the file is deleted.
     */
    private String tempAvatarUri 							= "";
    /**
     * Static so the static handleResumeState can use it. handleResumeState and closeLock fetch it
     * from the system on first use if nothing has set it yet.
     */
    private static KeyguardManager keyguardManager          = null;
    /**
     * Private preferences file named imsi, opened in doInit. It stays null until doInit has run.
     */
    public SharedPreferences sharedIMSI 					= null;
    /**
     * Set in the duplicate branch of initAppComponents and cleared at the end of onDestroy. While
     * it is set, everything the first instance owns (receivers, the service binding, the WebView)
     * is left to that instance.
     */
    private boolean isDuplicateLaunch						= false;
    /**
     * Set near the end of doInit, after its receivers and alert queue are set up. From then on
     * onKeyDown and onKeyUp act on the headset hook key.
     */
    private boolean isDoInitDone							= false;
    /**
     * Headset hook press timing. isHeadsetKeyDownPending is true between presses, so only the
     * first key-down of a press stores headsetKeyDownTime; auto-repeat downs while the button is
     * held do not move it. onKeyUp measures the press and then resets all three fields for the
     * next one.
     */
    private long headsetKeyDownTime 						= 0;
    private long headsetKeyUpTime							= 0;
    private boolean isFloorAcquireAction 					= false;
    private boolean isHeadsetKeyDownPending                 = true;
    private final String olderAppPackage 					= null;
    /**
     * Wall-clock time of the last ordinary resume, set by handleResumeState. dispatchKeyEvent
     * compares PTT key events against it. A resume that follows the duplicate-launch PTT path does
     * not update it.
     */
    private long appResumeTimestamp;
    /**
     * Created during construction on the main thread, so it posts to the main looper. onResume
     * uses it to run StartupRunnable 100 ms later.
     */
    private final Handler resumeHandler 					= new Handler();
    /**
     * Language code read from the configuration in initAppComponents, for example en.
     * onConfigurationChanged compares the new language with it.
     */
    String currentLocale 									= null;
    /**
     * Key codes forwarded to the page on key-up when touch is not supported; filled only for the
     * two models checked in initAppComponents. contains is called with an int, which is boxed to
     * Integer, so the list must hold Integer values to match.
     */
    private List keyEventList 								= null;
    /**
     * Starts false and is overwritten only for the two models checked in initAppComponents, so
     * dispatchKeyEvent runs its non-touch branch on every other model too. On those models
     * keyEventList is null, so only the D-pad up and down handling takes effect.
     */
    private boolean isTouchSupported 						= false;
    /**
     * Request codes shared by startActivityForResult and requestPermissions. Codes 1 and 2 are
     * each used on both paths (camera result and first permission batch; gallery result and
     * contacts permission). This works because the two kinds of result arrive in different
     * callbacks. The crop activity uses the literal 5.
     */
    private final int requestCodeCamera 					= 1;
    private final int requestCodeGallery 					= 2;
    private final int requestCodeCopyLogs			        = 3;
    private final int requestCodeBatteryOptimization		= 4;
    private final int requestCodeWriteSettings				= 6;
    private final int requestCodeStorage 					= 7;
    /**
     * Starts true and is set false by any denial in the first permission batch. Nothing in this
     * class sets it back to true.
     */
    boolean isPermissionsGranted                      		= true;
    int sdkVersion 											= Build.VERSION.SDK_INT;
    /**
     * Stays true until initAppComponents registers the doze receiver on API 23+. While it is true,
     * onResume returns early, and onDestroy unregisters dozeModeReceiver only once it is false. On
     * older APIs it is never cleared, but both readers check the API level first.
     */
    boolean isTaskOnCreatePending							= true;
    /**
     * initAppComponents can be reached from onRequestPermissionsResult,
     * checkBatteryAndWriteSettings and two onActivityResult branches. On API 23+ this flag lets
     * only the first of those calls do the work.
     */
    boolean isTaskOnCreateCalled							= false;
    /**
     * Built with this activity during construction; its message handling lives in StartupHandler.
     */
    public final Handler mHandler							= new StartupHandler(this);
    /**
     * Set in initAppComponents and cleared through setInstanceToNull in onDestroy. Most calls in
     * this class go through JavascriptInterface.getInstance() instead.
     */
    public JavascriptInterface	mJavascriptInterface;
    /**
     * Created only when the IMS restriction is on and the application reports both library checks
     * true. The PTT-state receiver is registered with reqRespHandler as its scheduler, so its
     * onReceive runs on this thread rather than the main thread. killAppService quits the thread.
     */
    private Handler reqRespHandler;
    private HandlerThread reqRespThread;
    /**
     * Registered in initAppComponents for an app-specific action whose string must match the
     * sender exactly, spelling included. It is unregistered on the duplicate path and in
     * onDestroy, which then nulls it.
     */
    private BroadcastReceiver appBackgroundReceiver = new AppUIReadyReceiver(this);
    private final BroadcastReceiver vzwPttStateReceiver = new PttPlusStateReceiver(this);
    private final BroadcastReceiver screenStateReceiver = new ScreenStateReceiver(this);
    /**
     * These three are registered at the top of initAppComponents, before the duplicate-launch
     * decision, so both the duplicate branch and onDestroy must unregister them.
     * accessoryEventsReceiver is registered on the Context and the other two through
     * PocBroadcastManagerUtils. Each must be removed the same way it was added.
     */
    private final KapCommandReceiver kapCommandReceiver = new KapCommandReceiver();
    private final MOSEventHandler mosEventHandler = new MOSEventHandler();
    private final AccessoryEventsReceiver accessoryEventsReceiver = new AccessoryEventsReceiver();
    private final BroadcastReceiver headsetKeyReceiver = new HeadsetPttReceiver(this);
    private final BroadcastReceiver devicePttKeyReceiver = new PttDownKeyReceiver(this);
    private final BroadcastReceiver firstNetworkUpReceiver = new FirstNetUpReceiver(this);
    private final BroadcastReceiver wiredAccessoryReceiver = new WiredHeadsetReceiver(this);
    private final BroadcastReceiver bluetoothAccessoryReceiver = new BluetoothDisconnectReceiver(this);
    @SuppressWarnings("unused")
    private final PhoneStateListener callStateListener = new ServiceStateListener(this);
    /**
     * Not registered anywhere in this class. getLocalEventReceiver hands it out, and onDestroy
     * unregisters it.
     */
    private final BroadcastReceiver localEventReceiver = new InitialNetUpReceiver(this);
    /**
     * Registered in doInit and set to null in onDestroy after unregistering, so a second teardown
     * skips it.
     */
    private BroadcastReceiver appStopReceiver = new AppStopReceiver(this);
    private final BroadcastReceiver pagerMessageReceiver = new PagerMessageReceiver(this);
    /**
     * Both flags are read and written only through the static accessors below.
     */
    private boolean isNetworkInitPending = false;
    private boolean isPendingLaunch = false;
    /**
     * Used for both bindService and unbindService; the binding lasts until onDestroy or
     * killAppService.
     */
    private final ServiceConnection pttServiceConnection = new PocServiceConnection(this);
    @SuppressWarnings("unused")
    private final BroadcastReceiver noOpReceiver = new NoOpReceiver(this);
    /**
     * Registered only on the model family DeviceSpecificConfiguration selects in
     * initAppComponents. onDestroy repeats that model check before each unregisterReceiver, since
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private final BroadcastReceiver externalKeysReceiver = new ExternalDismissKeyReceiver(this);
    private final BroadcastReceiver externalSpeakerKeyReceiver = new ExternalSpeakerKeyReceiver(this);
    private final BroadcastReceiver externalKeysAltReceiver = new FlipStateReceiver(this);
    private final BroadcastReceiver endKeyReceiver = new EndKeyReceiver(this);
    public static KeyguardManager getKeyguardManager() {
		return StartupActivity.keyguardManager;
	}

	/**
	 * Returns the value it just stored.
	 */
	public static KeyguardManager setKeyguardManager(KeyguardManager keyguardManager) {
		StartupActivity.keyguardManager = keyguardManager;
		return StartupActivity.keyguardManager;
	}
	private boolean isInitialized 							= false;
	
	/**
	 * Public wrappers that let other classes reach the private acquireFloor and releaseFloor. The
	 * accessoryType argument goes straight into the JSON sent to the page.
	 */
	public static void releaseFloor2(int accsType){
		StartupActivity.releaseFloor(accsType);
	}
	
	public static void acquireFloor2(boolean isPhoineScreenLocked, int accsType){
		StartupActivity.acquireFloor(isPhoineScreenLocked,accsType);
	}
	
	/**
	 * The static accessors that take a StartupActivity let separate receiver and runnable classes
	 * read or change this instance's private fields and run its private methods. They do no checks
	 * of their own.
	 */
	public static boolean isDoInitDone(StartupActivity startActivity){
		return startActivity.isDoInitDone;
	}
	
	public static boolean setPendingLaunch(StartupActivity startActivity, boolean isPendingLaunch){
		startActivity.isPendingLaunch = isPendingLaunch;
		return startActivity.isPendingLaunch;
	}
	
	public static BroadcastReceiver getFirstNetworkUpReceiver(StartupActivity startActivity){
		return startActivity.firstNetworkUpReceiver;
	}
	/**
	 * Static, so it survives activity re-creation for as long as the process lives.
	 * markNotFirstInstance clears it, and onDestroy of a non-duplicate instance sets it back to
	 * true.
	 */
	private static boolean isFirstInstance					= true;

	public static boolean isFirstInstance() {
		return isFirstInstance;
	}
	
	public static boolean setNetworkInitPending(StartupActivity startActivity, boolean isNetworkInitPending){
		startActivity.isNetworkInitPending = isNetworkInitPending;
		return startActivity.isNetworkInitPending;
	}
	
	/**
	 * Runs the private checkNetworkAndInit on the given instance.
	 */
	public static void runNetworkCheck(StartupActivity startActivity) {
		startActivity.checkNetworkAndInit();
	}
	
	/**
	 * The assignment is also the return value, so this always returns false.
	 */
	public static boolean markNotFirstInstance() {
		return isFirstInstance = false;
	}
	
	/**
	 * Calls doInit directly, without the isInitialized check that stateCallInit applies, so each
	 * call repeats doInit's receiver registrations.
	 */
	public static void runDoInit(StartupActivity startActivity){
		startActivity.doInit();
	}
	
	public static BroadcastReceiver getLocalEventReceiver(StartupActivity startActivity){
		return startActivity.localEventReceiver;
	}

	public static BroadcastReceiver getAppStopReceiver(StartupActivity startActivity){
		return startActivity.appStopReceiver;
	}
	
	/**
	 * Resume work run after onResume. It tells the page it is in the foreground, re-applies
	 * lock-screen flags for a pending alert, and either records the resume time or sends the page
	 * home after a duplicate launch. It then removes the key receivers added in onPause and may
	 * start the MOS Bluetooth server. One outer try covers it all, so the first exception skips
	 * every later step and is only printed.
	 */
	public static void handleResumeState(StartupActivity startActivity){
		try {
			JavascriptInterface.getInstance().callJSFunction("javascript: CdeLifeCycleCB.applicationBackgroundStateChangeCB(false)");
    		boolean isPhoneScreenLocked = false;
    		boolean inKeyguard =false;
    		boolean alertLockScreenCondition = false;
    		boolean isKeyGuardSecure = false;
    		boolean isJellyBeanOrAbove = false;
    		// Fetched lazily because this method is static and may run before anything has set the
    		// shared field.
    		if(StartupActivity.keyguardManager == null){
    			Logger.d(StartupActivity.class.getName(),"----------------ManageKeyguard initialize---------------");
    			StartupActivity.keyguardManager = (KeyguardManager) startActivity.getSystemService(Context.KEYGUARD_SERVICE);
    		}
    		inKeyguard = StartupActivity.keyguardManager.inKeyguardRestrictedInputMode();
    		alertLockScreenCondition = KeyGaurdManager.getInstance().getAlertOnLockScreen();
    		// isKeyguardLocked and isKeyguardSecure exist from API 16. Below that both values stay
    		// false and are only logged.
    		isJellyBeanOrAbove = Build.VERSION.SDK_INT >= 16;
    	    if(isJellyBeanOrAbove){
    	    	isPhoneScreenLocked = StartupActivity.keyguardManager.isKeyguardLocked();
    	    	isKeyGuardSecure = StartupActivity.keyguardManager.isKeyguardSecure();
    	    }
    	    
    	    Logger.d(StartupActivity.class.getName(), "------mIsPocAlertShown--" + startActivity.isPocAlertShown + 
    	    		"-----inKeyguardRestrictedInputMode--" + inKeyguard+
    	    		"--Call Active--"+GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED+
    	    		"--getAlertOnLockScreen--"+alertLockScreenCondition+
    	    		"--isKeyguardLocked"+isPhoneScreenLocked+
    	    		"--isKeyguardSecure--"+isKeyGuardSecure);

    	    // Lock-screen flags are re-applied only when an alert is pending, the keyguard is not
    	    // restricting input, the call screen is not launched, and KeyGaurdManager allows
    	    // alerts over the lock screen. The clear comes before the add and both go through
    	    // runOnUiThread, so on the UI thread they run in that order and from other threads
    	    // they are posted in that order.
    	    if(startActivity.isPocAlertShown  && !inKeyguard
    	    		&& !GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED 
    	    		&& alertLockScreenCondition){
    	    		startActivity.clearWindowFlags();
    	    		KeyGaurdManager.getInstance().setAppState(false);
    	    		startActivity.addLockScreenFlags();
                	Logger.d(StartupActivity.class.getName(), "------------- onResume Size lock is off------");
    		   	}
            GlobalSettingsAgent.IN_CALL_APP_BG_FG = false;

    	    // The hard-key flag is set by the duplicate-launch branch of initAppComponents. A
    	    // resume that follows it sends the page to its home screen, consumes the flag and
    	    // leaves appResumeTimestamp unchanged.
    	    if (POCMisc.getInstance().isPTTHardKeyPress()) {
    			JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.moveToHomeScreen()");
    			POCMisc.getInstance().setPTTHardKeyPress(false);
    		} else {
    			startActivity.appResumeTimestamp = System.currentTimeMillis();
    		}
    		// onPause registers the headset and device PTT receivers only while the activity is
    		// not finishing; removing them here limits them to the span between a pause and the
    		// next resume. Each flag is cleared before its unregister call, so a failing
    		// unregister is not retried.
    		if (startActivity.isWiredHardKeyReceiverRegistered) {
                Logger.d(StartupActivity.class.getName(),
                        "-----------unRegisterPTTHardKeyReceiver() ---mIsPTTHardKeyReceiverRegistered--" +
                                startActivity.isWiredHardKeyReceiverRegistered);
                startActivity.isWiredHardKeyReceiverRegistered = false;
                PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(
                        startActivity.getApplicationContext(), startActivity.headsetKeyReceiver);

            }
            if (startActivity.isDeviceHardkeyReceiverRegistered) {
                Logger.d(StartupActivity.class.getName(),
                        "-----------unRegisterPTTHardKeyReceiver() ---mIsDeviceHardkeyReceiverRegisterd--" +
                                startActivity.isDeviceHardkeyReceiverRegistered);
                startActivity.isDeviceHardkeyReceiverRegistered = false;
                PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(
                        startActivity.getApplicationContext(), startActivity.devicePttKeyReceiver);
            }
            startActivity.isNetworkInitPending2 = false;

            // Runs only when the test-support setting returns 1. The server starts only when the
            // adapter is enabled and getState() returns 0. On a device without Bluetooth the
            // adapter call throws, and the inner catch only logs it.
            if (GlobalSettingsAgent.getSingletonObject().IsMetricoTestSupportEnabled() == 1) {
                try {
                    Logger.d(StartupActivity.class.getName(), "----- onResume() >> Starting MOS BT server -----");
                    BluetoothAdapter mAdapter;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        final BluetoothManager bm = (BluetoothManager) startActivity.getSystemService(Context.BLUETOOTH_SERVICE);
                        mAdapter = bm.getAdapter();
                    } else {
                        mAdapter = BluetoothAdapter.getDefaultAdapter();
                    }
                    // The static delay is set from the bt_delay integer resource on every pass,
                    // even when Bluetooth turns out to be off.
                    MOSBluetoothServer.mDelay = startActivity.getResources().getInteger(R.integer.bt_delay);

                    if (mAdapter.isEnabled()) {
                        if (MOSBluetoothServer.getSingletonInstance(startActivity.getApplicationContext()).getState() == 0) {
                            MOSBluetoothServer.getSingletonInstance(startActivity.getApplicationContext()).startMosBluetoothServer();
                        }
                    } else {
                        Logger.e(StartupActivity.class.getName(), "----- onResume() >> Bluetooth is disabled! -----");
                    }
                } catch (Exception e) {
                    Logger.d(StartupActivity.class.getName(), e);
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public static Context getAppContext(StartupActivity startActivity) {
        return startActivity.appContext;
    }

    public static boolean isNetworkInitPending(StartupActivity startActivity) {
        return startActivity.isNetworkInitPending;
    }

	public static boolean isPendingLaunch(StartupActivity startActivity){
		return startActivity.isPendingLaunch;
	}
	
	/**
	 * Starts a launcher-style intent for this activity from the application context, which is why
	 * FLAG_ACTIVITY_NEW_TASK is present. The flag_activity extra picks the window flags
	 * onNewIntent adds: 1 when the keyguard is locked (show when locked and turn screen on), 21
	 * otherwise (turn screen on only).
	 */
	public static void relaunchMainActivity(StartupActivity startActivity){
		final Intent intent = new Intent(startActivity.getApplicationContext(), StartupActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        KeyguardManager myKM = (KeyguardManager) startActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (myKM.isKeyguardLocked()) {
            intent.putExtra("flag_activity", 1);
        } else {
            intent.putExtra("flag_activity", 21);
        }
        startActivity.getApplicationContext().startActivity(intent);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int apiLevel = Build.VERSION.SDK_INT;

            // A start at boot moves the task to the back unless the client type is
            // ENUM_INTER_OP_DONOR_RADIO. The boot flag is cleared either way, so a later user
            // launch shows the UI.
            if (POCMisc.getInstance().get_appStartFromBootup()) {
                if (GlobalSettingsAgent.getSingletonObject().getClientType() != EnumClientType.ENUM_INTER_OP_DONOR_RADIO) {
                    this.moveTaskToBack(true);
                }
                POCMisc.getInstance().set_appStartFromBootup(false);
            }
            super.onCreate(savedInstanceState);
            if(Build.VERSION.SDK_INT >=23)
            {
				setContentView(R.layout.cordova_layout);
            }
            appContext = getApplicationContext();

            if (DeviceSpecificConfiguration.isHardwareAccelerableDevice()) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

            // Set before permission handling; onPause clears it and onResume sets it again.
            GlobalSettingsAgent.IS_POC_APP_IN_FOREGROUND = true;

            // On API 23+ only the permissions not yet granted are requested, with request code 1,
            // and start-up continues in onRequestPermissionsResult. When all four are already
            // granted it goes straight to the battery and write-settings checks. Older APIs grant
            // permissions at install time, so initAppComponents runs at once. Keep this list
            // identical to the one in isBlockingPermissionEnabled.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    List<String> permissions = new ArrayList();

                    if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.SEND_SMS);
                    }

                    if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.RECORD_AUDIO);
                    }

                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.CALL_PHONE);
                    }

                    String[] permissionsToRequest = new String[permissions.size()];
                    permissionsToRequest = permissions.toArray(permissionsToRequest);

                    // requestPermissions shows the system dialog asynchronously, so nothing on
                    // this path runs initAppComponents; the permission result callback does.
                    if (permissionsToRequest.length != 0) {
                        this.requestPermissions(permissionsToRequest, 1);
                    } else {
                        checkBatteryAndWriteSettings();
                    }
                } catch (Exception ex) {
                    Logger.d(StartupActivity.class.getName(), ex.getMessage());
                }
            } else {
                initAppComponents();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main set-up, reached once the permission and settings steps pass. It clears the WebView
     * local storage, registers the command and accessory receivers, configures the WebView, loads
     * index.html and wires JavascriptInterface. Then it either sets up receivers, configuration
     * and the service for the first instance or takes the duplicate path and finishes. The whole
     * body sits in one try, so an exception stops the rest of set-up and is only printed.
     */
    private void initAppComponents() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (isTaskOnCreateCalled) {
                    Logger.d(StartupActivity.class.getName(), "------- Returning as isTaskOnCreateCalled ----" + isTaskOnCreateCalled);
                    return;
                }

                isTaskOnCreateCalled = true;
            }

            Logger.d(StartupActivity.class.getName(), "-------Entering taskOnCreate()------");
            // super.init creates the Cordova appView, so it must run before appView is used for
            // the WebView below.
            super.init();
            Locale l = new Configuration(this.getResources().getConfiguration()).locale;
            currentLocale = l.getLanguage();
            // Deleting "Local Storage" related folder from the package db folder
            File localStorage = new File("/data/data/"
                    + getApplicationContext().getPackageName() + "/app_database/localstorage");

            // The local storage folders are deleted on every start, so data the page kept in web
            // storage does not carry over to the next launch. deleteRecursively removes a folder's
            // contents before the folder itself.
            if (localStorage.exists()) {
                deleteRecursively(localStorage);
            }

            File webviewStorage = new File("/data/data/"
                    + getApplicationContext().getPackageName() + "/app_webview/Local Storage");

            if (webviewStorage.exists()) {
                deleteRecursively(webviewStorage);
            }

			DroidApiManager.getInstance().setApplicationContext(appContext);

            // For these two models, non-touch devices get the list of key codes that
            // dispatchKeyEvent forwards to the page on key-up.
            if ((DeviceSpecificConfiguration.getModel().contains("RG310")) || (DeviceSpecificConfiguration.getModel().contains("DH-A101B-SA"))) {
                isTouchSupported = DeviceSpecificConfiguration.isTouchSupported();
			    if (!isTouchSupported) {
                    keyEventList = DeviceSpecificConfiguration.getKeyEventList(DeviceSpecificConfiguration.getModel());
                }
            }

            // Local-broadcast actions delivered to kapCommandReceiver; a sender must use one of
            // these exact strings.
            IntentFilter uiIntentFilter = new IntentFilter();
            uiIntentFilter.addAction("poc.kap.action.Init");
            uiIntentFilter.addAction("poc.kap.action.ptt_call_setup");
            uiIntentFilter.addAction("poc.kap.action.ptt_key_down");
            uiIntentFilter.addAction("poc.kap.action.ptt_key_up");
            uiIntentFilter.addAction("poc.kap.action.ptt_end_call");
            uiIntentFilter.addAction("poc.kap.action.send_ipa");
            uiIntentFilter.addAction("poc.kap.action.ptt_jog_dial_up");
            uiIntentFilter.addAction("poc.kap.action.ptt_jog_dial_down");
            uiIntentFilter.addAction("poc.kap.action.ptt_emergency");
            uiIntentFilter.addAction("poc.kap.action.presence_available");
            uiIntentFilter.addAction("poc.kap.action.logout");
            uiIntentFilter.addAction("poc.kap.action.invalid");
            uiIntentFilter.addAction("poc.kap.action.presence_dnd");
            uiIntentFilter.addAction("poc.kap.action.ptt_emergency");
            uiIntentFilter.addAction("poc.kap.action.speaker_on");
            uiIntentFilter.addAction("poc.kap.action.speaker_off");
            uiIntentFilter.addAction("poc.kap.action.multifunction.key_pressed");
            PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(),kapCommandReceiver, uiIntentFilter);
            registerReceiver(accessoryEventsReceiver,new IntentFilter("kod.accessory"));
            //Added to register com.fenmezo.mos.event.actions
			PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(),mosEventHandler,
                    new IntentFilter("com.fenmezo.mos.event.actions"));

            // The cast assumes the Cordova engine's view is an android.webkit.WebView.
            WebView mCwWebView2 = (WebView)this.appView.getEngine().getView();
            if (mCwWebView2 != null) {
                // From API 21 the WebView gets a hardware layer, except on one model matched by
                // Build.MODEL, which gets a software layer.
                if (Build.VERSION.SDK_INT >= 21) {
                    // API: 21, 22, Lollipop
                    if (Build.MODEL.contains("AX1030")) {
                        mCwWebView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    } else {
                        mCwWebView2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                }
                // A text zoom of 100 stops the system font-size setting from scaling the page.
                // Before API 14 the older TextSize setting is used instead.
                if (Build.VERSION.SDK_INT < 14) {
                    mCwWebView2.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                } else {
                    mCwWebView2.getSettings().setTextZoom(100);
                }

                if (DeviceSpecificConfiguration.isTransitionGroupRequired()) {
                    mCwWebView2.setTransitionGroup(true);
                }
            } //if (mCwWebView2 != null)

            // The page is loaded only by the first instance; a bound service or an existing launch
            // request means another instance already shows the UI. The same test picks the
            // first-instance branch further down.
            if (!isServiceBound && !UIEventStateMachine.getSingletonInstance().getLaunchRequest()) {
                super.loadUrl("file:///android_asset/www/index.html");
            } else {
                Logger.d(StartupActivity.class.getName(), "Duplicate Activity, Do not load UI");
            }

            KapAccessoryApiManager.getInstance().setContext(appContext);
            KeyGaurdManager.getInstance().setContext(appContext);
            KeyGaurdManager.getInstance().getKeyGaurdInstance();
            // Set the application context to GlobalSettingsAgent
			GlobalSettingsAgent.getSingletonObject().setAppContext(appContext);
            GlobalSettingsAgent.getSingletonObject().setFenmezoWiredAccessorySupportState();
            GlobalSettingsAgent.getSingletonObject().setImagePath();
            GlobalSettingsAgent.getSingletonObject().loggerLevel();
			DroidApiManager.getInstance().setApplicationActivity(this);
			UIController.getSingletonObject().setApplicationContext(appContext);
            SettingsMgr.getSingletonObject().setApplicationContext(appContext);
            AppEngOptionMgr.getInstance().setApplicationContext(appContext);
            // While this activity is in front, volume keys that dispatchKeyEvent passes on adjust
            // the ring stream.
            setVolumeControlStream(AudioManager.STREAM_RING);

            // The logger is started and the session header written only when this is not a boot
            // start and no launch is recorded yet.
            if (!POCMisc.getInstance().get_appStartFromBootup() && !UIEventStateMachine.getSingletonInstance().getLaunchRequest()) {
                Logger.init(DroidApiManager.getInstance().getStoragePath(), appContext);
                Logger.d(StartupActivity.class.getName(), "---------------------------- New Log Session ------------------------");
                Logger.d(StartupActivity.class.getName(), "----------------onCreate--------------");
                Logger.d(StartupActivity.class.getName(), "----- Feature enabled details:bleSupported:falsebtAccessorySupported:truecrossCarrierSupported:falsedrxChangeSupported:falseforceDataSupported:"
                        + PoCMacro.forceDataSupported
                        + "ipV6Supported:falsemobileApiSupported:falsepagerModeSupported:truepdrTestClientSupported:falseptxSupported:falsesmsOnlyActivationSupported:falseuiStatsSupportedphase1:trueuiStatsSupportedphase2:falsevibrateCallSupported:falsewifiIpV6Supported:falsewiredAccessorySupported:truefipsSupported:false");
                Logger.d(StartupActivity.class.getName(), "--------------- Build Version UI--- " + getString(R.string.Build_Version));
            }

            if (!DeviceSpecificConfiguration.isOrientationAllowed(getApplicationContext())) {
                Logger.d(StartupActivity.class.getName(), "----orientation set to portrait-----");
                this.setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
            }

            Logger.d(StartupActivity.class.getName(), "----------- Is App Launched is " + UIEventStateMachine.getSingletonInstance().getLaunchRequest()
                    + "--Service Bound Status is " + isServiceBound);
            // The bridge object is exposed to the page as window.Interface, and setCordovaInstance
            // hands it the Cordova view.
            mJavascriptInterface = JavascriptInterface.getInstance();
            mJavascriptInterface.setCordovaInstance(this.appView);
            mCwWebView2.addJavascriptInterface(mJavascriptInterface, "Interface");
            PackageManager pmInfo = getPackageManager();
            // A throwaway WebView is created only to read the default user agent for the log.
            Logger.d(StartupActivity.class.getName(), "..... Web view information ...... "
                    + (new WebView(getApplicationContext())).getSettings().getUserAgentString());

            // The system WebView package version is only logged. A missing package is logged as an
            // error and start-up carries on.
            try {
                Logger.d(StartupActivity.class.getName(), "... Chrome version ...: "
                        + pmInfo.getPackageInfo("com.google.android.webview", 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e(StartupActivity.class.getName(), "Android System WebView is not found");
            }
            mCwWebView2.getSettings().setPluginState(WebSettings.PluginState.OFF);
            ImageColorDBHelper.setContext(appContext);
            ImageColorDBHelper.getSingletonObject();
            Logger.d(StartupActivity.class.getName(), "------------ First time app launched");
            Logger.d(StartupActivity.class.getName(), "--------------- onCreate Library ------------------ ");
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.bravera.ttalk.action.app_staarted_in_background");
            PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(),appBackgroundReceiver, intentFilter);

            // First-instance branch. It registers the remaining receivers, loads the custom
            // configuration, and starts or restarts the service. setLaunchRequest(true) below
            // sends any later instance to the duplicate branch until onDestroy clears it.
            if (!isServiceBound && !UIEventStateMachine.getSingletonInstance().getLaunchRequest()) {
                DroidApiManager.getInstance().listenToEvents();
                if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    try {
                        // Seeds DroidApiManager with whether a headset or A2DP Bluetooth device is
                        // connected at launch. getDefaultAdapter returns null on a device without
                        // Bluetooth, and the resulting exception is caught and logged.
                        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
                        int headset = mAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                        int a2dp = mAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
                        if (headset == BluetoothProfile.STATE_CONNECTED || a2dp == BluetoothProfile.STATE_CONNECTED) {
                            Logger.d(StartupActivity.class.getName(), "----------BT CONNECTION STATE : Connected---------");
                            DroidApiManager.getInstance().setBluetoothHeadsetState(true);
                        } else {
                            Logger.d(StartupActivity.class.getName(), "----------BT CONNECTION STATE : Not connected---------");
                            DroidApiManager.getInstance().setBluetoothHeadsetState(false);
                        }
                    } catch (Exception ex) {
                        Logger.e(StartupActivity.class.getName(), "----------Error! While fetching BT connection state---------", ex);
                        ex.printStackTrace();
                    }
                }

                UIEventStateMachine.getSingletonInstance().setLaunchRequest(true);

                // Extra key broadcasts are registered only on the model family
                // DeviceSpecificConfiguration selects; onDestroy unregisters them under the same
                // check.
                if (DeviceSpecificConfiguration.isDeviceModelKyocera()) {
                    IntentFilter externalKeysIntentFilter = new IntentFilter();
                    externalKeysIntentFilter.addAction("com.kyocera.android.intent.action.PHONE_SPEAKER_KEY");
                    registerReceiver(externalSpeakerKeyReceiver, externalKeysIntentFilter);
                    registerReceiver(externalKeysReceiver, new IntentFilter("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON"));
                    registerReceiver(externalKeysAltReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
                    registerReceiver(endKeyReceiver, new IntentFilter("com.kyocera.android.intent.action.POWER_END_SHORT_PRESS"));
                    Logger.d(StartupActivity.class.getName(), "------- Broadcast Receiver for externalSpeakerKeyIntentReceiver  is registered.");
                }

                // Configuration files are copied only while the state machine reports that init is
                // not done.
                if (!UIEventStateMachine.getSingletonInstance().isInitDone()) {
                    ConfigFilesCopier.getSingletonObject().copyConfigFiles(appContext);
                }
                Logger.d(StartupActivity.class.getName(), "----------parsing custom config xml---------");

                // Parses the custom configuration file from app-private storage with
                // CustomFileXMLHandler. If the file is missing, openFileInput throws
                // FileNotFoundException, the catch logs it, and start-up goes on without it.
                try {
                    InputStream inputConfig = openFileInput("kn_up_custom_fenmezo.xml");
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    spf.setNamespaceAware(true);  // CustomFileXMLHandler matches elements by localName
                    SAXParser sp = spf.newSAXParser();
                    XMLReader xr = sp.getXMLReader();
                    CustomFileXMLHandler xmlHandler = new CustomFileXMLHandler();
                    xr.setContentHandler(xmlHandler);
                    if (null != inputConfig) {
                        InputSource is = new InputSource(inputConfig);
                        xr.parse(is);
                    }
                    inputConfig.close();
                } catch (Exception e) {
                    Logger.e(StartupActivity.class.getName(), "Error!", e);
                }

                Logger.d(StartupActivity.class.getName(), "---------------onCreate Library Service------------------ ");

                // Before Lollipop, models flagged by DeviceSpecificConfiguration have the static
                // forceDataSupported switched off for the whole process.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && (DeviceSpecificConfiguration.isForceDataSupportToBeDisabled())) {
                    PoCMacro.forceDataSupported = false;
                    Logger.d(StartupActivity.class.getName(), "------- forceDataSupported value set to " + PoCMacro.forceDataSupported);
                }

                // Screen on and off broadcasts reach only receivers registered at run time, so
                // this registration cannot move to the manifest. onDestroy unregisters it.
                if (screenStateReceiver != null) {
                    Logger.d(StartupActivity.class.getName(), "----- Device Registering mScreenStateListner ----");
                    /* Listen to screen on/off events */
                    IntentFilter screenIntentFilter = new IntentFilter();
                    screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                    screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
                    registerReceiver(screenStateReceiver, screenIntentFilter);
                }

                if (DeviceSpecificConfiguration.isUserProfileSwitchSupported()) {
                    userProfileReceiver = new UserSwitchReceiver(getApplicationContext());
                    IntentFilter intent = new IntentFilter();
                    intent.addAction(Intent.ACTION_USER_BACKGROUND);
                    intent.addAction(Intent.ACTION_USER_FOREGROUND);
                    registerReceiver(userProfileReceiver, intent);
                }

                // Handling VZW IMS specific functionality
                if (GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) {
                    // The application object must be a PocApplication for this cast. The handler
                    // thread exists only while both library checks pass. killAppService checks the
                    // same conditions before unregistering the receiver and quitting the thread.
                    PocApplication tempPocApp = (PocApplication)this.getApplicationContext();
                    if (tempPocApp.isVerizonLibraryExist() && tempPocApp.isVerizonPackage()) {
                        reqRespThread = new HandlerThread("ReqRespThread");
                        reqRespThread.start();
                        Looper mLooper = reqRespThread.getLooper();
                        reqRespHandler = new Handler(mLooper);
                        IntentFilter intentFilter2 = new IntentFilter();
                        intentFilter2.addAction("com.fenmezo.vzw.GET_PTT_PLUS_STATE");

                        registerReceiver(vzwPttStateReceiver, intentFilter2, null, reqRespHandler);
                    }
                }
                //Register for Keeing mobile High Priority Up
                if (!GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()
                        || (GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()
                        && !DroidApiManager.getInstance().isWifiUp())) {
                    // The condition reduces to: Wi-Fi use is off, or Wi-Fi is not up. With Wi-Fi
                    // use on and Wi-Fi up nothing is registered; with Wi-Fi use on and Wi-Fi down,
                    // the mobile-priority registration is made.
                    DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
                }

                // Wired and Bluetooth accessory state changes arrive as local broadcasts with
                // these app-specific actions; onDestroy does not unregister these two.
                if (wiredAccessoryReceiver != null) {
                    IntentFilter wiredAccIntentFilter = new IntentFilter("com.bravera.ttalk.action.wired_accessary_state_changed");
                    // Registering for accessary intents
                    PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(), wiredAccessoryReceiver, wiredAccIntentFilter);
                    Logger.d(StartupActivity.class.getName(), "------- Broadcast Receiver for mEarPieceStatusChangeListener is registered.");
                } // if for mEarPieceStatusChangeListener registration
                // Registering for Bluetooth accessory state changes.
                if (bluetoothAccessoryReceiver != null) {
                    IntentFilter bluetoothAccessaryIntentFilter = new IntentFilter("com.bravera.ttalk.action.bt_accessory_state_change");
                    PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(), bluetoothAccessoryReceiver, bluetoothAccessaryIntentFilter);
                    Logger.d(StartupActivity.class.getName(), "------- Broadcast Receiver for mBluetoothAccessaryStatusChangeListene is registered.");
                } // if for mBluetoothAccessaryStatusChangeListene registration

                // Taken when POCMisc reports the app initialised and the state machine is not at
                // -1 while this activity is being created. Instead of binding, it sets the
                // presence notification to offline and schedules a broadcast to
                // AppRestartAlarmReceivcer 1500 ms ahead, with bringapptoforgound set. It then
                // stops the service.
                if (POCMisc.getInstance().getAppInit() && UIEventStateMachine.getSingletonInstance().getState() != -1) {
                    Logger.d(StartupActivity.class.getName(), "-------Dummy Oncreate Call, Can be on Font Style change,IDLE activity kill : UI Activity states is dead but CDE/PLT states are intact--------");
                    AppNotificationMgr.clearCallAlertNotification(getApplicationContext());
                    AppNotificationMgr.showPresenceNotification(this, EnumPresence.ENUM_PRESENCE_OFFLINE, false);
                    // exit log handler
                    OnDemandLoggingHandler.cancleTimer();
                    Intent restartAppIntent = new Intent(appContext, AppRestartAlarmReceivcer.class);
                    restartAppIntent.setAction("com.bravera.ttalk.action.restart_app");
                    restartAppIntent.putExtra("bringapptoforgound", true);
                    AlarmManager amRestartApp = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
                    // Request code 0 and flags 0. PendingIntent matching ignores extras, so an
                    // existing matching restart PendingIntent is returned with the extras it was
                    // first created with. Setting the alarm replaces any earlier alarm for it.
                    // onResume and restartApp build the same intent.
                    PendingIntent piRestartApp = PendingIntent.getBroadcast(appContext, 0, restartAppIntent, 0);
                    // setExactAndAllowWhileIdle can fire during Doze on API 23+. setExact is used
                    // from KitKat because set became inexact there, and older APIs use set. The
                    // delay is counted on the elapsed-realtime clock, and the alarm wakes the
                    // device.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Logger.d(StartupActivity.class.getName(), "------- Restart app alarm called with setExactAndAllowWhileIdle---");
                        amRestartApp.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1500L, piRestartApp);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        amRestartApp.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1500L, piRestartApp);
                    } else {
                        amRestartApp.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1500L, piRestartApp);
                    }

                    // The service is unbound and stopped only after the alarm is set, so the
                    // restart is already scheduled when the service goes away.
                    killAppService();
                } else {
                    Logger.d(StartupActivity.class.getName(), "------- starting service ----");
                    // Starting the service before binding keeps it running after unbind, until
                    // stopService in killAppService. BIND_AUTO_CREATE would also create it if the
                    // start had not. isServiceBound is set whatever bindService returns.
                    startService(new Intent(getApplicationContext(), PTTApplicationService.class));
                    Logger.d(StartupActivity.class.getName(), "------- Binding service ----");
                    boolean mIsBindSucceeded =
                            bindService(new Intent(getApplicationContext(), PTTApplicationService.class),
                                    pttServiceConnection, Context.BIND_AUTO_CREATE);
                    isServiceBound = true;

                    Logger.d(StartupActivity.class.getName(), "---------Bind to service  for the very first time --------" + mIsBindSucceeded);
                }
                // Doze changes are watched only on API 23+. Clearing isTaskOnCreatePending here is
                // what lets later onResume calls get past their early return; the duplicate branch
                // never clears it.
                if (Build.VERSION.SDK_INT >= 23) {
                    registerReceiver(dozeModeReceiver, new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
                    Logger.d(StartupActivity.class.getName(), "---------Registred for Doze mode --------");
                    isTaskOnCreatePending = false;
                }
            } else {
                Logger.d(StartupActivity.class.getName(), "-----This App is already running, Finishing the new request for launch!----");
                // A duplicate launch counts as a PTT hard-key press, so handleResumeState sends
                // the page to its home screen on the next resume. isDuplicateLaunch makes
                // onDestroy skip all teardown for this activity, so the receivers registered
                // above are removed here.
                isDuplicateLaunch = true;
                PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), kapCommandReceiver);
                PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), mosEventHandler);
                PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), appBackgroundReceiver);
                this.unregisterReceiver(accessoryEventsReceiver);
                POCMisc.getInstance().setPTTHardKeyPress(true);
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setIntent makes getIntent return the new intent. A flag_activity extra other than the
     * default -1 takes a full wake lock that times out after 1000 ms, marks IS_BGC_LOCK_ACCQUIRED,
     * and adds window flags for the values the switch knows. Any other value still takes the wake
     * lock and sets the global flag but adds no window flags.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (this.getIntent() != null) {
            int flag = this.getIntent().getIntExtra("flag_activity", -1);
            Logger.d(StartupActivity.class.getName(), "onNewIntent:  getIntExtra = " + flag);
            if (flag != -1) {
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock mWakeLock = null;
                // A new WakeLock object is made each time, so isHeld is false here and the lock is
                // always acquired. The timed acquire releases it by itself after one second.
                mWakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), StartupActivity.class.getName());
                if (mWakeLock != null) {
                    if (!mWakeLock.isHeld()) {
                        mWakeLock.acquire(1000);
                    }
                }
                GlobalSettingsAgent.IS_BGC_LOCK_ACCQUIRED = true;
                // Flag values: 0 and 20 show over the lock screen, turn the screen on and keep it
                // on (20 adds the same flags over three calls). 1 shows over the lock screen and
                // turns the screen on. 21 only turns the screen on. Flags added here stay on the
                // window until something clears them.
                switch (flag) {
                    case 0:
                        this.getWindow().addFlags(
                                      WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                );
                        break;
                    case 1:
                        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                        break;
                    case 20:
                        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
						break;
                    case 21:
                        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                        break;
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.d(StartupActivity.class.getName(), "onRestart");
    }
	
    /**
	 * This function is used to delete the old db folders and all it's sub
	 * folders
	 * 
	 * @param dirctory
	 */

    private void deleteRecursively(File dirctory) {
		// Depth first: children are removed before their folder, because File.delete fails on a
		// non-empty directory.
		if (dirctory.isDirectory()) {
			File[] files = dirctory.listFiles();
			
			for (File file : files) {
				deleteRecursively(file);
			}
		}
		dirctory.delete();
	}

    /**
     * Returns true only when all four start-up permissions are granted; an exception is logged and
     * leaves the answer true. Keep this list identical to the one in onCreate.
     */
    public boolean isBlockingPermissionEnabled() {
        boolean permissionsEnabled = true;
        try {
            List<String> permissions = new ArrayList();

            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.SEND_SMS);
            }

            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CALL_PHONE);
            }

            String[] permissionsToRequest = new String[permissions.size()];
            permissionsToRequest = permissions.toArray(permissionsToRequest);
            permissionsEnabled = (permissionsToRequest.length == 0 ? true : false);
        } catch (Exception ex) {
            Logger.d(StartupActivity.class.getName(), ex.getMessage());
        }
        return permissionsEnabled;
    }

    /**
     * Second start-up step on API 23+. isIgnoringBatteryOptimizations returns true when the app is
     * already exempt, so isBatteryOptimized being true means no request is needed. A missing
     * exemption opens the system request with code 4, and missing write-settings access opens that
     * screen with code 6. Both return through onActivityResult, which re-checks and continues;
     * only with both in place does initAppComponents run here.
     */
    private void checkBatteryAndWriteSettings() {
        try {
            PowerManager pmPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            boolean isBatteryOptimized = pmPowerManager.isIgnoringBatteryOptimizations(this.getPackageName());
            Logger.d(StartupActivity.class.getName(), "-------isIgnoringBatteryOptimizations ? --------" + isBatteryOptimized + this.getPackageName());

            if (isBatteryOptimized == false) {
                Intent writePermissionIntent = new Intent();
                String packageName = this.getPackageName();
                writePermissionIntent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                writePermissionIntent.setData(Uri.parse("package:" + packageName));
                this.startActivityForResult(writePermissionIntent, requestCodeBatteryOptimization);
            } else {
                if (!Settings.System.canWrite(getApplicationContext())) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    startActivityForResult(intent, requestCodeWriteSettings);
                } else {
                    initAppComponents();
                }
            }

        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), e.getMessage());
        }

    }

    /**
     * An empty permissions array arrives when the request was interrupted, and start-up then does
     * not continue from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.d(StartupActivity.class.getName(), "---------onRequestPermissionsResult()---------- ");

        if (permissions.length == 0) {
            return;
        }

        switch (requestCode) {
            // First start-up batch. Each denied permission adds a line to the message; for
            // example, with SMS and Location denied the count is 2, the plural string is used, and
            // the text ends with <br />SMS<br />Location. Any denial shows a non-cancelable dialog
            // whose only button uses FinishActivityOnClickListener. With no denial, start-up moves
            // on to the battery and write-settings checks.
            case 1: {
                String deniedPermissionsMsgStr = "";
                Map<String, Integer> perms = new HashMap<String, Integer>();
                int deniedPermissionsCount = 0;
                // Fill with result
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isPermissionsGranted = false;

                        if (Manifest.permission.SEND_SMS.equals(permissions[i])) {
                            deniedPermissionsMsgStr = deniedPermissionsMsgStr + "<br />SMS";
                        } else if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                            deniedPermissionsMsgStr = deniedPermissionsMsgStr + "<br />Microphone";
                        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                            deniedPermissionsMsgStr = deniedPermissionsMsgStr + "<br />Location";
                        } else if (Manifest.permission.CALL_PHONE.equals(permissions[i])) {
                            deniedPermissionsMsgStr = deniedPermissionsMsgStr + "<br />Phone";
                        }

                        ++deniedPermissionsCount;
                    }

                    perms.put(permissions[i], grantResults[i]);
                }
                // Check for PERMISSION
                if (isPermissionsGranted) {
                    checkBatteryAndWriteSettings();
                } else {
                    String permissionStr = "";

                    if (deniedPermissionsCount == 1) {
                        permissionStr = getString(R.string.permission);
                    } else {
                        permissionStr = getString(R.string.permissions);
                    }

                    final String message = getString(R.string.requires) + " "
                            + permissionStr + " " + getString(R.string.require_alt_txt) + deniedPermissionsMsgStr;
                    DialogInterface.OnClickListener onPositiveButtonClickListener = new FinishActivityOnClickListener(this);
                    final String buttonTextKN_NP_BUTTON_CLOSE = getString(R.string.KN_NP_BUTTON_OK);
                    final int style = android.R.style.Theme_Holo_Light_Dialog;
                    final Context contextThemeWrapper = new ContextThemeWrapper(this, style);
                    AlertDialog.Builder adb = new AlertDialog.Builder(contextThemeWrapper);
                    // Html.fromHtml turns the <br /> markers into line breaks and applies the font
                    // colour.
                    adb.setMessage(Html.fromHtml("<font color='#4F4E4E'>" + message + "</font>"));
                    adb.setCancelable(false);
                    adb.setPositiveButton(Html.fromHtml("<b>" + buttonTextKN_NP_BUTTON_CLOSE + "</b>"), onPositiveButtonClickListener);
                    final AlertDialog permissionDailog = adb.create();

                    permissionDailog.setOnShowListener(new ButtonStyleShowListener(this));
                    permissionDailog.show();
                }

                break;
            }

            // A contacts request from checkForPermission asks for one permission, so
            // grantResults[0] is its answer. isCheckingForContactsPermission is cleared whether or
            // not it was granted.
            case 2: { // Access Contact persmissions
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIController.getSingletonObject().fetchNativeContacts();
                } else {
                    JavascriptInterface.getInstance().callJSFunction("javascript: ContactMgrCB.onPhoneBookFailureCB()");
                }
                GlobalSettingsAgent.isCheckingForContactsPermission = false;

                break;
            }
            // Copy-logs and storage requests also carry a single permission; on denial the page is
            // told through its own failure callback.
            case requestCodeCopyLogs:
            	if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            		AppEngOptionMgr.getInstance().copyPTTLogs();
            	} else {
                    JavascriptInterface.getInstance().callJSFunction("javascript:AppSettingsCB.onFailureCopyLogFilesCB()");
                }
            	break;

            case requestCodeStorage:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryChooser();
                } else {
                    JavascriptInterface.getInstance().callJSFunction("javascript:AppSettingsCB.onStoragePermissionDeniedCB()");
                }
				break;
        }
    }

    /**
     * Asks for one permission under the given request code, or runs the action at once when it is
     * already granted. Code 2 fetches native contacts, requestCodeCopyLogs copies logs, and
     * requestCodeStorage opens the gallery chooser; other codes do nothing. Request results come
     * back in onRequestPermissionsResult under the same code.
     */
    public void checkForPermission(String permissionName, int requestCode) {
        switch (requestCode) {
            case 2: {
                try {
                    if (checkSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[] {permissionName}, requestCode);
                        GlobalSettingsAgent.isCheckingForContactsPermission = true;
                    } else {
                        UIController.getSingletonObject().fetchNativeContacts();
                    }
                } catch (Exception ex) {
                    Logger.d(StartupActivity.class.getName(), ex.getMessage());
                }

                break;
            }

            case requestCodeCopyLogs: {
                try {
                    if (checkSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[]{permissionName}, requestCode);
                    }else{
                    	AppEngOptionMgr.getInstance().copyPTTLogs();
                    }
                } catch (Exception ex) {
                	Logger.d(StartupActivity.class.getName(), ex.getMessage());
                }

                break;
            }
            case requestCodeStorage: {
                try {
                    if (checkSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[]{permissionName}, requestCode);
                    } else{
                        openGalleryChooser();
                    }
                } catch (Exception ex) {
                    Logger.d(StartupActivity.class.getName(), ex.getMessage());
                }
                break;
            }
        }
    }
	
	/**
	 * Handling key event specific to each headset
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true only for a headset hook handled after doInit. BACK is forwarded to the page
		// and reported as unhandled. Neither key override here calls the Activity version, so
		// Activity's own back handling is not reached through them.
		boolean isKeyDownEventHandled = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_HEADSETHOOK: {
				Logger.d(StartupActivity.class.getName(), "------- onKeyDown KEYCODE_HEADSETHOOK ------");
				// Before doInit has run the key is not handled, so the system gets it.
				if (isDoInitDone) {
					if (isHeadsetKeyDownPending) {
						headsetKeyDownTime = DateUtil.getTimeInMiliSeconds();
						isHeadsetKeyDownPending = false;
						Logger.d(StartupActivity.class.getName(), "------- onKeyDown KdownTime ------" + headsetKeyDownTime);
					}
					isKeyDownEventHandled = true;
				}
				break;
			}

			case KeyEvent.KEYCODE_BACK: {
				Logger.d(StartupActivity.class.getName(), "KEYCODE_BACK is pressed!!!");
				JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.backKeyPressed()");
			}
			break;

			default:
				break;
		}

		return isKeyDownEventHandled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returns true only for a headset hook handled after doInit; every other key is reported
		// as not handled.
		boolean isKeyUpEventHandled = true;
		switch (keyCode) {
            // Headset button
            case KeyEvent.KEYCODE_HEADSETHOOK:
                Logger.d(StartupActivity.class.getName(), "-------onKeyUp :KeyEvent.KEYCODE_HEADSETHOOK ------");
                if (isDoInitDone) {
                    headsetKeyUpTime = DateUtil.getTimeInMiliSeconds();
                    // The press length decides the action through DeviceSpecificConfiguration; for
                    // example, a down at 1000 ms and an up at 1400 ms gives 400. The three timing
                    // fields are reset before acting, so the next press starts clean even if the
                    // JavaScript call fails.
                    long timeDelay = headsetKeyUpTime - headsetKeyDownTime;
                    Logger.d(StartupActivity.class.getName(), "timeDelay is" + timeDelay);
                    isFloorAcquireAction = DeviceSpecificConfiguration.shouldAcquireOrReleaseFloorOnHeadsetHookPressed(timeDelay);
                    headsetKeyUpTime = 0;
                    isHeadsetKeyDownPending = true;
                    headsetKeyDownTime = 0;
                    if (isFloorAcquireAction) {
                        Logger.d(StartupActivity.class.getName(), "-----------------Press so Dail A Call----Is Floor Acquired ?" + GlobalSettingsAgent.isAcquireFloor);
                        // The lock state is sent only in PKA mode; otherwise the page always
                        // receives false. Accessory type 1 marks the headset hook, while
                        // dispatchKeyEvent sends 3 for device keys.
                        if(POCMisc.getInstance().isPKAModeSet()) {
                            acquireFloor(KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode(), 1);
                        } else {
                            acquireFloor(false, 1);
                        }
                    } else {
                        releaseFloor(1);
                    }
                } else {
                    isKeyUpEventHandled = false;
                }
                break;

            default:
                isKeyUpEventHandled = false;
                break;
        }

		return isKeyUpEventHandled;
	}

    /**
     * Sends the press to the page as a one-element JSON array, e.g.
     * PlatformSpec.pttKeyPressed([{"isPhoneScreenLocked":false,"accessoryType":1}]); JSONObject
     * does not fix key order. Unlike releaseFloor, it does not touch
     * GlobalSettingsAgent.isAcquireFloor. Any exception is logged and the press is dropped.
     */
    private static void acquireFloor(boolean isPhoineScreenLocked, int accsType) {
        try {
            Logger.d(StartupActivity.class.getName(), "----------Inside acquireFloor()------");
            JSONArray PTT_called_fromIntent = null;

            try {
                PTT_called_fromIntent = new JSONArray();
                JSONObject PTT_key = new JSONObject();
                PTT_key.put("isPhoneScreenLocked", isPhoineScreenLocked);
                PTT_key.put("accessoryType", accsType);
                PTT_called_fromIntent.put(PTT_key);
                Logger.d(StartupActivity.class.getName(), " JSON array data = " + PTT_called_fromIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED acquireFloor");
            String jqueryStr = "javascript: PlatformSpec.pttKeyPressed(" + PTT_called_fromIntent + ")";
            JavascriptInterface.getInstance().callJSFunction(jqueryStr);
        } catch (Exception ee) {
            Logger.d(StartupActivity.class.getName(), ee);
        }
    }

    /**
     * Clears GlobalSettingsAgent.isAcquireFloor before telling the page, then sends
     * PlatformSpec.pttKeyReleased with a one-element array such as [{"accessoryType":1}].
     */
    private static void releaseFloor(int accsType) {
        try {
            Logger.d(StartupActivity.class.getName(), "-----------Inside releaseFloor()-----------");
            GlobalSettingsAgent.isAcquireFloor = false;
            JSONArray PTT_called_fromIntent = null;

            try {
                PTT_called_fromIntent = new JSONArray();
                JSONObject PTT_key = new JSONObject();
                PTT_key.put("accessoryType", accsType);
                PTT_called_fromIntent.put(PTT_key);
                Logger.d(StartupActivity.class.getName(), "JSON array data = " + PTT_called_fromIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED releaseFloor");
            String jqueryStr = "javascript: PlatformSpec.pttKeyReleased(" + PTT_called_fromIntent + ")";
            JavascriptInterface.getInstance().callJSFunction(jqueryStr);
        } catch (Exception ee) {
            Logger.d(StartupActivity.class.getName(), ee);
        }
    }

    /**
     * With no usable network, it registers firstNetworkUpReceiver for the first network-up
     * broadcast, tells DroidApiManager to wait for it, sets the state machine to 3, and reports
     * onAppNotInitializedCB(1053) to the page. With a network, it clears that wait and calls
     * appInit directly.
     */
    private void checkNetworkAndInit() {
        if (!DroidApiManager.getInstance().pocAppHasValidNetwork()) {
            //register firstNetworkUpReceiver
            if (firstNetworkUpReceiver != null) {
                IntentFilter localEventFilter = new IntentFilter();
                localEventFilter.addAction("com.bravera.ttalk.action.first_time_network_up");
                PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(), firstNetworkUpReceiver, localEventFilter);
            }

            DroidApiManager.getInstance().setFirstNetUp(true);
            Logger.d(StartupActivity.class.getName(), "---------- Network is Down, so listen to Broadcast for Network Up --------");
            UIEventStateMachine.getSingletonInstance().setState(3);
            Logger.d(StartupActivity.class.getName(), "---------- App Launch: Network is Down --------");
            Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED onAppNotInitializedCB");
            JavascriptInterface.getInstance().callJSFunction("javascript: CdeLifeCycleCB.onAppNotInitializedCB(1053)");
        } // if for valid network check
        else {
            Logger.d(StartupActivity.class.getName(), "-------callAppinit called in MainActivity---------------");
            DroidApiManager.getInstance().setFirstNetUp(false);
            UIController.getSingletonObject().appInit();
        }
    }

    /**
     * Starts a NetworkCheckTimer built with this activity and the byte 0; a failure to start it is
     * logged.
     */
    public void appStart() {
        try {
            Logger.d(StartupActivity.class.getName(), "------------- appStart() ---------------------");
            new NetworkCheckTimer(this, (byte) 0).start();
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), e);
        }
        Logger.d(StartupActivity.class.getName(), "-------exited appStart of MainActivity---------------");
    }

    /**
     * moveTaskToBack(true) moves the whole task back even when this activity is not its root.
     */
    public void tabScreenShown() {
        moveTaskToBack(true);
    }

    /**
     * With nothing focused, getCurrentFocus returns null and the resulting exception is logged, so
     * the call then does nothing.
     */
    public void dismissSoftKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "Exception in dismiss softkeyboard" + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.d(StartupActivity.class.getName(), "--------------- onResume() ------------" + PocApplication.applicationContext);
        // Foreground is flagged before the pending check, so it is set even while start-up is
        // still waiting.
        GlobalSettingsAgent.IS_POC_APP_IN_FOREGROUND = true;

        // do not take any action if we didn't finish onCreate work
        if (Build.VERSION.SDK_INT >= 23 && isTaskOnCreatePending) {
            Logger.d(StartupActivity.class.getName(), "--- Ignore onResume() till taskOnCreate() finish ---");
            return;
        }
        
        // A null appView means the Cordova view does not exist. The app then schedules the restart
        // broadcast 1500 ms ahead and stops the service, yet onResume still goes on to post
        // StartupRunnable.
        if (this.appView == null) {
        	Logger.d(StartupActivity.class.getName(), "Cordova activity instance null restartng application");
        	Intent restartAppIntent = new Intent(PocApplication.applicationContext, AppRestartAlarmReceivcer.class);
            restartAppIntent.setAction("com.bravera.ttalk.action.restart_app");
            AlarmManager amRestartApp = (AlarmManager) PocApplication.applicationContext.getSystemService(Context.ALARM_SERVICE);
            PendingIntent piRestartApp = PendingIntent.getBroadcast(PocApplication.applicationContext, 0, restartAppIntent, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.d(StartupActivity.class.getName(), "restarting app calling setExactAndAllowWhileIdle");
                amRestartApp.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1500L, piRestartApp);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                amRestartApp.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1500L, piRestartApp);
            } else {
                amRestartApp.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1500L, piRestartApp);
            }
            killAppService();
        		
        }
        // poke handler to start actions after 100ms delay
        resumeHandler.postDelayed(new StartupRunnable(this), 100L);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d(StartupActivity.class.getName(), "--------------- onPause() called ---------------");
        GlobalSettingsAgent.IS_POC_APP_IN_FOREGROUND = false;

		// While finishing, the page is not told about the background state and no key receivers
		// are registered. Otherwise the headset and device PTT receivers are registered so those
		// key broadcasts are handled while paused; handleResumeState removes them again.
		if (!isFinishing()) {
			JavascriptInterface.getInstance().callJSFunction(
					"javascript: CdeLifeCycleCB.applicationBackgroundStateChangeCB(true)");
            if (!isWiredHardKeyReceiverRegistered) {
                // For headset key events
                Logger.d(StartupActivity.class.getName(), "----------mIsWiredHardKeyReceiverRegistered----------" + isWiredHardKeyReceiverRegistered);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.bravera.ttalk.action.headset_down_key_pressed");
                intentFilter.addAction("com.bravera.ttalk.action.headset_up_key_pressed");
                PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(), headsetKeyReceiver, intentFilter);
                isWiredHardKeyReceiverRegistered = true;
            }
			if (!isDeviceHardkeyReceiverRegistered) {
				// for phone key events
				Logger.d(StartupActivity.class.getName(),
						"----------mIsDeviceHardkeyReceiverRegisterd----------"
								+ isDeviceHardkeyReceiverRegistered);
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("com.bravera.ttalk.action.device_ptt_down_keypressed");
	            PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(), devicePttKeyReceiver, intentFilter);
				isDeviceHardkeyReceiverRegistered = true;
			}
		}
		
		// Records that the app left the foreground during an active PTT call; handleResumeState
		// clears it.
		if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE){
			GlobalSettingsAgent.IN_CALL_APP_BG_FG = true;
		}
        isNetworkInitPending2 = true;
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);

        // Records whether the device was interactive at pause: isInteractive from API 20 (the test
        // is > KITKAT), isScreenOn before that.
        if (powerManager != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                GlobalSettingsAgent.APP_PAUSED_IN_INTERACTIVE_STATE = powerManager.isInteractive();
            } else {
                GlobalSettingsAgent.APP_PAUSED_IN_INTERACTIVE_STATE = powerManager.isScreenOn();
            }
        }

        Logger.d(StartupActivity.class.getName(), "--------- APP_PAUSED_IN_INTERACTIVE_STATE " + GlobalSettingsAgent.APP_PAUSED_IN_INTERACTIVE_STATE);
    }

    /**
     * Initializing the local references
     */
    private void doInit() {
        Logger.d(StartupActivity.class.getName(), "--- doInit() start ---");
        // Order: receivers first, then DialogController and the alert queue, then isDoInitDone and
        // isInitialized. Only stateCallInit checks isInitialized; runDoInit calls this without it,
        // so each such call repeats the registrations.
        sharedIMSI = this.getSharedPreferences("imsi", Context.MODE_PRIVATE);

        if (appStopReceiver != null) {
            Logger.d(StartupActivity.class.getName(), "----- Registering App Stop Listener ----");
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.bravera.ttalk.action.app_stop");
            PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(), appStopReceiver, intentFilter);
        }

        if (pagerMessageReceiver != null) {
            Logger.d(StartupActivity.class.getName(), "----- Registering poc Pager Listener ----");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.bravera.ttalk.action.poc_pager_message_received");
            PocBroadcastManagerUtils.registerLocalBroadcastReceiver(getApplicationContext(), pagerMessageReceiver, intentFilter);
        }

        // Set the application context to DialogController
        DialogController.getSingletonObject().setContext(appContext);
        PoCAlertQueue alertQueue = PoCAlertQueue.getSingletonObject();
        // The shared PoCAlertQueue singleton is handed to UIController, and onAlertDialogRemoved
        // later pops from the same queue.
        UIController.getSingletonObject().registerAlertReceiver(alertQueue);
        Logger.d(StartupActivity.class.getName(), "-------------Data connection state - Wifi isUp = " + DroidApiManager.getInstance().isWifiUp() + "\nCellular isUp = "
                + DroidApiManager.getInstance().isMobileNetworkStateConnected());
        // From here on, headset hook presses are handled by onKeyDown and onKeyUp.
        isDoInitDone = true;

        Logger.d(StartupActivity.class.getName(), "-----------mIsFenmezoWiredAccessorySupportEnabled enabled");
        isInitialized = true;
        Logger.d(StartupActivity.class.getName(), "--- doInit() end ---");
    }

    /**
     * The first call only runs doInit and returns; every later call runs checkNetworkAndInit. A
     * caller that needs both must call twice.
     */
    public void stateCallInit() {
        if (!isInitialized) {
			doInit();
		} else {
            checkNetworkAndInit();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(StartupActivity.class.getName(), "onStop()");
    }

	/**
	 * super.onDestroy runs first. A non-duplicate instance then tears down what initAppComponents
	 * and doInit set up, and resets the launch state so the next instance loads the UI; a
	 * duplicate skips all of it. One try covers the whole sequence, so the first unregister or
	 * unbind that throws skips every step after it.
	 */
	@Override
	public void onDestroy() {
        try{
            Logger.d(StartupActivity.class.getName(), " ---- onDestroy() -----");
            super.onDestroy();
            GlobalSettingsAgent.IS_POC_APP_IN_FOREGROUND = false;

            // A duplicate activity must not unregister the listeners or kill the service.
            if (!isDuplicateLaunch) {
                Logger.d(StartupActivity.class.getName(), " ---- onDestroy() >> Not a Duplicate Activity -----");
                // exit log handler
                OnDemandLoggingHandler.cancleTimer();

                if (pagerMessageReceiver != null) {
					PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(
							getApplicationContext(), pagerMessageReceiver);
				}
                // Reset so the next instance is treated as the first.
                isFirstInstance = true;
                UIEventStateMachine.getSingletonInstance().setLaunchRequest(false);
                UIController.getSingletonObject().unregisterPersonalAlertReceiver();
                /* Stopping Metrico test mode BT server */
                if (GlobalSettingsAgent.getSingletonObject().IsMetricoTestSupportEnabled() == 1) {
                    try {
                        Logger.d(StartupActivity.class.getName(), "----- onDestroy() >> Stop MOS BT server -----");
                        BluetoothAdapter mAdapter;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            mAdapter = ((BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                        } else {
                            mAdapter = BluetoothAdapter.getDefaultAdapter();
                        }

                        if (mAdapter.isEnabled()) {
                            MOSBluetoothServer.getSingletonInstance(getApplicationContext()).stop();
                        } else {
                            Logger.e(StartupActivity.class.getName(), "----- onDestroy() >> Bluetooth is disabled! -----");
                        }
                    } catch (Exception e) {
                        Logger.d(StartupActivity.class.getName(), e);
                    }
                }

                // Only unbinds. The service was also started, so it keeps running until
                // stopService in killAppService.
                if ((pttServiceConnection != null) && isServiceBound) {
                    this.unbindService(pttServiceConnection);
                    isServiceBound = false;
                }

                if (appStopReceiver != null) {
                    PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), appStopReceiver);
                    appStopReceiver = null;
                }
                if (screenStateReceiver != null) {
                    Logger.d(StartupActivity.class.getName(), "----- UnRegistering mScreenStateListner ----");
                    this.unregisterReceiver(screenStateReceiver);
                }
                // Same conditions as the doze registration in initAppComponents.
                if (Build.VERSION.SDK_INT >= 23 && !isTaskOnCreatePending) {
                    this.unregisterReceiver(dozeModeReceiver);
                }
                if (userProfileReceiver != null) {
                    this.unregisterReceiver(userProfileReceiver);
                    userProfileReceiver = null;
                }
                if (externalSpeakerKeyReceiver != null && DeviceSpecificConfiguration.isDeviceModelKyocera()) {
                    Logger.d(StartupActivity.class.getName(), "----- UnRegistering externalSpeakerKeyIntentReceiver ----");
                    this.unregisterReceiver(externalSpeakerKeyReceiver);
                }

                if (externalKeysAltReceiver != null && DeviceSpecificConfiguration.isDeviceModelKyocera()) {
                    Logger.d(StartupActivity.class.getName(), "----- UnRegistering externalKeysIntentReceiver ----");
                    this.unregisterReceiver(externalKeysAltReceiver);
                }

                if (externalKeysReceiver != null && DeviceSpecificConfiguration.isDeviceModelKyocera()) {
                    Logger.d(StartupActivity.class.getName(), "----- UnRegistering externalKeysIntentReceiver ----");
                    this.unregisterReceiver(externalKeysReceiver);
                }

                if (endKeyReceiver != null && DeviceSpecificConfiguration.isDeviceModelKyocera()) {
                    Logger.d(StartupActivity.class.getName(), "----- UnRegistering endKeyIntentReceiver ----");
                    this.unregisterReceiver(endKeyReceiver);
                }


                if (firstNetworkUpReceiver != null) {
                    PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), firstNetworkUpReceiver);
                } // if for unregister firstNetworkUpReceiver
                //unregister the localEventReceiver broadcast receiver
                if (localEventReceiver != null) {
                    PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), localEventReceiver);
                }

                if (appBackgroundReceiver != null) {
                    PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), appBackgroundReceiver);
                    appBackgroundReceiver = null;
                }

                PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), kapCommandReceiver);
                PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(getApplicationContext(), mosEventHandler);
                this.unregisterReceiver(accessoryEventsReceiver);
                // Final steps: empty the IPA queue, drop the shared JavascriptInterface instance
                // and destroy the Cordova view.
                PoCAlertQueue.getSingletonObject().clearIPAQueue();
                UIEventStateMachine.getSingletonInstance().setLaunchRequest(false);
                mJavascriptInterface.setInstanceToNull();
                this.appView.handleDestroy();

            }

            // Reset for both kinds of instance.
            isDuplicateLaunch = false;
        } catch(Exception ex){
            ex.printStackTrace();
        }

        Logger.d(StartupActivity.class.getName(), " ----Normal exit  onDestroy() -----");
        Logger.d(StartupActivity.class.getName(), " ----Exiting  onDestroy() -----");
	}

	/**
	 * Stops the PTT service.
	 */
	public void killAppService() {
		// Unbinds first, then stops location updates and the force-data alarm and undoes the
		// IMS-restricted setup when it was made. It then releases tones and, from API 18, resets
		// notifications and the service observer before calling stopService. stopService returns
		// true only if the service was running, and the result is only logged. One try covers
		// every step.
		try {
			Logger.d(StartupActivity.class.getName(), "---- killAppService ----");
			if ((pttServiceConnection != null)	&& isServiceBound) {
				this.unbindService(pttServiceConnection);
				isServiceBound = false;
			}
            DroidApiManager.getInstance().stopLocationListening();
            DroidApiManager.getInstance().stopLocationUpdateTimer();
            DroidApiManager.getInstance().cancelForceDataAlarm();
            //Cleaning of vzw library
            if (GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) {
                // Same three checks as the registration in initAppComponents, so the receiver is
                // unregistered only where it could have been registered.
                PocApplication tempPocApp = (PocApplication) this.getApplicationContext();
                if (tempPocApp.isVerizonLibraryExist() && tempPocApp.isVerizonPackage()) {
                    // Unregister the receiver registered for library req and response
                    if (vzwPttStateReceiver != null) {
                        unregisterReceiver(vzwPttStateReceiver);
                    }
                    tempPocApp.changeDRX(0);
                    tempPocApp.removeRoutes();
                    //Stop the thread handler used for request response
                    if (reqRespThread != null) {
                        reqRespThread.quit();
                    }
                }
            }

            PlayToneManager.getInstance().releaseSoundResources();
            Context context = getApplicationContext();

            // From API 18, an activated client has its notifications cleared and gets an offline
            // presence notification before the service stops.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Logger.d(StartupActivity.class.getName(), "--------------- killAppService 4.3 so calling fake notification icon------------");
                if (GlobalSettingsAgent.getSingletonObject().isClientActivated()) {
                    AppNotificationMgr.clearAllNotifications(getApplicationContext());
                    AppNotificationMgr.showPresenceNotificationForAPI18(getApplicationContext(), EnumPresence.ENUM_PRESENCE_OFFLINE, true);
                }

                //UN register the receiver
                UIController.getSingletonObject().unregisteServiceObserverforApi18();
                Logger.d(StartupActivity.class.getName(), "--------------close all BTLE resources Before stopig services ------------");
            }

            boolean state=	stopService(new Intent(context, PTTApplicationService.class));
            	
            Logger.d(StartupActivity.class.getName(),"---- Service stop state ----"+state);
        } catch (Exception e) {
        
        	Logger.d(StartupActivity.class.getName(), e);
        }
        
    }

    /**
     * keepScreenOn, clearScreenOn, clearWindowFlags and addLockScreenFlags only hand a runnable to
     * runOnUiThread, which runs it at once on the UI thread and posts it otherwise. They may
     * therefore be called from any thread while the window changes still happen on the UI thread.
     */
    public void keepScreenOn() {
        try {
        	this.runOnUiThread(new KeepScreenOnRunnable(this));
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "------------Error in keepScreenOn-----");
            e.printStackTrace();
        }
    }

    public void clearScreenOn() {

        try {
        	this.runOnUiThread(new ClearScreenOnRunnable(this));
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "------------Error in clearScreenOn-----" + e.getMessage());
        }

    }

    public void clearWindowFlags() {
        this.runOnUiThread(new ClearWindowFlagsRunnable(this));
    }

    private void addLockScreenFlags() {
        this.runOnUiThread(new PocAlertDisplayRunnable(this));
    }

    /**
     * Only raises isPocAlertShown; no dialog is created here.
     */
    public void showPoCAlertDialog() {
        Logger.d(StartupActivity.class.getName(), "showPoCAlertDialog start mIsPocAlertShown : " + isPocAlertShown);
          isPocAlertShown = true;
        Logger.d(StartupActivity.class.getName(), "showPoCAlertDialog End mIsPocAlertShown : " + isPocAlertShown);
    }

    /** Called when an alert is removed; shows the next queued alert or clears the alert state. */
    public void onAlertDialogRemoved(boolean isCall) {
        Logger.d(StartupActivity.class.getName(), "-----------onAlertDialogRemoved isActivityCameFromBackground----------" + KeyGaurdManager.getInstance().isActivityCameFromBackground("onAlertDialogRemoved")
                + "--isCall --" + isCall);
        // popFront removes the alert just dismissed, so size() then counts the ones still waiting.
        // If any remain, isPocAlertShown stays true and the lock-screen flags are applied again
        // for the next one.
        APIAgent.resetTonePlay();
        PoCAlertQueue.getSingletonObject().popFront();
        Logger.d(StartupActivity.class.getName(), "------------- onAlertDialogRemoved mIsPocAlertShown : " + isPocAlertShown);

        if (PoCAlertQueue.getSingletonObject().size() > 0 ) {
        	PoCAlertQueue.getSingletonObject().refreshIpaNotification();
        	Logger.d(StartupActivity.class.getName(), "------------- onAlertDialogRemoved Size : " + PoCAlertQueue.getSingletonObject().size() + " --- mIsPocAlertShown --- " + isPocAlertShown);
        	addLockScreenFlags();
		} else {
            // With the queue empty, a removal with isCall true keeps the window flags and stays in
            // front. Otherwise the flags are cleared, and if the activity came from the background
            // the task goes back.
            AppNotificationMgr.clearCallAlertNotification(getApplicationContext());
			UIController.getSingletonObject().onAlertViewed();
			/*If mIsPocAlertShown window flags added, then remove window flags*/
                if (!isCall) {
				clearWindowFlags();
			}
			
			if (KeyGaurdManager.getInstance().isActivityCameFromBackground("onAlertDialogRemoved") && !isCall) {
				this.moveToBack();	
		    	Logger.d(StartupActivity.class.getName(), "-----------Pushed app to background----------");
			}
			
            isPocAlertShown = false;
		}
    }

	/**
	 * Creates the shared keyguard manager on first use, as handleResumeState does, and leaves the
	 * screen alone unless the keyguard restricts input.
	 */
	public void closeLock() {
		if(keyguardManager == null){
			Logger.d(StartupActivity.class.getName(), "----------------ManageKeyguard initialize---------------");
			keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
		}
		if (keyguardManager.inKeyguardRestrictedInputMode()) {
			clearWindowFlags();
			moveToBack();
		}
	}
	
	/**
	 * Besides moving the task back, tells KeyGaurdManager that the app is no longer in front.
	 */
	public void moveToBack(){
		this.moveTaskToBack(true);
		KeyGaurdManager.getInstance().setAppState(false);
	}
	
	/**
	 * Sees every key before the focused view. Non-touch handling runs first; then device-specific
	 * PTT keys are folded into keyCodeMainB and speaker keys into keyCodeMainC, and the switch
	 * acts on the result. Returning true consumes the event, and only the default case passes it
	 * on through super. For example, when the platform knows KEYCODE_PTT, a first press becomes
	 * keyCodeMainB and sends pttKeyPressed with accessoryType 3.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		    boolean isKeyDispatched = false;
		int keyCode = event.getKeyCode();
        Logger.d(StartupActivity.class.getName(), "----- key code is: " + keyCode);

        if (!isTouchSupported) {
            if (event != null) {
                int keyCodeJS = event.getKeyCode();
                int action = event.getAction();
                int repeatCount = event.getRepeatCount();

                switch (action) {
                    case KeyEvent.ACTION_DOWN:
                        // D-pad up and down presses go to the page on key-down. Further on they
                        // return false without calling super, so the WebView never receives them
                        // through this method.
                        if ((keyCodeJS == KeyEvent.KEYCODE_DPAD_UP) || (keyCodeJS == KeyEvent.KEYCODE_DPAD_DOWN)) {
                            String jqueryStr = "javascript: HardKeyEvents.onKeyDown(" + keyCodeJS + ")";
                            JavascriptInterface.getInstance().callJSFunction(jqueryStr);
                        }

                        break;
                    case KeyEvent.ACTION_UP:
                        // Key-ups are forwarded only for codes in keyEventList, which is null
                        // except on the two non-touch models.
                        if (repeatCount == 0) {
                            if (keyEventList != null && keyEventList.contains(keyCodeJS)) {
                                // On those two models BACK reaches the page as KEYCODE_SOFT_RIGHT
                                // and D-pad centre as KEYCODE_ENTER, and BACK is then consumed
                                // below.
                                if (Build.MODEL.contains("DH-A101B-SA") || Build.MODEL.contains("RG310")) {
                                    switch (keyCodeJS) {
                                        case KeyEvent.KEYCODE_BACK:
                                            keyCodeJS = KeyEvent.KEYCODE_SOFT_RIGHT;
                                            break;

                                        case KeyEvent.KEYCODE_DPAD_CENTER:
                                            keyCodeJS = KeyEvent.KEYCODE_ENTER;
                                            break;
                                    }
                                }
                                String jqueryStr = "javascript: HardKeyEvents.onKeyUp(" + keyCodeJS + ")";
                                JavascriptInterface.getInstance().callJSFunction(jqueryStr);
                            }
                        }
                        break;
                }
            }
            if ((Build.MODEL.contains("DH-A101B-SA") || Build.MODEL.contains("RG310")) && keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
                return isKeyDispatched;
            }
        }

        // Map the device specific PTT keys to one PTT key code
        if (keyCode !=0  && (keyCode == userKeyCode || keyCode == pttKeyCode)) {
            keyCode = keyCodeMainB;
        } else if (keyCode == keyCodeMainA || keyCode == keyCodeMainB || keyCode == 181) {
            keyCode = keyCodeMainB;
        } else if (DeviceSpecificConfiguration.isAlcatelPTTKeyPressed(keyCode)) {
            keyCode = keyCodeMainB;
        } else if (Build.MODEL.contains("KC-S701") && keyCode == keyCodeMainC) {
            keyCode = keyCodeMainB;
        } else if ((Build.MODEL.contains("DH-A101B-SA") || Build.MODEL.contains("DH-B210B-SA") || Build.MODEL.contains("DH-B201B-SA")) && keyCode == keyCodeMainD) {
            keyCode = keyCodeMainB;
        } else if (keyCode == keyCodeMainE && (Build.MODEL.contains("RG220"))) {
            keyCode = keyCodeMainB;
        }

		// Runs after the PTT mapping, so on the one model where keyCodeMainC was already folded
		// into keyCodeMainB that key never reaches this check, even though before Lollipop
		// speakerKeyCode has the same value. The keyCode != 0 test keeps an unresolved name from
		// matching KEYCODE_UNKNOWN.
		if (keyCode !=0  && keyCode == speakerKeyCode)
		{
			keyCode = keyCodeMainC;
		}
        
        switch (keyCode) {
            // Volume keys are consumed only during an active PTT call, on both down and up, and
            // only the down event goes to VolumeController, with a separate code for each
            // direction. Outside a call these cases return false without calling super.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        Logger.d(StartupActivity.class.getName(), "---------Volume decreased: sending broadcast----");
                        VolumeController.getInstance(this.getApplicationContext()).handleVolumeKeyEvent(1001);
                    }
                    isKeyDispatched = true;
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_UP:
                if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        Logger.d(StartupActivity.class.getName(), "---------Volume increased: sending broadcast----");
                        VolumeController.getInstance(this.getApplicationContext()).handleVolumeKeyEvent(1000);
                    }
                    isKeyDispatched = true;
                }
                break;

            // Consumed on every device. Only on the model family DeviceSpecificConfiguration flags
            // does a key-down reach the page as speakerKeyPressed, and there every down does,
            // repeats included.
            case 214:
                Logger.d(StartupActivity.class.getName(), "----- key code is: " + keyCode);

                if (DeviceSpecificConfiguration.isDeviceModelNEC()) {
                	if (event.getAction() == KeyEvent.ACTION_DOWN){	
                		JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.speakerKeyPressed()");
                	}
                }
                isKeyDispatched = true;
                break;

            // Only the first key-down of a press calls speakerKeyPressed; repeats and the key-up
            // are consumed without a call.
            case keyCodeMainC:
            case 263: {
                Logger.d(StartupActivity.class.getName(), "----- key code is: " + keyCode + ", Action = " + event.getAction() + ", Press Count = " + event.getRepeatCount());

                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
                    JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.speakerKeyPressed()");
                }

                isKeyDispatched = true;
                break;
            }

            case keyCodeMainB: {
                boolean isPhoneScreenLocked = false;

                // For ENUM_INTER_OP_DONOR_RADIO clients, the PTT key is consumed and nothing is
                // sent.
                if (GlobalSettingsAgent.getSingletonObject().getClientType() == EnumClientType.ENUM_INTER_OP_DONOR_RADIO) {
   					isKeyDispatched = true;
                    break;
                }

                Logger.d(StartupActivity.class.getName(), "----- key code is: " + keyCode);

                if (POCMisc.getInstance().isPKAModeSet()) {
                    isPhoneScreenLocked = KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode();
                }
                
                // Runs for down and up events alike. For example, with a resume at 10000 ms and a
                // key-down at 10150 ms the gap is 150, so moveToHomeScreen is sent before
                // pttKeyPressed.
                if (DeviceSpecificConfiguration.isPTTKeySupportedDevice(DeviceSpecificConfiguration.getModel())) {
		    long mCurrentTimeStamp = System.currentTimeMillis();

		    Logger.d(StartupActivity.class.getName(), "mAppOnResumeTimeStamp = " + appResumeTimestamp);
                    Logger.d(StartupActivity.class.getName(), "mAppOnResumeTimeStamp mCurrentTimeStamp = " + mCurrentTimeStamp);
                    // a PTT key press within 200 ms of resume sends the UI to the home screen
                    if (mCurrentTimeStamp - appResumeTimestamp <= 200) {
                        JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.moveToHomeScreen()");
                    }
                }

                // A first key-down sends pttKeyPressed and any key-up sends pttKeyReleased, both
                // with accessory type 3 and the PKA lock state. Repeated downs fall into the last
                // branch and are consumed without a call, so one held press yields one press and
                // one release.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getRepeatCount() == 0)) {
                    Logger.d("KeyCode", "DOWN Code: " + event.getKeyCode());
                    JSONArray PTT_pressed = null;

                    try {
                        PTT_pressed = new JSONArray();
                        JSONObject jObject = new JSONObject();
                        jObject.put("accessoryType", 3);
                        jObject.put("isPhoneScreenLocked", isPhoneScreenLocked);
                        PTT_pressed.put(jObject);
                        Logger.d(StartupActivity.class.getName(), " JSON array data = " + PTT_pressed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.pttKeyPressed(" + PTT_pressed + ")");
                    isKeyDispatched = true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    Logger.d("KeyCode", "UP Code: " + event.getKeyCode());
                    //Release the floor.
                    JSONArray PTT_released = null;

                    try {
                        PTT_released = new JSONArray();
                        JSONObject jObject = new JSONObject();
                        jObject.put("accessoryType", 3);
                        jObject.put("isPhoneScreenLocked", isPhoneScreenLocked);
                        PTT_released.put(jObject);
                        Logger.d(StartupActivity.class.getName(), " JSON array data = " + PTT_released);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.pttKeyReleased(" + PTT_released + ")");
                    isKeyDispatched = true;
                } else {
                    isKeyDispatched = true;
                }

                break;
            }

            default:
                isKeyDispatched = super.dispatchKeyEvent(event);
                break;
        }

        return isKeyDispatched;
	}
	
	/**
	 * commit writes synchronously; the tutorial-shown flag is reset at the same time.
	 */
	public void resetLaunchFlag(){
		SharedPreferences sharedpreferences = getSharedPreferences("LAUNCHED",Context.MODE_PRIVATE);
		  SharedPreferences.Editor e = sharedpreferences.edit();
		  e.putBoolean("LAUNCHED",false);
		  e.commit();
		  // set first time launch to true for tutorial screen
		  GlobalSettingsAgent.getSingletonObject().setTutorialShown(false);
	}

    public static void unRegisterMosCmdAckObserver() {
        Logger.d(StartupActivity.class.getName(), "----- unRegisterBtCmdAckObserver() -----");
    }
	
	/**
	 * To uninstall the older app
	 */
	public void unInstallOlderApp(){
		Uri packageUri = Uri.parse("package:"+olderAppPackage);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
		this.startActivity(uninstallIntent);  
	}

    /**
     * Both branches give the same byte count; getByteCount exists from API 12. For a 96 by 96
     * ARGB_8888 bitmap: 384 bytes per row times 96 rows is 36864.
     */
    protected int sizeOf(Bitmap data) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return data.getRowBytes() * data.getHeight();
        } else {
            return data.getByteCount();
        }
    }
    
    /*
     * Compresses the curved image to PNG format
     */

    public Bitmap getCompressedImage(Bitmap bitmap) {
        // Returns the input unchanged if initCurveImage throws, null if it returns null, and
        // otherwise the curved image after a PNG encode and decode. PNG is lossless, so the
        // quality of 100 is ignored, and the stream's size argument is only its starting capacity.
        Bitmap bitmap2 = bitmap;
        try {
            try {
                bitmap2 = ImageUtils.initCurveImage(bitmap, this);

                if (bitmap2 != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream(bitmap2.getWidth() * bitmap2.getHeight() * 4);
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    byte[] byteArray = out.toByteArray();
                    bitmap2 = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            Logger.d(StartupActivity.class.getName(), "---------- getCompressedImage() Ok---");
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "---------- Error in getCompressedImage()---");
        }

        return bitmap2;
    }

    private void cropImage(Uri photoUri) {
        try {
            ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
            Intent cropImageIntent = new Intent("com.android.camera.action.CROP");
            cropImageIntent.setType("image/*");
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(cropImageIntent, 0);
            int size = list.size();

            if (size == 0) {
                Toast.makeText(this, "Can not find image crop app", Toast.LENGTH_SHORT).show();

                if (DeviceSpecificConfiguration.getModel().contains("AX1030")) {
                    Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri);
                    saveCroppedAvatar(photo);
                }

                return;
            } else {
                cropImageIntent.setData(photoUri);
                cropImageIntent.putExtra("crop", "true");
                cropImageIntent.putExtra("aspectX", 1);
                cropImageIntent.putExtra("aspectY", 1);
                cropImageIntent.putExtra("outputX", 96);
                cropImageIntent.putExtra("outputY", 96);
                cropImageIntent.putExtra("return-data", false);
                Uri mImageCaptureUri = createTempAvatarUri();

                if (mImageCaptureUri == null) {
                    Toast.makeText(this, "Image adding failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                cropImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

                if (size == 1) {
                    Intent i = new Intent(cropImageIntent);
                    ResolveInfo res = list.get(0);
                    i.setComponent(new ComponentName(res.activityInfo.packageName,res.activityInfo.name));
                    startActivityForResult(i, 5);
                } else {
                    for (ResolveInfo res : list) {
                        final CropOption co = new CropOption();
                        co.title = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                        co.icon = getPackageManager().getApplicationIcon(	res.activityInfo.applicationInfo);
                        co.appIntent = new Intent(cropImageIntent);
                        co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName,res.activityInfo.name));
                        cropOptions.add(co);
                    }

                    CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Choose Crop App");
                    builder.setAdapter(adapter, new AppChooserClickListener(this,cropOptions));
                    builder.setOnCancelListener(new FileDeleteCancelListener(this,photoUri));
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "--------Error in doCrop ()----");
        }
    }

    /**
	 * This function clear temp image from sd card
	 * @param imagename
	 */
	public void clearTempImage(String imagename) {
		try {
            // The name is appended with no separator added; for example, path /p/ and name abc
            // give /p/abc.png, so the configured image path must end with a separator.
            String imagePath = GlobalSettingsAgent.getSingletonObject().getImagePath();

			String file_path = imagePath + imagename + ".png";
			File file = new File(file_path);
			if (file.exists()) {
				file.delete();
				Logger.d(StartupActivity.class.getName(), "---------clearTempImage ---" + imagename + "------Deleted");
						
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearTempAvatarImage() {
		try {
            // Looks in the external storage root, where createTempAvatarFile made the file.
            // tempAvatarUri is emptied only when a file was found.
            File tempAvatarImageFile = new File(Environment.getExternalStorageDirectory().toString(), tempAvatarFileName);

			if (tempAvatarImageFile.exists()) {
				Logger.d(StartupActivity.class.getName(),
						"---------clearTempAvatarImage >>---"
								+ tempAvatarImageFile.getName() + "------Deleting..");
				tempAvatarImageFile.delete();
				tempAvatarUri = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    /**
     * Creates or reuses the temp file and stores its file URI in tempAvatarUri for the crop result
     * handler.
     */
    private Uri createTempAvatarUri() {
        Uri tmpImgUri = null;
        try {
            File tempAvatarImageFile = createTempAvatarFile();
            tmpImgUri = (tempAvatarImageFile != null) ? Uri.fromFile(tempAvatarImageFile) : null;
            tempAvatarUri = tmpImgUri.toString();
            Logger.d(StartupActivity.class.getName(), "-------------getTempAvatarImgUri() >> ----------" + tmpImgUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpImgUri;
    }

    /**
     * createNewFile returns false when the file already exists, so an existing file is reused. Its
     * result is ignored, and after an IOException the same File object is still returned.
     */
    private static File createTempAvatarFile() {
        File photo = null;

        try {
            photo = new File(Environment.getExternalStorageDirectory().toString(), "TEMP_AVATAR_IMAGE.jpg");
            photo.createNewFile();
        } catch (IOException e) {
            Logger.d(StartupActivity.class.getName(), "-------------getTempAvatarImg() >> IOException----------");
            e.printStackTrace();
        }
        return photo;
    }

    /**
     * The platform calls this only for configuration changes the activity declares it handles;
     * other changes recreate the activity. Where rotation is allowed, the page gets the
     * orientation and screen size, e.g. {"orientation":2,"height":720,"width":1280} for landscape
     * on a 1280 by 720 screen, while portrait sends 1. A locale change is reported only when the
     * new language is supported and does not contain currentLocale.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.d(StartupActivity.class.getName(), "-------------onConfigurationChanged() >> Orientation = --------");

        if (DeviceSpecificConfiguration.isOrientationAllowed(getApplicationContext())) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Change in orientation, replace the layout to adjust for screen changes
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Logger.d(StartupActivity.class.getName(), "onConfigurationChanged() >> Orientation = LANDSCAPE");

                try {
                    JSONObject json = new JSONObject();
                    json.put("orientation", Configuration.ORIENTATION_LANDSCAPE);
                    json.put("height", heightPixels);
                    json.put("width", widthPixels);
                    String jqueryStr = "javascript:CdeLifeCycleCB.onOrientationChange(" + json + ")";
                    JavascriptInterface.getInstance().callJSFunction(jqueryStr);
                } catch (Exception e) {
                    Logger.e(StartupActivity.class.getName(), "Error in orienation change () :: " + e.getMessage());
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Logger.d(StartupActivity.class.getName(), "onConfigurationChanged() >> Orientation = PORTRAIT");

                try {
                    JSONObject json = new JSONObject();
                    json.put("orientation", Configuration.ORIENTATION_PORTRAIT);
                    json.put("height", heightPixels);
                    json.put("width", widthPixels);
                    String jqueryStr = "javascript:CdeLifeCycleCB.onOrientationChange(" + json + ")";
                    JavascriptInterface.getInstance().callJSFunction(jqueryStr);
                } catch (Exception e) {
                    Logger.e(StartupActivity.class.getName(), "Error in orienation change () :: " + e.getMessage());
                }
            }
        }

        Locale l = newConfig.locale;
        String changedLang = l.getLanguage();

        Logger.d(StartupActivity.class.getName(), "------ OldConfig.locale = " + currentLocale);
        Logger.d(StartupActivity.class.getName(), "------ newConfig.locale = " + changedLang);

        boolean isNewLocaleSupported = isLocaleSupported(changedLang);
        Logger.d(StartupActivity.class.getName(), "---------- isNewLocaleSupported ----------" + isNewLocaleSupported);

        try {
            // Substring tests: with current en and new de, and de supported, onLocaleChange fires;
            // a new language of en does not fire it.
            if (!changedLang.contains(currentLocale) && isNewLocaleSupported) {
                Logger.d(StartupActivity.class.getName(), "------ Locale config is changed -----");
                JavascriptInterface.getInstance().callJSFunction("javascript:CdeLifeCycleCB.onLocaleChange()");
            } else {
                Logger.d(StartupActivity.class.getName(), "------ Locale not changed or changed lang is not supported -----");
            }
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "Error in locale: " + e.toString());
        }
    }

	/**
	 * Splits the supported_languages resource on colons and returns true at the first entry
	 * contained in the language; for example, en:es:fr with es returns true at the second entry.
	 */
	private boolean isLocaleSupported(String changedLang) {
		String[] supportedLangArray = getString(R.string.supported_languages).split(":");
		boolean status = false;
		String supportedLanguages = "";
		
		for (int i = 0; i < supportedLangArray.length; i++) {
			supportedLanguages = supportedLangArray[i];
			Logger.d(StartupActivity.class.getName(), "isChangedLocaleSupported()-> Supported languages are " + supportedLanguages);
			if (changedLang.contains(supportedLanguages)) {
				status = true;
				break;

			}

		}

		return status;
	}

    /**
     * Make orientation as landscape
     */
    public void moveToFixedSystemOrientation() {
        // Each of the three orientation methods only posts its runnable to the UI thread, where
        // requested orientation changes are applied; a failure to post is logged.
        try {
            runOnUiThread(new LandscapeOrientationRunnable(this));
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "Error in moveSystemOrientation() : " + e);
        }
    }
   
    public void moveToFixedSystemOrientationS6Egde() {
        try {
            runOnUiThread(new PortraitOrientationRunnable(this));
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "Error in moveSystemOrientation() : " + e);
        }
    }
    
    public void moveSystemOrientation() {
        try {
            runOnUiThread(new UnspecifiedOrientationRunnable(this));
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "Error in moveSystemOrientation() : " + e);
        }
    }

	/**
	 * Open device camera app
	 */
	public void openDeviceCamera() {
		try {
			// Without EXTRA_OUTPUT, the camera app returns only a small bitmap in the data extra,
			// which onActivityResult uses when the result has no URI. With no camera app,
			// ActivityNotFoundException is caught and logged.
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, requestCodeCamera);
		} catch (ActivityNotFoundException anfe) {
			Logger.d(StartupActivity.class.getName(), "Error in openDeviceCamera: " + anfe.toString());
		}
	}

    /**
	 * Open device gallery app
	 */
	public void openDeviceGallery() {
		try {
            // From API 23 the gallery opens only after the storage permission check under
            // requestCodeStorage: directly when already granted, otherwise from
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCodeStorage);
            } else {
                openGalleryChooser();
            }
		} catch (Exception anfe) {
			Logger.d(StartupActivity.class.getName(), "Error in openDeviceGallery: " + anfe.toString());
		}
	}

	private void openGalleryChooser() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The chooser wraps ACTION_PICK on external images, and the pick comes back under
		// requestCodeGallery.
		startActivityForResult(Intent.createChooser(intent, "Complete action using"), requestCodeGallery);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The battery, write-settings, gallery and copy-logs codes are handled whatever the
        // result. Camera results are handled only with RESULT_OK and non-null data; crop results
        // need only RESULT_OK, since the crop app may return no intent. A settings screen left
        // without granting is still re-checked.
        if (requestCode == requestCodeBatteryOptimization || requestCode == requestCodeWriteSettings || requestCode == requestCodeGallery
            || requestCode == requestCodeCopyLogs || (resultCode == RESULT_OK && (data != null || requestCode == IConstants.CROP_FROM_CAMERA))) {
            try {
                switch (requestCode) {
                    // Camera and gallery results with a URI are cropped, except on one model that
                    // saves the picked image uncropped. Without a URI, the bitmap in the data
                    // extra is saved.
                    case requestCodeCamera:
                        Logger.d(StartupActivity.class.getName(), "------- IConstants.PICK_FROM_CAMERA -----");

                        if (data.getData() != null) {
                            Logger.d(StartupActivity.class.getName(), "------- crop from camera -----");

                            if (!Build.MODEL.contains("E6790")) {
                                cropImage(data.getData());
                            } else {
                                Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                                saveCroppedAvatar(photo);
                            }

                        } else {
                            Logger.d(StartupActivity.class.getName(), "-------uri null so set selected image from camera -----");
                            Bitmap photo = data.getParcelableExtra("data");
                            saveCroppedAvatar(photo);
                        }

                        break;
                    case requestCodeGallery:
                        Logger.d(StartupActivity.class.getName(), "------- IConstants.PICK_FROM_GALLERY -----");

                        if (data.getData() != null) {
                            Logger.d(StartupActivity.class.getName(), "------- crop from gallery -----");

                            if (!Build.MODEL.contains("E6790")) {
                                cropImage(data.getData());
                            } else {
                                Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                                saveCroppedAvatar(photo);
                            }

                        } else {
                            Logger.d(StartupActivity.class.getName(), "-------uri null so set selected image from gallery -----");
                            Bitmap photo = data.getParcelableExtra("data");
                            saveCroppedAvatar(photo);
                        }

                        break;
                    case IConstants.CROP_FROM_CAMERA:
                        Logger.d(StartupActivity.class.getName(), "------- IConstants.CROP_FROM_CAMERA -----");
                        // The crop app may return no intent or no data string, in which case the
                        // temp file URI is used; the temp file is deleted after the avatar is
                        // saved.
                        String dataUri = (data != null) ? data.getDataString() : null;
                        if (dataUri == null) {
                            dataUri = tempAvatarUri;
                        }
						Bitmap cropedPhoto = MediaStore.Images.Media.getBitmap(
								this.getContentResolver(),
								Uri.parse(dataUri));
						Logger.d(
								StartupActivity.class.getName(),
								"-----Bitmap Img-------" + cropedPhoto
										+ "Of URI" + dataUri);
						saveCroppedAvatar(cropedPhoto);
                        clearTempAvatarImage();
                        break;

                    // On return from the exemption screen, if the app is now exempt, start-up goes
                    // on to write settings or initAppComponents. If not, a non-cancelable dialog
                    // appears whose positive button uses IgnoreBatteryOptimizationClickListener
                    // and whose negative button uses FinishOnClickListener.
                    case requestCodeBatteryOptimization: {
                        Logger.d(StartupActivity.class.getName(), "------- isIgnoringBatteryOptimizations activity callback -----");
                        PowerManager pmPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                        boolean isBatteryOptimized = pmPowerManager.isIgnoringBatteryOptimizations(this.getPackageName());

                        if (isBatteryOptimized) {
                            Logger.d(StartupActivity.class.getName(), "-------------- isIgnoringBatteryOptimizations -----" + isBatteryOptimized);

                            if (!Settings.System.canWrite(getApplicationContext())) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + this.getPackageName()));

                                try {
                                    this.startActivityForResult(intent, requestCodeWriteSettings);
                                } catch (Exception ex) {
                                    Logger.d(StartupActivity.class.getName(), "error starting permission intent", ex);
                                }
                            } else {
                                initAppComponents();
                            }
                        } else {
                            final String message = getString(R.string.allow_battery_optimization);
                            DialogInterface.OnClickListener onPositiveButtonClickListener = new IgnoreBatteryOptimizationClickListener(this);
                            final String buttonTextKN_NP_BUTTON_CLOSE = getString(R.string.dialog_button_ok);
                            final String buttonTextKN_NW_BTN_CANCEL = getString(R.string.KN_NP_BUTTON_OK);
                            final int style = android.R.style.Theme_Holo_Light_Dialog;
                            final Context contextThemeWrapper = new ContextThemeWrapper(this, style);
                            AlertDialog.Builder adb = new AlertDialog.Builder(contextThemeWrapper);
                            adb.setMessage(message);
                            adb.setCancelable(false);
                            adb.setPositiveButton(Html.fromHtml("<b>" + buttonTextKN_NP_BUTTON_CLOSE + "</b>"),
                                    onPositiveButtonClickListener);
                            adb.setNegativeButton(Html.fromHtml("<b>" + buttonTextKN_NW_BTN_CANCEL + "</b>"),
                                    new FinishOnClickListener(this));
                            final AlertDialog batteryOptimizationDailog = adb.create();
                            batteryOptimizationDailog.setOnShowListener(new DialogButtonStyler(this));
                            batteryOptimizationDailog.show();
                        }

                        break;
                    }
                    // Until write-settings access is granted, each return reopens the same
                    // settings screen; once it is granted, initAppComponents runs.
                    case requestCodeWriteSettings: {
                        if (!Settings.System.canWrite(getApplicationContext())) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + this.getPackageName()));

                            try {
                                this.startActivityForResult(intent, requestCodeWriteSettings);
                            }  catch (Exception ex) {
                                Logger.d(StartupActivity.class.getName(), "error starting permission intent", ex);
                            }
                        }
                        else {
                            initAppComponents();
                        }

                        break;
                    }
                }
            } catch (Exception e) {
                Logger.d(StartupActivity.class.getName(), "Error in onActivityResult: " + e.toString());
            }
        }
    }

    /**
	 * This method set the Image selection to Javascript engine
	 */
    private void saveCroppedAvatar(Bitmap photo) {
        try {
            // A null from getCompressedImage shows a toast and nothing is saved. Otherwise the
            // bitmap is stored under the current time in milliseconds, e.g. 1234567890123, and
            // that name goes to the page unquoted, so JavaScript receives it as a number.
            Bitmap scaled = getCompressedImage(photo);

            if (scaled == null) {
                Toast.makeText(this, "Image Add from Gallery/Photos failed", Toast.LENGTH_SHORT).show();
            } else {
                Logger.d(StartupActivity.class.getName(), "----------Size of the image--" + sizeOf(scaled));
                String fileName = System.currentTimeMillis() + "";
                String filePath = null;
                if (scaled != null) {
                    filePath = ImageUtils.saveToInternalStorage(scaled, fileName);
                }

                if (filePath == null) {
                    Toast.makeText(this, "Save image failed", Toast.LENGTH_SHORT).show();
                } else {
                    String jqueryStr = "javascript: AppSettingsCB.cameraGalleryAvatarSelectionSuccessCB(" + fileName + ")";
                    JavascriptInterface.getInstance().callJSFunction(jqueryStr);
                }
            }
        } catch (Exception anfe) {
            Logger.d(StartupActivity.class.getName(), "Error in setImageSelection: " + anfe.toString());
        }
    }

	/**
	 * This functios finish the camera and galery screensw
	 */
	public void finishCameraAndGalleryScreens() {
		try {
			// finishActivity closes a still-open activity started under that request code and
			// otherwise does nothing; 5 is the crop request.
			this.finishActivity(requestCodeCamera);
			this.finishActivity(requestCodeGallery);
			this.finishActivity(5);
		} catch (Exception anfe) {
			Logger.d(StartupActivity.class.getName(),	"Error in finishCameraAndGalleryScreens: " + anfe.toString());
		}

	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d(StartupActivity.class.getName(), "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.d(StartupActivity.class.getName(), "onRestoreInstanceState");
    }

    /**
     * Same restart path as the re-creation case in initAppComponents, but with a 3000 ms delay.
     * The alarm is set before killAppService, so the restart stays scheduled after the service
     * stops.
     */
    public void restartApp() {
    	Logger.d(StartupActivity.class.getName(), "---------- restartApp called ---------");
        AppNotificationMgr.clearCallAlertNotification(getApplicationContext());
        AppNotificationMgr.showPresenceNotification(getApplicationContext(), EnumPresence.ENUM_PRESENCE_OFFLINE, false);
        // exit log handler
        OnDemandLoggingHandler.cancleTimer();
	    Intent restartAppIntent = new Intent(appContext, AppRestartAlarmReceivcer.class);
        restartAppIntent.setAction("com.bravera.ttalk.action.restart_app");
        restartAppIntent.putExtra("bringapptoforgound", true);
	    AlarmManager amRestartApp = (AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);
	    PendingIntent piRestartApp = PendingIntent.getBroadcast(appContext, 0, restartAppIntent, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.d(StartupActivity.class.getName(), "setExactAndAllowWhileIdle for ACTION_RESTART_APP");
            amRestartApp.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() +
            3000L, piRestartApp);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            amRestartApp.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 3000L, piRestartApp);
        } else {
            amRestartApp.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 3000L, piRestartApp);
        }
   		//Kill the appservice
        this.killAppService();
    }
    
}
