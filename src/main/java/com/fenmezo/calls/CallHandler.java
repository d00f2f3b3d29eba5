/*
 * Manages one push-to-talk call at a time, linking the calls engine to a JavaScript UI that it
 * drives with "javascript:" command strings. makeCall starts a background CallMakerTask with the
 * caller's arguments. makeCallOrReleaseFloor places the call for the chosen type, stores the
 * engine's id in activeCallId and registers a cellular-call receiver; if the engine returns no id,
 * it turns the engine's last error into a disconnect reason. The engine then reports progress
 * through onCallStatusChange, onTalkerChanged and updateFloorStatus, which update shared global
 * flags and notify the page. The singleton registers itself as the call status observer when it is
 * built, and resetInstance detaches it after a full disconnect, so the next getInstance creates a
 * new handler.
 */
package com.fenmezo.calls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.kn.jni.KN_ERROR;
import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.EnumCallDisconnectReason;
import com.fenmezo.api.EnumCallStatus;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumFloorStatus;
import com.fenmezo.api.EnumUserType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.audio.AudioChannelModeController;
import com.fenmezo.audio.PlayToneManager;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.telralor.bluetooth.MOSEventsResponseHandler;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.DialogController;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.interfaces.ICallStatusObserver;
import com.bravera.ttalk.interfaces.SubLCDConstants;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.SecondaryDisplayNotificationManager;
import com.bravera.ttalk.util.SettingsMgr;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallMakerTask;
import unnamed.CellularCallReceiver;
import unnamed.PersonalAlertThread;
import unnamed.ReconnectDialogDismisser;

/**
 * Receives engine call-status callbacks as the observer registered in the constructor, and holds
 * the active call's id, type, floor status and reconnect state between those callbacks.
 */
public class CallHandler implements ICallStatusObserver {

    /**
     * Callers pass these values as callType to makeCallOrReleaseFloor, where each selects one
     * EnumCallType and one engine call method; any other value is only logged.
     */
    public static final int CALL_PRIVATE = 1;
    public static final int CALL_GROUP = 2;
    public static final int CALL_ADHOC_GROUP = 3;
    public static final int CALL_BROADCAST_GROUP = 4;

    /**
     * Created lazily by getInstance and set back to null by resetInstance, so the handler is
     * rebuilt after each fully ended call.
     */
    private static CallHandler instance = null;
    /**
     * -1 means no known call. The field is set from a decoded engine id string or from each status
     * callback, and goes back to -1 in endCall and on a disconnect that is not a preemption. Floor
     * requests send it as a decimal string.
     */
    private long activeCallId = -1;
    /**
     * Holds the floor status from the most recent onCallStatusChange, for any status;
     * getFloorStatus returns it.
     */
    private EnumFloorStatus floorStatus = EnumFloorStatus.ENUM_FLOOR_IDLE;
    private boolean callConnected = false;
    /**
     * Set by makeCallOrReleaseFloor before the engine call, so handleCallError and later callbacks
     * report the requested type. Its numeric value is the second argument of callDisconnected and
     * the only argument of callConnected. resetInstance sets it back to invalid.
     */
    private EnumCallType callType = EnumCallType.ENUM_INVALID_CALL_TYPE;
    private Context context = null;
    /**
     * Result of the last endCall; it stays ENUM_FAILURE until endCall runs.
     */
    private EnumErrorType endCallResult = EnumErrorType.ENUM_FAILURE;
    /**
     * Becomes true on ENUM_RECONNECTING_CALL and false on the next ENUM_FLOOR_CHANGE. If it is
     * still true when the call disconnects, the reconnect dialog is dismissed there instead.
     */
    private boolean reconnecting = false;
    /**
     * Built with this handler. It is registered after each successful outgoing call and
     * unregistered during a full disconnect.
     */
    private final BroadcastReceiver gsmCallReceiver = new CellularCallReceiver(this);

    public static CallHandler getInstance() {
        if (instance == null) {
            instance = new CallHandler();
        }
        return instance;
    }

