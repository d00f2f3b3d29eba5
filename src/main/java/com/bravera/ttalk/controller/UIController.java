/*
 * Bridges the engine and the web UI: as the engine observer, results and events arriving in
 * operationStatus, incomingCall, pocAlertFrom and the presence, history and database callbacks
 * become JavaScript calls, alarms, wake locks, notifications and local broadcasts. Many UI
 * requests post a numbered message to mHandler or run a helper task on a new thread, and their
 * outcome returns later through operationStatus, which reads pending fields such as mPendingObject
 * set beforehand. Helper tasks in another package reach private state through the static
 * accessors. The UIEventStateMachine state gates which events act, and network and login
 * transitions cancel or rearm the sync and transport timers together.
 */
package com.bravera.ttalk.controller;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.PocApplication;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAlertType;
import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.EnumCallDisconnectReason;
import com.fenmezo.api.EnumCallStatus;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumCampingState;
import com.fenmezo.api.EnumCarrierType;
import com.fenmezo.api.EnumCollection;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumFloorStatus;
import com.fenmezo.api.EnumHistoryOperationType;
import com.fenmezo.api.EnumKapCallType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.EnumSubscriptionStatus;
import com.fenmezo.api.EnumSubscriptionType;
import com.fenmezo.api.EnumUserType;
import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IEngineObserver;
import com.fenmezo.api.interfaces.IFavoritesManager.EnumFavType;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.audio.AudioChannelModeController;
import com.fenmezo.bootup.ServiceObserverforAPI18;
import com.fenmezo.calls.CallHandler;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.contacts.PocContact;
import com.fenmezo.favorites.FavoritesManager;
import com.fenmezo.groups.GroupsManager;
import com.fenmezo.groups.PocGroup;
import com.fenmezo.kap.accesory.interfaces.EnumCdeKapEvent;
import com.fenmezo.kap.accesory.interfaces.EnumEventRequests;
import com.fenmezo.kap.accesory.interfaces.ITransportManager;
import com.fenmezo.ble.BLEServiceManager;
import com.fenmezo.kap.accessory.KapAccessoryApiManager;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.telralor.bluetooth.MOSEventsResponseHandler;
import com.bravera.ttalk.R;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.db.ImageColorDBHelper;
import com.bravera.ttalk.interfaces.ICallStatusObserver;
import com.bravera.ttalk.interfaces.IContactsObserver;
import com.bravera.ttalk.interfaces.IGroupsObserver;
import com.bravera.ttalk.interfaces.IPocAlertReceiver;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.receivers.AlertRepeateReceiver;
import com.bravera.ttalk.receivers.AppRestartAlarmReceivcer;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.AppNotificationMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.ImageColorCacheHelper;
import com.bravera.ttalk.util.JSONObjectData;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.SettingsMgr;
import com.bravera.ttalk.util.UIEventStateMachine;
import com.bravera.ttalk.util.logger.OnDemandLoggingHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.Timer;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UIEventHandler;
import unnamed.IncomingCallTask;
import unnamed.EndCallThread;
import unnamed.AlertObserver;
import unnamed.LockScreenAlertTask;
import unnamed.UserSwitchEventTask;
import unnamed.ConfigSyncTask;
import unnamed.ActivationFailureTask;
import unnamed.DrxModeResetTask;
import unnamed.AccessCommandTask;
import unnamed.AddContactsTask;
import unnamed.BrowserNotFoundTask;
import unnamed.KapEventTask;
import unnamed.CampGroupTask;
import unnamed.NameBlockingStatusTask;
import unnamed.ConsoleLogEnableThread;
import unnamed.CreateTgscListTask;
import unnamed.DeleteTgscListTask;
import unnamed.AddTgscGroupTask;
import unnamed.RemoveTgscGroupTask;
import unnamed.UpdateTgscGroupTask;
import unnamed.DeleteContactsTask;
import unnamed.UpdateTgscListTask;
import unnamed.SetTgscModeTask;
import unnamed.UpdateContactTask;
import unnamed.CreateGroupTask;
import unnamed.UpdateGroupTask;
import unnamed.DeleteGroupTask;
import unnamed.ActivationKeyThread;
import unnamed.AppStateThread;
import unnamed.UIControllerLogoutTask;
import unnamed.ContactSyncTask;
import unnamed.SyncTimerTask;
import unnamed.WaitTask;

public class UIController implements IEngineObserver {
	private static final String LOGTAG = "com.bravera.ttalk.controller.UIController";

	/**
	 * Created lazily by getSingletonObject. peekInstance returns it without creating it, so it is
	 * null until getSingletonObject has run once.
	 */
	private static UIController mInstance = null;

	/**
	 * Upper bound for the 100 ms waits in onCallStatusChange. With 5, a status change waits at
	 * most 500 ms for a call status observer to register before it is dropped.
	 */
	private static int mObserverNullRetryMaxCount = 5;

	private static String mSilent = "Silent";

	/**
	 * Feature bitmask read from the engine on ENUM_OPERATION_LOGIN_SUCCESS. Bits 5, 28 and 31 are
	 * tested there to switch on global feature flags.
	 */
	private long mActiveFeatureSet;

	/**
	 * Tel URIs of the contacts in the current delete request, set through setContactNames.
	 * ENUM_OPERATION_DELETE_CONTACTS walks every entry to clear image data and to build the
	 * success payload.
	 */
	private String[] mContactNames;

	private JSONArray mContactPresArray = null;

	/**
	 * Contacts of the pending add request, set through setPendingContacts.
	 * ENUM_OPERATION_ADD_CONTACTS treats element 0 as the new contact and sets the field to null
	 * once a success has been reported.
	 */
	private Vector mPendingContacts = null;

	/**
	 * Update kinds for OnGroupDbUpdate. 101 forwards the whole array and 102 forwards only its
	 * first object. Any other value is ignored.
	 */
	final int GROUP_UPDATE_SINGLE = 101;
	final int GROUP_UPDATE_DELTA = 102;

	/**
	 * Subject of the group or contact operation that is waiting for its result in operationStatus.
	 * Its type depends on the operation: a PocGroup for group add, update and member rename, a
	 * PocContact for contact edit, and a group id String for group delete. Each of those cases
	 * casts it and resets it to null after reporting.
	 */
	private Object mPendingObject = null;
	/**
	 * Tel URI of the contact being edited. ENUM_OPERATION_EDIT_CONTACT casts it to String and
	 * replaces the image and color entry stored under that key.
	 */
	private Object mPendingTelUri = null;

	private Context mContext = null;

	/**
	 * Receives call status and talker changes. setCallStatusObserver and removeCallStatusObserver
	 * are not synchronized, so they can change it while the synchronized onCallStatusChange is
	 * waiting for it.
	 */
	private ICallStatusObserver mCallStatusObserver = null;

	private boolean mDataReadyForDBQuery = false;

	/**
	 * Counts the 100 ms waits within one onCallStatusChange call. It is reset to 0 after each
	 * waiting loop, so every later call gets the full budget again.
	 */
	private int mObserverNullRetryCount = 0;

	/**
	 * Single receiver for instant personal and missed-call alerts. While it is null, pocAlertFrom
	 * puts those alerts into PoCAlertQueue instead.
	 */
	private IPocAlertReceiver mAlertReceiver = null;

	/**
	 * Presence buffers that onContactPresenceChange fills while a wait task runs and the presence
	 * wait is not over. Helper tasks read and clear them through the static accessors. mPresObject
	 * is created only once per buffering round, so it keeps the bitmap of the first buffered
	 * update.
	 */
	private JSONArray mPresArray = null;
	private JSONObject mPresObject = null;
	private JSONArray mRealPresArray = null;

	/**
	 * Set through setWaitTaskInProgress. While it is true and the presence wait is not over,
	 * presence updates are buffered instead of being dropped.
	 */
	private boolean mIsWaitTaskInProgress = false;

	/**
	 * Contact observers are kept unique by isContactObserverRegistered. Group observers below are
	 * appended without that check, so one group observer can be listed twice, and each unregister
	 * call then removes only one entry.
	 */
	private final Vector<IContactsObserver> mContactObservers = new Vector<IContactsObserver>();

	private final Vector<IGroupsObserver> mGroupObservers = new Vector<IGroupsObserver>();

	/**
	 * mIsDataSessionReady only ever becomes true, through setDataSessionReady. It picks between
	 * the first-sync and the forced-sync paths in operationStatus. mPendingAppInit remembers an
	 * app init that failed because cellular data was disabled, so ENUM_CALLBACK_NETWORK_UP can
	 * rerun appStart once.
	 */
	private boolean mIsDataSessionReady = false;
	private boolean mPendingAppInit = false;
	private boolean mIsForceSyncInProgress = false;
	/**
	 * mIgnoreSyncEnd starts true, so the first FORCE_SYNC_END that arrives before the data session
	 * is ready does not set mHasSyncEndCome. mAllRegSuccess is set by
	 * ENUM_OPERATION_ALL_REG_SUCCESS and allows TRANSPORT_SUCCESS to start the transport wait
	 * task.
	 */
	private boolean mIgnoreSyncEnd = true;
	private boolean mHasSyncEndCome = false;
	private boolean mAllRegSuccess = false;

	/**
	 * Tag for the partial wake lock built in aquirePartialWakeLock. The lock object is created
	 * once and reused afterwards.
	 */
	private final String TIMER_DRIFT_LOCK_TAG = "CDE_AND_JAVA_TIMER_DRIFT_LOCK";

	final int STATE_MIN = 0;

	final int STATE_MAX = 1;

	/**
	 * Notified on ENUM_CALLBACK_SUBSCRIBER_ACTIVATED when the SDK level is at least 18 and an
	 * observer is registered.
	 */
	private ServiceObserverforAPI18 mServiceObserverApi18 = null;

	/*
	 * Event handler for the events coming from the different observers
	 */
	private final android.os.Handler mHandler = new UIEventHandler(this);
	/**
	 * Alert observer handed out through getAlertObserver. It is built with a reference to this
	 * controller.
	 */
	private final PoCAlertQueue.IAlertObserver mAlertObserver = new AlertObserver(this);

	/**
	 * The transport wait pair and the sync-end pair are armed in operationStatus and by helper
	 * tasks through the accessors. The fallback, partial-service, deactivation, deprovisioning,
	 * roaming-enabled and network-down cases cancel both pairs and set them to null. Timer.cancel
	 * discards scheduled tasks, so no stale task fires after the transition.
	 */
	private Timer mTransportTimer = null;
	private WaitTask mTransportTask = null;
	private SyncTimerTask mSyncEndTask = null;
	private Timer mSyncEndTimer = null;

	/**
	 * The version checks in the wake-lock methods use mPartialWakeLock only below API 23 and
	 * androidMWakeLock only from API 23 on.
	 */
	private PowerManager mPowerManager = null;
	private PowerManager.WakeLock mPartialWakeLock = null;
	private PowerManager.WakeLock androidMWakeLock = null;

	/* Accessors used by the helper tasks and the event handler */
	public static Context getContext(UIController controller) {
		// The static accessors take the controller as an argument so that helper tasks and the
		// event handler in another package can reach private state. Each setter returns the value
		// it stored, and each clear method returns the value it cleared.
		return controller.mContext;
	}

	/**
	 * Returns the instance without creating it. operationStatus relies on it to reach the
	 * application context of the instance that is already running.
	 */
	public static UIController peekInstance() {
		return mInstance;
	}

	public static Object setPendingObject(UIController controller, Object pendingObject) {
		controller.mPendingObject = pendingObject;
		return pendingObject;
	}

	public static Timer setSyncEndTimer(UIController controller, Timer timer) {
		controller.mSyncEndTimer = timer;
		return timer;
	}

	public static Vector setPendingContacts(UIController controller, Vector contacts) {
		controller.mPendingContacts = contacts;
		return contacts;
	}

	public static SyncTimerTask setSyncEndTask(UIController controller, SyncTimerTask task) {
		controller.mSyncEndTask = task;
		return task;
	}

	public static WaitTask setTransportTask(UIController controller, WaitTask task) {
		controller.mTransportTask = task;
		return task;
	}

	public static boolean setWaitTaskInProgress(UIController controller, boolean inProgress) {
		controller.mIsWaitTaskInProgress = inProgress;
		return inProgress;
	}

	public static String[] setContactNames(UIController controller, String[] contactNames) {
		controller.mContactNames = contactNames;
		return contactNames;
	}

	public static Object setPendingTelUri(UIController controller, Object telUri) {
		controller.mPendingTelUri = telUri;
		return telUri;
	}

	public static Timer setTransportTimer(UIController controller, Timer timer) {
		controller.mTransportTimer = timer;
		return timer;
	}

	/**
	 * Public route for helper tasks into the private showActivationPrompt.
	 */
	public static void requestActivationPrompt() {
		showActivationPrompt();
	}

	public static boolean isDataReadyForDBQuery(UIController controller) {
		return controller.mDataReadyForDBQuery;
	}

	/**
	 * Reads the scan mode from the groups manager and reports it as a successful TGSC_MODE
	 * operation through the same GroupMgrCB.onTGScListOperationCB callback that list operations
	 * use. A JSONException while building the status is only printed, and the partly built object
	 * is still sent.
	 */
	public static void notifyTGScMode() {
		GroupsManager groupsManager = (GroupsManager) AppInterfaceFactory.getSingletonFactory()
				.getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
		boolean scanMode = groupsManager.getTGScMode();
		JavascriptInterface jsInterface = JavascriptInterface.getInstance();
		JSONObject status = new JSONObject();
		try {
			status.put("opStatus", "SUCCESS");
			status.put("opType", "TGSC_MODE");
			status.put("scanModeStatus", scanMode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		jsInterface.callJSFunction("javascript: GroupMgrCB.onTGScListOperationCB(" + status + ")");
	}

	public static boolean clearDataReadyForDBQuery(UIController controller) {
		controller.mDataReadyForDBQuery = false;
		return false;
	}

	public static Handler getHandler(UIController controller) {
		return controller.mHandler;
	}

	public static void collapseStatusBar(UIController controller) {
		try {
			// StatusBarManager is reached by reflection through the statusbar system service. SDK
			// 16 and below name the method collapse, and later versions name it collapsePanels.
			// Each reflective failure is only logged, and the status bar stays as it was.
			Object statusBarService = controller.mContext.getSystemService("statusbar");
			Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
			Method collapse = Build.VERSION.SDK_INT <= 16 ? statusBarManager.getMethod("collapse")
					: statusBarManager.getMethod("collapsePanels");
			collapse.invoke(statusBarService);
		} catch (ClassNotFoundException e) {
			Logger.d(LOGTAG, "Could not able to get StatusBarManager class : " + e.toString());
		} catch (NoSuchMethodException e) {
			Logger.d(LOGTAG, "Could not able to get Method class : " + e.toString());
		} catch (IllegalAccessException e) {
			Logger.d(LOGTAG, "IllegalAccessException : " + e.toString());
		} catch (IllegalArgumentException e) {
			Logger.d(LOGTAG, "IllegalArgumentException : " + e.toString());
		} catch (InvocationTargetException e) {
			Logger.d(LOGTAG, "InvocationTargetException : " + e.toString());
		}
	}

	public static JSONObject getPresObject(UIController controller) {
		return controller.mPresObject;
	}

	public static JSONArray getRealPresArray(UIController controller) {
		return controller.mRealPresArray;
	}

	public static JSONArray getPresArray(UIController controller) {
		return controller.mPresArray;
	}

	public static JSONArray clearPresArray(UIController controller) {
		controller.mPresArray = null;
		return null;
	}

	public static JSONObject clearPresObject(UIController controller) {
		controller.mPresObject = null;
		return null;
	}

	public static JSONArray clearRealPresArray(UIController controller) {
		controller.mRealPresArray = null;
		return null;
	}

	public static boolean isDataSessionReady(UIController controller) {
		return controller.mIsDataSessionReady;
	}

	/**
	 * No method turns this back to false. Once it is set, FORCE_SYNC_BEGUN and FORCE_SYNC_END take
	 * their data-session-ready paths for the life of the instance.
	 */
	public static boolean setDataSessionReady(UIController controller) {
		controller.mIsDataSessionReady = true;
		return true;
	}

	public static boolean hasSyncEndCome(UIController controller) {
		return controller.mHasSyncEndCome;
	}

	public static Timer getSyncEndTimer(UIController controller) {
		return controller.mSyncEndTimer;
	}

	public static SyncTimerTask getSyncEndTask(UIController controller) {
		return controller.mSyncEndTask;
	}

	public static boolean clearAllRegSuccess(UIController controller) {
		controller.mAllRegSuccess = false;
		return false;
	}

	public static void releasePartialWakeLock(UIController controller) {
		controller.releaseWakeLock();
	}

	public static PoCAlertQueue.IAlertObserver getAlertObserver(UIController controller) {
		return controller.mAlertObserver;
	}

	public static boolean clearSyncEndCome(UIController controller) {
		controller.mHasSyncEndCome = false;
		return false;
	}

	public static boolean isForceSyncInProgress(UIController controller) {
		return controller.mIsForceSyncInProgress;
	}

	public static boolean clearForceSyncInProgress(UIController controller) {
		controller.mIsForceSyncInProgress = false;
		return false;
	}

	public static void requestSelfNameBlockRefresh(UIController controller) {
		controller.refreshSelfNameBlock();
	}

	public static void notifyTGScConfigInfo(UIController controller) {
		IPocEngineManager pocEngineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
				.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
		// Forwards the engine's current TGSc configuration through the same UI callback that a
		// successful list operation uses.
		controller.OnTGSListOperationSuccess(pocEngineInterface.getTGScConfigInfo());
	}

	public static Timer getTransportTimer(UIController controller) {
		return controller.mTransportTimer;
	}

	public static WaitTask getTransportTask(UIController controller) {
		return controller.mTransportTask;
	}

	private UIController() {
	}

	public static UIController getSingletonObject() {

		// Creates the instance on first use. The private constructor leaves every field at its
		// declared default, and setApplicationContext must run before the methods that use
		// mContext.
		if (null == mInstance) {
			mInstance = new UIController();
		}

		return mInstance;
	}

	public void setApplicationContext(Context context) {
		mContext = context;
	}

	public Context getApplicationContext() {

		return mContext;
	}

	public void registerObserver(IContactsObserver observer) {
		if (observer != null) {
			// A second registration of an equal observer is ignored, so each observer is stored
			// once however often it registers.
			if (!isContactObserverRegistered(observer)) {
				mContactObservers.add(observer);
			}
		}
	}

	private boolean isContactObserverRegistered(IContactsObserver observer) {
		boolean ret = false;
		try {
			// Linear scan that compares each stored observer with equals. Any exception during the
			// scan is printed, and the observer then counts as not registered.
			int mContactObserversSize = mContactObservers.size();
			for (int i = 0; i < mContactObserversSize; i++) {
				if (observer.equals(mContactObservers.get(i))) {
					ret = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public void unregisterObserver(IContactsObserver observer) {
		if (observer != null) {
			try {
				// The loop uses the size read before it and stops at the first match, so the
				// removal never shifts an index it still needs. Only the first equal entry is
				// removed.
				int mContactObserversSize = mContactObservers.size();
				for (int i = 0; i < mContactObserversSize; i++) {
					if ((mContactObservers.get(i)).equals(observer)) {
						mContactObservers.remove(i);
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void login() {
		try {
			// The numeric codes in this and the other request methods are interpreted by
			// UIEventHandler. login and a successful ENUM_OPERATION_APP_LOGIN both post 4, and
			// appStart and a successful ENUM_OPERATION_APP_START both post 3.
			if (mHandler != null)
				mHandler.sendEmptyMessage(4);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reLogin() {
		try {
			// reLogin posts 14, a code that only this method uses here.
			if (mHandler != null)
				mHandler.sendEmptyMessage(14);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void registerObserver(IGroupsObserver observer) {
		if (observer != null) {
			// Unlike the contact observers, there is no duplicate check.
			mGroupObservers.add(observer);
		}
	}

	public void unregisterObserver(IGroupsObserver observer) {
		if (observer != null) {
			try {
				int mGroupObserversSize = mGroupObservers.size();
				for (int i = 0; i < mGroupObserversSize; i++) {
					if ((mGroupObservers.get(i)).equals(observer)) {
						mGroupObservers.remove(i);
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void registerAlertReceiver(IPocAlertReceiver receiver) {
		// Replaces any earlier receiver, because only one is kept.
		mAlertReceiver = receiver;
	}

	public void unregisterPersonalAlertReceiver() {
		mAlertReceiver = null;
	}

	public void addContacts(Vector contacts) {
		// Each contact and group request runs its task on a new thread and returns at once. The
		// result reaches the UI later through operationStatus, which reads the matching pending
		// field (mPendingContacts, mPendingObject or mContactNames).
		Thread t = new Thread(new AddContactsTask(this, contacts));
		t.start();
	}

	public void deleteContacts(String[] contactIds) {
		try {
			Thread t = new Thread(new DeleteContactsTask(this, contactIds));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "--- deleteContacts  Failed ---" + e.getMessage());
		}

	}

	public void updateContactDetails(PocContact contact, String groupName, String displayName) {
		try {
			// Only a failure to create or start the thread reaches this catch, and it is then
			// reported as a failed contact edit. Failures inside the task are not seen here.
			Thread t = new Thread(new UpdateContactTask(this, contact, groupName, displayName));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "--- updateContactDetails  Failed ---" + e.getMessage());
			operationStatus(EnumOperation.ENUM_OPERATION_EDIT_CONTACT, EnumErrorType.ENUM_FAILURE);
		}

	}

	public void createGroup(PocGroup pocGroup) {
		try {
			Thread t = new Thread(new CreateGroupTask(this, pocGroup));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "-- createGroup ---" + e.getMessage());
		}
	}

	/**
	 * mPendingObject is set before the manager call so the later result can find the group; an
	 * immediate failure is reported through operationStatus, which clears it. A null name or
	 * display name is reported as a failure at once.
	 */
	public void setMemberName(PocGroup pocGroup, String name, String displayName) {
		// retVal starts as failure, so the branch for null arguments reports ENUM_FAILURE through
		// operationStatus.
		EnumErrorType retVal = EnumErrorType.ENUM_FAILURE;
		try {
			if (name == null || displayName == null) {
				mPendingObject = pocGroup;
				operationStatus(EnumOperation.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE, retVal);
			} else {
				Logger.d(LOGTAG, "----------Setting Group Member Rename--------");
				mPendingObject = pocGroup;

				IGroupsManager pocGroupsManager = (IGroupsManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);

				// A non-success return is reported at once. On success nothing is reported here,
				// and the ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE case of operationStatus reports
				// the outcome when it arrives and clears mPendingObject.
				retVal = pocGroupsManager.setMemberName(pocGroup, name, displayName);
				if (retVal != EnumErrorType.ENUM_SUCCESS) {
					Logger.d(LOGTAG, "----------Group Member Rename failed--------");
					operationStatus(EnumOperation.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE, retVal);
				}
			}
		} catch (Exception e) {
			Logger.d(LOGTAG, e);
		}
	}

	public void updateGroup(PocGroup pocGroup, String originalTeluri) {
		try {
			Thread t = new Thread(new UpdateGroupTask(this, pocGroup, originalTeluri));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "-------- updateGroup ---" + e.getMessage());
		}
	}

	public void deleteGroup(String id) {
		Thread t = new Thread(new DeleteGroupTask(this, id));
		t.start();
	}

	public void appStart() {
		if (mHandler != null)
			mHandler.sendEmptyMessage(3);
	}

	public void appExit() {
		// appExit and moveAppToBack only post 18 and 19, and the handler does the actual work.
		if (mHandler != null)
			mHandler.sendEmptyMessage(18);

	}

	public void moveAppToBack() {
		if (mHandler != null)
			mHandler.sendEmptyMessage(19);

	}

	public void startEngine() {
		Logger.d(LOGTAG, "-------- Start Engine -------");
		// The state is set to 1 before the engine is asked to start, the same value that appInit
		// sets.
		UIEventStateMachine.getSingletonInstance().setState(1);

		IPocEngineManager pocEngineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
				.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

		pocEngineInterface.startEngine();

	}

	public void appInit() {
		try {
			UIEventStateMachine.getSingletonInstance().setState(1);
			if (mHandler != null) {
				IPocEngineManager pocEngineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

				// Maps the engine state to a handler message. States 1, 23 and 24 post 1. State 2
				// posts 3, as appStart does. State 4 posts 12 and state 8 posts 7. States 9 and 14
				// post 4, as login does. Any other state posts nothing. For example, an engine
				// state of 14 leads to the same message as login().
				int engineState = pocEngineInterface.getEngineState();

				switch (engineState) {
				case 1:
				case 23:
				case 24:
					mHandler.sendEmptyMessage(1);
					break;
				case 2:
					mHandler.sendEmptyMessage(3);
					break;
				case 4:
					mHandler.sendEmptyMessage(12);
					break;
				case 8:
					mHandler.sendEmptyMessage(7);
					break;
				case 9:
				case 14:
					mHandler.sendEmptyMessage(4);
					break;
				default:
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void trackAppEvent(EnumAppEvent appEvent) {

		try {
			Logger.d(LOGTAG, "-------trackAppEvent(EnumAppEvent): App event = " + appEvent.toString()
					+ "--------- ");
			// Only three events map to messages: network wait posts 15, data init posts 13 and UI
			// ready posts 20. Other events are ignored. FORCE_SYNC_END uses the data init event to
			// post 13.
			switch (appEvent) {
			case ENUM_EVENT_APP_NTWK_WAIT:
				if (mHandler != null)
					mHandler.sendEmptyMessage(15);
				break;

			case ENUM_EVENT_APP_DATA_INIT:
				if (mHandler != null)
					mHandler.sendEmptyMessage(13);
				break;

			case ENUM_EVENT_APP_UI_READY:
				if (mHandler != null)
					mHandler.sendEmptyMessage(20);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			Logger.d(LOGTAG, "Exception in Calling trackAppEvent.ENUM_EVENT_APP_DATA_INIT: " + e.toString());
		}
	}

	private static void showActivationPrompt() {

		EnumCarrierType mCarrierType = GlobalSettingsAgent.getSingletonObject().getCarrier();

		mCarrierType = EnumCarrierType.ENUM_OFF_CARRIER;
		String nwConditionState;

		// Chooses the mode passed to activationPromptCB. An SMS-only configuration always gives
		// 'auto'. Otherwise phone type 0 gives 'wifionly', a nonzero service state with Use WiFi
		// enabled and WiFi up gives 'wifi', and anything else gives 'auto'. activateService tests
		// the same conditions, so the prompt and the activation path agree.
		if (GlobalSettingsAgent.getSingletonObject().isSMSBasedActivationOnly() == false) {

			// check for phone type if it is wifi only then go ahead with key based activation
			if (DeviceSpecificConfiguration.getPhoneType() == 0) {
				// Wifi Only Key Based Activation
				Logger.d(LOGTAG, "--- WiFi-Only Key Based Activaton -----");
				nwConditionState = "javascript: CdeLifeCycleCB.activationPromptCB('wifionly')";
			} else if ((DroidApiManager.getInstance().getServiceState() != 0)
					&& GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()
					&& DroidApiManager.getInstance().isWifiUp()) {
				// Wifi Key Based Activation
				Logger.d(LOGTAG, "--- WiFi Key Based Activaton -----");
				nwConditionState = "javascript: CdeLifeCycleCB.activationPromptCB('wifi')";
			} else {
				// SMS Based Activation
				Logger.d(LOGTAG, "--- Normal SMS Based Activation -----");
				nwConditionState = "javascript: CdeLifeCycleCB.activationPromptCB('auto')";
			}

		} else {
			Logger.d(LOGTAG, "--- Normal SMS Based Activation -----");
			nwConditionState = "javascript: CdeLifeCycleCB.activationPromptCB('auto')";
		}

		JavascriptInterface jsInterface = JavascriptInterface.getInstance();
		jsInterface.callJSFunction(nwConditionState);
	}

	public void activateService() {
		try {
			UIEventStateMachine.getSingletonInstance().setState(16);

			DroidApiManager.getInstance().getApplicationActivity();
			if (GlobalSettingsAgent.getSingletonObject().isSMSBasedActivationOnly() == true) {
				Logger.d(LOGTAG, "---------activateService () Go for Normal SMS based activation.--");
				UIEventStateMachine.getSingletonInstance().setState(16);
				if (mHandler != null) {
					mHandler.sendEmptyMessage(2);
				}
			} else {
				// SMS activation posts handler message 2 when the phone type is not 0 and any of
				// these holds: service state 0, Use WiFi disabled, or WiFi down. Example: phone
				// type 1, service state 1, Use WiFi on and WiFi up fail the test, so the key
				// prompt is shown with 'wifi'.
				if (DeviceSpecificConfiguration.getPhoneType() != 0
						&& (DroidApiManager.getInstance().getServiceState() == 0
								|| !GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() || !DroidApiManager
								.getInstance().isWifiUp())) {
					Logger.d(LOGTAG, "---------activateService () Go for Normal SMS based activation.--");
					UIEventStateMachine.getSingletonInstance().setState(16);
					if (mHandler != null) {
						mHandler.sendEmptyMessage(2);
					}
				} else {
					String nwConditionState;
					Logger.d(LOGTAG, "--- WiFi Key Based Activaton -----");
					if (DeviceSpecificConfiguration.getPhoneType() == 0) {
						nwConditionState = "javascript: CdeLifeCycleCB.activationPromptCB('wifionly')";
					} else {
						nwConditionState = "javascript: CdeLifeCycleCB.activationPromptCB('wifi')";
					}
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void activationKey(String activationKey) {
		try {
			UIEventStateMachine.getSingletonInstance().setState(16);
			// Key activation runs on its own thread. The state is set to 16 first, as in
			// activateService.
			ActivationKeyThread t = new ActivationKeyThread(this, activationKey);
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setManualLoginState(boolean logout) {
		if (mContext != null) {
			// MANUAL_LOGOUT stores the argument, but MANUAL_LOGIN is set to true whatever the
			// argument is. isUserInitiated reads MANUAL_LOGIN, so after any call here it reports
			// true. Each commit writes synchronously, and nothing is stored when mContext is null.
			SharedPreferences loginState = mContext.getSharedPreferences("MANUAL_LOGOUT", Context.MODE_PRIVATE);
			loginState.edit().putBoolean("MANUAL_LOGOUT", logout).commit();

			SharedPreferences loginState1 = mContext.getSharedPreferences("MANUAL_LOGIN", Context.MODE_PRIVATE);
			loginState1.edit().putBoolean("MANUAL_LOGIN", true).commit();
		}
	}

	public boolean getManualLoginState() {
		boolean isLoggedOut = false;
		if (mContext != null) {
			SharedPreferences loginState = mContext.getSharedPreferences("MANUAL_LOGOUT", Context.MODE_PRIVATE);
			// Defaults to false when there is no context or no stored value.
			isLoggedOut = loginState.getBoolean("MANUAL_LOGOUT", false);
		}
		return isLoggedOut;
	}

	public void appStop(int appClose) {
		try {
			if (mContext != null) {
				// appClose 0 posts message 17. Any other value sends the local app_stop broadcast
				// with its extra set to false, whereas the manual-logout path in
				// ENUM_CALLBACK_NETWORK_DOWN sends it with true. Without a context nothing
				// happens, not even the handler message.
				if (appClose == 0) {
					mHandler.sendEmptyMessage(17);
				} else {
					Intent notifyIntent = new Intent();
					notifyIntent.setAction("com.bravera.ttalk.action.app_stop");
					notifyIntent.putExtra("com.bravera.ttalk.extra.app_stop", false);
					PocBroadcastManagerUtils.sendLocalBroadcast(mContext, notifyIntent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Implementation of IEngineObserver
	@Override
	public synchronized void incomingCall(String strTeluri, String strNumber, String displayName, long callId,
			EnumCallType callType, String dGroupId) {

		try {

			Logger.d(LOGTAG, "KN_OnCallIncomingCB callId: " + callId);

			// These first steps run for every incoming call, whether it is accepted or not: the
			// camera and gallery screens close, AppStateThread starts and the floor-taken event
			// goes to MOSEventsResponseHandler.
			StartupActivity activityRef1 = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();
			activityRef1.finishCameraAndGalleryScreens();

			new AppStateThread(this).start();

			MOSEventsResponseHandler.getInstance().handleMosFloorStatusEvent(EnumFloorStatus.ENUM_FLOOR_TAKEN);

			Logger.d(LOGTAG, "displayName: " + strTeluri);
			Logger.d(LOGTAG, "number: " + strNumber);
			Logger.d(LOGTAG, "calliType: " + callType);
			Logger.d(LOGTAG, "groupId: " + dGroupId);
			if (null != displayName) {
				Logger.d(LOGTAG, "---- originatorName: " + displayName + " --------");
			} else {
				Logger.d(LOGTAG, "------ originatorName = null -----------");
			}

			/*
			 * The call is accepted only when the device is not on a GSM call and the app is ready.
			 */
			boolean incomingPermitted = false;
			if (!DroidApiManager.getInstance().isDeviceOnCall()) {
				if ((UIEventStateMachine.getSingletonInstance().getState() == 2)
						|| (UIEventStateMachine.getSingletonInstance().getState() == 5)) {
					incomingPermitted = true;
				}
			}
			if (incomingPermitted) {

				// Order on the accept path: listen for GSM calls, tell the accessory transport,
				// mark the app as foreground and the call screen as launched with its start time,
				// then build the caller JSON before the activity is raised. The
				// IS_CALL_ACTIVITY_LAUNCHED flag set here is what makes onCallStatusChange wait
				// for its observer.
				CallHandler.getInstance().registerGsmCallListener();

				Logger.d(LOGTAG, "Fenmezo Accessory Cmd Receiver: ENUM_EVENT_INCOMING_CALL_REQ send Requst ---  ");

				ITransportManager transportInterface = (ITransportManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_TRANSPORT_INTERFACE);

				transportInterface.sendRequest(EnumEventRequests.ENUM_EVENT_INCOMING_CALL_REQ);
				Logger.d(LOGTAG, "Fenmezo Accessory Cmd Receiver: EnumEventRequests "
						+ EnumEventRequests.ENUM_EVENT_INCOMING_CALL_REQ);

				KeyGaurdManager.getInstance().setIsAppForeground();
				GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED = true;
				GlobalSettingsAgent.callStartTime = System.currentTimeMillis();

				JSONArray callerInfoArray = JSONObjectData.getInComingCallData(strTeluri, strNumber, displayName, callId,
						callType.getInt(), dGroupId);

				if (DeviceSpecificConfiguration.isClearFlagsRequired()) {
					StartupActivity activityRef = (StartupActivity) DroidApiManager.getInstance()
							.getApplicationActivity();
					activityRef.clearWindowFlags();
				}

				// The value 20 is passed as flag_activity. The call UI itself runs later on the UI
				// thread through IncomingCallTask, which receives the caller JSON and the
				// activity.
				bringAppToForeground(20);

				final StartupActivity activityRef = (StartupActivity) DroidApiManager.getInstance()
						.getApplicationActivity();
				activityRef.runOnUiThread(new IncomingCallTask(this, callerInfoArray, displayName, strTeluri, callType,
						activityRef));
			} else {
				Logger.d(LOGTAG, "-----INCOMING NOT OK,GSM UP or User Not Logged In----");
				int state = UIEventStateMachine.getSingletonInstance().getState();
				if (state != 2) {
					Logger.d(LOGTAG, "------ State is not logged in; state =  " + state + " ----");
				}
				// A rejected call is ended on a separate thread using its callId. The state log
				// above only adds detail when the state differs from 2.
				new EndCallThread(this, callId).start();

			}

		} catch (Exception e) {
			Logger.d(LOGTAG, e);
		}
	}

	public void setRepeatingAlarm() {

		try {
			Logger.d(LOGTAG, "setRepeatingAlarm () Start");

			Intent alarm = new Intent(mContext, AlertRepeateReceiver.class);
			AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

			// Request code 0 and an intent aimed at AlertRepeateReceiver identify this alarm, so
			// onAlertViewed can cancel it by building an equal PendingIntent.
			PendingIntent alarmFiredIntent = PendingIntent.getBroadcast(mContext, 0, alarm, 0);

			// From API 23 the alarm is a single exact shot 20 s ahead that may fire in idle mode,
			// and from API 19 it is a single exact shot. Below that it is an RTC alarm that
			// repeats every 20 s starting now. The one-shot forms fire once per call of this
			// method.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				Logger.d(LOGTAG, "setRepeatingAlarm () calling with setExactAndAllowWhileIdle");
				manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
						SystemClock.elapsedRealtime() + (1000 * 20), alarmFiredIntent);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				Logger.d(LOGTAG, "setRepeatingAlarm () KITKAT or higher");
				manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
						SystemClock.elapsedRealtime() + (1000 * 20), alarmFiredIntent);

			} else {
				Logger.d(LOGTAG, "setRepeatingAlarm () lower than KITKAT");
				manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 20, alarmFiredIntent);

			}
		} catch (Exception e) {
			Logger.d(LOGTAG, "setRepeatingAlarm () Error!", e.toString());
		}
	}

	public synchronized void playIPAAlertTone() {
		// The tone plays at most once per alert. pocAlertFrom clears the played flag on entry and
		// this method sets it before playing, so a second call for the same alert finds it set and
		// only logs. The repeat counter goes back to 0, and when the repeat mode is not 0 the 20 s
		// alarm is armed.
		if (GlobalSettingsAgent.getSingletonObject().isIPANotificationEnabled(mContext)
				&& (POCMisc.getInstance().isTonePlayed() == false)) {
			/* Play tone ONLY If its respective setting is ON and Tone was not played */
			Logger.d(LOGTAG, "-------------playIPAAlertTone():Playing Tone ------------");

			POCMisc.getInstance().setTonePlayed(true);

			AlertRepeateReceiver.mRepeatCounter = 0;

			DroidApiManager.getInstance().playTone(1);

			if (0 != GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode()) {

				setRepeatingAlarm();
			}

		} else {

			Logger.d(LOGTAG, "----------playIPAAlertTone(): tone not played----------");

		}
	}

	public synchronized void playMissedAlertTone() {
		// Same once-per-alert rule as playIPAAlertTone, but gated by the missed-call notification
		// setting.
		if (GlobalSettingsAgent.getSingletonObject().isMissedCallNotificationEnabled(mContext)
				&& (POCMisc.getInstance().isTonePlayed() == false)) {
			/* Play tone ONLY If its respective setting is ON and Tone was not played */
			Logger.d(LOGTAG, "-------------playMissedAlertTone(): Playing Tone ------------");

			POCMisc.getInstance().setTonePlayed(true);

			AlertRepeateReceiver.mRepeatCounter = 0;

			DroidApiManager.getInstance().playTone(1);

			if (0 != GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode()) {

				setRepeatingAlarm();
			}

		} else {

			Logger.d(LOGTAG, "----------playMissedAlertTone(): tone not played----------");

		}

	}

	public void onAlertViewed() {

		try {
			// Cancels the alert alarm by rebuilding a PendingIntent equal to the one built in
			// setRepeatingAlarm. AlarmManager matches on that equality, so a different request
			// code or target class would leave the alarm running.
			Intent myIntent = new Intent(mContext, AlertRepeateReceiver.class);
			AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

			alarmManager.cancel(PendingIntent.getBroadcast(mContext, 0, myIntent, 0));

		} catch (Exception e) {
			Logger.e(LOGTAG, "Error!", e);
		}

	}

	@Override
	public synchronized void pocAlertFrom(String displayName, String strTeluri, String strNumber,
			EnumAlertType alertType, EnumCallType reserved) {
		try {

			// Clearing the played flag first lets this alert play its tone once.
			POCMisc.getInstance().setTonePlayed(false);

			// The first part of the test holds only in state 5. The second part holds when user
			// profiles are supported and the app's profile is not in the foreground. Either one
			// sends the alert to the queue-only branch, which plays no tone and calls no receiver.
			if (((UIEventStateMachine.getSingletonInstance().getState() != 2) && (UIEventStateMachine
					.getSingletonInstance().getState() == 5))
					|| ((DeviceSpecificConfiguration.isUserProfileSwitchSupported()) && (!POCMisc.getInstance()
							.isProfileInForeGround()))) {

				// Instant personal alerts reach the accessory transport even when IPA
				// notifications are disabled. Only the queueing below depends on the setting.
				if (alertType == EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT) {

					Logger.d(LOGTAG,
							"Fenmezo Accessory Cmd Receiver:ENUM_INSTANT_PERSONAL_ALERT --- ENUM_EVENT_IPA_RECEIVED_REQ ");

					ITransportManager transportInterface = (ITransportManager) AppInterfaceFactory.getSingletonFactory()
							.getInterfaceObject(EnumAppInterface.ENUM_TRANSPORT_INTERFACE);

					transportInterface.sendRequest(EnumEventRequests.ENUM_EVENT_IPA_RECEIVED_REQ);
					Logger.d(LOGTAG, "Fenmezo Accessory Cmd Receiver: EnumEventRequests "
							+ EnumEventRequests.ENUM_EVENT_IPA_RECEIVED_REQ);
				}

				/* Add To Queue Only In Case Of FS, UserProfile Not In Foreground */

				Logger.d(LOGTAG, "---- In Force SYNC Add to Queue Only -----");

				// Only an alert kind whose notification setting is on is queued and shown. For
				// example, a missed call with missed-call notifications off is dropped here.
				if (((alertType == EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT) && GlobalSettingsAgent.getSingletonObject()
						.isIPANotificationEnabled(mContext))
						|| (alertType == EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED && GlobalSettingsAgent
								.getSingletonObject().isMissedCallNotificationEnabled(mContext))) {

					PoCAlertQueue.getSingletonObject().onReceiveOfAlertButNoReciever(displayName, strTeluri, strNumber, alertType,
							reserved);

					AppNotificationMgr.showIPANotification(mContext, strTeluri, strNumber, alertType, true);
				}

			} else {

				// In this branch only state 2 handles alerts. In any other state the alert is
				// dropped without a log line.
				if ((UIEventStateMachine.getSingletonInstance().getState() == 2)) {

					switch (alertType) {
					case ENUM_INSTANT_PERSONAL_ALERT:
						/* If Key Guard is in Lock state, Set App To Foreground */
						if (KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode()) {
							KeyGaurdManager.getInstance().setIsAppForeground();
						}

						// With IPA notifications disabled nothing below runs, so the alert reaches
						// neither the transport, the tone nor the receiver.
						if (GlobalSettingsAgent.getSingletonObject().isIPANotificationEnabled(mContext)) {
							Logger.d(LOGTAG, "-- Recvd IPA --- URI = " + strTeluri + " Name = " + strNumber);

							if (alertType == EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT) {

								Logger.d(LOGTAG,
										"Fenmezo Accessory Cmd Receiver: ENUM_INSTANT_PERSONAL_ALERT --- ENUM_EVENT_IPA_RECEIVED_REQ ");

								ITransportManager transportInterface = (ITransportManager) AppInterfaceFactory
										.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_TRANSPORT_INTERFACE);

								transportInterface.sendRequest(EnumEventRequests.ENUM_EVENT_IPA_RECEIVED_REQ);
								Logger.d(LOGTAG, "Fenmezo Accessory Cmd Receiver: EnumEventRequests "
										+ EnumEventRequests.ENUM_EVENT_IPA_RECEIVED_REQ);
							}

							/* First Check If Phone Is On GSM Call or FenmezoCall */
							if (POCMisc.getInstance().getActiveCall() || POCMisc.getInstance().isDeviceOnGSMCall()) {
								// During an app call or a GSM call the tone is not played now, and
								// the alert type is recorded in POCMisc instead.
								POCMisc.getInstance().setAlertType(EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT.getInt());
							}

							else {
								/* In This Case Play Alert Tone */

								playIPAAlertTone();
							}

							// A registered receiver gets the alert directly. Otherwise the alert
							// waits in PoCAlertQueue until displayPendingAlerts shows it. The
							// notification is shown in both cases.
							if (mAlertReceiver != null) {
								mAlertReceiver.onReceive(displayName, strTeluri, strNumber, alertType, reserved);
							} else {
								Logger.d(LOGTAG, "---- mAlertReceiver NULL Add to Queue Only -----");

								PoCAlertQueue.getSingletonObject().onReceiveOfAlertButNoReciever(displayName, strTeluri, strNumber,
										alertType, reserved);

							}

							AppNotificationMgr.showIPANotification(mContext, strTeluri, strNumber, alertType, true);
						}

						else {
							Logger.d(LOGTAG, "---- IPA Rcvd; Notification Disabled -----");
						}

						break;

					case ENUM_CALL_ALERT_TYPE_MISSED: {
						// Waits 500 ms before handling the missed call. The method is
						// synchronized, so the other synchronized callbacks of this class wait as
						// well.
						Thread.sleep(500);
						/* If Key Guard is in Lock state, Set App To Foreground */
						if (KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode()) {
							KeyGaurdManager.getInstance().setIsAppForeground();
						}

						String callerName;
						// The caller name falls back to the number when no display name came. The
						// receiver gets this name, but the queue still receives the raw
						// displayName, which may be null. For a pre-arranged group call the
						// notification also uses this name.
						if (displayName == null) {
							Logger.d(LOGTAG, "----------Display Name is " + strNumber + "----------");
							callerName = strNumber;
						} else {
							callerName = displayName;
						}

						if (GlobalSettingsAgent.getSingletonObject().isMissedCallNotificationEnabled(mContext)) {
							Logger.d(LOGTAG, "-- Recvd Missed Call --- URI = " + strTeluri + " Name = " + strNumber
									+ " DisplayName = " + callerName);

							/* First Check If Phone Is On GSM Call or FenmezoCall */
							if (POCMisc.getInstance().getActiveCall() || POCMisc.getInstance().isDeviceOnGSMCall()) {
								POCMisc.getInstance().setAlertType(EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED.getInt());
							}

							else {
								/* In This Case Play Alert Tone */

								playMissedAlertTone();
							}

							if (mAlertReceiver != null) {
								mAlertReceiver.onReceive(callerName, strTeluri, strNumber, alertType, reserved);
							} else {
								Logger.d(LOGTAG, "---- mAlertReceiver NULL Add to Queue Only -----");
								PoCAlertQueue.getSingletonObject().onReceiveOfAlertButNoReciever(displayName, strTeluri, strNumber,
										alertType, reserved);

							}

							/* For GC MCA Show Group Name In place of Dname */
							if (reserved == EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL)
								AppNotificationMgr.showIPANotification(mContext, strTeluri, callerName, alertType, true);
							else
								AppNotificationMgr.showIPANotification(mContext, strTeluri, strNumber, alertType, true);

						}

						else {
							Logger.d(LOGTAG, "---- Missed call Rcvd; Notification Disabled -----");
						}

						break;
					}

					default:
						break;
					}
				}

			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public synchronized void onSelfPresenceChange(EnumPresence selfPresence, boolean bInSchedule) {
		// Sends the presence to the web UI as its integer code and updates the presence
		// notification. TRANSPORT_SUCCESS calls this with bInSchedule false to send the engine's
		// current presence again.
		String nwConditionState = "javascript:CdeLifeCycleCB.selfPresenceChangeCB(" + selfPresence.getInt() + ")";
		JavascriptInterface jsInterface = JavascriptInterface.getInstance();
		jsInterface.callJSFunction(nwConditionState);

		AppNotificationMgr.showPresenceNotification(mContext, selfPresence, bInSchedule);

	}

	public boolean isUserInitiated() {
		boolean isUserInitiated = false;

		try {
			if (mContext != null) {
				SharedPreferences loginState = mContext.getSharedPreferences("MANUAL_LOGIN", Context.MODE_PRIVATE);
				// Reads the MANUAL_LOGIN flag that setManualLoginState sets. The result is false
				// when there is no context or no stored value.
				isUserInitiated = loginState.getBoolean("MANUAL_LOGIN", false);

				Logger.d(LOGTAG, "-------- Is Manual Login Required: " + isUserInitiated + " ------------");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isUserInitiated;

	}

	public void displayPendingAlerts(boolean canShowAlert) {
		// Does nothing while the queue is empty or when the caller says alerts cannot be shown.
		// TRANSPORT_SUCCESS passes true.
		if ((PoCAlertQueue.getSingletonObject().size() > 0) && canShowAlert) {
			Logger.d(LOGTAG, "---displayPendingAlerts():Called ShowUserDialog ----- ");
			processIpaMca();
		}
	}

	public void processIpaMca() {
		Logger.d(LOGTAG, "---------KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() ---"
				+ KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode());

		// Window flags are cleared first on devices that need it, as incomingCall also does.
		if (DeviceSpecificConfiguration.isClearFlagsRequired()) {
			StartupActivity activityRef = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();
			activityRef.clearWindowFlags();
		}

		// On one device model, with no GSM call and the keyguard locked, the activity is raised
		// first. Its flag_activity extra is 1000 while the presence wait is not over and 1
		// afterwards. On every device the alert UI then runs on the UI thread through
		// LockScreenAlertTask.
		if (DeviceSpecificConfiguration.isDeviceModelAlcatel4033X()) {

			if ((POCMisc.getInstance().isDeviceOnGSMCall() == false)
					&& (KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode())) {

				if (GlobalSettingsAgent.IS_PRESENCE_UPDATE_WAIT_OVER == false) {
					bringAppToForeground(1000);
				} else {
					bringAppToForeground(1);
				}

			}
		}
		final StartupActivity activityRef = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();
		activityRef.runOnUiThread(new LockScreenAlertTask(this));

	}

	@Override
	public synchronized void operationStatus(EnumOperation operation, EnumErrorType retVal) {
		try {
			EnumBearerType enBearer = null;

			// The activity reference is fetched once and shared by every case that needs it. The
			// outer catch prints any exception, which ends the handling of that event.
			final StartupActivity activityRef = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();

			Logger.d(LOGTAG, "---------------------- Operation Type --------------" + operation + " EnumErrorType "
					+ retVal);

			// Engine results and callbacks arrive here. Many cases set the UIEventStateMachine
			// state, cancel or arm timers and call one JavaScript callback. The contact and group
			// cases read the pending fields that the request methods stored.
			switch (operation) {
			case ENUM_OPERATION_SET_SELF_NAME_BLOCK_STATUS:
				// The refresh runs NameBlockingStatusTask on a new thread, and retVal is not
				// checked.
				refreshSelfNameBlock();
				break;

			case ENUM_OPERATION_APP_INIT:

				Logger.d(LOGTAG, "-------- CALL JAVASCRIPT ------------");
				// Three init failures map to UI callbacks, and all three set state 7. Disabled
				// cellular data also reports the network as down to DroidApiManager and sets
				// mPendingAppInit, so ENUM_CALLBACK_NETWORK_UP can restart the app. A network
				// error shows the same network-down UI without that retry. A generic failure calls
				// appInitFailureCB. Success and other values do nothing here.
				if (retVal == EnumErrorType.ENUM_CELLULAR_NETWORK_DISABLED) {
					Logger.d(LOGTAG, "-------- ENUM_CELLULAR_NETWORK_DISABLED ------------");
					UIEventStateMachine.getSingletonInstance().setState(7);
					mPendingAppInit = true;
					DroidApiManager.getInstance().sendNetworkDown();
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
							"CALLED ENUM_CELLULAR_NETWORK_DISABLED");
					String nwConditionState = "javascript: CdeLifeCycleCB.cellularNetworkDownCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				} else if (retVal == EnumErrorType.ENUM_NETWORK_ERROR) {
					Logger.d(LOGTAG, "-------- ENUM_NETWORK_ERROR ------------");
					UIEventStateMachine.getSingletonInstance().setState(7);
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_NETWORK_DOWN");
					String nwConditionState = "javascript: CdeLifeCycleCB.cellularNetworkDownCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				} else if (retVal == EnumErrorType.ENUM_FAILURE) {
					Logger.d(LOGTAG, "--- ENUM_STATE_APP_INIT_FAILED ---- ");
					UIEventStateMachine.getSingletonInstance().setState(7);
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_APP_INIT_FAILED");
					String nwConditionState = "javascript: CdeLifeCycleCB.appInitFailureCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				}

				break;

			case ENUM_OPERATION_DATA_RESET: {
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_DATA_RESET");
				String nwConditionState = "javascript: CdeLifeCycleCB.dataResetCB()";
				JavascriptInterface jsInterface = JavascriptInterface.getInstance();
				jsInterface.callJSFunction(nwConditionState);
				break;
			}

			case ENUM_OPERATION_APP_LOGIN:

				// Login success goes back through message 4, the same one login() posts. Failure
				// sets state 7 and calls loginFailedCB.
				if (retVal == EnumErrorType.ENUM_SUCCESS) {

					if (mHandler != null)
						mHandler.sendEmptyMessage(4);
				} else {

					Logger.d(LOGTAG, "operationStatus: ENUM_OPERATION_LOGIN_FAILED");
					UIEventStateMachine.getSingletonInstance().setState(7);
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_LOGIN_FAILED");
					String loginFailure = "javascript: CdeLifeCycleCB.loginFailedCB()";
					JavascriptInterface loginFailJsInterface = JavascriptInterface.getInstance();
					loginFailJsInterface.callJSFunction(loginFailure);

				}

				break;

			case ENUM_OPERATION_APP_START:
				// APP_START mirrors APP_LOGIN but posts 3, the appStart message. Its failure is
				// also reported to the UI as a login failure.
				if (retVal == EnumErrorType.ENUM_SUCCESS) {

					if (mHandler != null)
						mHandler.sendEmptyMessage(3);

				} else {
					Logger.d(LOGTAG, "operationStatus: ENUM_OPERATION_LOGIN_FAILED");
					UIEventStateMachine.getSingletonInstance().setState(7);
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_LOGIN_FAILED");
					String loginFailure = "javascript: CdeLifeCycleCB.loginFailedCB()";
					JavascriptInterface loginFailJsInterface = JavascriptInterface.getInstance();
					loginFailJsInterface.callJSFunction(loginFailure);

				}
				break;

			case ENUM_OPERATION_APP_STOP:
				// Logout runs in this order: offline presence notification for an activated
				// client, clearing of call alerts, stopping the on-demand logging timer, killing
				// the service, then finishing the activity. The result only changes the log line.
				Logger.d(LOGTAG, "------------ Logout Callback : appState = "
						+ UIEventStateMachine.getSingletonInstance().getState() + " ---------");
				/* Before Logout, Make Presence Offline */
				if (GlobalSettingsAgent.getSingletonObject().isClientActivated()) {
					AppNotificationMgr.showPresenceNotification(UIController.peekInstance().getApplicationContext(),
							EnumPresence.ENUM_PRESENCE_OFFLINE, UIController.peekInstance().isUserInitiated());
				}
				AppNotificationMgr.clearCallAlertNotification(UIController.peekInstance().getApplicationContext());
				OnDemandLoggingHandler.cancleTimer();

				activityRef.killAppService();

				if (retVal == EnumErrorType.ENUM_SUCCESS) {
					Logger.d(LOGTAG, "--- Logout success !!! ---");
				} else {
					Logger.d(LOGTAG, "--- Logout Failed !!! ---");
				}

				activityRef.finish();
				break;

			case ENUM_OPERATION_SIM_SWAP:

				// A SIM swap resets the client to unactivated: state 16, the image and color table
				// dropped and recreated, secret values reset, then the activation prompt.
				UIEventStateMachine.getSingletonInstance().setState(16);

				Logger.d(LOGTAG, "--- ENUM_STATE_ACTIVATION_PROMPT ---- ");
				Logger.d(LOGTAG, "--- Dropping Visual Info Table -----");
				ImageColorDBHelper.getSingletonObject().dropImagesColorsTable();
				ImageColorDBHelper.getSingletonObject().createTable();

				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_ACTIVATION_PROMPT");
				AppEngOptionMgr.getInstance().setDefaultSecretValues();

				GlobalSettingsAgent.getSingletonObject().setClientActivated(false);
				showActivationPrompt();

				break;

			case ENUM_OPERATION_APP_SERVICE_ACTIVATE:

				System.out.println("operationStatus ENUM_OPERATION_APP_SERVICE_ACTIVATE ...");

				// On success, activation prepares a fresh prompt as a SIM swap does but leaves the
				// activated flag unchanged. Each failure kind sets state 8, marks the client
				// unactivated and calls its own UI callback. An SMS delivery failure also plays
				// tone 3 and runs ActivationFailureTask on the UI thread. An invalid subscriber
				// also resets the launch flag.
				if (retVal == EnumErrorType.ENUM_SUCCESS) {
					System.out.println("operationStatus ENUM_OPERATION_APP_SERVICE_ACTIVATE ... 1 ");

					UIEventStateMachine.getSingletonInstance().setState(16);
					Logger.d(LOGTAG, "--- Dropping Visual Info Table -----");
					ImageColorDBHelper.getSingletonObject().dropImagesColorsTable();
					ImageColorDBHelper.getSingletonObject().createTable();

					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
							"CALLED ENUM_STATE_ACTIVATION_PROMPT");
					AppEngOptionMgr.getInstance().setDefaultSecretValues();

					showActivationPrompt();

				}

				else if (retVal == EnumErrorType.ENUM_ACTIVATION_SMS_DELIVERY_FAILED) {

					System.out.println("operationStatus ENUM_OPERATION_APP_SERVICE_ACTIVATE ... 2 ");

					UIEventStateMachine.getSingletonInstance().setState(8);
					GlobalSettingsAgent.getSingletonObject().setClientActivated(false);

					Logger.d(LOGTAG, "---------- ENUM_STATE_ACTIVATION_SMS_FAILED --------");
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
							"CALLED ENUM_STATE_ACTIVATION_SMS_FAILED");
					DroidApiManager.getInstance().playTone(3L);

					activityRef.runOnUiThread(new ActivationFailureTask(this));

				}

				else if (retVal == EnumErrorType.ENUM_INVALID_PTT_SUBSCRIBER) {

					System.out.println("operationStatus ENUM_OPERATION_APP_SERVICE_ACTIVATE ... 3 ");

					UIEventStateMachine.getSingletonInstance().setState(8);
					GlobalSettingsAgent.getSingletonObject().setClientActivated(false);

					Logger.d(LOGTAG, "---------- ENUM_STATE_INVALID_PTT_SUBSCRIBER --------");

					activityRef.resetLaunchFlag();

					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
							"CALLED ENUM_STATE_INVALID_PTT_SUBSCRIBER");
					String nwConditionState = "javascript: CdeLifeCycleCB.activationInvalidSubscriberCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);

				}

				else if (retVal == EnumErrorType.ENUM_DEVICE_NOT_SUPPORTED) {
					System.out.println("operationStatus ENUM_OPERATION_APP_SERVICE_ACTIVATE ... 4 ");
					UIEventStateMachine.getSingletonInstance().setState(8);
					GlobalSettingsAgent.getSingletonObject().setClientActivated(false);
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
							"CALLED ENUM_STATE_DEVICE_NOT_SUPPORTED");
					Logger.d(LOGTAG, "---------- ENUM_STATE_DEVICE_NOT_SUPPORTED --------");

					String nwConditionState = "javascript: CdeLifeCycleCB.activationDeviceNotSupportedCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				}

				else if (retVal == EnumErrorType.ENUM_VERSION_NOT_SUPPORTED) {
					System.out.println("operationStatus ENUM_OPERATION_APP_SERVICE_ACTIVATE ...");
					UIEventStateMachine.getSingletonInstance().setState(8);
					GlobalSettingsAgent.getSingletonObject().setClientActivated(false);
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
							"CALLED ENUM_VERSION_NOT_SUPPORTED");
					Logger.d(LOGTAG, "---------- ENUM_VERSION_NOT_SUPPORTED --------");

					String nwConditionState = "javascript: CdeLifeCycleCB.versionNotSupportedCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				}

				else {
					System.out.println("operationStatus ENUM_OPERATION_APP_SERVICE_ACTIVATE ... 5 ");
					GlobalSettingsAgent.getSingletonObject().setClientActivated(false);
					UIEventStateMachine.getSingletonInstance().setState(8);
					Logger.d(LOGTAG, "--- ENUM_STATE_ACTIVATION_FAILED ---- ");
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_ACTIVATION_FAILED");

					// The toast is shown only when the app is not in the foreground. The UI
					// callback is sent in either case.
					if (!DroidApiManager.getInstance().isPocAppOnForeground()) {
						DialogController.getSingletonObject().displayToast(
								UIController.peekInstance().getApplicationContext()
										.getString(R.string.strActivationSendingFailed));
					}
					String nwConditionState = "javascript: CdeLifeCycleCB.activationFailureCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				}

				break;

			case ENUM_OPERATION_APP_AUTO_LOGIN_DISABLED:
				// Only success moves the state to 1, and a failure leaves the state unchanged.
				if (retVal == EnumErrorType.ENUM_SUCCESS) {
					UIEventStateMachine.getSingletonInstance().setState(1);
				}

				break;

			case ENUM_OPERATION_LOGIN_SUCCESS:
				Logger.d(LOGTAG, "---- operationStatus: ENUM_OPERATION_LOGIN_SUCCESS --------");
				// From API 23 a separate wake lock is acquired if it is not already held. Below
				// 23, aquirePartialWakeLock does the locking instead.
				if (Build.VERSION.SDK_INT >= 23) {
					acquireAndroidMWakeLock();
				}
				if (mContext != null) {
					SharedPreferences preferences = mContext.getSharedPreferences("auto_start_on_power_on",
							Context.MODE_PRIVATE);
					if (preferences != null) {
						// A client_deactivated flag left by an earlier deactivation turns auto
						// start back on and is then cleared, so this happens once per
						// deactivation.
						boolean isClntDeact = preferences.getBoolean("client_deactivated", false);
						if (isClntDeact) {
							GlobalSettingsAgent.getSingletonObject().setAutoStart(true);
							preferences.edit().putBoolean("client_deactivated", false).commit();
						}
					}

					Logger.d(LOGTAG, "Fenmezo Accessory Cmd Receiver:---- onSendRequest: ENUM_EVENT_REGISTER_SUCCESS_REQ --------");

					ITransportManager transportInterface = (ITransportManager) AppInterfaceFactory.getSingletonFactory()
							.getInterfaceObject(EnumAppInterface.ENUM_TRANSPORT_INTERFACE);

					// The transport is told that registration succeeded. Then the accessory and
					// BLE links start with the stored context.
					transportInterface.sendRequest(EnumEventRequests.ENUM_EVENT_REGISTER_SUCCESS_REQ);
					Logger.d(LOGTAG, "Fenmezo Accessory Cmd Receiver: EnumEventRequests "
							+ EnumEventRequests.ENUM_EVENT_INCOMING_CALL_REQ);

					KapAccessoryApiManager.getInstance().onLoginSendBtConnectedState();
					BLEServiceManager.getInstance().setContext(mContext);
					BLEServiceManager.getInstance().connectBLEOnLogin();

					IPocEngineManager engineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
							.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

					if (engineInterface != null) {
						enBearer = engineInterface.getBearerType();
					}

					Logger.d(LOGTAG, "------bearerType is -----" + enBearer);
					// A WiFi bearer takes the WiFi lock and drops the request to keep mobile data
					// at high priority, and 3G does the reverse. Other bearer values, or a null
					// engine, change neither.
					if (enBearer == EnumBearerType.ENUM_NETWORK_BEARER_WIFI) {
						DroidApiManager.getInstance().aquireWifiLock();
						DroidApiManager.getInstance().unRegisterForKeeingMobileHighPriorUp();
					} else if (enBearer == EnumBearerType.ENUM_NETWORK_BEARER_3G) {
						DroidApiManager.getInstance().releaseWifiLock();
						DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
					}

					mActiveFeatureSet = engineInterface.getActiveFeatureSet();

					// Each feature bit is read by shifting it down and taking the remainder by 2:
					// bit 28 enables TGSc, bit 31 camp groups and bit 5 BGC. Example: a set of
					// 0x90000020 has bits 31, 28 and 5 set, so all three flags become true. A
					// clear bit leaves its flag as it was.
					if (((mActiveFeatureSet >> 28) % 2) == 1) {
						Logger.d(LOGTAG, "------TGSc Feature bit is ----- True");
						GlobalSettingsAgent.IS_TGSC_FEATURE_ENABLED = true;
					}

					if (((mActiveFeatureSet >> 31) % 2) == 1) {
						Logger.d(LOGTAG, "------Camp Group Feature bit is ----- True");
						GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED = true;
					}

					if (((mActiveFeatureSet >> 5) % 2) == 1) {
						Logger.d(LOGTAG, "------BGC Feature bit enabled ? ----- True");
						GlobalSettingsAgent.IS_BGC_FEATURE_ENABLED = true;
					}
				}
				// Runs after every login success, even when there is no context.
				AudioChannelModeController.getInstance().resetSpeakerPref();
				break;

			case ENUM_OPERATION_LOGIN_FAILED: {

				// Login failure always sets state 7, picks versionNotSupportedCB or loginFailedCB
				// according to retVal, and tells the transport that registration failed.
				UIEventStateMachine.getSingletonInstance().setState(7);
				Logger.d(LOGTAG, "---------- ENUM_STATE_LOGIN_FAILED --------");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_LOGIN_FAILED");

				if (retVal == EnumErrorType.ENUM_VERSION_NOT_SUPPORTED) {
					Logger.d(LOGTAG, "---------- ENUM_VERSION_NOT_SUPPORTED --------");
					String nwConditionState = "javascript: CdeLifeCycleCB.versionNotSupportedCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				} else {
					String nwConditionState = "javascript: CdeLifeCycleCB.loginFailedCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwConditionState);
				}

				Logger.d(LOGTAG, "---- onSendRequest: ENUM_EVENT_REGISTER_FAILED_REQ --------");

				ITransportManager transportInterface = (ITransportManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_TRANSPORT_INTERFACE);

				transportInterface.sendRequest(EnumEventRequests.ENUM_EVENT_REGISTER_FAILED_REQ);

				break;
			}

			case ENUM_OPERATION_IPA_SENT_STATUS:
				Logger.d(LOGTAG, "---------------------- operationStatus:ENUM_OPERATION_IPA_SENT_STATUS --------------");
				try {
					// On failure of an IPA send, retVal's integer code goes to the UI.
					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						final String IpaJavascriptStr = "javascript: CallStatusCB.sendIpaSuccessCB()";
						JavascriptInterface jsInterface = JavascriptInterface.getInstance();
						jsInterface.callJSFunction(IpaJavascriptStr);
					} else {

						String IpaJavascriptStr = "javascript: CallStatusCB.sendIpaFailureCB(" + retVal.getInt() + ")";
						JavascriptInterface jsInterface = JavascriptInterface.getInstance();
						jsInterface.callJSFunction(IpaJavascriptStr);
					}
				} catch (Exception exp) {
					Logger.e(LOGTAG, "Error in ENUM_OPERATION_IPA_SENT_STATUS: " + exp.getMessage());
				}
				break;

			case ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER: {
				Logger.d(LOGTAG,
						"---------------------- ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER --------------");
				// Fallback returns to state 1, cancels the sync-end and transport timers with
				// their tasks, takes the partial wake lock with caller 1 (acted on only below API
				// 23), and asks the UI to retry the login.
				UIEventStateMachine.getSingletonInstance().setState(1);
				if (mSyncEndTimer != null) {
					mSyncEndTimer.cancel();
					mSyncEndTimer = null;
				}

				if (mSyncEndTask != null) {
					mSyncEndTask.cancel();
					mSyncEndTask = null;
				}

				if (mTransportTimer != null) {
					mTransportTimer.cancel();
					mTransportTimer = null;
				}

				if (mTransportTask != null) {
					mTransportTask.cancel();
					mTransportTask = null;
				}

				aquirePartialWakeLock(1, 0);

				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
						"CALLED ENUM_STATE_FALLBACK_TO_CONTACTING_SERVER");
				String nwConditionState = "javascript: CdeLifeCycleCB.retryLoginCB()";
				JavascriptInterface jsInterface = JavascriptInterface.getInstance();
				jsInterface.callJSFunction(nwConditionState);
			}
				break;

			case ENUM_OPERATION_PARTIAL_SERVICE_OCCURED: {
				// Handled like the fallback case above, apart from its log lines.
				UIEventStateMachine.getSingletonInstance().setState(1);
				if (mSyncEndTimer != null) {
					mSyncEndTimer.cancel();
					mSyncEndTimer = null;
				}

				if (mSyncEndTask != null) {
					mSyncEndTask.cancel();
					mSyncEndTask = null;
				}

				if (mTransportTimer != null) {
					mTransportTimer.cancel();
					mTransportTimer = null;
				}

				if (mTransportTask != null) {
					mTransportTask.cancel();
					mTransportTask = null;
				}

				aquirePartialWakeLock(1, 0);

				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
						"Called retryLoginCB()");
				String nwConditionState = "javascript: CdeLifeCycleCB.retryLoginCB()";
				JavascriptInterface jsInterface = JavascriptInterface.getInstance();
				jsInterface.callJSFunction(nwConditionState);
			}
				break;

			case ENUM_OPERATION_LOGIN_IN_PROGRESS: {
				Logger.d(LOGTAG, "---------------------- ENUM_OPERATION_LOGIN_IN_PROGRESS --------------");
				// Only sets state 1 and sends a progress callback. No timers are touched.
				UIEventStateMachine.getSingletonInstance().setState(1);
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_LOGIN_RETRY_PROGRESS");
				Logger.d(LOGTAG, "----- ENUM_LOGIN_RETRY_PROGRESS -----");
				String nwConditionState1 = "javascript: CdeLifeCycleCB.loginRetryProgressCB()";
				JavascriptInterface jsInterface1 = JavascriptInterface.getInstance();
				jsInterface1.callJSFunction(nwConditionState1);

				break;
			}

			case ENUM_OPERATION_PUBLISH_FAILURE:
				try {
					// A failed presence publish only notifies the UI, and any exception in that
					// call is logged.
					String nwPresFailCondition = "javascript:CdeLifeCycleCB.selfPresenceFailedCB()";
					JavascriptInterface nwPresInterface = JavascriptInterface.getInstance();
					nwPresInterface.callJSFunction(nwPresFailCondition);
				} catch (Exception e) {
					Logger.d(LOGTAG, e);
				}
				break;

			case ENUM_OPERATION_APP_SERVICE_DEACTIVATED: {
				Logger.d(LOGTAG, "operationStatus: --- ENUM_OPERATION_APP_SERVICE_DEACTIVATED ---");
				// Deactivation sets state 8, cancels all timers, replaces the application's
				// sequence set with the single value 24, drops queued alerts, closes the activity
				// lock, clears notifications, unregisters broadcasts and turns auto start off.
				// Only then does the UI get the subscription type.
				UIEventStateMachine.getSingletonInstance().setState(8);

				if (mSyncEndTimer != null) {
					mSyncEndTimer.cancel();
					mSyncEndTimer = null;
				}

				if (mSyncEndTask != null) {
					mSyncEndTask.cancel();
					mSyncEndTask = null;
				}

				if (mTransportTimer != null) {
					mTransportTimer.cancel();
					mTransportTimer = null;
				}

				if (mTransportTask != null) {
					mTransportTask.cancel();
					mTransportTask = null;
				}

				Logger.d(LOGTAG, "--- ENUM_STATE_DEACTIVATED ---- ");

				Set ctr = ((PocApplication) UIController.peekInstance().getApplicationContext()).getSequence();
				ctr.clear();
				ctr.add(24);
				PoCAlertQueue.getSingletonObject().clearIPAQueue();
				activityRef.closeLock();

				AppNotificationMgr.clearCallAlertNotification(UIController.peekInstance().getApplicationContext());

				DroidApiManager.getInstance().unregisterFromBroadcasts();
				GlobalSettingsAgent.getSingletonObject().setAutoStart(false);
				GlobalSettingsAgent.getSingletonObject().handleAutoStart();

				try {
					CdeLifecycleManager pocEngineManager = (CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory()
							.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

					JSONObject jsonObject = new JSONObject();
					// The subscription type goes into the payload as its integer code. Any failure
					// here is logged, and no UI callback is sent.
					jsonObject.put("subscriptiontype", pocEngineManager.getSelfSubscription().getInt());

					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_DEACTIVATED");
					String nwConditionState11 = "javascript: CdeLifeCycleCB.activationSubscriberDeactivedCB(" + jsonObject
							+ ")";
					JavascriptInterface jsInterface11 = JavascriptInterface.getInstance();
					jsInterface11.callJSFunction(nwConditionState11);
				} catch (Exception e) {
					Logger.d(LOGTAG, e);
				}

				break;
			}

			case ENUM_OPERATION_APP_SERVICE_DEPROVISIONED: {
				Logger.d(LOGTAG, "operationStatus: --- ENUM_OPERATION_APP_SERVICE_DEPROVISIONED ---");
				// Deprovisioning does what deactivation does, except that it does not send the
				// subscription type. It also marks the client unactivated, overwrites the stored
				// imsi entry, resets the launch flag and restores the default settings.
				GlobalSettingsAgent.getSingletonObject().setClientActivated(false);
				SharedPreferences loginState = mContext.getSharedPreferences("imsi", Context.MODE_PRIVATE);
				SharedPreferences.Editor imsiEditor = loginState.edit();
				imsiEditor.putString("imsi", "");
				imsiEditor.commit();
				UIEventStateMachine.getSingletonInstance().setState(8);

				if (mSyncEndTimer != null) {
					mSyncEndTimer.cancel();
					mSyncEndTimer = null;
				}

				if (mSyncEndTask != null) {
					mSyncEndTask.cancel();
					mSyncEndTask = null;
				}

				if (mTransportTimer != null) {
					mTransportTimer.cancel();
					mTransportTimer = null;
				}

				if (mTransportTask != null) {
					mTransportTask.cancel();
					mTransportTask = null;
				}

				Logger.d(LOGTAG, "--- ENUM_STATE_DEPROVISIONED ---- ");

				Set ctrDepro = ((PocApplication) UIController.peekInstance().getApplicationContext()).getSequence();
				ctrDepro.clear();
				ctrDepro.add(24);
				PoCAlertQueue.getSingletonObject().clearIPAQueue();
				activityRef.closeLock();

				AppNotificationMgr.clearCallAlertNotification(UIController.peekInstance().getApplicationContext());

				DroidApiManager.getInstance().unregisterFromBroadcasts();

				activityRef.resetLaunchFlag();
				SettingsMgr.getSingletonObject().setDefaultSettings();
				GlobalSettingsAgent.getSingletonObject().setAutoStart(false);
				GlobalSettingsAgent.getSingletonObject().handleAutoStart();

				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_DEPROVISIONED");
				String nwConditionStateDeprovisoned = "javascript: CdeLifeCycleCB.activationSubscriberDeprovisionedCB()";
				JavascriptInterface jsInterfaceDeprovisioned = JavascriptInterface.getInstance();
				jsInterfaceDeprovisioned.callJSFunction(nwConditionStateDeprovisoned);
				break;
			}

			case ENUM_OPERATION_SELF_NAME_UPDATED:
				Logger.d(LOGTAG, "operationStatus: --- ENUM_OPERATION_SELF_NAME_UPDATED ---");
				// Failure and success each have a callback, and success sends the nick name now
				// held by GlobalSettingsAgent. Any other retVal sends nothing.
				if (retVal == EnumErrorType.ENUM_FAILURE) {
					String nwDisplayFailureCondition = "javascript:AppSettingsCB.displayNameFailureCB()";
					JavascriptInterface nwPresInterface = JavascriptInterface.getInstance();
					nwPresInterface.callJSFunction(nwDisplayFailureCondition);
				} else if (retVal == EnumErrorType.ENUM_SUCCESS) {
					String currDispName = GlobalSettingsAgent.getSingletonObject().getNickName();

					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("displayName", currDispName);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					String nwDisplaySuccessCondition = "javascript:AppSettingsCB.displayNameSuccessCB(" + jsonObject
							+ ")";
					JavascriptInterface nwPresInterface = JavascriptInterface.getInstance();
					nwPresInterface.callJSFunction(nwDisplaySuccessCondition);

				}
				break;

			case ENUM_OPERATION_RESTART_APPLICATION: {
				Logger.d(LOGTAG, "operationStatus() >> ENUM_OPERATION_RESTART_APPLICATION");
				AppNotificationMgr.clearCallAlertNotification(UIController.peekInstance().getApplicationContext());
				AppNotificationMgr.showPresenceNotification(activityRef, EnumPresence.ENUM_PRESENCE_OFFLINE, false);
				OnDemandLoggingHandler.cancleTimer();

				// The restart is an alarm 3 s ahead aimed at AppRestartAlarmReceivcer. It is set
				// before the service is killed, and AlarmManager keeps it after the process goes.
				// M and later use the exact form that fires while idle, KitKat uses plain exact,
				// and older versions use set.
				Intent appIntent = new Intent(mContext, AppRestartAlarmReceivcer.class);
				appIntent.setAction("com.bravera.ttalk.action.restart_app");
				AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

				PendingIntent triggerdIntent = PendingIntent.getBroadcast(mContext, 0, appIntent, 0);
				/* Wake Up After 3 Seconds */

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					Logger.d(
							LOGTAG,
							"operationStatus() >> ENUM_OPERATION_RESTART_APPLICATION calling setExactAndAllowWhileIdle--");
					manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
							SystemClock.elapsedRealtime() + (1000 * 3), triggerdIntent);
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (1000 * 3),
							triggerdIntent);
				} else {
					manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (1000 * 3),
							triggerdIntent);
				}

				activityRef.killAppService();
				break;
			}

			case ENUM_OPERATION_FORCE_SYNC_BEGUN:
				Logger.d(LOGTAG, "---- operationStatus: ENUM_OPERATION_FORCE_SYNC_BEGUN -----");
				// The flag is true only when the sync began in state 2. Before the data session is
				// ready the UI gets syncBeginCB. After that the state becomes 5 and the UI gets
				// forceSyncBeginCB. A pending sync-end pair is dropped, and a non-null task is
				// taken to mean the timer is set as well.
				mIsForceSyncInProgress = false;
				if (UIEventStateMachine.getSingletonInstance().getState() == 2) {
					mIsForceSyncInProgress = true;
				}

				if (mIsDataSessionReady == false) {
					String waitCondition = "javascript: CdeLifeCycleCB.syncBeginCB()";
					JavascriptInterface waitInterface = JavascriptInterface.getInstance();
					waitInterface.callJSFunction(waitCondition);
				} else {
					UIEventStateMachine.getSingletonInstance().setState(5);
					String forceSyncBeginCondition = "javascript: CdeLifeCycleCB.forceSyncBeginCB()";
					JavascriptInterface forceSyncInterface = JavascriptInterface.getInstance();
					forceSyncInterface.callJSFunction(forceSyncBeginCondition);
				}

				if (mSyncEndTask != null) {
					mSyncEndTask.cancel();
					mSyncEndTimer.cancel();
					mSyncEndTask = null;
					mSyncEndTimer = null;
				}

				break;

			case ENUM_OPERATION_SYSTEM_DATE_CHANGED:
				// A date change reloads the history only after the data session is ready.
				if (mIsDataSessionReady) {
					Logger.d(LOGTAG, "operationStatus: ENUM_OPERATION_SYSTEM_DATE_CHANGED");
					String historyString = "javascript:HistoryMgrCB.updateHistoryThreadRecordsCB("
							+ JSONObjectData.getHistoryRecordsJsonArrayInitial() + ")";
					JavascriptInterface historyInterface = JavascriptInterface.getInstance();
					historyInterface.callJSFunction(historyString);
				}
				break;

			case ENUM_OPERATION_FORCE_SYNC_END:
				Logger.d(LOGTAG, "operationStatus: ENUM_OPERATION_FORCE_SYNC_END");

				// Once the session is ready, each sync end restarts a 5000 ms SyncTimerTask under
				// the wake lock and cancels the previous one, so only the last of several quick
				// sync ends fires. Before that, the first sync end finds mIgnoreSyncEnd true, sets
				// nothing and flips it to false. A later one sets mHasSyncEndCome. Both pre-ready
				// paths post data-init message 13.
				if (mIsDataSessionReady) {
					aquirePartialWakeLock(1, 0);

					if (mSyncEndTimer != null) {
						mSyncEndTimer.cancel();
						mSyncEndTimer = null;
					}

					if (mSyncEndTask != null) {
						mSyncEndTask.cancel();
						mSyncEndTask = null;
					}

					mSyncEndTimer = new Timer();
					mSyncEndTask = new SyncTimerTask(this);
					mSyncEndTimer.schedule(mSyncEndTask, 5000);

				} else {
					mIsForceSyncInProgress = false;
					if (!mIgnoreSyncEnd) {
						if (!mHasSyncEndCome) {
							mHasSyncEndCome = true;
						}

					}

					if (mIgnoreSyncEnd == true) {
						mIgnoreSyncEnd = false;
					}

					Logger.d(LOGTAG, "mIgnoreSyncEnd : " + mIgnoreSyncEnd + " mHasSyncEndCome : " + mHasSyncEndCome);
					trackAppEvent(EnumAppEvent.ENUM_EVENT_APP_DATA_INIT);
					Logger.d(LOGTAG, "After Calling Handler ENUM_EVENT_APP_DATA_INIT: ");
				}

				break;

			case ENUM_OPERATION_FORCE_SYNC_FAILED_NW_DOWN:
				Logger.d(LOGTAG, "--- operationStatus: ENUM_OPERATION_FORCE_SYNC_FAILED_NW_DOWN ---");
				// Losing the network during a sync clears the flag and sets state 3. A plain sync
				// failure only logs.
				mIsForceSyncInProgress = false;
				UIEventStateMachine.getSingletonInstance().setState(3);
				break;

			case ENUM_OPERATION_FORCE_SYNC_FAILURE:
				Logger.d(LOGTAG, "--- operationStatus: ENUM_OPERATION_FORCE_SYNC_FAILURE ---");
				break;

			case ENUM_CALLBACK_SUBSCRIBER_ACTIVATED:
				Logger.d(LOGTAG, "---------- ENUM_CALLBACK_SUBSCRIBER_ACTIVATED -----------");

				try {
					// to set client activation state to true
					GlobalSettingsAgent.getSingletonObject().setClientActivated(true);

					// Marks the app as launched and stores the current version number, then wakes
					// the API 18 service observer if one is registered. Exceptions are only
					// logged.
					SharedPreferences loginState1 = mContext.getSharedPreferences("LAUNCHED", Context.MODE_PRIVATE);
					loginState1.edit().putBoolean("LAUNCHED", true).commit();

					DroidApiManager.getInstance().setStoredVersionNumber();

					if (Build.VERSION.SDK_INT >= 18 && mServiceObserverApi18 != null) {
						mServiceObserverApi18.onReceive();

					}

				} catch (Exception e) {
					Logger.d(LOGTAG, e);
				}

				break;

			case ENUM_OPERATION_TYPE_CP_TO_C_SUBSCRIPTION_TRANSITION: {
				Logger.d(LOGTAG, "--- ENUM_OPERATION_TYPE_CP_TO_C_SUBSCRIPTION_TRANSITION---");
				Logger.d(LOGTAG, "ENUM_STATE_CP_TO_C_SUBSCRIPTION_TRANSITION");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
						"CALLED ENUM_STATE_CP_TO_C_SUBSCRIPTION_TRANSITION");
				// Each subscription transition calls its UI callback and then sends the usage info
				// from SettingsMgr again. CP to P and C to P share PublicSubsTransitionCB, P to C
				// and CP to C share CorporateSubsTransitionCB, and C to CP and P to CP share
				// CorporatePublicSubsTransitionCB.
				String nwTransConditionState4 = "javascript: CdeLifeCycleCB.CorporateSubsTransitionCB()";
				JavascriptInterface jsInterface4 = JavascriptInterface.getInstance();
				jsInterface4.callJSFunction(nwTransConditionState4);

				String settingsJsonString4 = "javascript:AppSetting.onSuccessUsageInfo("
						+ SettingsMgr.getSingletonObject().getUsageInfo() + ")";
				JavascriptInterface jsInterfaceSet3 = JavascriptInterface.getInstance();
				jsInterfaceSet3.callJSFunction(settingsJsonString4);
				break;
			}

			case ENUM_OPERATION_TYPE_C_TO_CP_SUBSCRIPTION_TRANSITION: {
				Logger.d(LOGTAG, "--- ENUM_OPERATION_TYPE_C_TO_CP_SUBSCRIPTION_TRANSITION ---");
				Logger.d(LOGTAG, "ENUM_STATE_C_TO_CP_SUBSCRIPTION_TRANSITION");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
						"CALLED ENUM_STATE_C_TO_CP_SUBSCRIPTION_TRANSITION");
				String nwTransConditionState5 = "javascript: CdeLifeCycleCB.CorporatePublicSubsTransitionCB()";
				JavascriptInterface jsInterface5 = JavascriptInterface.getInstance();
				jsInterface5.callJSFunction(nwTransConditionState5);

				String settingsJsonString5 = "javascript:AppSetting.onSuccessUsageInfo("
						+ SettingsMgr.getSingletonObject().getUsageInfo() + ")";
				JavascriptInterface jsInterfaceSet4 = JavascriptInterface.getInstance();
				jsInterfaceSet4.callJSFunction(settingsJsonString5);
				break;
			}

			case ENUM_OPERATION_TYPE_CP_TO_P_SUBSCRIPTION_TRANSITION: {
				Logger.d(LOGTAG, "--- ENUM_OPERATION_TYPE_CP_TO_P_SUBSCRIPTION_TRANSITION ---");

				Logger.d(LOGTAG, "ENUM_STATE_CP_TO_P_SUBSCRIPTION_TRANSITION");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
						"CALLED ENUM_STATE_CP_TO_P_SUBSCRIPTION_TRANSITION");
				String nwTransConditionState6 = "javascript: CdeLifeCycleCB.PublicSubsTransitionCB()";
				JavascriptInterface jsInterface6 = JavascriptInterface.getInstance();
				jsInterface6.callJSFunction(nwTransConditionState6);

				String settingsJsonString6 = "javascript:AppSetting.onSuccessUsageInfo("
						+ SettingsMgr.getSingletonObject().getUsageInfo() + ")";
				JavascriptInterface jsInterfaceSet5 = JavascriptInterface.getInstance();
				jsInterfaceSet5.callJSFunction(settingsJsonString6);
				break;
			}

			case ENUM_OPERATION_TYPE_C_TO_P_SUBSCRIPTION_TRANSITION: {
				Logger.d(LOGTAG, "ENUM_STATE_C_TO_P_SUBSCRIPTION_TRANSITION");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
						"CALLED ENUM_STATE_C_TO_P_SUBSCRIPTION_TRANSITION");
				String nwTransConditionState7 = "javascript: CdeLifeCycleCB.PublicSubsTransitionCB()";
				JavascriptInterface jsInterface7 = JavascriptInterface.getInstance();
				jsInterface7.callJSFunction(nwTransConditionState7);

				String settingsJsonString7 = "javascript:AppSetting.onSuccessUsageInfo("
						+ SettingsMgr.getSingletonObject().getUsageInfo() + ")";
				JavascriptInterface jsInterfaceSet6 = JavascriptInterface.getInstance();
				jsInterfaceSet6.callJSFunction(settingsJsonString7);
				break;
			}

			case ENUM_OPERATION_TYPE_P_TO_C_SUBSCRIPTION_TRANSITION:
				Logger.d(LOGTAG, "--- ENUM_OPERATION_TYPE_P_TO_C_SUBSCRIPTION_TRANSITION---");

				// Among the transition cases, only this one checks mContext before notifying.
				if (mContext != null) {
					Logger.d(LOGTAG, "ENUM_STATE_CORPORATE_SUBSCRIPTION_TRANSITION");
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
							"CALLED ENUM_STATE_P_TO_C_SUBSCRIPTION_TRANSITION");
					String nwTransConditionState = "javascript: CdeLifeCycleCB.CorporateSubsTransitionCB()";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(nwTransConditionState);

					String settingsJsonString = "javascript:AppSetting.onSuccessUsageInfo("
							+ SettingsMgr.getSingletonObject().getUsageInfo() + ")";
					JavascriptInterface jsInterfaceSet = JavascriptInterface.getInstance();
					jsInterfaceSet.callJSFunction(settingsJsonString);
				}
				break;

			case ENUM_OPERATION_CONFIG_CHANGE: {
				Logger.d(LOGTAG, "--- ENUM_OPERATION_CONFIG_CHANGE ---");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_CONFIG_CHANGE");
				String nwConfigConditionState = "javascript: CdeLifeCycleCB.configChangeCB()";
				JavascriptInterface jsConfigInterface = JavascriptInterface.getInstance();
				jsConfigInterface.callJSFunction(nwConfigConditionState);
				break;
			}

			case ENUM_OPERATION_SUBSCRIPTION_CLIENT_TYPE_CHANGED: {
				Logger.d(LOGTAG, "--- ENUM_OPERATION_SUBSCRIPTION_CLIENT_TYPE_CHANGED ---");
				// A client type change and a credential change both drop queued alerts, close the
				// activity lock and clear notifications before their callback. Only the client
				// type change also resets the launch flag.
				PoCAlertQueue.getSingletonObject().clearIPAQueue();
				activityRef.closeLock();
				AppNotificationMgr.clearCallAlertNotification(UIController.peekInstance().getApplicationContext());
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
						"CALLED ENUM_STATE_CLIENT_TYPE_TRANSITION");
				String nwClientTypeTransConditionState = "javascript: CdeLifeCycleCB.clientTypeChangeCB()";
				JavascriptInterface jsClientTypeTransInterface = JavascriptInterface.getInstance();
				jsClientTypeTransInterface.callJSFunction(nwClientTypeTransConditionState);
				activityRef.resetLaunchFlag();
				break;
			}

			case ENUM_OPERATION_SUBSCRIPTION_CRED_CHANGED: {
				Logger.d(LOGTAG, "--- ENUM_OPERATION_SUBSCRIPTION_CRED_CHANGED ---");
				PoCAlertQueue.getSingletonObject().clearIPAQueue();
				activityRef.closeLock();
				AppNotificationMgr.clearCallAlertNotification(UIController.peekInstance().getApplicationContext());
				String nwCredConditionState = "javascript: CdeLifeCycleCB.credentialChangedCB()";
				JavascriptInterface jsCredInterface = JavascriptInterface.getInstance();
				jsCredInterface.callJSFunction(nwCredConditionState);
				break;
			}

			case ENUM_OPERATION_SUBSCRIPTION_MSISDN_CHANGED:
				Logger.d(LOGTAG, "--- ENUM_OPERATION_SUBSCRIPTION_MSISDN_CHANGED ---");
				break;

			case ENUM_OPERATION_TRANSPORT_INPROGRESS: {

				// Takes the wake lock (acted on only below API 23) and sets state 1. Bearer
				// handling is skipped when the IMS restriction is not 1 and either forced data is
				// unsupported or the Use WiFi setting is removed. Otherwise, on WiFi the mobile
				// high-priority request is registered unless Use WiFi is on with WiFi up. On 3G
				// the request is dropped when Use WiFi is on and WiFi is up.
				aquirePartialWakeLock(1, 0);

				UIEventStateMachine.getSingletonInstance().setState(1);
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_TRANSITION_IN_PROGRESS");

				IPocEngineManager pocEngineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

				if ((GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() != 1)
						&& (PoCMacro.forceDataSupported == false
								|| DeviceSpecificConfiguration.isUseWifiSettingRemoved() == true)) {
					Logger.d(LOGTAG, "------7.8 INTERNET APN ----------");
				}

				else {
					Logger.d(LOGTAG, "------IMS or 7.7 so do startusingNetworkFeature stuff -----");

					if (pocEngineInterface != null) {
						enBearer = pocEngineInterface.getBearerType();
					}

					Logger.d(LOGTAG, "------bearerType is -----" + enBearer);
					if (enBearer == EnumBearerType.ENUM_NETWORK_BEARER_WIFI) {
						if ((GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() == false)
								|| (GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() == true && DroidApiManager
										.getInstance().isWifiUp() == false)) {

							DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
						}
					} else if (enBearer == EnumBearerType.ENUM_NETWORK_BEARER_3G) {
						if (GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() == true
								&& DroidApiManager.getInstance().isWifiUp() == true) {
							DroidApiManager.getInstance().unRegisterForKeeingMobileHighPriorUp();
						}

					}
				}
				String nwTransitionInProgressCondition = "javascript:PocAlertCB.transportInProgressCB()";
				JavascriptInterface jsTransPrgInterface = JavascriptInterface.getInstance();
				jsTransPrgInterface.callJSFunction(nwTransitionInProgressCondition);
				break;
			}

			case ENUM_OPERATION_TRANSPORT_SUCCESS: {
				Logger.d(LOGTAG, "--- ENUM_OPERATION_TRANSPORT_SUCCESS ---");
				// On transport success: state 2, wake lock released, WiFi lock kept or dropped by
				// bearer, and a DRX reset on its own thread. Then the UI is told, the self
				// presence is sent again and queued alerts are shown.
				UIEventStateMachine.getSingletonInstance().setState(2);
				releaseWakeLock();

				IPocEngineManager pocEngineInterface1 = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
				if (pocEngineInterface1 != null) {
					enBearer = pocEngineInterface1.getBearerType();
				}
				Logger.d(LOGTAG, "------bearerType is -----" + enBearer);

				if (enBearer == EnumBearerType.ENUM_NETWORK_BEARER_WIFI) {
					DroidApiManager.getInstance().aquireWifiLock();
				} else if (enBearer == EnumBearerType.ENUM_NETWORK_BEARER_3G) {
					DroidApiManager.getInstance().releaseWifiLock();
				}

				new Thread(new DrxModeResetTask(this)).start();
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_TRANSITION_SUCCESS");
				String nwTransitionSuccessCondition = "javascript:PocAlertCB.transportSuccessCB()";
				JavascriptInterface jsTransSuccInterface = JavascriptInterface.getInstance();
				jsTransSuccInterface.callJSFunction(nwTransitionSuccessCondition);

				IPocEngineManager pocEngineInterface3 = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
				if (pocEngineInterface3 != null) {
					EnumPresence presence = pocEngineInterface3.getSelfPresence();
					UIController.getSingletonObject().onSelfPresenceChange(presence, false);
				}

				UIController.peekInstance().displayPendingAlerts(true);

				// The repeat alarm is armed again when alerts are queued and the mode is 2, or the
				// mode is 1 and a repeat has already happened. Example: mode 1 with mRepeatCounter
				// 0 arms nothing, while mode 1 with counter 2 arms it.
				if ((PoCAlertQueue.getSingletonObject().size() > 0)
						&& (GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode() == 2 || (GlobalSettingsAgent
								.getSingletonObject().getAlertRepeatMode() == 1 && AlertRepeateReceiver.mRepeatCounter != 0))) {
					Logger.i(LOGTAG, "-----Set repeatAlarm after ENUM_TRANSITION_SUCCESS");
					UIController.getSingletonObject().setRepeatingAlarm();
				}

				// Before the first data session, and once all registrations have succeeded, a
				// WaitTask is scheduled 1 s ahead under the wake lock. A new one replaces any
				// earlier one.
				if (!mIsDataSessionReady && mAllRegSuccess == true) {
					aquirePartialWakeLock(1, 0);

					if (mTransportTimer != null) {
						mTransportTimer.cancel();
						mTransportTimer = null;
					}

					if (mTransportTask != null) {
						mTransportTask.cancel();
						mTransportTask = null;
					}

					mTransportTimer = new Timer();
					mTransportTask = new WaitTask(this, (byte) 0);
					mTransportTimer.schedule(mTransportTask, 1 * 1000);
				}
				break;
			}

			case ENUM_OPERATION_TRANSPORT_FAILURE:
				Logger.d(LOGTAG, "--- ENUM_OPERATION_TRANSPORT_FAILURE ---");
				break;

			case ENUM_OPERATION_PARTIAL_SERVICE: {
				Logger.d(LOGTAG, "Transport - Network change occured ENUM_OPERATION_PARTIAL_SERVICE, Notifying UI");

				String nwPartialServiceCondition = "javascript:PocAlertCB.transportPartialServiceCB()";
				JavascriptInterface jsPartialServiceInterface = JavascriptInterface.getInstance();
				jsPartialServiceInterface.callJSFunction(nwPartialServiceCondition);

				break;
			}

			case ENUM_OPERATION_TYPE_P_TO_CP_SUBSCRIPTION_TRANSITION: {
				Logger.d(LOGTAG, "--- ENUM_OPERATION_TYPE_P_TO_CP_SUBSCRIPTION_TRANSITION ---");

				Logger.d(LOGTAG, "ENUM_STATE_P_TO_CP_SUBSCRIPTION_TRANSITION");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
						"CALLED ENUM_STATE_P_TO_CP_SUBSCRIPTION_TRANSITION");
				String nwTransConditionState2 = "javascript: CdeLifeCycleCB.CorporatePublicSubsTransitionCB()";
				JavascriptInterface jsInterface2 = JavascriptInterface.getInstance();
				jsInterface2.callJSFunction(nwTransConditionState2);

				String settingsJsonString1 = "javascript:AppSetting.onSuccessUsageInfo("
						+ SettingsMgr.getSingletonObject().getUsageInfo() + ")";
				JavascriptInterface jsInterfaceSet1 = JavascriptInterface.getInstance();
				jsInterfaceSet1.callJSFunction(settingsJsonString1);
				break;
			}

			case ENUM_OPERATION_ALL_REG_SUCCESS: {
				Logger.d(LOGTAG, "---------------------- ENUM_OPERATION_ALL_REG_SUCCESS --------------");
				// After all registrations: the presence wait is reset to not over, and state 2 and
				// mAllRegSuccess are set. A profile switch task starts when the app's profile is
				// in the background, and the config sync task always starts.
				GlobalSettingsAgent.IS_PRESENCE_UPDATE_WAIT_OVER = false;
				UIEventStateMachine.getSingletonInstance().setState(2);
				mAllRegSuccess = true;

				if (((DeviceSpecificConfiguration.isUserProfileSwitchSupported()) && (!POCMisc.getInstance()
						.isProfileInForeGround()))) {
					new Thread(new UserSwitchEventTask(this)).start();
				}

				new Thread(new ConfigSyncTask(this)).start();
			}
				break;

			case ENUM_GROUP_LIST_UPDATED: {
				Logger.d(LOGTAG, "---- operationStatus: --- ENUM_GROUP_LIST_UPDATED ---");

				// The list updates only log, and they note when the state is not 2.
				int state1 = UIEventStateMachine.getSingletonInstance().getState();
				if (state1 != 2) {
					Logger.d(LOGTAG, "----- State is not logged in;State = " + state1 + " -------");
				}

				break;
			}

			case ENUM_CONTACT_LIST_UPDATED: {
				Logger.d(LOGTAG, "---- operationStatus: --- ENUM_CONTACT_LIST_UPDATED ---");
				int state = UIEventStateMachine.getSingletonInstance().getState();
				if (state != 2) {
					Logger.d(LOGTAG, "----- State is not logged in;State = " + state + " -------");
				}

				break;
			}

			case ENUM_CALLBACK_ROAMING_DISABLED: {
				Logger.d(LOGTAG, "--- ENUM_CALLBACK_ROAMING_DISABLED ---");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_ROAMING_DISABLED");
				// Roaming disabled only closes the lock and notifies the UI. Roaming enabled,
				// below, cancels the timers as network down does and asks the UI to retry the
				// login.
				activityRef.closeLock();
				String nwConditionStateRoaming = "javascript: CdeLifeCycleCB.roamingCB()";
				JavascriptInterface jsInterfaceRoaming = JavascriptInterface.getInstance();
				jsInterfaceRoaming.callJSFunction(nwConditionStateRoaming);
				break;
			}

			case ENUM_CALLBACK_ROAMING_ENABLED: {
				Logger.d(LOGTAG, "--- ENUM_CALLBACK_ROAMING_ENABLED ---");
				UIEventStateMachine.getSingletonInstance().setState(1);

				if (mSyncEndTimer != null) {
					mSyncEndTimer.cancel();
					mSyncEndTimer = null;
				}

				if (mSyncEndTask != null) {
					mSyncEndTask.cancel();
					mSyncEndTask = null;
				}

				if (mTransportTimer != null) {
					mTransportTimer.cancel();
					mTransportTimer = null;
				}

				if (mTransportTask != null) {
					mTransportTask.cancel();
					mTransportTask = null;
				}

				String nwStopConditionState = "javascript: CdeLifeCycleCB.retryLoginCB()";
				JavascriptInterface nwStopInterface = JavascriptInterface.getInstance();
				nwStopInterface.callJSFunction(nwStopConditionState);

				break;
			}

			case ENUM_CALLBACK_NETWORK_DOWN: {
				// Network down sets state 1, cancels the timers and releases the WiFi and wake
				// locks. After a manual logout it only broadcasts app_stop with true and leaves
				// before touching notifications. Otherwise the presence notification goes offline
				// and the UI shows the network-down dialog.
				UIEventStateMachine.getSingletonInstance().setState(1);

				if (mSyncEndTimer != null) {
					mSyncEndTimer.cancel();
					mSyncEndTimer = null;
				}

				if (mSyncEndTask != null) {
					mSyncEndTask.cancel();
					mSyncEndTask = null;
				}

				if (mTransportTimer != null) {
					mTransportTimer.cancel();
					mTransportTimer = null;
				}

				if (mTransportTask != null) {
					mTransportTask.cancel();
					mTransportTask = null;
				}

				DroidApiManager.getInstance().releaseWifiLock();
				releaseWakeLock();
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_DATA_DISCONNECTED");

				if (GlobalSettingsAgent.IS_MANUAL_LOGOUT_TRIGGERED) {
					Logger.d(LOGTAG, "---- Manual Log out was Triggered; Exit from App ------");
					Intent notifyIntent = new Intent();
					notifyIntent.setAction("com.bravera.ttalk.action.app_stop");
					notifyIntent.putExtra("com.bravera.ttalk.extra.app_stop", true);
					PocBroadcastManagerUtils.sendLocalBroadcast(mContext, notifyIntent);
					break;
				}

				AppNotificationMgr.clearCallAlertNotification(UIController.peekInstance().getApplicationContext());
				AppNotificationMgr.showPresenceNotification(UIController.peekInstance().getApplicationContext(),
						EnumPresence.ENUM_PRESENCE_OFFLINE, false);

				Logger.d(LOGTAG, "ENUM_CALLBACK_NETWORK_DOWN");
				String nwDownConditionState = "javascript: PocAlertCB.networkDownDialogCB()";
				JavascriptInterface nwDownInterface = JavascriptInterface.getInstance();
				nwDownInterface.callJSFunction(nwDownConditionState);
				activityRef.closeLock();

				break;
			}

			case ENUM_CALLBACK_NETWORK_UP_NO_IP_CHANGE:
				Logger.d(LOGTAG, "--------- ENUM_CALLBACK_NETWORK_UP_NO_IP_CHANGE -------");
				// The network came back with the same IP, so only state 2 is restored.
				UIEventStateMachine.getSingletonInstance().setState(2);
				break;

			case ENUM_CALLBACK_NETWORK_UP: {
				Logger.d(LOGTAG, "--- ENUM_CALLBACK_NETWORK_UP ---");
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED removeNetworkDialogCB()");
				String nwUpConditionState = "javascript: PocAlertCB.removeNetworkDialogCB()";
				JavascriptInterface nwUpInterface = JavascriptInterface.getInstance();
				nwUpInterface.callJSFunction(nwUpConditionState);

				IPocEngineManager pocEngineInterface2 = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

				// The subscription status decides the next step. Not configured or SIM swap shows
				// the activation prompt. Enabled reruns appStart once if app init had failed with
				// cellular data off, then asks for a login retry. The repeat alarm rule is the
				// same as after transport success.
				EnumSubscriptionStatus enStatus = pocEngineInterface2.checkSubscriptionStatus();

				if (((enStatus == EnumSubscriptionStatus.ENUM_SUBSCRIPTION_NOT_CONFIGURED) || enStatus == EnumSubscriptionStatus.ENUM_SUBSCRIPTION_SIM_SWAP)) {
					showActivationPrompt();
				} else if (enStatus == EnumSubscriptionStatus.ENUM_SUBSCRIPTION_ENABLED) {
					Logger.d(LOGTAG, "--- Is App Start Trigger Requrd---" + mPendingAppInit);
					if (mPendingAppInit) {
						mPendingAppInit = false;
						UIController.getSingletonObject().appStart();
					}

					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
							"CALLED ENUM_STATE_FALLBACK_TO_CONTACTING_SERVER");
					String nwTransitionCondition = "javascript: CdeLifeCycleCB.retryLoginCB()";
					JavascriptInterface jsInterface3 = JavascriptInterface.getInstance();
					jsInterface3.callJSFunction(nwTransitionCondition);
				}

				if ((PoCAlertQueue.getSingletonObject().size() > 0)
						&& (GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode() == 2 || (GlobalSettingsAgent
								.getSingletonObject().getAlertRepeatMode() == 1 && AlertRepeateReceiver.mRepeatCounter != 0))) {
					Logger.i(LOGTAG, "-----Set repeatAlarm after Newtork re-connect");
					UIController.getSingletonObject().setRepeatingAlarm();
				}

				Logger.d(LOGTAG, "------------Removed ID_DLG_NETWORK_DOWN Dialog--------------");

				break;
			}

			case ENUM_OPERATION_DATA_SESSION_WAIT_TIMER_EXPIRY: {
				Logger.d(LOGTAG, "--------- ENUM_OPERATION_DATA_SESSION_WAIT_TIMER_EXPIRY -------");
				// Wait expiry sets state 1 and shows the network-down dialog without cancelling
				// the timers.
				UIEventStateMachine.getSingletonInstance().setState(1);
				String nwDownConditionState = "javascript: PocAlertCB.networkDownDialogCB()";
				JavascriptInterface nwDownInterface = JavascriptInterface.getInstance();
				nwDownInterface.callJSFunction(nwDownConditionState);
				break;
			}

			case ENUM_OPERATION_DB_CONTACT_UPDATED:
				Logger.d(LOGTAG, "--- KN_DB_CONTACTS_UPDATED ---");

				// Message 2 goes to the activity's own handler, not to mHandler.
				if (activityRef.mHandler != null) {
					activityRef.mHandler.sendEmptyMessage(2);
				}

				break;

			case ENUM_OPERATION_SERVER_FORCED_LOGOUT:
				Logger.d(LOGTAG, "-- ENUM_OPERATION_SERVER_FORCED_LOGOUT --");

				// Forced logout unregisters broadcasts and sets state -1. It then clears
				// notifications, queued alerts and presence and kills the service, without
				// finishing the activity.
				DroidApiManager.getInstance().unregisterFromBroadcasts();
				UIEventStateMachine.getSingletonInstance().setState(-1);

				AppNotificationMgr.clearCallAlertNotification(UIController.peekInstance().getApplicationContext());
				PoCAlertQueue.getSingletonObject().clearIPAQueue();
				AppNotificationMgr.showPresenceNotification(activityRef, EnumPresence.ENUM_PRESENCE_OFFLINE, false);
				OnDemandLoggingHandler.cancleTimer();
				activityRef.killAppService();
				break;

			case ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE:
				Logger.d(LOGTAG, "---------operationStatus:ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE---------");
				// Reported only when a rename is pending, so an unmatched result is ignored.
				// mPendingObject is cleared after either outcome.
				if (mPendingObject != null) {
					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						String javaScriptString = "javascript: GroupMgrCB.updateGroupMemberNameSuccessCB("
								+ JSONObjectData.getGroupOpJsonArray((PocGroup) mPendingObject) + ")";
						JavascriptInterface jsInterface = JavascriptInterface.getInstance();
						jsInterface.callJSFunction(javaScriptString);
					} else {
						String javaScriptStr = "javascript: GroupMgrCB.updateGroupMemberNameFailureCB(" + retVal.getInt() + ")";
						JavascriptInterface jsInterface = JavascriptInterface.getInstance();
						jsInterface.callJSFunction(javaScriptStr);
					}
					mPendingObject = null;
				}
				break;

			case ENUM_OPERATION_ADD_CONTACTS:
				// On success, the image and color from ImageColorCacheHelper are stored under the
				// first contact's tel URI, and each favourite in the list is added to favourites.
				// The vector must hold at least one contact, because elementAt(0) throws on an
				// empty one and the outer catch logs it. A failure sends its code and leaves
				// mPendingContacts set.
				if (mPendingContacts != null) {
					Logger.d(LOGTAG, "------operationStatus:ENUM_OPERATION_ADD_CONTACTS------");
					if (retVal == EnumErrorType.ENUM_SUCCESS) {

						PocContact newContact = (PocContact) mPendingContacts.elementAt(0);

						ImageColorCacheHelper helper = ImageColorCacheHelper.getSingletonObject();
						ImageColorDBHelper db = ImageColorDBHelper.getSingletonObject();
						db.storeImageAndColor(newContact.getTelUri(), helper.getAvatar(), helper.getColor());

						int size = mPendingContacts.size();

						for (int itr = 0; itr < size; itr++) {
							PocContact pocContact = (PocContact) mPendingContacts.get(itr);

							if (pocContact.isFavourite()) {
								FavoritesManager pocFavoritesManager = (FavoritesManager) AppInterfaceFactory
										.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_FAVORITES_INTERFACE);
								if (pocFavoritesManager != null) {
									pocFavoritesManager.addFavorite(pocContact.getTelUri(),
											EnumFavType.EnumFavIsContact);
								}
							}
						}

					}

					try {
						if (retVal == EnumErrorType.ENUM_SUCCESS) {

							PocContact newContact = (PocContact) mPendingContacts.elementAt(0);
							mPendingContacts = null;
							JSONArray contactArray = JSONObjectData.getContactJsonArray(newContact);
							Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
									"Contact Success Callback");
							String jsFunctionForMobileCallback = "javascript: ContactMgrCB.addContactSuccessCB("
									+ contactArray + ")";
							JavascriptInterface jsinterface = JavascriptInterface.getInstance();
							jsinterface.callJSFunction(jsFunctionForMobileCallback);
						} else {
							Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "Contact Failure Callback"
									+ retVal);
							String jsFunctionForMobileCallback = "javascript: ContactMgrCB.addContactFailureCB("
									+ retVal.getInt() + ")";
							JavascriptInterface jsinterface = JavascriptInterface.getInstance();
							jsinterface.callJSFunction(jsFunctionForMobileCallback);
						}
					} catch (NullPointerException nullret) {
						nullret.printStackTrace();
					}
				}
				break;

			case ENUM_OPERATION_EDIT_CONTACT: {
				Logger.d(LOGTAG, "---------operationStatus:ENUM_OPERATION_EDIT_CONTACT---------");
				// On success, the favourite flag is applied both ways, and the image and color
				// entry under mPendingTelUri is deleted and then stored again from the cache. A
				// null contact JSON skips the UI success callback.
				PocContact currentContact = null;
				if (mPendingObject != null) {
					currentContact = (PocContact) mPendingObject;
					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						FavoritesManager pocFavoritesManager = (FavoritesManager) AppInterfaceFactory.getSingletonFactory()
								.getInterfaceObject(EnumAppInterface.ENUM_FAVORITES_INTERFACE);
						if (currentContact.isFavourite()) {
							pocFavoritesManager.addFavorite(currentContact.getTelUri(), EnumFavType.EnumFavIsContact);
						} else {
							pocFavoritesManager.removeFavorite(currentContact.getTelUri(), EnumFavType.EnumFavIsContact);
						}

						ImageColorDBHelper db = ImageColorDBHelper.getSingletonObject();
						/* Delete Existing Image Color DB Entry */
						db.deleteImageColorEntry((String) mPendingTelUri);
						/* Update Image Color In DB */
						ImageColorCacheHelper helper = ImageColorCacheHelper.getSingletonObject();
						ImageColorDBHelper.getSingletonObject().storeImageAndColor((String) mPendingTelUri,
								helper.getAvatar(), helper.getColor());
					}

					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						JSONArray contactArray = JSONObjectData.getContactJsonArray(currentContact);
						if (contactArray != null) {
							Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
									"Edit Contact Success Callback");
							String jsFunctionForMobileCallback = "javascript: ContactMgrCB.updateContactSuccessCB("
									+ contactArray + ")";
							JavascriptInterface jsinterface = JavascriptInterface.getInstance();
							jsinterface.callJSFunction(jsFunctionForMobileCallback);
						} else
							Logger.d(LOGTAG, "ENUM_OPERATION_EDIT_CONTACT: CONTACT UPDATE JSON IS NULL");
					} else {
						Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
								"Edit Contact Success Callback" + retVal);
						String jsFunctionForMobileCallback = "javascript: ContactMgrCB.updateContactFailureCB("
								+ retVal.getInt() + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					}

					mPendingObject = null;
				}
				break;
			}

			case ENUM_OPERATION_DELETE_CONTACTS: {
				Logger.d(LOGTAG, "---------operationStatus:ENUM_OPERATION_DELETE_CONTACTS---------");
				if (retVal == EnumErrorType.ENUM_SUCCESS) {
					/* Delete Image Color Entry From DB */
					ImageColorDBHelper db = ImageColorDBHelper.getSingletonObject();
					// Every name's image entry and temp image are cleared. mContactNames is set
					// through setContactNames and must be non-null here.
					StartupActivity activityRef2 = (StartupActivity) DroidApiManager.getInstance()
							.getApplicationActivity();
					for (int iter = 0; iter < mContactNames.length; iter++) {
						long currImageId = db.getAvatar(mContactNames[iter]);
						activityRef2.clearTempImage("" + currImageId);
						db.deleteImageColorEntry(mContactNames[iter]);
					}
				}

				if (retVal == EnumErrorType.ENUM_SUCCESS) {

					// The success payload is an array of teluri objects in request order. For
					// example, names a and b give [{"teluri":"a"},{"teluri":"b"}].
					JSONArray jsonArray = new JSONArray();
					for (int iter = 0; iter < mContactNames.length; iter++) {
						String teluri = mContactNames[iter];
						JSONObject jsonTeluri = new JSONObject();
						try {
							jsonTeluri.put("teluri", teluri);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						jsonArray.put(jsonTeluri);
					}
					Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
							"Delete Contact Success Callback");
					String jsFunctionForMobileCallback = "javascript: ContactMgrCB.deleteContactSuccessCB(" + jsonArray
							+ ")";
					JavascriptInterface jsinterface = JavascriptInterface.getInstance();
					jsinterface.callJSFunction(jsFunctionForMobileCallback);

				} else {
					Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "Delete Contact Failure Callback"
							+ retVal);
					String jsFunctionForMobileCallback = "javascript: ContactMgrCB.deleteContactFailureCB("
							+ retVal.getInt() + ")";
					JavascriptInterface jsinterface = JavascriptInterface.getInstance();
					jsinterface.callJSFunction(jsFunctionForMobileCallback);
				}

			}
				break;

			case ENUM_OPERATION_ADD_GROUP: {
				Logger.d(LOGTAG, "---------operationStatus:ENUM_OPERATION_ADD_GROUP---------");
				PocGroup pocGroup = null;
				// On success, a favourite group is added to favourites and its image and color are
				// stored under the group id. The JSON for the UI is built from mPendingObject
				// before the field is cleared.
				if (mPendingObject != null) {
					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						pocGroup = (PocGroup) mPendingObject;
						FavoritesManager pocFavoritesManager = null;
						if (null != pocGroup) {
							if (pocGroup.isFavourite()) {
								pocFavoritesManager = (FavoritesManager) AppInterfaceFactory.getSingletonFactory()
										.getInterfaceObject(EnumAppInterface.ENUM_FAVORITES_INTERFACE);
								if (pocFavoritesManager != null) {
									pocFavoritesManager.addFavorite(pocGroup.getId(), EnumFavType.EnumFavIsGroup);
								}
							}
							/* Store Group Visual Info in DB */
							ImageColorDBHelper db = ImageColorDBHelper.getSingletonObject();
							ImageColorCacheHelper cache = ImageColorCacheHelper.getSingletonObject();
							/* Add Image Color In DB */
							db.storeImageAndColor(pocGroup.getId(), cache.getAvatar(), cache.getColor());
						} else {
							Logger.d(LOGTAG,
									"---------------------ENUM_OPERATION_ADD_GROUP pocGroup or pocGroup.getId() is NULL");
						}

					}

					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "Add Group Success Callback");
						String jsFunctionForMobileCallback = "javascript: GroupMgrCB.addGroupSuccessCB("
								+ JSONObjectData.getGroupOpJsonArray((PocGroup) mPendingObject) + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					} else {
						Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "Add Group Failure Callback"
								+ retVal);
						String jsFunctionForMobileCallback = "javascript: GroupMgrCB.addGroupFailureCB("
								+ retVal.getInt() + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					}

					mPendingObject = null;
				}
				break;
			}

			case ENUM_OPERATION_DELETE_GROUP:
				Logger.d(LOGTAG, "---------operationStatus:ENUM_OPERATION_DELETE_GROUP---------");
				// Here mPendingObject is the group id string. Its image data is cleared before the
				// success callback.
				if (mPendingObject != null) {
					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						onGroupDeleteClearICDB((String) mPendingObject);
					}
					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						JSONObject jsonGroupId = new JSONObject();
						try {
							jsonGroupId.put("groupId", mPendingObject);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
								"Delete Group Success Callback");
						String jsFunctionForMobileCallback = "javascript: GroupMgrCB.deleteGroupSuccessCB("
								+ jsonGroupId + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					} else {

						Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "Delete Group Failure Callback"
								+ retVal);
						String jsFunctionForMobileCallback = "javascript: GroupMgrCB.deleteGroupFailureCB("
								+ retVal.getInt() + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					}

					mPendingObject = null;
				}
				break;

			case ENUM_OPERATION_UPDATE_GROUP: {
				Logger.d(LOGTAG, "---------operationStatus:ENUM_OPERATION_UPDATE_GROUP---------");
				PocGroup currentGroup = null;
				// On success the favourite state is applied both ways, and the image entry under
				// the group id is replaced from the cache.
				if (mPendingObject != null) {
					currentGroup = (PocGroup) mPendingObject;
					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						String pendingGroupId = currentGroup.getId();
						String groupId = ((PocGroup) mPendingObject).getId();
						boolean isFav = ((PocGroup) mPendingObject).isFavourite();
						FavoritesManager pocFavoritesManager = (FavoritesManager) AppInterfaceFactory.getSingletonFactory()
								.getInterfaceObject(EnumAppInterface.ENUM_FAVORITES_INTERFACE);
						if (isFav) {
							pocFavoritesManager.addFavorite(groupId, EnumFavType.EnumFavIsGroup);
						} else {
							pocFavoritesManager.removeFavorite(groupId, EnumFavType.EnumFavIsGroup);
						}

						ImageColorDBHelper db = ImageColorDBHelper.getSingletonObject();
						db.deleteImageColorEntry(pendingGroupId);

						ImageColorCacheHelper helper = ImageColorCacheHelper.getSingletonObject();
						ImageColorDBHelper.getSingletonObject().storeImageAndColor(pendingGroupId, helper.getAvatar(),
								helper.getColor());
					}

					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
								"Update Group Success Callback");
						String jsFunctionForMobileCallback = "javascript: GroupMgrCB.updateGroupSuccessCB("
								+ JSONObjectData.getGroupOpJsonArray((PocGroup) mPendingObject) + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					} else {
						Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "Update Group Failure Callback"
								+ retVal);
						String jsFunctionForMobileCallback = "javascript: GroupMgrCB.updateGroupFailureCB("
								+ retVal.getInt() + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					}
					mPendingObject = null;
				}
				break;
			}

			case ENUM_OPERATION_CAMPED_GROUP_UPDATE:
				// Runs only when bit 31 switched the feature on at login. The camped id is saved,
				// and TGS is enabled only in camping state ON. The talk-group JSON built with
				// argument 0 goes to the success or the failure callback. A pending Use-WiFi-down
				// notice for the engine is sent once and its flag cleared.
				if (GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED) {
					Logger.d(LOGTAG, "---------ENUM_OPERATION_CAMPED_GROUP_UPDATE Start---------");

					IGroupsManager groupsManager = (IGroupsManager) AppInterfaceFactory.getSingletonFactory()
							.getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);

					EnumCampingState campState = groupsManager.getCampingState();
					String campGrpId = groupsManager.getCampedGroupId();

					GlobalSettingsAgent.getSingletonObject().setCampGroupID(campGrpId);

					if (campState == EnumCampingState.ENUM_CAMPING_STATE_ON) {
						POCMisc.getInstance().setTgsEnabled(true);
					} else {
						POCMisc.getInstance().setTgsEnabled(false);
					}

					JSONArray talkGroupJSONArray = JSONObjectData.getTalkGroupJsonArray(0);

					if (retVal == EnumErrorType.ENUM_SUCCESS) {
						String jsFunctionForMobileCallback = "javascript: AppSettingsCB.updateTalkGroupSuccessCB("
								+ talkGroupJSONArray + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					} else {
						String jsFunctionForMobileCallback = "javascript: AppSettingsCB.updateTalkGroupFailuerCB("
								+ talkGroupJSONArray + ")";
						JavascriptInterface jsinterface = JavascriptInterface.getInstance();
						jsinterface.callJSFunction(jsFunctionForMobileCallback);
					}
					/* Send Use Wifi Down to CDE if required */
					if (PoCMacro.forceDataSupported == true
							&& DeviceSpecificConfiguration.isUseWifiSettingRemoved() == false) {
						if (POCMisc.getInstance().getSendWifiDownToCde()) {
							DroidApiManager.getInstance().onUsewifiDisable(true);
							POCMisc.getInstance().setSendWifiDownToCde(false);
						}
					}

					Logger.d(LOGTAG, "---------ENUM_OPERATION_CAMPED_GROUP_UPDATE End---------");
				} else {
					Logger.d(LOGTAG, "---------ENUM_OPERATION_CAMPED_GROUP_UPDATE : Feature Disabled ---------");
				}

				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendMobileAPICallback() {
		try {
			// Runs AccessCommandTask on a new thread and returns at once.
			AccessCommandTask task = new AccessCommandTask(this);
			Thread thread = new Thread(task);
			thread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void refreshCollection(ICollection collection, EnumCollection enumCollection) {
	}

	@Override
	public synchronized void onCallStatusChange(long callId, EnumCallStatus callStatus, EnumFloorStatus floorStatus,
			EnumCallDisconnectReason disconnectReason, EnumUserType userType) {
		try {

			// While a call screen is being launched, its observer may not be registered yet, so
			// this waits in 100 ms steps, up to 5 times, before forwarding. The method is
			// synchronized, so other synchronized callbacks wait too. setCallStatusObserver is
			// not, so it can set the observer meanwhile. If the observer is still null, the event
			// is logged and dropped.
			if (GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED && mCallStatusObserver == null) {

				Logger.d(LOGTAG, "-------- Call Status Observer = null; Call Activity Launched ------");

				while (mObserverNullRetryCount < mObserverNullRetryMaxCount && mCallStatusObserver == null) {
					mObserverNullRetryCount++;
					Logger.d(LOGTAG, "-------- sleeping 100 ms: mObserverNullCheckRetryCount = "
							+ mObserverNullRetryCount);
					Thread.sleep(100);
				}

				mObserverNullRetryCount = 0;
			}

			if (mCallStatusObserver != null) {
				mCallStatusObserver.onCallStatusChange(callId, callStatus, floorStatus, disconnectReason, userType);
			} else {
				Logger.d(LOGTAG, "onCallStatusChange; mCallStatusObserver = null ");
			}
		} catch (Exception e) {
			Logger.d(LOGTAG, e);
		}
	}

	@Override
	public void onTalkerChanged(long callId, String headSetId) {
		// Talker changes are forwarded without waiting and are dropped when no observer is set.
		if (mCallStatusObserver != null) {
			mCallStatusObserver.onTalkerChanged(callId, headSetId);
		}
	}

	@Override
	public void outgoingCall(String strTeluri, String strNumber, long nCallId) {
	}

	public void setCallStatusObserver(ICallStatusObserver observer) {
		mCallStatusObserver = observer;

		Logger.d(LOGTAG, "-----HS----- setCallStatusObserver ----- (SET)");
	}

	public void removeCallStatusObserver() {
		if (mCallStatusObserver != null) {
			mCallStatusObserver = null;
		}
		Logger.d(LOGTAG, "-----HS----- removeCallStatusObserver ----- (REMOVED)");
	}

	public void sendBroadcastOnReceivingHScommand(String broadcast) {
		// The action comes from the caller, and nothing is sent without a context.
		if (mContext != null)
			try {
				Logger.d(LOGTAG, "----------sendBroadcastOnReceivingHScommand(): sending broadcast with Action = "
						+ broadcast + " ---------");
				Intent notifyIntent = new Intent();
				notifyIntent.setAction(broadcast);
				PocBroadcastManagerUtils.sendLocalBroadcast(mContext, notifyIntent);
			} catch (Exception e) {
				Logger.d(LOGTAG, e);
			}

	}

	public EnumSubscriptionType getSubscriptionType() {
		// Besides returning the subscription type, this pushes its integer code to the UI.
		CdeLifecycleManager engineManager = CdeLifecycleManager.getSingletonObject();
		EnumSubscriptionType subsType = engineManager.getSelfSubscription();

		String subsTypeStr = "javascript:CdeLifeCycleCB.subscriptionTypeCB(" + subsType.getInt() + ")";
		JavascriptInterface jsPresenceInterface = JavascriptInterface.getInstance();
		jsPresenceInterface.callJSFunction(subsTypeStr);

		return subsType;
	}

	@Override
	public synchronized void onContactPresenceChange(String[] strTeluri, int[] strPresence, int bitMap) {
		Logger.d(LOGTAG, "GlobalSettingsAgent.IS_PRESENCE_UPDATE_WAIT_OVER = "
				+ GlobalSettingsAgent.IS_PRESENCE_UPDATE_WAIT_OVER);
		Logger.d(LOGTAG, "isWaitTaskInProgress = " + mIsWaitTaskInProgress);
		// Before the presence wait is over, updates are buffered only while a wait task runs and
		// are dropped otherwise. strPresence must be at least as long as strTeluri, because the
		// loops index both with the same counter.
		if (GlobalSettingsAgent.IS_PRESENCE_UPDATE_WAIT_OVER == false) {
			if (mIsWaitTaskInProgress) {
				JSONObject realPres = null;
				if (mPresArray == null) {
					mPresArray = new JSONArray();
				}
				if (mPresObject == null) {
					mPresObject = new JSONObject();
					try {
						mPresObject.put("presenceBit", bitMap);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
				if (mRealPresArray == null) {
					mRealPresArray = new JSONArray();
				}

				Logger.d(LOGTAG, "Wait Task is in progress");
				try {
					for (int itr = 0; itr < strTeluri.length; itr++) {
						realPres = new JSONObject();
						realPres.put("teluri", strTeluri[itr]);
						realPres.put("presence", strPresence[itr]);
						mRealPresArray.put(realPres);
					}
					Logger.d(LOGTAG, "realPres.length() = " + mRealPresArray.length());
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else {
			// After the wait, each update is sent at once as a one-element array. Example: teluris
			// a and b, presences 1 and 0 and bitmap 3 give
			// [{"presenceBit":3,"realPresence":[{"teluri":"a","presence":1},{"teluri":"b","presence":0}]}].
			// The field is cleared after sending.
			mContactPresArray = new JSONArray();
			JSONObject realPres = new JSONObject();

			try {
				Logger.d(LOGTAG, "----In onContactPresenceChange()-----");
				realPres.put("presenceBit", bitMap);
				JSONArray temp = new JSONArray();
				for (int iter = 0; iter < strTeluri.length; iter++) {
					JSONObject obj = new JSONObject();
					obj.put("teluri", strTeluri[iter]);
					obj.put("presence", strPresence[iter]);
					temp.put(obj);
				}
				realPres.put("realPresence", temp);
				mContactPresArray.put(realPres);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "CALLED CONTACT_UPDATE_PRESENCE_RES");
			String jsSting = "javascript: ContactMgrCB.updateContactPresence(" + mContactPresArray + ")";
			Logger.d(LOGTAG, "onContactPresenceChange() contactPresArray length= " + mContactPresArray.length());
			Logger.d(LOGTAG, "onContactPresenceChange() contactPresArray ToString()= " + mContactPresArray.toString());
			JavascriptInterface jsPresenceInterface = JavascriptInterface.getInstance();
			jsPresenceInterface.callJSFunction(jsSting);
			mContactPresArray = null;
		}
	}

	@Override
	public void pocPagerMsgInfo(String senderId, String msgId) {

		Logger.d(LOGTAG, "------ pocPagerMsgInfo -------");

		try {
			if (mContext != null) {
				// The sender and message ids go out as a local broadcast, and nothing is sent
				// without a context.
				Intent notifyIntent = new Intent();
				notifyIntent.setAction("com.bravera.ttalk.action.poc_pager_message_received");
				notifyIntent.putExtra("com.bravera.ttalk.extra.poc_pager_sender_id", senderId);
				notifyIntent.putExtra("com.bravera.ttalk.extra.poc_pager_msg_id", msgId);
				PocBroadcastManagerUtils.sendLocalBroadcast(mContext, notifyIntent);
			}
		} catch (Exception e) {
			Logger.e(LOGTAG, "Error in pocPagerMsgInfo(): " + e.getMessage());
		}
	}

	public void showTutorialScreen(final String url) {
		try {
			if (mContext != null) {
				Logger.d(LOGTAG, "Tutorial URL is " + url);

				if (url != null) {
					// NEW_TASK is required because the intent starts from a context that is not an
					// activity. If no app can open the URL, startActivity throws, and any
					// exception here shows BrowserNotFoundTask on the UI thread. A null URL is
					// only logged.
					Intent TutorialIntent = new Intent(Intent.ACTION_VIEW);
					TutorialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					TutorialIntent.setData(Uri.parse(url));
					mContext.startActivity(TutorialIntent);
				} else {
					Logger.d(LOGTAG, "Tutorial URL is NULL");
				}

			}
		} catch (Exception e) {
			Logger.e(LOGTAG, "Error in showTutorialScreen(): " + e.getMessage());
			StartupActivity activityRef = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();
			activityRef.runOnUiThread(new BrowserNotFoundTask(this));
		}
	}

	@Override
	public void onHistoryUpadted(String teluri, long recordID, EnumHistoryOperationType enMessage) {
		// Only record adds and thread updates refresh the UI, both with the JSON from
		// getHistoryRecordsJsonArrayIdle.
		switch (enMessage) {

		case Enum_CH_REC_ADD:
		case Enum_CH_THREAD_UPDATE:
			String javaScriptString = "javascript:HistoryMgrCB.updateSingleHistoryThreadRecordsIOSCB("
					+ JSONObjectData.getHistoryRecordsJsonArrayIdle() + ")";
			JavascriptInterface jsInterface = JavascriptInterface.getInstance();
			jsInterface.callJSFunction(javaScriptString);
			break;

		default:
			break;
		}
	}

	@Override
	public void OnContactDbUpdate(JSONArray contactsArray) {
		Logger.d(LOGTAG, "------------Entering OnContactDbUpdate----------");
		// Forwards the engine's contact delta to the UI unchanged.
		String javaScriptString = "javascript: ContactMgrCB.updateContactDeltaSuccessCB(" + contactsArray + ")";
		JavascriptInterface jsInterface = JavascriptInterface.getInstance();
		jsInterface.callJSFunction(javaScriptString);

		Logger.d(LOGTAG, "------------Exiting OnContactDbUpdate----------");

	}

	@Override
	public void OnGroupDbUpdate(int updateType, JSONArray groupsArray) {
		try {
			Logger.d(LOGTAG, "------ OnGroupDbUpdate()--------");
			// A null array or a null context stops before any callback. A delta update sends only
			// the first object, and an empty array makes getJSONObject throw a JSONException,
			// which is printed.
			if (groupsArray == null) {
				Logger.d(LOGTAG, "------ OnGroupDbUpdate() >> Warning! DATA is NULL; Aborting!--------");
				return;
			} else if (mContext == null) {
				Logger.d(LOGTAG, "------ OnGroupDbUpdate() >> Warning! Context is NULL; Aborting!--------");
				return;
			}

			if (updateType == GROUP_UPDATE_SINGLE) {
				String javaScriptString = "javascript: GroupMgrCB.updateSingleGroupSuccessCB(" + groupsArray + ")";
				JavascriptInterface jsInterface = JavascriptInterface.getInstance();
				jsInterface.callJSFunction(javaScriptString);

			} else if (updateType == GROUP_UPDATE_DELTA) {
				try {
					String javaScriptString = "javascript: GroupMgrCB.updateGroupDeltaSuccessCB("
							+ groupsArray.getJSONObject(0) + ")";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(javaScriptString);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			Logger.d(LOGTAG, "----- OnGroupDbUpdate() >> Error!! ----" + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void OnKapBtMsgReceivedCB(EnumCdeKapEvent eventType, EnumKapCallType callType, int[] userIds, String message) {

		try {
			// Handled by KapEventTask on a new thread, so this callback returns at once.
			KapEventTask task = new KapEventTask(this, eventType, callType, userIds, message);
			Thread thread = new Thread(task);
			thread.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "----- OnKapBtMsgReceivedCB() >> Error!! -----" + e.getMessage());
			e.printStackTrace();
		}

	}

	public void logOutOnSimRemoval() {
		// Starts UIControllerLogoutTask through its execute method with no arguments.
		UIControllerLogoutTask task = new UIControllerLogoutTask(this, (byte) 0);

		task.execute(new Void[0]);
	}

	public void fetchAndNotifyPimContacts() {
		// From API 23 the contacts permission is requested with request code 2, and this method
		// does not fetch by itself. Older versions fetch at once.
		if (Build.VERSION.SDK_INT >= 23) {

			StartupActivity activityRef = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();
			activityRef.checkForPermission(Manifest.permission.READ_CONTACTS, 2);

		} else {
			fetchNativeContacts();
		}
	}

	public void fetchNativeContacts() {
		ContactSyncTask task = new ContactSyncTask(this, (byte) 0);

		task.execute(new Void[0]);
	}

	public void onGroupDeleteClearICDB(String strGroupId) {
		// The avatar id must be read before the entry is deleted, because it names the temp image
		// cleared from the activity. Both group-delete paths, operationStatus and OnGroupDelete,
		// use this.
		ImageColorDBHelper helperDB = ImageColorDBHelper.getSingletonObject();
		long avatar = helperDB.getAvatar(strGroupId);
		StartupActivity activityRef2 = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();
		activityRef2.clearTempImage("" + avatar);
		helperDB.deleteImageColorEntry(strGroupId);
	}

	/**
	 * When the camp feature is on and the deleted group is the camped one, the camp id is cleared
	 * and the UI gets the refreshed talk-group list. A null strGroupId then throws, and every
	 * exception here is logged and the rest of the handling skipped.
	 */
	@Override
	public void OnGroupDelete(String strGroupId, EnumErrorType errorType) {
		try {
			if (GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED) {
				if (strGroupId.equals(GlobalSettingsAgent.getSingletonObject().getCampGroupId())) {
					Logger.d(LOGTAG, "-------takeActionTGSGroup callled----");
					GlobalSettingsAgent.getSingletonObject().setCampGroupID("");
					POCMisc.getInstance().setTgsEnabled(false);

					String javaScriptString = "javascript: AppSettingsCB.updateTalkGroupSuccessCB("
							+ JSONObjectData.getTalkGroupJsonArray(0) + ")";
					JavascriptInterface jsInterface = JavascriptInterface.getInstance();
					jsInterface.callJSFunction(javaScriptString);

				}
			}

			// The UI gets success with the id or failure with the code, and the image data for the
			// id is cleared in both cases.
			if (errorType == EnumErrorType.ENUM_SUCCESS) {
				JSONObject jsonGroupId = new JSONObject();
				try {
					jsonGroupId.put("groupId", strGroupId);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				String jsFunctionForMobileCallback = "javascript: GroupMgrCB.deleteGroupSuccessCB(" + jsonGroupId
						+ ")";
				JavascriptInterface jsinterface = JavascriptInterface.getInstance();
				jsinterface.callJSFunction(jsFunctionForMobileCallback);
			}

			else {

				String jsFunctionForMobileCallback =
						"javascript: GroupMgrCB.deleteGroupFailureCB(" + errorType.getInt() + ")";
				JavascriptInterface jsinterface = JavascriptInterface.getInstance();
				jsinterface.callJSFunction(jsFunctionForMobileCallback);

			}

			/* Delete Group Visual Info From DB */
			onGroupDeleteClearICDB(strGroupId);
		} catch (Exception e) {
			Logger.d(LOGTAG, e);
		}
	}

	public void updateTalkGroup(String groupId, int action) {
		// Camping changes run in CampGroupTask on a new thread.
		Thread t = new Thread(new CampGroupTask(this, groupId, action));
		t.start();

	}

	/*
	 * Send the device info to the UI
	 */
	public void setModelName() {

		// Four UI calls in this order: model name as a quoted string, UI config info, feature
		// accessibility, then a request for the UI tags version.
		String modelName = DeviceSpecificConfiguration.getModel();
		Logger.d(LOGTAG, "------modelName-----" + modelName);

		String nwConditionStateModelInfo1 = "javascript: CdeLifeCycleCB.getDeviceInfoCB('" + modelName + "')";
		JavascriptInterface jsInterfaceModel = JavascriptInterface.getInstance();
		jsInterfaceModel.callJSFunction(nwConditionStateModelInfo1);

		String nwConditionStateModelInfo2 = "javascript: CdeLifeCycleCB.getUIConfigInfoCB("
				+ DeviceSpecificConfiguration.getUIConfigInfo() + ")";
		JavascriptInterface jsInterfaceModel2 = JavascriptInterface.getInstance();
		jsInterfaceModel2.callJSFunction(nwConditionStateModelInfo2);

		String nwConditionStateModelInfo3 = "javascript: CdeLifeCycleCB.setFeaturesAccessibility("
				+ DeviceSpecificConfiguration.getUIFeaturesAccessibility() + ")";
		JavascriptInterface jsInterfaceModel3 = JavascriptInterface.getInstance();
		jsInterfaceModel3.callJSFunction(nwConditionStateModelInfo3);

		String moduleInitCondition = "javascript: PlatformSpec.getUITagsVersion()";
		JavascriptInterface jsInterfaceController = JavascriptInterface.getInstance();
		jsInterfaceController.callJSFunction(moduleInitCondition);
	}

	private void refreshSelfNameBlock() {
		// Runs NameBlockingStatusTask on a new thread.
		NameBlockingStatusTask task = new NameBlockingStatusTask(this);
		Thread thread = new Thread(task);
		thread.start();

	}

	public void setAppVersions() {

		// The platform, engine and version keys come from APIAgent. On a JSON error the partly
		// filled object is still sent.
		JSONObject versionObject = new JSONObject();

		try {
			versionObject.put("platform", APIAgent.getInstance().getAppPlatformVersion());
			versionObject.put("engine", APIAgent.getInstance().getAppCdeVersion());
			versionObject.put("version", APIAgent.getInstance().getAppVersion());

		} catch (JSONException e) {
			Logger.d(LOGTAG, "JSON Exception " + e.toString());
			e.printStackTrace();
		}
		String set = "javascript:AppSettingsCB.setAppVersion(" + versionObject + ")";

		JavascriptInterface jsTouchInterfaceNew = JavascriptInterface.getInstance();
		jsTouchInterfaceNew.callJSFunction(set);
	}

	public void setTouchSupported() {

		// Sends the device's touch support flag to the UI.
		String string = "javascript: PlatformSpec.setTouchSupport(" + DeviceSpecificConfiguration.isTouchSupported()
				+ ")";

		JavascriptInterface jsTouchInterface = JavascriptInterface.getInstance();
		jsTouchInterface.callJSFunction(string);

	}

	public void setSecretData() {
		// Sends the secret option data from AppEngOptionMgr to the UI.
		JSONArray secretOptionData = AppEngOptionMgr.getInstance().getSecretSettingsData();

		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED mAppUIReadyListener");
		String javaScriptString = "javascript:SecretMenuCB.setSecretOptionData(" + secretOptionData + ")";
		JavascriptInterface jsInterface = JavascriptInterface.getInstance();
		jsInterface.callJSFunction(javaScriptString);

	}

	public void setGSMCallStatus() {
		// Sends whether the device is on a GSM call to the UI.
		boolean isDeviceOnGSMCall = POCMisc.getInstance().isDeviceOnGSMCall();
		String string = "javascript:PocAlert.setDeviceOnGsmCall(" + isDeviceOnGSMCall + ")";
		JavascriptInterface jsDeviceOnCallInterface = JavascriptInterface.getInstance();
		jsDeviceOnCallInterface.callJSFunction(string);
	}

	public void speakerDisableNotificationCB() {
		String nwCallCondition = "javascript: CallStatusCB.showUnableToDisableSpeakerMsg()";
		JavascriptInterface nwInterface = JavascriptInterface.getInstance();
		nwInterface.callJSFunction(nwCallCondition);
	}

	public void aquirePartialWakeLock(int caller, long timeOut) {
		// Acts only below API 23. Caller 0 takes the lock with a timeout. Caller 1 releases
		// through releaseWakeLock, then takes the lock without a timeout and, on a WiFi bearer,
		// also the WiFi lock. Without an engine interface, caller 1 acquires nothing. Other caller
		// values do nothing. Every call in this class passes caller 1.
		if (Build.VERSION.SDK_INT < 23) {
			switch (caller) {
			case 0:
				try {
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_OS,
							"Called aquirePartialWakeLock()");
					mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
					if (mPartialWakeLock == null) {
						mPartialWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TIMER_DRIFT_LOCK_TAG);

					}

					if (mPartialWakeLock.isHeld()) {

						// Wake locks are reference counted by default, so releasing before
						// acquiring keeps a single hold. Without this step, each repeated call
						// would need its own release.
						mPartialWakeLock.release();
					}
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
							"Wake Lock Status Before acquiring = " + mPartialWakeLock.isHeld());
					mPartialWakeLock.acquire(timeOut);
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
							"returned aquirePartialWakeLock() with status = " + mPartialWakeLock.isHeld());
				} catch (Exception e) {
					Logger.d(LOGTAG, "Exception in acquiring wake lock" + e.toString());
				}
				break;

			case 1:
				// Releasing first keeps at most one hold, for the same reason as in caller 0.
				releaseWakeLock();
				IPocEngineManager pocEngineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
						.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
				if (pocEngineInterface != null) {
					EnumBearerType enBearer = pocEngineInterface.getBearerType();
					try {
						Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_OS,
								"Called aquirePartialWakeLock()");
						mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
						if (mPartialWakeLock == null) {
							mPartialWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TIMER_DRIFT_LOCK_TAG);

						}
						Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
								"Wake Lock Status Before acquiring = " + mPartialWakeLock.isHeld());
						mPartialWakeLock.acquire();
						Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
								"returned aquirePartialWakeLock() with status = " + mPartialWakeLock.isHeld());
					} catch (Exception e) {
						Logger.d(LOGTAG, "Exception in acquiring wake lock" + e.toString());
					}

					if (enBearer == EnumBearerType.ENUM_NETWORK_BEARER_WIFI) {
						DroidApiManager.getInstance().aquireWifiLock();
					}
				}

				break;

			default:
				break;
			}
		}
	}

	private void releaseWakeLock() {
		try {

			// Acts only below API 23 and releases only a held lock, so calling it twice or before
			// any acquire does nothing.
			if ((Build.VERSION.SDK_INT < 23) && (mPartialWakeLock != null)) {
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
						"Wake Lock Status before releasing = " + mPartialWakeLock.isHeld());
				if (mPartialWakeLock.isHeld()) {
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_OS,
							"Called releasePartialWakeLock()");

					mPartialWakeLock.release();
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
							"returned releasePartialWakeLock() with status = " + mPartialWakeLock.isHeld());
				}
			}
		} catch (Exception e) {
			Logger.d(LOGTAG, "Exception in releasing wake lock" + e.toString());
		}
	}

	public void sendConsoleLogEnabledEvent() {

		// Starts ConsoleLogEnableThread and returns.
		ConsoleLogEnableThread thread = new ConsoleLogEnableThread(this);
		thread.start();

	}

	public void registerServiceObserverfor18(ServiceObserverforAPI18 observer) {
		// Read when ENUM_CALLBACK_SUBSCRIBER_ACTIVATED arrives. A later call replaces the earlier
		// observer.
		mServiceObserverApi18 = observer;
	}

	public void unregisteServiceObserverforApi18() {
		if (mServiceObserverApi18 != null) {
			mServiceObserverApi18 = null;
		}
	}

	public void createNewTGScList(JSONArray array) {

		try {

			// Each TGSc request runs its task on a new thread and returns at once. Only a failure
			// to start the thread is logged here. The callbacks below report TGSc outcomes to the
			// UI.
			Thread t = new Thread(new CreateTgscListTask(this, array));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "-- createNewTGScList ---" + e.getMessage());
		}

	}

	public void deleteTGScList(String listName) {
		try {
			Thread t = new Thread(new DeleteTgscListTask(this, listName));
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void addTGScGroup(JSONObject groupInfo) {
		try {
			Thread t = new Thread(new AddTgscGroupTask(this, groupInfo));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "------------addTGScGroup------- " + e.getMessage());
		}

	}

	public void removeTGScGroup(JSONObject groupInfo) {
		try {
			Thread t = new Thread(new RemoveTgscGroupTask(this, groupInfo));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "-------- removeTGScGroup ---" + e.getMessage());
		}

	}

	public void updateTGScGroup(JSONObject groupInfo) {
		try {
			Thread t = new Thread(new UpdateTgscGroupTask(this, groupInfo));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "-------- updateTGScGroup ---" + e.getMessage());
		}

	}

	public void updateTGScList(JSONArray tgscGroups) {
		try {
			Thread t = new Thread(new UpdateTgscListTask(this, tgscGroups));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "-------- updateTGScList ---" + e.getMessage());
		}

	}

	public void setTGScMode(boolean mode) {
		try {
			Thread t = new Thread(new SetTgscModeTask(this, mode));
			t.start();
		} catch (Exception e) {
			Logger.d(LOGTAG, "-------- setTGScMode ---" + e.getMessage());
		}

	}

	@Override
	public void OnTGSListOperationSuccess(JSONObject object) {

		try {

			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
					"TGSc Success Callback");
			// Passes the engine's result object to the UI unchanged.
			String jsFunctionForMobileCallback = "javascript: GroupMgrCB.onTGScListOperationCB(" + object
					+ ")";
			JavascriptInterface jsinterface = JavascriptInterface.getInstance();
			jsinterface.callJSFunction(jsFunctionForMobileCallback);

		} catch (Exception e) {
			Logger.d(LOGTAG, "-------- OnTGSListOperationSuccess ---" + e.getMessage());
		}

	}

	@Override
	public void onTGSCListOpergetationFailure(String opType) {
		try {
			// The failure is reported as an object with opStatus FAILURE and the given opType,
			// through the same callback as success.
			JSONObject status = new JSONObject();
			try {
				status.put("opStatus", "FAILURE");
				status.put("opType", opType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
					"TGSc Operation Failure Callback");
			String jsFunctionForMobileCallback = "javascript: GroupMgrCB.onTGScListOperationCB(" + status
					+ ")";
			JavascriptInterface jsinterface = JavascriptInterface.getInstance();
			jsinterface.callJSFunction(jsFunctionForMobileCallback);

		} catch (Exception e) {
			Logger.d(LOGTAG, "------------onTGSCListOperationFailure------- " + e.getMessage());
		}

	}

	public void bringAppToForeground(int appType) {
		if (null == mContext) {
			Logger.d(LOGTAG, "Application Context Not Set; Returning from here");
			return;
		}

		// NEW_TASK is required because mContext is not an activity. CLEAR_TOP with the main
		// launcher action brings an existing StartupActivity to the top and finishes the
		// activities above it in its task. appType is sent as flag_activity, and callers here pass
		// 20, 1000 or 1.
		Intent intent = new Intent(mContext, StartupActivity.class);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setAction(Intent.ACTION_MAIN);
		intent.putExtra("flag_activity", appType);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		mContext.startActivity(intent);
	}

	public void restartApp() {

		// Delegates to the current activity's restartApp.
		StartupActivity activityRef1 = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();
		activityRef1.restartApp();

	}

	public void drxChangeCallBack(boolean drxStatus) {
		try {
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
					"ChangeDRX Callback ");
			// On false, the revert value is set to the opposite of the stored battery saver mode.
			// Example: a stored true gives a revert value of false.
			Logger.d(LOGTAG, "....drxChangeCallBack():received API call back....." + drxStatus);
			// send status to JS function
			String batterSavercallbackString = "javascript:AppSettingsCB.drxChangeModeCB(" + drxStatus
					+ ")";
			JavascriptInterface jsInterface = JavascriptInterface.getInstance();
			jsInterface.callJSFunction(batterSavercallbackString);

			// if status was not updated Revert Back Settings Saved in Shared Preferences
			if (drxStatus == false) {
				boolean settingStatus = SettingsMgr.getSingletonObject().getBatterySaverMode();
				SettingsMgr.getSingletonObject().setBatterySaverRevertValue(settingStatus == true ? false : true);
			}
		} catch (Exception e) {
			Logger.d(LOGTAG, "--------" + "drxChangeCallBack" + "---" + e.getMessage());
		}
	}

	public void tabScreenTraversal(int screenId) {
		try {

			// Passes the screen id to the engine, and any exception is logged.
			IPocEngineManager pocEngineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
					.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

			pocEngineInterface.tabScreenTraversal(screenId);

		} catch (Exception e) {
			Logger.d(LOGTAG, "--------" + "tabScreenTraversal" + "---" + e.getMessage());
		}
	}

	public void sendSettingsInfo(JSONArray object) {
		try {

			// Passes the settings array to the engine, and any exception is logged.
			IPocEngineManager pocEngineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
					.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

			pocEngineInterface.sendSettingsInfo(object);

		} catch (Exception e) {

			Logger.d(LOGTAG, "--------" + "sendSettingsInfo" + "---" + e.getMessage());
		}
	}

	@Override
	public void onClientUpgradNotificationReceived(JSONObject clientConfigObj, int clientType) {
		try {

			// A clientType different from the stored status resets the stored dialog value to true
			// and shows the dialog. The same type reuses the stored value. Example: stored 2,
			// incoming 2 and a stored dialog value of false give showDialog false, while incoming
			// 3 gives true. This method does not update the stored status, and showDialog is added
			// to the caller's object.
			boolean showDialog = true;
			SharedPreferences mPreferences = mContext.getSharedPreferences("client.upgrade.data",
					Context.MODE_PRIVATE);
			final int oldType = mPreferences.getInt("client.upgrade.status", 0);
			boolean dailogValue = mPreferences.getBoolean("client.upgrade.dialog.value", true);

			if (clientType != oldType)// On all new values the dialog should be shown
			{
				SharedPreferences settings = mContext.getSharedPreferences("client.upgrade.data",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = settings.edit();
				edit.putBoolean("client.upgrade.dialog.value", true);
				edit.commit();
			} else
				showDialog = dailogValue;

			clientConfigObj.put("showDialog", showDialog);

			Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
					" onClientUpgradNotificationReceived Callback");
			final String jsFunctionForMobileCallback = "javascript: CdeLifeCycleCB.onClientUpgradeNotificationCB("
					+ clientConfigObj + ")";
			JavascriptInterface jsInterface = JavascriptInterface.getInstance();
			jsInterface.callJSFunction(jsFunctionForMobileCallback);

		} catch (Exception e) {
			Logger.d(LOGTAG, "--------" + "onClientUpgradNotificationReceived" + "---" + e.getMessage());
		}
	}

	private void acquireAndroidMWakeLock() {
		try {
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_OS,
					"Called Android M acquireAndoidMwakelock()");
			// The lock is created once and acquired only when it is not held, so repeated login
			// successes keep a single hold.
			mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
			if (androidMWakeLock == null) {
				androidMWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Andoid M wakelock");

			}

			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
					"Wake Lock Status Before acquiring = " + androidMWakeLock.isHeld());
			if (!androidMWakeLock.isHeld())
				androidMWakeLock.acquire();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
					"returned acquireAndoidMwakelock() with status = " + androidMWakeLock.isHeld());
		} catch (Exception e) {
			Logger.d(LOGTAG, "Exception in Android M acquiring wake lock" + e.toString());
		}
	}

}