    /**
     * Registers as the status observer before reading the context. The context is later used to
     * look up toast strings and to register and unregister gsmCallReceiver.
     */
    private CallHandler() {

        UIController.getSingletonObject().setCallStatusObserver(this);
        context = APIAgent.getInstance().getContext();
    }

    /**
     * let us reset the variables on end active call
     */
    public void resetInstance() {

        // The observer is removed first so this object gets no further callbacks. Only callType is
        // cleared; activeCallId and reconnecting stay on this object, because clearing instance
        // means the next getInstance builds a new handler with fresh fields.
        UIController.getSingletonObject().removeCallStatusObserver();
        callType = EnumCallType.ENUM_INVALID_CALL_TYPE;
        GlobalSettingsAgent.IS_PTT_CALL_ACTIVE = false;
        POCMisc.getInstance().setActiveCall(false);
        AudioChannelModeController.getInstance().resetSpeakerPref();
        instance = null;
    }

    /**
     * Converts a failed origination into a disconnect reason for the page. For example
     * KN_MEMBER_OFFLINE becomes DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER, and any error not
     * listed becomes DISCONNECT_REASON_UNKNOWN. It then runs the same window handling that the UI
     * needs after a call ends.
     */
    private void handleCallError(KN_ERROR error) {
        int reason;
        String command;
        switch (error) {

            case KN_CANNOT_CALL_TO_SELF_MDN:
                reason =
                        EnumCallDisconnectReason.DISCONNECT_REASON_CANNOT_CALL_TO_SELF.getInt();
                break;
            case KN_NETWORK_ERROR:
                reason =
                        EnumCallDisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE.getInt();
                break;
            case KN_INVALID_MEMBER:
                reason =
                        EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER.getInt();
                break;
            case KN_MEMBER_OFFLINE:
                reason =
                        EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER.getInt();
                break;
            case KN_MEMBER_DND:
                reason =
                        EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_A_DND_USER.getInt();
                break;
            default:
                reason = EnumCallDisconnectReason.DISCONNECT_REASON_UNKNOWN.getInt();
                break;
        }
        // Produces, for example, "javascript:CallStatusCB.callDisconnected(r,t)", where r is the
        // reason's integer and t is the call type that makeCallOrReleaseFloor already set.
        command = "javascript:CallStatusCB.callDisconnected(" + reason + "," + callType.getInt()
                + ")";
        JavascriptInterface.getInstance().callJSFunction(command);

        // the window handling is skipped if the user has already ended the call
        if (!KeyGaurdManager.getInstance().getUserEndCall()) {


            // The activity moves to the back only if it was raised from the background by
            // "Plugin". With a lock-screen alert it moves back only when the alert queue is empty;
            // with no lock-screen alert it always moves back. It stays in front while queued
            // lock-screen alerts remain.
            if (KeyGaurdManager.getInstance().isActivityCameFromBackground("Plugin") && KeyGaurdManager
                    .getInstance().getAlertOnLockScreen() && PoCAlertQueue
                    .getSingletonObject().size() == 0) {
                /* let us first move to back
                And then we will clear window flags*/
                ((StartupActivity) DroidApiManager.getInstance().getApplicationActivity()).moveToBack();
                Logger.d("CallsHandler", "------Last IPA/MCA on end call we are moving" +
                        " to background -----");
            } else if (KeyGaurdManager.getInstance().isActivityCameFromBackground
                    ("Plugin")
                    && !KeyGaurdManager.getInstance().getAlertOnLockScreen()) {
                ((StartupActivity) DroidApiManager.getInstance().getApplicationActivity()).moveToBack();
                Logger.d("CallsHandler", "----------- App move to background as its " +
                        "come from background-------");
            }

            // Window flags are cleared unless a lock-screen alert still has entries waiting in the
            // queue.
            if (!KeyGaurdManager.getInstance().getAlertOnLockScreen() || PoCAlertQueue
                    .getSingletonObject().size() == 0) {
                Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
                        "CALLED RECEIVER_CALL_DISCONNECTED_CB");
                Logger.d("CallsHandler", "-----------Clear the Window Flags-------");
                ((StartupActivity) DroidApiManager.getInstance().getApplicationActivity()).clearWindowFlags();
            }
            GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED = false;
            ((StartupActivity) DroidApiManager.getInstance().getApplicationActivity()).clearScreenOn();

        } else {
            Logger.d("CallsHandler", "-------------We have acted in END CALL," +
                    " Server end Call/CDE DISCONNECTED_CB ignored --------");
            // The user-end-call flag is used once: it is cleared here, so the next disconnect
            // error gets the full window handling again.
            KeyGaurdManager.getInstance().setUserEndCall(false);
        }
    }

    /**
     * Releases the floor of the active call.
     */
    public synchronized void releaseFloor() {
        // The global acquire flag is cleared before the engine request. If no call is active, the
        // engine receives "-1". Being synchronized, this method shares the object monitor with
        // acquireFloor, updateFloorStatus and makeCallOrReleaseFloor.
        GlobalSettingsAgent.isAcquireFloor = false;
        ICallsManager callInstance = (ICallsManager) AppInterfaceFactory
                .getSingletonFactory()
                .getInterfaceObject(
                        EnumAppInterface.ENUM_CALLS_INTERFACE);
        callInstance.releaseFloor(Long.toString(activeCallId));
    }

    /**
     * Requests the floor of the active call.
     */
    public synchronized void acquireFloor() {
        GlobalSettingsAgent.isAcquireFloor = true;
        ICallsManager callInstance = (ICallsManager) AppInterfaceFactory
                .getSingletonFactory()
                .getInterfaceObject(
                        EnumAppInterface.ENUM_CALLS_INTERFACE);

        // Only ENUM_TOO_MANY_FLOOR_REQUESTS is handled here, and it plays tone 1 only when the
        // volume level is above zero. A grant arrives later through updateFloorStatus.
        EnumErrorType errorType = callInstance.acquireFloor(Long
                .toString(activeCallId));
        if (errorType == EnumErrorType.ENUM_TOO_MANY_FLOOR_REQUESTS && GlobalSettingsAgent.getSingletonObject().getVolumeLevel() > 0) {
            PlayToneManager.getInstance().playSound(1);
        }
    }


    /**
     * Ends the active call.
     */
    public EnumErrorType endCall() {

        Logger.d("CallsHandler", "---- endCall: Before Sleep");
        try {
            // Blocks the calling thread for 300 ms before the engine is asked to end the call. An
            // interruption is only printed, and the end request still goes ahead.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger.d("CallsHandler", "---- endCall: After Sleep");
        ICallsManager callInstance = (ICallsManager) AppInterfaceFactory
                .getSingletonFactory()
                .getInterfaceObject(
                        EnumAppInterface.ENUM_CALLS_INTERFACE);
        endCallResult = callInstance.endCall(Long
                .toString(activeCallId));
        // The id is cleared whether or not the engine succeeded, so later floor requests send
        // "-1".
        activeCallId = -1;
        if (endCallResult == EnumErrorType.ENUM_SUCCESS) {
            Logger.d("CallsHandler", "End call error code is SUCCESS.");
        } else {
            Logger.d("CallsHandler", "End call error code is FAILURE.");
        }
        return endCallResult;

    }

    @Override
    public void onCallStatusChange(long callId, EnumCallStatus callStatus,
                                   EnumFloorStatus floorStatus, EnumCallDisconnectReason reason, EnumUserType talkerType) {

        // Floor status and call id are overwritten on every callback, and the preemption flag is
        // cleared. Only the high-priority disconnect branch below sets the preemption flag again.
        this.floorStatus = floorStatus;
        activeCallId = callId;
        GlobalSettingsAgent.IS_CALL_PREEMPTION_IN_PROGRESS = false;
        // The floor update is forwarded only for statuses other than ringing, connected and
        // disconnected, for example ENUM_FLOOR_CHANGE or the reconnecting statuses.
        if (callStatus != EnumCallStatus.ENUM_RINGING && callStatus != EnumCallStatus.ENUM_CONNECTED && callStatus != EnumCallStatus.ENUM_DISCONNECTED) {
            updateFloorStatus(floorStatus, talkerType);
        }


        Logger.d("CallsHandler", "---- onCallStatusChange: " + callId + " ----");
        Logger.d("CallsHandler", "--- callStatus: " + callStatus + "\tfloorStatus: "
                + floorStatus + " ----");

        switch (callStatus) {
            // Marks the call active in the global flags and in POCMisc before telling the page
            // which call type connected.
            case ENUM_CONNECTED: {
                MOSEventsResponseHandler.getInstance().handleMosCallConnectedEvent();
                GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED = true;
                GlobalSettingsAgent.IS_PTT_CALL_ACTIVE = true;
                POCMisc.getInstance().setActiveCall(true);

                callConnected = true;
                Logger.d_call(Logger.caller_PLT, Logger.CSK2, Logger.PLT_to_UI,
                        "CALLED CALL_CONNECTED "
                                + this.callType);
                String command = "javascript:CallStatusCB.callConnected(" + this.callType.getInt()
                        + ")";
                JavascriptInterface.getInstance().callJSFunction(command);

            }
            break;

            case ENUM_DISCONNECTED: {

                Logger.d("CallsHandler", "---- EnumCallDisconnectReason: " + reason.toString() + " ----");
                // A disconnect caused by a higher-priority call keeps all call state, because a
                // preempting call follows. Any other reason runs a full teardown: flags, the
                // sub-display notification, the reconnect dialog, the page, the singleton and the
                // receiver.
                if (!reason.equals(EnumCallDisconnectReason.DISCONNECT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL)) {
                    callConnected = false;
                    activeCallId = -1;
                    GlobalSettingsAgent.IS_PTT_CALL_ACTIVE = false;
                    GlobalSettingsAgent.isAcquireFloor = false;
                    POCMisc.getInstance().setActiveCall(false);
                    SecondaryDisplayNotificationManager.getInstance().cancelSubLcdNotification(1);
                    MOSEventsResponseHandler.getInstance().handleMosCallDisconnectEvent();
                    Logger.d("CallsHandler", "POCMisc.getInstance().isTonePlayed() ="
                            + POCMisc.getInstance().isTonePlayed());

                    if (reconnecting) {
                        dismissReconnectDialog();
                    }

                    // A toast is shown when the app is not in the foreground, or when the activity
                    // came from the background through "Toast" while the keyguard is not
                    // restricting input. DISCONNECT_REASON_TEMPORARY_FAILURE selects one string
                    // resource and every other reason selects the other.
                    if (APIAgent.getInstance().isPocAppOnForeground() == false || (KeyGaurdManager.getInstance().isActivityCameFromBackground("Toast") && !KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode()) || (KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode()) && APIAgent.getInstance().isPocAppOnForeground() == false) {

                        if (reason == EnumCallDisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE) {
                            DialogController.getSingletonObject().displayToast(
                                    context.getString(2131034133));
                        } else {
                            DialogController.getSingletonObject().displayToast(
                                    context.getString(2131034132));
                        }
                    }

                    // notify the plugin
                    String command2 = "javascript:CallStatusCB.callDisconnected(" + reason.getInt() + ","
                            + this.callType.getInt() + ")";
                    JavascriptInterface.getInstance().callJSFunction(command2);
                    try {
                        // Pauses for 1 ms after notifying the page and before clearing screen-on.
                        // An interruption is only printed.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ((StartupActivity) DroidApiManager.getInstance().getApplicationActivity()).clearScreenOn();
                    ((ICallsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE)).setOutgoingCall(false);
                    // After this call the singleton no longer points here. The steps that follow
                    // still use this object's context and receiver.
                    resetInstance();
                    Logger.d("CallsHandler", "unRegisterGsmCallListener()");
                    // unregister the gsm call receiver
                    try {

                        // If unregistering throws IllegalArgumentException, it is logged and
                        // teardown continues to the call-ended event.
                        PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(context, gsmCallReceiver);
                    } catch (IllegalArgumentException e) {

                        e.printStackTrace();
                        Logger.d("CallsHandler", "registerGsmCallListener() >> Error! " + e.getMessage());
                    }
                    MOSEventsResponseHandler.getInstance().handleMosCallEndedEvent();
                } else {

                    Logger.d_call(Logger.caller_PLT, Logger.CSK2, Logger.PLT_to_UI,
                            "CALLED CALL_DISCONNECTED With Reason ->" + reason);

                    // notify the plugin
                    String commandCallDisconnectedReason = "javascript:CallStatusCB.callDisconnected(" + reason.getInt() + ","
                            + this.callType.getInt() + ")";
                    JavascriptInterface.getInstance().callJSFunction(commandCallDisconnectedReason);
                    // This flag stays true until the next status callback clears it at the top of
                    // this method.
                    GlobalSettingsAgent.IS_CALL_PREEMPTION_IN_PROGRESS = true;
                    Logger.d("CallsHandler", "---- onCallStatusChange: " +
                            "Preemition is in Progress .. " +
                            "No need to reset call related objects..."
                            + GlobalSettingsAgent.IS_CALL_PREEMPTION_IN_PROGRESS
                            + " ----");

                }
                // The contacts permission check runs after both kinds of disconnect, but only on
                // API 23 or later and only while the global checking flag is set.
                if (Build.VERSION.SDK_INT >= 23 && (GlobalSettingsAgent.isCheckingForContactsPermission)) {
                    // permission is automatically granted on sdk<23 upon installation

                    ((StartupActivity) DroidApiManager.getInstance().getApplicationActivity()).checkForPermission("android.permission.READ_CONTACTS", 2);

                }
            }
            break;

            // Marks the call as reconnecting, adjusts network routing when that is needed,
            // optionally plays a tone, and tells the page.
            case ENUM_RECONNECTING_CALL: {
                reconnecting = true;
                IPocEngineManager pocEngineObject = (IPocEngineManager) AppInterfaceFactory
                        .getSingletonFactory().getInterfaceObject(
                                EnumAppInterface.ENUM_CDE_INTERFACE);
                // Routing is adjusted only when the IMS restriction value is 1, or when forced
                // data is supported and the Wi-Fi setting is present. On a Wi-Fi bearer where
                // Wi-Fi use is disabled or Wi-Fi is down, it registers to keep the mobile network
                // up. On a 3G bearer where Wi-Fi use is enabled and Wi-Fi is up, it unregisters. A
                // missing engine leaves the bearer null, so neither branch runs.
                if (GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1
                        || (PoCMacro.forceDataSupported && !DeviceSpecificConfiguration.isUseWifiSettingRemoved())) {
                    EnumBearerType enumBearerType = null;
                    Logger.d("CallsHandler", "------IMS or 7.7 so do startusingNetworkFeature stuff -----");

                    if (pocEngineObject != null)
                        enumBearerType = pocEngineObject.getBearerType();

                    Logger.d("CallsHandler", "------bearerType is -----" + enumBearerType);


                    if (enumBearerType == EnumBearerType.ENUM_NETWORK_BEARER_WIFI && (
                            !(GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()) || (((GlobalSettingsAgent.getSingletonObject()
                                    .isUseWifiEnabled()) && !(DroidApiManager.getInstance()
                                    .isWifiUp()))))) {
                        DroidApiManager.getInstance()
                                .registerForKeeingMobileHighPriorUp();
                    } else if (enumBearerType == EnumBearerType.ENUM_NETWORK_BEARER_3G && GlobalSettingsAgent.getSingletonObject()
                            .isUseWifiEnabled() && DroidApiManager.getInstance().isWifiUp()) {
                        DroidApiManager.getInstance()
                                .unRegisterForKeeingMobileHighPriorUp();
                    }
                } else {
                    Logger.d("CallsHandler", "------7.8 INTERNET APN ----------");

                }
                // When the reconnect tone is enabled, these two conditions reduce to two cases. If
                // profile switching is supported, the tone plays only while the profile is in the
                // foreground. If it is not supported, the tone plays only while the device is not
                // on a call.
                if (SettingsMgr.getSingletonObject().isCallReconnectToneEnabled()) {
                    if (!DeviceSpecificConfiguration.isUserProfileSwitchSupported() || (DeviceSpecificConfiguration.isUserProfileSwitchSupported() && POCMisc.getInstance().isProfileInForeGround())) {
                        if (DeviceSpecificConfiguration.isUserProfileSwitchSupported() || !DroidApiManager.getInstance().isDeviceOnCall()) {
                            PlayToneManager.getInstance().playSound(0);
                        }
                    }
                }
                String command = "javascript:PocAlertCB.reconnectingCallCB()";
                JavascriptInterface.getInstance().callJSFunction(command);
            }
            break;

            // A participant reconnecting notifies the page and plays tone 0 if the reconnect tone
            // is enabled, without the profile or device-call checks used for the whole call.
            case ENUM_RECONNECTING_CALL_PARTICIPANT: {
                String command = "javascript:PocAlertCB.reconnectingParticipantCB()";
                JavascriptInterface.getInstance().callJSFunction(command);
                if (SettingsMgr.getSingletonObject()
                        .isCallReconnectToneEnabled()) {
                    PlayToneManager.getInstance().playSound(0);
                }
            }
            break;

            // A floor change while reconnecting ends the reconnect state: the page is told it is
            // complete and the dialog is dismissed. The floor update itself was already forwarded
            // above.
            case ENUM_FLOOR_CHANGE: {
                if (reconnecting) {
                    String command = "javascript:PocAlertCB.reconnectingCompleteCB()";
                    JavascriptInterface.getInstance().callJSFunction(command);
                    Logger.d("CallsHandler", " ----ENUM_FLOOR_CHANGE Removing Dialog ----");
                    reconnecting = false;
                    dismissReconnectDialog();
                }
            }
            break;

            default: {

            }
            break;

        }

    }

    @Override
    public void onTalkerChanged(long callId, String talkerId) {
        // The talker id is wrapped in a JSON object so it arrives quoted and escaped; for example
        // "1234" becomes {"talkerName":"1234"} inlined as the call's argument. If put throws, the
        // exception is printed and an empty object is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("talkerName", talkerId);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        String command = "javascript:CallStatusCB.talkerChangedCB(" + json + ")";
        JavascriptInterface.getInstance().callJSFunction(command);
        SecondaryDisplayNotificationManager.getInstance().setTalkerName(talkerId);

    }

    /**
     * Only logs the incoming call. An id other than -1 means a call was already known when this
     * one arrived.
     */
    @Override
    public void onReceivePTTCall() {

        try {
            Logger.d("CallsHandler", "---------- Entering: onReceivePTTCall -------");
            if (!((activeCallId == -1))) {
                Logger.d("CallsHandler", "----- May be an InterPOC Call --------");
            }
        } catch (Exception e) {
            Logger.d("CallsHandler", e);
        }
        Logger.d("CallsHandler", "---------- Exiting: onReceivePTTCall -------");

    }

    /**
     * Sends the floor status and talker type integers to the page. A grant sets the global acquire
     * flag, clears the floor-taken flag and raises the MOS floor event. Idle raises the MOS event
     * only. Released and taken are only logged.
     */
    private synchronized void updateFloorStatus(EnumFloorStatus floorStatus, EnumUserType talkerType) {

        Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.PLT_to_UI, "CALLED updateFloorStatus : "
                + floorStatus);
        String command = "javascript:CallStatusCB.updateFloorStatus(" + floorStatus.getInt() + ","
                + talkerType.getInt() + ")";
        JavascriptInterface.getInstance().callJSFunction(command);


        if (floorStatus == EnumFloorStatus.ENUM_FLOOR_GRANTED) {
            GlobalSettingsAgent.isAcquireFloor = true;
            GlobalSettingsAgent.isFloorTaken = false;
            Logger.d("CallsHandler", "------ ENUM_FLOOR_GRANTED if condition in -----");
            MOSEventsResponseHandler.getInstance().handleMosFloorStatusEvent(EnumFloorStatus.ENUM_FLOOR_GRANTED);
            Logger.d("CallsHandler", "------ Lock acquired  ENUM_FLOOR_GRANTED -----");

        } else if (floorStatus == EnumFloorStatus.ENUM_FLOOR_IDLE) {
            MOSEventsResponseHandler.getInstance().handleMosFloorStatusEvent(EnumFloorStatus.ENUM_FLOOR_IDLE);
            Logger.d("CallsHandler", "------ Lock acquired  ENUM_FLOOR_IDLE -----");
        } else if (floorStatus == EnumFloorStatus.ENUM_FLOOR_RELEASED) {
            Logger.d("CallsHandler", "------ ENUM_FLOOR_RELEASED if condition in -----");
        } else if (floorStatus == EnumFloorStatus.ENUM_FLOOR_TAKEN) {
            Logger.d("CallsHandler", "------ ENUM_FLOOR_TAKEN if condition in -----");

            Logger.d("CallsHandler", "------ Lock acquired  ENUM_FLOOR_TAKEN -----");
        }
        Logger.d("CallsHandler", "------ Exiting UpdateFloorStatus -----");

    }

    /**
     * Each call starts a new PersonalAlertThread given this handler, the number and the interval,
     * and returns without waiting.
     */
    public void sendPersonalAlert(String msisdn, int alertInterval) {
        Thread personalAlertThread = new PersonalAlertThread(this, msisdn, alertInterval);
        personalAlertThread.start();
    }

    /**
     * Returns the same field as getActiveCallId.
     */
    public long getCallId() {
        return activeCallId;
    }

    /**
     * Listens for two local actions, one for an incoming cellular call and one for a cellular call
     * ending. Any exception is logged and the PTT call continues without the receiver.
     */
    public void registerGsmCallListener() {
        Logger.d("CallsHandler", "registerGsmCallListener()");
        // register the gsm call receiver
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.bravera.ttalk.action.incoming_cellular_call");
            intentFilter.addAction("com.bravera.ttalk.action.cellular_call_ended");
            PocBroadcastManagerUtils.registerLocalBroadcastReceiver(context, gsmCallReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("CallsHandler", "unRegisterGsmCallListener() >> Error! " + e.getMessage());
        }
    }

    /**
     * Each call starts a new thread running a ReconnectDialogDismisser for this handler, so the
     * caller does not block.
     */
    private void dismissReconnectDialog() {
        Thread dismissDialogThread = new Thread(new ReconnectDialogDismisser(this));
        dismissDialogThread.start();
    }

    public EnumFloorStatus getFloorStatus() {
        return floorStatus;
    }

    /**
     * The sub display is updated before the call is placed; a null groupId shows the quick group
     * name. The engine work then runs on a new thread, and this method returns at once.
     */
    public void makeCall(int callType, String[] membersList, String membersCount, String groupId, int policyType) {
        // groupId carries the party's name from the plugin (the subscriber's or group's); an ad hoc call has none.
        SecondaryDisplayNotificationManager.getInstance().setCallType(SubLCDConstants.CALL_TYPE);
        SecondaryDisplayNotificationManager.getInstance().setDisplyName(groupId == null ? SubLCDConstants.QUICK_GROUP_NAME : groupId);
        Thread makeCallThread = new Thread(new CallMakerTask(this, groupId, callType, membersCount, policyType, membersList));
        makeCallThread.start();
    }

    /**
     * When makeCall is false, only the floor is released and all other arguments are ignored.
     * Being synchronized, a blocking engine call here also holds off releaseFloor, acquireFloor
     * and updateFloorStatus until it returns.
     */
    public synchronized void makeCallOrReleaseFloor(boolean makeCall, int callType, String[] membersList, String membersCount, String groupId, int policyType) {

        Logger.d("CallsHandler", "------- makeCallOrReleaseFloor: isMakeCall = " + makeCall);
        if (makeCall == true) {

            switch (callType) {


                case CALL_PRIVATE:
                    KeyGaurdManager.getInstance().setIsAppForeground();
                    this.callType = EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                    // The factory object is cast to the concrete CallsManager here, while the
                    // floor methods use the ICallsManager interface.
                    CallsManager callsInterface = (CallsManager) AppInterfaceFactory
                            .getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);
                    // The private call sends membersCount and policyType. The returned id string
                    // is parsed with Long.decode, which accepts decimal, 0x-hex or leading-zero
                    // octal; for example "0x1F" gives 31. A null return means the call failed.
                    String activeCallIdString = callsInterface.makePrivateCall(membersCount, policyType);

                    if (activeCallIdString != null) {
                        activeCallId = Long.decode(activeCallIdString);
                        Logger.d("CallsHandler", "Call Connected. activeCallId = "
                                + activeCallId);
                        registerGsmCallListener();
                    } else {
                        // On failure the engine's last error goes to handleCallError, which
                        // reports it together with the private call type already set above.
                        KN_ERROR error = callsInterface.getLastKnownErrorCode();
                        // notify js about the error
                        handleCallError(error);
                    }
                    break;

                case CALL_ADHOC_GROUP:
                    KeyGaurdManager.getInstance().setIsAppForeground();
                    this.callType = EnumCallType.ENUM_ADHOC_GROUP_CALL;

                    CallsManager adHocCallsInterface = (CallsManager) AppInterfaceFactory
                            .getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);
                    // The ad hoc call sends the members array and the policy; groupId is not used.
                    String adhocCallIdString = adHocCallsInterface.makeAdhocGroupCall(membersList, policyType);

                    if (adhocCallIdString != null) {
                        activeCallId = Long.decode(adhocCallIdString);
                        Logger.d("CallsHandler", "Call Connected");
                        registerGsmCallListener();
                    } else {
                        KN_ERROR error = adHocCallsInterface.getLastKnownErrorCode();
                        // notify js about error
                        handleCallError(error);
                    }
                    break;

                case CALL_GROUP:
                    KeyGaurdManager.getInstance().setIsAppForeground();
                    this.callType = EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                    CallsManager groupCallsInterface = (CallsManager) AppInterfaceFactory
                            .getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);
                    // The pre-arranged group call sends membersCount, groupId and the policy.
                    String groupCallIdString = groupCallsInterface.makePreArrangedGroupCall(membersCount, groupId, policyType);
                    if (groupCallIdString != null) {
                        activeCallId = Long.decode(groupCallIdString);
                        Logger.d("CallsHandler", "Call Connected");
                        registerGsmCallListener();
                    } else {
                        KN_ERROR error = groupCallsInterface.getLastKnownErrorCode();
                        // notify js about error
                        handleCallError(error);
                        Logger.d("CallsHandler", "Unable to originate call");
                    }
                    break;

                case CALL_BROADCAST_GROUP:
                    KeyGaurdManager.getInstance().setIsAppForeground();
                    this.callType = EnumCallType.ENUM_BROADCAST_GROUP_CALL;
                    CallsManager broadcastGroupCallsInterface = (CallsManager) AppInterfaceFactory
                            .getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);
                    // The broadcast group call takes the same three arguments as the pre-arranged
                    // group call.
                    String broadcastGroupCallIdString = broadcastGroupCallsInterface.makeBroadcastGroupCall(membersCount, groupId, policyType);
                    if (broadcastGroupCallIdString != null) {
                        activeCallId = Long.decode(broadcastGroupCallIdString);
                        Logger.d("CallsHandler", "Call Connected");
                        registerGsmCallListener();
                    } else {

                        KN_ERROR error = broadcastGroupCallsInterface.getLastKnownErrorCode();
                        // notify js about error
                        handleCallError(error);
                        Logger.d("CallsHandler", "Unable to originate call");
                    }
                    break;

                // An unknown type leaves callType and activeCallId unchanged and sends nothing to
                // the page.
                default:
                    Logger.d("CallsHandler", "makeCallOrReleaseFloor() >> Invalid call type value!");
                    break;
            }

        } else {

            releaseFloor();
        }
    }

    /**
     * Returns the same field as getCallId; -1 means no call is known.
     */
    public long getActiveCallId() {
        return activeCallId;
    }

}
