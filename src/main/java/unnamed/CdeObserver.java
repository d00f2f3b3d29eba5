/*
 * Receives the native engine's callbacks, each one an override of the SWIG-generated Callback
 * class, and turns them into application events. Native enums become the app's Enum* values, and
 * native structs reached through raw pointers are read into Strings, int arrays or JSON. The
 * result goes to the engine observer that CdeLifecycleManager returns for the manager held in the
 * one field. Most handlers fetch the observer again at each use and skip the notification when it
 * is null. Several handlers also move the engine state kept by the manager or write
 * GlobalSettingsAgent values. Work that should not run on the callback thread goes to new threads
 * or to the manager's handler.
 */
package unnamed;

import android.os.Build;
import android.os.Message;

import com.kn.jni.Callback;
import com.kn.jni.CdeApi;
import com.kn.jni.ClientLCMSInfo;
import com.kn.jni.DenyStatusInfo;
import com.kn.jni.KN_ALERT_TYPE;
import com.kn.jni.KN_CALL_ALERT_TYPE;
import com.kn.jni.KN_CALL_HISTORY_DATA;
import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CAMPING_STATE;
import com.kn.jni.KN_CDE_CHANGE_TYPE_E;
import com.kn.jni.KN_CH_Operation;
import com.kn.jni.KN_CallAlertInfo;
import com.kn.jni.KN_CallAlertInfo_u;
import com.kn.jni.KN_CallAlert_GroupInfo;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_CampGroupInfo;
import com.kn.jni.KN_ChangeInfo;
import com.kn.jni.KN_ChangeInfoList;
import com.kn.jni.KN_DATA_SESSION_STATUS;
import com.kn.jni.KN_DB_STATUS;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_FLOOR_STATUS;
import com.kn.jni.KN_FLOOR_STATUS_REASON;
import com.kn.jni.KN_GRP_ATTR_TYPE;
import com.kn.jni.KN_GroupDataFromServer;
import com.kn.jni.KN_GroupDeltaInfo;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_OPERATION_TYPE;
import com.kn.jni.KN_POC_GRP_DATA_T;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.KN_PagerMsgInfo;
import com.kn.jni.KN_PresentityInfo_Array;
import com.kn.jni.KN_Presentity_Info;
import com.kn.jni.KN_Presentity_List;
import com.kn.jni.KN_RECONNECT_REASON;
import com.kn.jni.KN_SERVER_RESPONSE_CODE;
import com.kn.jni.KN_SHUTDOWN_REASON;
import com.kn.jni.KN_STATUS;
import com.kn.jni.KN_SUBSCRIPTION_STATUS;
import com.kn.jni.KN_SUBSCRIPTION_TYPE;
import com.kn.jni.KN_SUB_CONFIG_INFO_TYPE;
import com.kn.jni.KN_SYNC_STATUS;
import com.kn.jni.KN_SubscriberConfigInfo;
import com.kn.jni.KN_SubscriberInfo_Array;
import com.kn.jni.KN_TGSC_Config_Info;
import com.kn.jni.KN_TGSC_LIST_Change_Info;
import com.kn.jni.KN_TalkerInfo;
import com.kn.jni.KN_USER_TYPE;
import com.kn.jni.KN_UploadLogDetails;
import com.kn.jni.SWIGTYPE_p_KN_PRESENCE_STATUS;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_p_KN_SubscriberConfigInfo;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.UpgradeStatusInfo;
import com.kn.jni.app_action_type_enum;
import com.kn.jni.intp;
import com.kn.jni.kap_bt_accessory_info;
import com.kn.jni.kap_bt_accessory_type_enum;
import com.kn.jni.kap_bt_call_setup_param_info;
import com.kn.jni.kap_bt_call_type_enum;
import com.kn.jni.kap_bt_ipa_param_info;
import com.kn.jni.kap_bt_param_info;
import com.kn.jni.kap_bt_param_info_enum;
import com.kn.jni.kap_bt_param_info_value;
import com.kn.jni.kn_json_status_value;
import com.kn.jni.kn_kap_bt_incoming_acc_event_enum;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAlertType;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumCallDisconnectReason;
import com.fenmezo.api.EnumCallStatus;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumFloorStatus;
import com.fenmezo.api.EnumGroupDeltaInfo;
import com.fenmezo.api.EnumKapCallType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.EnumSubscriptionStatus;
import com.fenmezo.api.EnumSubscriptionType;
import com.fenmezo.api.EnumUserType;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.contacts.ContactsManager;
import com.fenmezo.kap.accesory.interfaces.EnumCdeKapEvent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.telralor.bluetooth.MOSEventsResponseHandler;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.db.ImageColorDBHelper;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.UIEventStateMachine;
import com.bravera.ttalk.util.logger.OnDemandLoggingHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * None of these overrides returns a value, so results reach the app only through observer calls,
 * engine-state changes and global settings. Native payloads arrive as SWIGTYPE_p_void pointers.
 * They are wrapped with a false cMemoryOwn argument, so the Java wrappers read the engine's memory
 * without owning it. A wrapper is valid only during the callback that received the pointer.
 */
public final class CdeObserver extends Callback {

    /**
     * The manager handed to the static CdeLifecycleManager accessors (observer, engine state,
     * handler) by the callbacks below. Because the observer is looked up through it on each use
     * instead of being cached, an observer that is set or cleared later is seen on the next
     * callback.
     */
    final CdeLifecycleManager cdeLifecycleManager;

    /**
     * Stores the manager; the public constructor delegates here.
     */
    private CdeObserver(CdeLifecycleManager cdeLifecycleManager) {
        this.cdeLifecycleManager = cdeLifecycleManager;
    }

    // Entry point for callers that pass an extra marker argument
    public CdeObserver(CdeLifecycleManager cdeLifecycleManager, byte marker) {
        this(cdeLifecycleManager);
    }

    /**
     * Mirrors the engine's sync phases. On KN_SYNC_BEGUN the delta change flag is set to 0, and on
     * end, abort or failure it goes back to 1; then the phase is reported. The flag call's result
     * is only logged, so the observer is told of the phase whatever KN_SetDeltaChangeFlag
     * returned. With no observer the method returns first, and the flag is then left unchanged.
     */
    @Override
    public void KN_OnSyncStatusChangeCB(KN_SYNC_STATUS eStatus, SWIGTYPE_p_void pData)
    {
        Logger.d(CdeLifecycleManager.getTag(),"KN_OnSyncStatusChangeCB " + eStatus );
        if(CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) == null)
        {
            return;
        }
        switch (eStatus)
        {
            case KN_SYNC_ENDED:
                // KN_ERROR comes back through an out-parameter: new_KN_ERROR allocates it,
                // KN_SetDeltaChangeFlag fills it, get_enum_KN_ERROR reads its int, and swigToEnum
                // maps that int back to a KN_ERROR constant for the comparison.
                SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
                short changeFlag = 1;
                CdeApi.KN_SetDeltaChangeFlag(changeFlag, error);
                int errorValue = CdeApi.get_enum_KN_ERROR(error);
                if (KN_ERROR.swigToEnum(errorValue) == KN_ERROR.KN_SUCCESS)
                {
                    Logger.d(CdeLifecycleManager.getTag(), "-----KN_SetDeltaChangeFlag is Successs---- ");
                }
                // A finished sync and a failed one both send ENUM_OPERATION_FORCE_SYNC_END with
                // ENUM_SUCCESS, so a listener waiting for the end of a sync gets it on both paths.
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_FORCE_SYNC_END,EnumErrorType.ENUM_SUCCESS);
                break;

            case KN_SYNC_BEGUN:

                error = CdeApi.new_KN_ERROR();
                changeFlag = 0;
                CdeApi.KN_SetDeltaChangeFlag(changeFlag, error);
                errorValue = CdeApi.get_enum_KN_ERROR(error);
                if (KN_ERROR.swigToEnum(errorValue) == KN_ERROR.KN_SUCCESS)
                {
                    Logger.d(CdeLifecycleManager.getTag(), "-----KN_SetDeltaChangeFlag is Successs---- ");
                }
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_FORCE_SYNC_BEGUN,EnumErrorType.ENUM_SUCCESS);
                break;

            // Abort and failure share this path and send two events in order: FORCE_SYNC_END
            // first, as a normal end does, and then FORCE_SYNC_FAILURE, both with ENUM_SUCCESS as
            // the error type.
            case KN_SYNC_ABORTED:
            case KN_SYNC_FAILURE:
                error = CdeApi.new_KN_ERROR();
                changeFlag = 1;
                CdeApi.KN_SetDeltaChangeFlag(changeFlag, error);
                errorValue = CdeApi.get_enum_KN_ERROR(error);
                if (KN_ERROR.swigToEnum(errorValue) == KN_ERROR.KN_SUCCESS)
                {
                    Logger.d(CdeLifecycleManager.getTag(), "-----KN_SetDeltaChangeFlag is Successs---- ");
                }
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_FORCE_SYNC_END,EnumErrorType.ENUM_SUCCESS);
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_FORCE_SYNC_FAILURE,EnumErrorType.ENUM_SUCCESS);
            // With no break after the failure events, the case runs on into default, which only
            // breaks, so nothing further happens.
            default:
                break;
        }
    }

    /**
     * Walks arg1 config entries from the native array arg0 and acts on each by its type.
     * Subscription status drives engine state and activation events, TGSC info and camp group
     * produce observer events, the location timer value starts a LocationTimerThread, and
     * subscription type updates the stored self subscription type. Any exception ends the whole
     * loop in the outer catch, including a JSONException from building the TGSC JSON. Entries
     * later in the same batch are then not handled.
     */
    @Override
    public void KN_OnSubscriberConfigInfoChangeCB(SWIGTYPE_p_p_KN_SubscriberConfigInfo arg0, long arg1) {
        Logger.d(CdeLifecycleManager.getTag(),"----KN_OnSubscriberConfigInfoChangeCB " + arg1);
        try {
            if (arg0 != null) {
                // frompointer views the native pointer-to-pointer as an indexable array. Its
                // length is not checked here; arg1 is taken as the entry count.
                KN_SubscriberInfo_Array subscriberInfo = KN_SubscriberInfo_Array.frompointer(arg0);

                if ( subscriberInfo != null ) {
                    // arg1 is narrowed to int. A count of 0 leaves the loop body unrun, and null
                    // entries are skipped without ending the loop.
                    for (int i = 0; i < (int) arg1; i++) {
                        KN_SubscriberConfigInfo subscriberConfigInfo = subscriberInfo.getitem(i);
                        if ( subscriberConfigInfo != null ) {
                            KN_SUB_CONFIG_INFO_TYPE configInfoType = subscriberConfigInfo.getConfigInfoType();
                            Logger.d(CdeLifecycleManager.getTag(), "----KN_OnSubscriberConfigInfoChangeCB " + " configInfoType " + configInfoType);
                            switch (configInfoType) {
                                case KN_CONFIG_INFO_TYPE_SUB_STATUS: {
                                    // The entry's data is read as a native int through an intp
                                    // wrapper that does not own the memory. That int is the
                                    // engine's subscription status code.
                                    long cptr = SWIGTYPE_p_void.getCPtr(subscriberConfigInfo.getData());
                                    intp subStatus = new intp(cptr, false);
                                    int subscriptionStatus = subStatus.value();
                                    Logger.d(CdeLifecycleManager.getTag(), "----KN_CONFIG_INFO_TYPE_SUB_STATUS " + subscriptionStatus);
                                    KN_SUBSCRIPTION_STATUS subscriptionStatusenum = KN_SUBSCRIPTION_STATUS.swigToEnum(subscriptionStatus);
                                    Logger.d(CdeLifecycleManager.getTag(), "----KN_OnSubscriberConfigInfoChangeCB " + subscriptionStatusenum);
                                    switch (subscriptionStatusenum) {
                                        // On activation success, IS_ACTV_SUCCESS is set and the
                                        // engine state moves to 18 before the observer is told, so
                                        // a listener reading either value from its callback sees
                                        // the new one. The manager's own self subscription is
                                        // copied into GlobalSettingsAgent at the same point.
                                        case KN_SUBSCRIPTION_ENABLED:
                                            Logger.d(CdeLifecycleManager.getTag(), "KN_OnServerResponseRecievedCB: KN_ACTIVATION_RESPONSE");
                                            GlobalSettingsAgent.IS_ACTV_SUCCESS = true;
                                            CdeLifecycleManager.setEngineState(cdeLifecycleManager, 18);
                                            GlobalSettingsAgent.getSingletonObject().setSelfSubscriptionType(cdeLifecycleManager.getSelfSubscription());
                                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_CALLBACK_SUBSCRIBER_ACTIVATED, EnumErrorType.ENUM_SUCCESS);
                                            }
                                            break;
                                        // Cancelled, deleted and the failure states below each set
                                        // their own engine state (23, 24 and 8) before reporting.
                                        // The state changes even when no observer is set, because
                                        // only the observer call is guarded.
                                        case KN_SUBSCRIPTION_CANCELLED:
                                            CdeLifecycleManager.setEngineState(cdeLifecycleManager, 23);
                                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_DEACTIVATED,
                                                        EnumErrorType.ENUM_SUCCESS);
                                            }
                                            break;
                                        case KN_SUBSCRIPTION_DELETED:
                                            CdeLifecycleManager.setEngineState(cdeLifecycleManager, 24);
                                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_DEPROVISIONED,
                                                        EnumErrorType.ENUM_SUCCESS);
                                            }
                                            break;
                                        // Both states share engine state 8 and an
                                        // ENUM_OPERATION_APP_SERVICE_ACTIVATE report. The ternary
                                        // picks the error type: KN_SUBSCRIPTION_NOT_CONFIGURED
                                        // gives ENUM_INVALID_PTT_SUBSCRIBER and
                                        // KN_INVALID_SUBSCRIPTION_STATE gives ENUM_FAILURE.
                                        case KN_SUBSCRIPTION_NOT_CONFIGURED:
                                        case KN_INVALID_SUBSCRIPTION_STATE:
                                            CdeLifecycleManager.setEngineState(cdeLifecycleManager, 8);
                                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                                        (KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_NOT_CONFIGURED == subscriptionStatusenum ? EnumErrorType.ENUM_INVALID_PTT_SUBSCRIBER : EnumErrorType.ENUM_FAILURE));
                                            }
                                            break;
                                        // The MSISDN, credential and client-type changes only
                                        // inform the observer with ENUM_SUCCESS and leave the
                                        // engine state as it is. Unlisted status codes fall to
                                        // default and do nothing.
                                        case KN_SUBSCRIPTION_MSISDN_CHANGED:
                                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_SUBSCRIPTION_MSISDN_CHANGED,
                                                        EnumErrorType.ENUM_SUCCESS);}
                                            break;
                                        case KN_SUBSCRIPTION_CRED_CHANGED:
                                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_SUBSCRIPTION_CRED_CHANGED,
                                                        EnumErrorType.ENUM_SUCCESS);}
                                            break;
                                        case KN_SUBSCRIPTION_CLIENT_TYPE_CHANGED:
                                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_SUBSCRIPTION_CLIENT_TYPE_CHANGED,
                                                        EnumErrorType.ENUM_SUCCESS);}
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                                // Name-blocking status and name changes read nothing from the
                                // entry's data pointer. Only a success event is sent, so the
                                // changed value is not carried in the event.
                                case KN_CONFIG_INFO_TYPE_SUB_NAME_BLOCKING_STATUS: {
                                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                                EnumOperation.ENUM_OPERATION_SET_SELF_NAME_BLOCK_STATUS,
                                                EnumErrorType.ENUM_SUCCESS);
                                    }
                                }
                                break;
                                case KN_CONFIG_INFO_TYPE_SUB_NAME: {
                                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_SELF_NAME_UPDATED,
                                                EnumErrorType.ENUM_SUCCESS);
                                    }
                                }
                                break;
                                // Reads the TGSC limits from the native KN_TGSC_Config_Info into
                                // JSON tagged opStatus SUCCESS and opType TGSC_INFO. This is the
                                // same callback used for scan-list results in
                                // KN_OnGroupMgmtInfoChangeCB, and opType tells the cases apart.
                                // The JSON object is built even when no observer is set.
                                case KN_CONFIG_INFO_TYPE_TGSC_INFO: {
                                    Logger.d(CdeLifecycleManager.getTag(), "----------- KN_CONFIG_INFO_TYPE_TGSC_INFO----------- ");
                                    long dataPointer = SWIGTYPE_p_void.getCPtr(subscriberConfigInfo.getData());

                                    KN_TGSC_Config_Info tgscConfigInfo = new KN_TGSC_Config_Info(dataPointer, false);
                                    JSONObject jsonData = new JSONObject();
                                    jsonData.put("opStatus", "SUCCESS");
                                    jsonData.put("opType", "TGSC_INFO");
                                    jsonData.put("maxtgscgroups", tgscConfigInfo.getMaxNoGrpsInScanList());
                                    jsonData.put("maxtgscpriority", tgscConfigInfo.getMaxPriority());
                                    jsonData.put("tgscmaxscanlistcount", tgscConfigInfo.getMaxNoScanLists());
                                    jsonData.put("tgscgroupdefaultpriority", tgscConfigInfo.getGroupDefaultPriority());
                                    // The edit flag is an int turned into a boolean: 0 gives
                                    // false, and any other value, such as 1 or 2, gives true.
                                    jsonData.put("tgsceditmode", tgscConfigInfo.getIsEditEnable() == 0 ? false : true);
                                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnTGSListOperationSuccess(jsonData);
                                    }
                                }
                                break;
                                case KN_CONFIG_INFO_TYPE_CAMP_GROUP: {
                                    // With the camp-group feature flag off the entry is only
                                    // logged. With it on, only KN_CAMPING_STATE_NOT_ALLOWED and
                                    // KN_CAMPING_STATE_ON produce an
                                    // ENUM_OPERATION_CAMPED_GROUP_UPDATE success, and any other
                                    // camping state sends nothing.
                                    if (GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED)
                                    {
                                        Logger.d(CdeLifecycleManager.getTag(), "----------- KN_CONFIG_INFO_TYPE_CAMP_GROUP----------- ");
                                        long dataPointer = SWIGTYPE_p_void.getCPtr(subscriberConfigInfo.getData());

                                        KN_CampGroupInfo campGroupInfo = new KN_CampGroupInfo(dataPointer, false);
                                        KN_CAMPING_STATE state = campGroupInfo.getCampState();
                                        if (state == KN_CAMPING_STATE.KN_CAMPING_STATE_NOT_ALLOWED || state == KN_CAMPING_STATE.KN_CAMPING_STATE_ON) {
                                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_CAMPED_GROUP_UPDATE, EnumErrorType.ENUM_SUCCESS);
                                            }
                                        }
                                    }else
                                    {
                                        Logger.d(CdeLifecycleManager.getTag(), "KN_CONFIG_INFO_TYPE_CAMP_GROUP : Talk Group Feature is disabled ... ");
                                    }
                                }
                                break;
                                // The publish timer value is copied out of native memory and the
                                // intp wrapper is deleted straight after. The wrapper was built
                                // without ownership, so the engine's int is not its to keep.
                                case KN_CONFIG_LOC_PUBLISH_TIMER: {
                                    long cptr = SWIGTYPE_p_void.getCPtr(subscriberConfigInfo.getData());
                                    intp locationTimer = new intp(cptr, false);
                                    int timerValue = locationTimer.value();
                                    locationTimer.delete();
                                    Logger.d(CdeLifecycleManager.getTag(), "----KN_CONFIG_LOC_PUBLISH_TIMER " + timerValue);
                                    // The thread gets this observer and the timer value and is
                                    // started, not joined, so this callback goes on to the next
                                    // entry without waiting for it.
                                    LocationTimerThread locationTimerThread = new LocationTimerThread(this,timerValue);
                                    locationTimerThread.start();
                                }
                                break;
                                // The old subscription type is read before anything is written, so
                                // the transition can be named. Example: old
                                // ENUM_SUBCRIPTION_TYPE_PUBLIC with new KN_SUB_TYPE_CORPORATE
                                // stores CORPORATE and sends P_TO_C. Old CORPORATE with new
                                // CORPORATE stores the same type again and sends nothing.
                                case KN_CONFIG_INFO_TYPE_SUB_TYPE: {
                                    long cptr = SWIGTYPE_p_void.getCPtr(subscriberConfigInfo.getData());
                                    intp subStatus = new intp(cptr, false);
                                    int subscriptionType = subStatus.value();
                                    Logger.d(CdeLifecycleManager.getTag(), "----KN_CONFIG_INFO_TYPE_SUB_TYPE " + subscriptionType);
                                    KN_SUBSCRIPTION_TYPE subscriptionTypeenum = KN_SUBSCRIPTION_TYPE.swigToEnum(subscriptionType);
                                    EnumSubscriptionType oldSubscriptionType = GlobalSettingsAgent.getSingletonObject()
                                            .getSelfSubscription();
                                    Logger.d(CdeLifecycleManager.getTag(), "----KN_SUBSCRIPTION_TYPE  " + subscriptionTypeenum + ", oldSubscriptionType = "
                                            + oldSubscriptionType);
                                    // Storing the new type sits inside this observer check as well
                                    // as the reports. With no observer set, GlobalSettingsAgent
                                    // keeps the old type.
                                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                        // Each case first stores the new type and then reports the
                                        // transition from the old one. A type with no case falls
                                        // to default and stores nothing.
                                        switch (subscriptionTypeenum) {
                                            case KN_SUB_TYPE_CORPORATE:
                                                GlobalSettingsAgent.getSingletonObject().setSelfSubscriptionType(
                                                        EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE);
                                                if (oldSubscriptionType == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC) {
                                                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                                            EnumOperation.ENUM_OPERATION_TYPE_P_TO_C_SUBSCRIPTION_TRANSITION,
                                                            EnumErrorType.ENUM_SUCCESS);
                                                } else if (oldSubscriptionType == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC) {
                                                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                                            EnumOperation.ENUM_OPERATION_TYPE_CP_TO_C_SUBSCRIPTION_TRANSITION,
                                                            EnumErrorType.ENUM_SUCCESS);
                                                }
                                                break;
                                            case KN_SUB_TYPE_PUBLIC:
                                                GlobalSettingsAgent.getSingletonObject().setSelfSubscriptionType(
                                                        EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC);
                                                // These are two plain ifs, not else-if, but
                                                // oldSubscriptionType holds a single value, so at
                                                // most one transition event is sent.
                                                if (oldSubscriptionType == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC) {
                                                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                                            EnumOperation.ENUM_OPERATION_TYPE_CP_TO_P_SUBSCRIPTION_TRANSITION,
                                                            EnumErrorType.ENUM_SUCCESS);
                                                }
                                                if (oldSubscriptionType == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE) {
                                                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                                            EnumOperation.ENUM_OPERATION_TYPE_C_TO_P_SUBSCRIPTION_TRANSITION,
                                                            EnumErrorType.ENUM_SUCCESS);
                                                }
                                                break;
                                            case KN_SUB_TYPE_CORPORATE_PUBLIC:
                                                GlobalSettingsAgent.getSingletonObject().setSelfSubscriptionType(
                                                        EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC);
                                                if (oldSubscriptionType == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC) {
                                                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                                            EnumOperation.ENUM_OPERATION_TYPE_P_TO_CP_SUBSCRIPTION_TRANSITION,
                                                            EnumErrorType.ENUM_SUCCESS);
                                                }
                                                if (oldSubscriptionType == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE) {
                                                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                                            EnumOperation.ENUM_OPERATION_TYPE_C_TO_CP_SUBSCRIPTION_TRANSITION,
                                                            EnumErrorType.ENUM_SUCCESS);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the current talker of call arg0 to onTalkerChanged. A null talker name sends
     * nothing. A null arg1 or talker throws inside the try and is only logged.
     */
    @Override
    public void KN_OnCallInfoChangeCB(long arg0, KN_TalkerInfo arg1) {
        try {
            Logger.d(CdeLifecycleManager.getTag(), "KN_OnCallInfoChangeCB");
            String subScriberUri = arg1.getPCurrentTalker().getName();
            if (subScriberUri != null) {
                Logger.d(CdeLifecycleManager.getTag(), "Current Talker: " + subScriberUri);
                if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).onTalkerChanged(arg0, subScriberUri);
                }
            }
        } catch (Exception e) {
            Logger.d(CdeLifecycleManager.getTag(), e);
        }
    }

    @Override
    public void KN_OnShutDownCompleteCB(KN_SHUTDOWN_REASON arg0) {
    }

    /**
     * Translates the engine's call state, floor state, reason and user type into app enums and
     * sends them together in a single onCallStatusChange. Each value starts at an UNKNOWN or
     * INVALID default, so a native constant missing from its switch is passed on as that default
     * instead of failing. With no observer nothing is translated, and the MOS floor-taken notice
     * below is skipped as well.
     */
    @Override
    public void KN_OnCallStatusChangeCB(long callId, KN_CALL_STATUS callStatus, KN_FLOOR_STATUS floorStatus, KN_FLOOR_STATUS_REASON reason, KN_USER_TYPE arg4) {
        try {
            // d_call logs the cross-layer call path, marking this as a return from the engine to
            // the platform.
            Logger.d_call(Logger.caller_CDE, Logger.CSK2, Logger.CDE_to_PLT, "RETURNED callId = " + callId + " callStatus " + callStatus + " Floor Status = " + floorStatus + " User Type = " + arg4);
            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                EnumCallDisconnectReason callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_UNKNOWN;
                EnumCallStatus kCallStatus = EnumCallStatus.ENUM_UNKNOWN;
                EnumFloorStatus kFloorStatus = EnumFloorStatus.ENUM_UNKNOWN;
                EnumUserType kUserType = EnumUserType.ENUM_USER_INVALID;

                // Call states without a case, such as any added later to KN_CALL_STATUS, reach the
                // observer as ENUM_UNKNOWN.
                switch (callStatus) {
                    case KN_RINGING:
                        kCallStatus = EnumCallStatus.ENUM_RINGING;
                        break;

                    case KN_ANSWERING:
                        kCallStatus = EnumCallStatus.ENUM_ANSWERING;
                        break;
                    case KN_DIALING:
                        kCallStatus = EnumCallStatus.ENUM_DIALING;
                        break;
                    case KN_CONNECTED:
                        kCallStatus = EnumCallStatus.ENUM_CONNECTED;
                        break;
                    case KN_FLOOR_CHANGE:
                        kCallStatus = EnumCallStatus.ENUM_FLOOR_CHANGE;
                        break;
                    case KN_HANGINGUP:
                        kCallStatus = EnumCallStatus.ENUM_HANGINGUP;
                        break;
                    case KN_DISCONNECTED:
                        kCallStatus = EnumCallStatus.ENUM_DISCONNECTED;
                        break;
                    case KN_RECONNECTING_CALL:
                        kCallStatus = EnumCallStatus.ENUM_RECONNECTING_CALL;
                        break;
                    case KN_RECONNECTING_CALL_PARTICIPANT:
                        kCallStatus = EnumCallStatus.ENUM_RECONNECTING_CALL_PARTICIPANT;
                        break;
                    default:
                        break;

                }
                // The reason is mapped for every status change, not only disconnects, so the
                // observer gets a reason alongside ringing, connected and floor updates too.
                // Unlisted reasons stay DISCONNECT_REASON_UNKNOWN.
                switch (reason) {
                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_PRE_ARRANGED:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_PRE_ARRANGED;
                        break;
                    case KN_DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE;
                        break;
                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ONE_TO_ONE:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ONE_TO_ONE;
                        break;
                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ADHOC:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ADHOC;
                        break;
                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ONE_TO_ONE:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ONE_TO_ONE;
                        break;
                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ADHOC:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ADHOC;
                        break;
                    case KN_REASON_INVALID:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_INVALID;
                        break;
                    case KN_DISCONNECT_REASON_USER_BUSY:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_USER_BUSY;
                        break;
                    case KN_DISCONNECT_FLEET_MEMBER_MADE_1_1_CALL_TO_DISPATCHER:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_FLEET_MEMBER_MADE_1_1_CALL_TO_DISPATCHER;
                        break;
                    case KN_DISCONNECT_REASON_CALL_TO_A_DEACTIVATED_USER:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_A_DEACTIVATED_USER;
                        break;
                    case KN_DISCONNECT_REASON_NORMAL:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_NORMAL;
                        break;
                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_PRE_ARRANGED:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_PRE_ARRANGED;
                        break;
                    case KN_DISCONNECT_REASON_USER_TEMPORARY_UNAVAILABLE:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_USER_TEMPORARY_UNAVAILABLE;
                        break;
                    case KN_DISCONNECT_REASON_CALL_TO_A_DND_USER:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_A_DND_USER;
                        break;
                    case KN_DISCONNECT_REASON_TEMPORARY_FAILURE:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE;
                        break;
                    case KN_DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER;
                        break;
                    case KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL;
                        break;
                    case KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_BGC_CALL:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL;
                        break;
                    case KN_DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA;
                        break;
                    case KN_REVOKE_REASON_CODE_0:
                        callDisconnectReason = EnumCallDisconnectReason.REVOKE_REASON_CODE_0;
                        break;
                    case KN_REVOKE_REASON_CODE_1:
                        callDisconnectReason = EnumCallDisconnectReason.REVOKE_REASON_CODE_1;
                        break;
                    case KN_REVOKE_REASON_CODE_2:
                        callDisconnectReason = EnumCallDisconnectReason.REVOKE_REASON_CODE_2;
                        break;
                    case KN_REVOKE_REASON_CODE_3:
                        callDisconnectReason = EnumCallDisconnectReason.REVOKE_REASON_CODE_3;
                        break;
                    case KN_REVOKE_REASON_CODE_4:
                        callDisconnectReason = EnumCallDisconnectReason.REVOKE_REASON_CODE_4;
                        break;
                    case KN_DISCONNECT_CALL_FROM_PUB_OR_CP_TO_OTH_CORP:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_FROM_PUB_OR_CP_TO_OTH_CORP;
                        break;
                    case KN_DISCONNECT_CALL_FROM_CORP_TO_OTH_PUB_OR_CP:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_CALL_FROM_CORP_TO_OTH_PUB_OR_CP;
                        break;
                    case KN_DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP;
                        break;
                    case KN_DISCONNECT_CALL_TO_A_DELETED_GROUP:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_A_DELETED_GROUP;
                        break;
                    case KN_DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER;
                        break;
                    case KN_DISCONNECT_CALLER_OUT_OF_COVERAGE_AREA:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA;
                        break;
                    case KN_DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING:
                        callDisconnectReason = EnumCallDisconnectReason.DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING;
                        break;
                    default:
                        break;
                }

                // Floor state is mapped independently of the call state above, so one callback can
                // carry, for example, ENUM_CONNECTED together with ENUM_FLOOR_GRANTED.
                switch (floorStatus) {
                    case KN_FLOOR_GRANTED:
                        kFloorStatus = EnumFloorStatus.ENUM_FLOOR_GRANTED;
                        break;
                    case KN_FLOOR_IDLE:
                        kFloorStatus = EnumFloorStatus.ENUM_FLOOR_IDLE;
                        break;
                    case KN_FLOOR_REVOKED:
                        kFloorStatus = EnumFloorStatus.ENUM_FLOOR_REVOKED;
                        break;
                    case KN_FLOOR_DENIED:
                        kFloorStatus = EnumFloorStatus.ENUM_FLOOR_DENIED;
                        break;
                    case KN_FLOOR_REQUESTED:
                        kFloorStatus = EnumFloorStatus.ENUM_FLOOR_REQUESTED;
                        break;
                    // Floor taken is also sent to MOSEventsResponseHandler, ahead of the observer
                    // call below. No other floor state is sent there.
                    case KN_FLOOR_TAKEN:
                        kFloorStatus = EnumFloorStatus.ENUM_FLOOR_TAKEN;
                        MOSEventsResponseHandler.getInstance().handleMosFloorStatusEvent(kFloorStatus);
                        break;
                    case KN_FLOOR_RELEASED:
                        kFloorStatus = EnumFloorStatus.ENUM_FLOOR_RELEASED;
                        break;
                    default:
                        break;
                }

                // User type defaults to ENUM_USER_INVALID, and KN_USER_UNUSED maps to that same
                // value.
                switch (arg4) {
                    case KN_USER_DISPATCHER:
                        kUserType = EnumUserType.ENUM_USER_DISPATCHER;
                        break;
                    case KN_USER_NORMAL:
                        kUserType = EnumUserType.ENUM_USER_NORMAL;
                        break;
                    case KN_USER_PDR:
                        kUserType = EnumUserType.ENUM_USER_PDR;
                        break;
                    case KN_USER_SUPERVISOR:
                        kUserType = EnumUserType.ENUM_USER_SUPERVISOR;
                        break;
                    case KN_USER_UNUSED:
                        kUserType = EnumUserType.ENUM_USER_INVALID;
                        break;
                    default:
                        break;

                }
                // The single observer call carries all four translated values, so the observer
                // never sees a partial update from this callback.
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).onCallStatusChange(callId, kCallStatus, kFloorStatus, callDisconnectReason, kUserType);
            } else {
                Logger.d(CdeLifecycleManager.getTag(), "-----  mEngineObserver = null --------");
            }
            Logger.d(CdeLifecycleManager.getTag(), "------ Exiting KN_OnCallStatusChangeCB--------------");
        } catch (Exception e) {
            Logger.d(CdeLifecycleManager.getTag(), e);
        }

    }

    /**
     * Reports an incoming call. The call's display name is passed as groupUri, alongside the
     * originator's phone number and name, the call id, the type, and cpId. Types outside the four
     * listed keep ENUM_INVALID_CALL_TYPE and are still reported.
     */
    @Override
    public void KN_OnCallIncomingCB(long callId, KN_CallInfo callInfo, short arg2) {
        try {

            Logger.d_call(Logger.caller_CDE, Logger.CSK2, Logger.CDE_to_PLT, "RETURNED KN_OnCallIncomingCB : " + callId);
            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                EnumCallType callType = EnumCallType.ENUM_INVALID_CALL_TYPE;
                String cpId = null;
                // cpId, the called party id, is filled only for pre-arranged and broadcast group
                // calls. It stays null for one-to-one and ad hoc calls.
                if (callInfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL) {
                    callType = EnumCallType.ENUM_ADHOC_GROUP_CALL;
                } else if (callInfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL) {
                    callType = EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                } else if (callInfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                    callType = EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                    cpId = callInfo.getPCalledPartyId();
                } else if (callInfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL) {
                    callType = EnumCallType.ENUM_BROADCAST_GROUP_CALL;
                    cpId = callInfo.getPCalledPartyId();
                }
                // The originator is fetched twice through the same getter: once for the phone
                // number and once, with a null check, for the source name.
                KN_MemberIdentity callOriginator = callInfo.getCallOriginator();
                String groupUri = callInfo.getDisplayName();
                KN_MemberIdentity originatorInfo = callInfo.getCallOriginator();
                String sourceName = null;
                if (originatorInfo != null) {
                    sourceName = originatorInfo.getName();
                }

                Logger.d(CdeLifecycleManager.getTag(), "Incoming call number = " + callOriginator.getPhoneNumber());

                // With a null originator or display name, the call is logged and not reported to
                // the observer.
                if ((callOriginator == null) || (groupUri == null)) {
                    Logger.d(CdeLifecycleManager.getTag(), "--- callOriginator = null ----------");
                } else {
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).incomingCall(groupUri, callOriginator.getPhoneNumber(), sourceName, callId, callType, cpId);
                }
            }
        } catch (Exception exception) {
            Logger.d(CdeLifecycleManager.getTag(), exception);
        }

    }

    /**
     * Maps data session states to network events. KN_DATA_SESSION_DOWN gives NETWORK_DOWN, RESET
     * gives NETWORK_UP, UP gives NETWORK_UP_NO_IP_CHANGE, and wait-timer expiry gives its own
     * operation. Any other status is ignored. A missing observer is logged as an error and nothing
     * is sent.
     */
    @Override
    public void KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS dataSessionStatus) {
        try {
            Logger.d(CdeLifecycleManager.getTag(),
                    "KN_OnDataSessionStatusChangeCB status = " + dataSessionStatus
                            + "mEngineObserver is " + CdeLifecycleManager.getEngineObserver(cdeLifecycleManager));

            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) == null) {
                Logger.e(CdeLifecycleManager.getTag(), "Observer is NULL");
            } else if (dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_DOWN) {
                Logger.d(CdeLifecycleManager.getTag(),
                        "------- Received KN_DATA_SESSION_DOWN from CDE -----");
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                        EnumOperation.ENUM_CALLBACK_NETWORK_DOWN,
                        EnumErrorType.ENUM_SUCCESS);
            } else if (dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_RESET) {
                Logger.d(CdeLifecycleManager.getTag(),
                        "------- Received KN_DATA_SESSION_RESET from CDE -----");
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                        EnumOperation.ENUM_CALLBACK_NETWORK_UP,
                        EnumErrorType.ENUM_SUCCESS);
            } else if (dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_UP) {
                Logger.d(CdeLifecycleManager.getTag(),
                        "------- Received KN_DATA_SESSION_UP from CDE -----");
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                        EnumOperation.ENUM_CALLBACK_NETWORK_UP_NO_IP_CHANGE,
                        EnumErrorType.ENUM_SUCCESS);
            }else if (dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_WAIT_TIMER_EXPIRY) {
                Logger.d(CdeLifecycleManager.getTag(),
                        "------- Received KN_DATA_SESSION_WAIT_TIMER_EXPIRY from CDE -----");
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                        EnumOperation.ENUM_OPERATION_DATA_SESSION_WAIT_TIMER_EXPIRY,
                        EnumErrorType.ENUM_SUCCESS);
            }
        } catch (Exception e) {
            Logger.d(CdeLifecycleManager.getTag(), e);
        }

    }

    /**
     * Only missed-call alerts become pocAlertFrom calls, with ENUM_CALL_ALERT_TYPE_MISSED.
     * KN_CALL_ALERT_TYPE_END is only logged and other alert types are ignored. An alert with no
     * originator sends nothing, even for group calls whose data sits in the union.
     */
    @Override
    public void KN_OnCallAlertRecievedCB(KN_CallAlertInfo arg0) {
        try {
            Logger.d(CdeLifecycleManager.getTag(), "----------- KN_OnCallAlertRecievedCB ------- ");
            if (arg0 != null) {
                KN_CALL_ALERT_TYPE callAlertType = arg0.getCallAlertType();
                Logger.d(CdeLifecycleManager.getTag(), "----------- callAlertType ------- " + callAlertType);
                switch (callAlertType) {
                    case KN_CALL_ALERT_TYPE_MISSED: {
                        KN_CALL_TYPE callType = arg0.getCallType();
                        KN_MemberIdentity callInfo = arg0.getCallOriginator();
                        if (callInfo != null) {
                            // This check only logs. Each branch below tests the observer again
                            // before calling it.
                            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) == null) {
                                Logger.d(CdeLifecycleManager.getTag(), "----------- mEngineObserver is NULL----------------- ");

                            }

                            String telUri = callInfo.getUri();
                            String name = callInfo.getName();
                            Logger.d(CdeLifecycleManager.getTag(), "---callType : - " + callType + "--- telUri : -" + telUri + "---- name : -" + name);
                            // One-to-one and ad hoc alerts use the originator's name as both
                            // display and source name, with the originator's URI as the address.
                            switch (callType) {
                                case KN_ONE_TO_ONE_PRIVATE_CALL:
                                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).pocAlertFrom(name, telUri, name, EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED, EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL);
                                    }
                                    break;
                                case KN_ADHOC_GROUP_CALL:
                                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).pocAlertFrom(name, telUri, name, EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED, EnumCallType.ENUM_ADHOC_GROUP_CALL);
                                    }
                                    break;
                                // Broadcast and pre-arranged group calls share one path. The
                                // address and both names come from the group info in the alert's
                                // union, and both types are reported as
                                // ENUM_PRE_ARRANGED_GROUP_CALL. A null union ends this case after
                                // logging.
                                case KN_BROADCAST_GROUP_CALL:
                                case KN_PRE_ARRANGED_GROUP_CALL:
                                    KN_CallAlertInfo_u union = arg0.getU();

                                    if (union == null) {
                                        Logger.d(CdeLifecycleManager.getTag(), "----------- callAlertUnion is null: ");
                                        break;
                                    }
                                    KN_CallAlert_GroupInfo groupInfo = union.getGroupInfo();
                                    String groupUri = groupInfo.getGroupID();
                                    String groupName = groupInfo.getGroupName();
                                    if (groupUri != null) {
                                        Logger.d(CdeLifecycleManager.getTag(), "----------- Pre Arranged Group Call; Uri: " + groupUri + " -- Group Name --- " + groupName);
                                    } else {
                                        Logger.d(CdeLifecycleManager.getTag(), "----------- Pre Arranged Group Call; Uri: NULL");
                                    }

                                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).pocAlertFrom(groupName, groupUri, groupName, EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED, EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL);
                                    }
                                    break;
                                default:
                                    break;

                            }

                        }
                    }
                    break;
                    case KN_CALL_ALERT_TYPE_END:
                        Logger.d(CdeLifecycleManager.getTag(), "----------- KN_CALL_ALERT_TYPE_END UI is Not HAndling this: ");
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Logger.d(CdeLifecycleManager.getTag(), e);
        }

    }

    /**
     * Acts only on KN_ALERT_TYPE_MISSED_CALL with non-null call info and originator. enumCallType
     * starts as one-to-one, so a broadcast call or any other unlisted type is reported as a
     * one-to-one missed call.
     */
    @Override
    public void KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE arg0, KN_CallInfo arg1) {
        try {
            Logger.d(CdeLifecycleManager.getTag(), "----------- KN_OnDisplayMissedCallAlertCB ------- ");
            if (arg1 != null) {
                if (arg0 == KN_ALERT_TYPE.KN_ALERT_TYPE_MISSED_CALL) {
                    KN_MemberIdentity callOriginator = arg1.getCallOriginator();
                    KN_CALL_TYPE type = arg1.getCalltype();
                    String displayNameUri = arg1.getDisplayName();
                    EnumCallType enumCallType = EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                    if (callOriginator != null) {
                        String telListUri = callOriginator.getUri();
                        String name = callOriginator.getName();
                        if (type == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL) {
                            enumCallType = EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                        } else if (type == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                            enumCallType = EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                        } else if (type == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL) {
                            enumCallType = EnumCallType.ENUM_ADHOC_GROUP_CALL;
                        }

                        Logger.e(CdeLifecycleManager.getTag(), "Missed Call Alert:-  TelURI: " + telListUri + "Call Type: " + enumCallType + "Name: " + name);
                        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                            // For a pre-arranged group call the address is the called party id,
                            // which identifies the group. For every other type it is the
                            // originator's URI. The display name and source name are the same in
                            // both branches.
                            if (type == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                                String groupUri = arg1.getPCalledPartyId();
                                if (groupUri != null) {
                                    Logger.d(CdeLifecycleManager.getTag(), "----------- Pre Arranged Group Call; Uri: " + groupUri + displayNameUri + name);
                                } else {
                                    Logger.d(CdeLifecycleManager.getTag(), "----------- Pre Arranged Group Call; Uri: NULL");
                                }
                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).pocAlertFrom(displayNameUri, groupUri, name, EnumAlertType.ENUM_MISSED_CALL_ALERT, enumCallType);
                            } else {
                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).pocAlertFrom(displayNameUri, telListUri, name, EnumAlertType.ENUM_MISSED_CALL_ALERT, enumCallType);
                            }

                        }

                    }
                }
            }
        } catch (Exception e) {
            Logger.d(CdeLifecycleManager.getTag(), e);
        }

    }

    /**
     * An instant personal alert carries only the sender. It is reported with a null display name,
     * the sender's URI and name, and the one-to-one call type. A null arg0 throws inside the try
     * and is only logged.
     */
    @Override
    public void KN_OnIpaRecievedCB(KN_MemberIdentity arg0) {
        try {
            String nameString = arg0.getUri();
            String srcName = arg0.getName();
            Logger.d(CdeLifecycleManager.getTag(), "IPA Recvd: " + nameString);
            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).pocAlertFrom(null, nameString, srcName, EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT, EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL);
            }
        } catch (Exception e) {
            Logger.d(CdeLifecycleManager.getTag(), e);
        }
    }

    /**
     * Reduces the engine's presence to three app values: KN_ICON_DND gives DND, KN_ICON_OFFLINE
     * gives OFFLINE, and any other status gives AVAILABLE. Whether the change was started by the
     * user comes from UIController, not from the engine.
     */
    @Override
    public void KN_OnSelfPresenceChangeCB(SWIGTYPE_p_KN_PRESENCE_STATUS arg0){
        try {
            EnumPresence selfPresence = EnumPresence.ENUM_PRESENCE_AVAILABLE;

            // The presence arrives as a SWIG pointer to a native enum, so its int is read with
            // get_enum_KN_PRESENCE_STATUS before swigToEnum can map it.
            int intPresence = CdeApi.get_enum_KN_PRESENCE_STATUS(arg0);
            Logger.d(CdeLifecycleManager.getTag(), "KN_OnSelfPresenceChangeCB; presenceValue =  " + intPresence);

            if(KN_PRESENCE_STATUS.swigToEnum(intPresence) == KN_PRESENCE_STATUS.KN_ICON_DND){
                selfPresence = EnumPresence.ENUM_PRESENCE_DND;
            }else if(KN_PRESENCE_STATUS.swigToEnum(intPresence) == KN_PRESENCE_STATUS.KN_ICON_OFFLINE){
                selfPresence = EnumPresence.ENUM_PRESENCE_OFFLINE;
            }


            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null){
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).onSelfPresenceChange(selfPresence, UIController.getSingletonObject()
                        .isUserInitiated());
            }
        } catch (Exception e) {
            Logger.d(CdeLifecycleManager.getTag(), e);
        }
    }

    /**
     * Called when the engine starts sending a request. A login request sets engine state 18 on
     * both branches. Coming from state 25 it reports ENUM_CALLBACK_ROAMING_ENABLED, and from any
     * other state FALLBACK_TO_CONTACTING_SERVER. Other operation types are ignored.
     */
    @Override
    public void KN_OnServerRequestSendingCB(KN_OPERATION_TYPE operationType) {
        Logger.d(CdeLifecycleManager.getTag(), "------------- KN_OnServerRequestSendingCB: " + operationType);
        // A missing observer is only logged. The login branch still changes the engine state.
        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) == null) {
            Logger.d(CdeLifecycleManager.getTag(), "------------- mEngineObserver is null: ");
        }
        switch (operationType) {
            case KN_OPTYPE_LOGIN:
                // Engine state 25 is set when the server reported roaming as disabled
                if (CdeLifecycleManager.currentEngineState(cdeLifecycleManager) == 25) {
                    Logger.d(CdeLifecycleManager.getTag(), "------------- Roaming Retry --------------------");
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 18);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_CALLBACK_ROAMING_ENABLED,
                                EnumErrorType.ENUM_SUCCESS);
                    }
                } else {
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 18);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER,
                                EnumErrorType.ENUM_SUCCESS);
                    }
                }
                break;
            // Unlike login, the MSISDN-change path sets state 18 only when an observer is present,
            // so with no observer the state is left unchanged.
            case KN_OPTYPE_MSISDN_CHANGE_ACTIVATION:
                if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 18);
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER,
                            EnumErrorType.ENUM_SUCCESS);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a config-info change is acted on: it sets engine state 19, the same value a
     * server-forced logout sets, and reports ENUM_OPERATION_CONFIG_CHANGE. With no observer the
     * state is not changed either.
     */
    @Override
    public void KN_OnReConnectRequestCB(KN_RECONNECT_REASON reconnectReason) {
        Logger.d(CdeLifecycleManager.getTag(), "------------- KN_OnReConnectRequestCB: " + reconnectReason);
        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
            switch (reconnectReason) {
                case KN_REASON_CONFIG_INFO_CHANGE:
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 19);
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_CONFIG_CHANGE,
                            EnumErrorType.ENUM_SUCCESS);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the server's answer for each operation type. For login, the code sets the engine
     * state and decides whether the user sees a failure. For contact, group and name operations
     * only failures are reported here; their successes come through the database events in
     * KN_OnGroupMgmtInfoChangeCB. pResponseData is read only for the client upgrade query.
     */
    @Override
    public void KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE operationType,
                                              KN_SERVER_RESPONSE_CODE serverResponseCode, SWIGTYPE_p_void pResponseData) {
        Logger.d(CdeLifecycleManager.getTag(), "KN_OnServerResponseRecievedCB: errorcode" + operationType + " : " + serverResponseCode + "mEngineObserver is " + CdeLifecycleManager.getEngineObserver(cdeLifecycleManager));
        switch (operationType) {
            // The engine state is set to 3, and location listening and its update timer are
            // stopped, before the response code is examined. So both happen for any login answer,
            // and the branches below may then overwrite the state. Example: success keeps 3,
            // roaming disabled gives 25, auth failure gives 4, and an unlisted code gives 9.
            case KN_OPTYPE_LOGIN: {
                Logger.d(CdeLifecycleManager.getTag(), "--- KN_OnServerResponseRecievedCB: KN_LOGIN_RESPONSE ---");
                CdeLifecycleManager.setEngineState(cdeLifecycleManager, 3);
                DroidApiManager.getInstance().stopLocationListening();
                DroidApiManager.getInstance().stopLocationUpdateTimer();
                if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_LOGIN_SUCCESS, EnumErrorType.ENUM_SUCCESS);
                    }
                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ROAMING_DISABLED) {
                    Logger.d(CdeLifecycleManager.getTag(), "-------------- KN_SERV_ROAMING_DISABLED ----------");
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 25);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_CALLBACK_ROAMING_DISABLED, EnumErrorType.ENUM_SUCCESS);
                    }
                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGIN_IN_PROGRESS) {
                    Logger.d(CdeLifecycleManager.getTag(), "---------------------- KN_SERV_LOGIN_IN_PROGRESS --------------");
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 18);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER, EnumErrorType.ENUM_SUCCESS);
                    }

                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGIN_AUTH_FAILED) {
                    Logger.d(CdeLifecycleManager.getTag(), "---------------------- KN_SERV_LOGIN_AUTH_FAILED --------------");
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 4);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                EnumErrorType.ENUM_SUCCESS);
                    }

                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_SERVER_FORCED_LOGOUT) {
                    Logger.d(CdeLifecycleManager.getTag(), "---------------------- KN_SERV_SERVER_FORCED_LOGOUT --------------");
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 19);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_SERVER_FORCED_LOGOUT,
                                EnumErrorType.ENUM_SUCCESS);
                    }
                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PARTIAL_SVC_OCCURED) {

                    Logger.d(CdeLifecycleManager.getTag(), "---------------------- KN_SERV_PARTIAL_SVC_OCCURED --------------");
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 18);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_PARTIAL_SERVICE_OCCURED,
                                EnumErrorType.ENUM_SUCCESS);
                    }

                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_VERSION_NOT_SUPPORTED) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_LOGIN_FAILED,
                                EnumErrorType.ENUM_VERSION_NOT_SUPPORTED);
                    }

                } else // IF error occurs at cde send failure operation call back
                {
                    // Any other code sets state 9. checkSubscriptionStatus then decides whether to
                    // report LOGIN_FAILED: a cancelled or deleted subscription sends nothing, and
                    // every other status reports the failure when an observer is set.
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 9);
                    EnumSubscriptionStatus isSubscriptionCancelled = cdeLifecycleManager.checkSubscriptionStatus();
                    //if app subscription is cancelled or deleted, user need not to be prompted for failure message.
                    if ((isSubscriptionCancelled != EnumSubscriptionStatus.ENUM_SUBSCRIPTION_CANCELLED)
                            && isSubscriptionCancelled != EnumSubscriptionStatus.ENUM_SUBSCRIPTION_DELETED) {
                        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_LOGIN_FAILED,
                                    EnumErrorType.ENUM_FAILURE);
                        }
                    }
                }
            }
            break;
            // Acts only on a successful answer whose stored version number is lower than the
            // running one. The stored version is then updated, an image-color upgrade is requested
            // unless the avatar design changed, and ENUM_OPERATION_APP_LOGIN is reported. Example:
            // stored 5 and running 6 take this path once; the next success compares 6 with 6 and
            // sends nothing.
            case KN_OPTYPE_UPDATE_FEATURE_SET:
                Logger.d(CdeLifecycleManager.getTag(), "---------------------- KN_OPTYPE_UPDATE_FEATURE_SET --------------");
                if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        if (DroidApiManager.getInstance().getStoredVersionNumber() < DroidApiManager
                                .getInstance().getVersionNumber()) {
                            Logger.d(CdeLifecycleManager.getTag(), "------------ In KN_OPTYPE_UPDATE_FEATURE_SET------ ");
                            DroidApiManager.getInstance().setStoredVersionNumber();
                            if (!GlobalSettingsAgent.getSingletonObject().isAvatarDesignChanged()) {
                                GlobalSettingsAgent.getSingletonObject().setDoImageColorUpgrade(true);
                            }
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_LOGIN,
                                    EnumErrorType.ENUM_SUCCESS);
                        }
                    }
                } else {
                    // A failed feature-set update reports LOGIN_FAILED, with ENUM_SUCCESS as the
                    // error type.
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_LOGIN_FAILED,
                                EnumErrorType.ENUM_SUCCESS);
                    }
                }
                break;
            // Only success counts: engine state 3 and ENUM_OPERATION_ALL_REG_SUCCESS. Other codes
            // are ignored.
            case KN_OPTYPE_ALL_REG_SUCCESS:
                if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 3);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_ALL_REG_SUCCESS,
                                EnumErrorType.ENUM_SUCCESS);
                    }
                }
                break;
            // After a successful logout, a roaming-disabled state 25 is kept and APP_STOP is not
            // sent. That keeps 25 in place for the roaming retry check in
            // KN_OnServerRequestSendingCB. Otherwise the state becomes 2 and APP_STOP is reported.
            // Non-success logout codes do nothing.
            case KN_OPTYPE_LOGOUT:
                if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGOUT_SUCCESS) {
                    // Engine state 25 is set when the server reported roaming as disabled
                    if (CdeLifecycleManager.currentEngineState(cdeLifecycleManager) == 25) {
                        Logger.d(CdeLifecycleManager.getTag(), "----------- Roaming Disabled ---------");
                    } else {
                        CdeLifecycleManager.setEngineState(cdeLifecycleManager, 2);
                        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_STOP,
                                    EnumErrorType.ENUM_SUCCESS);
                        }
                    }
                }
                break;
            // Only failure is reported here. Success is reported when KN_DB_CONTACT_ADDED arrives
            // in KN_OnGroupMgmtInfoChangeCB. The delete, rename and group create, delete and
            // update cases below follow the same split.
            case KN_OPTYPE_ADD_CONTACT:
                Logger.d(CdeLifecycleManager.getTag(), "KN_OnServerResponseRecievedCB: KN_ADD_CONTACT_RESPONSE");
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_ADD_CONTACTS,
                                EnumErrorType.ENUM_FAILURE);
                    }

                }
                break;
            case KN_OPTYPE_DELETE_CONTACT:
                Logger.d(CdeLifecycleManager.getTag(), "KN_OnServerResponseRecievedCB: KN_DELETE_CONTACT_RESPONSE");
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_DELETE_CONTACTS,

                                EnumErrorType.ENUM_FAILURE);
                    }
                }

                break;
            // Only a failed name update is reported here. Success comes through
            // KN_DB_SUBSCRIBER_NAME_UPDATED or the KN_CONFIG_INFO_TYPE_SUB_NAME config entry.
            case KN_OPTYPE_UPDATE_SUBSCRIBER_NAME:
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null)
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_SELF_NAME_UPDATED,
                                EnumErrorType.ENUM_FAILURE);
                }
                break;
            case KN_OPTYPE_CREATE_GROUP:
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_ADD_GROUP,
                                EnumErrorType.ENUM_FAILURE);
                    }
                }
                break;
            case KN_OPTYPE_DELETE_GROUP:
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_DELETE_GROUP,
                                EnumErrorType.ENUM_FAILURE);
                    }
                }
                break;
            case KN_OPTYPE_UPDATE_GROUP:
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_UPDATE_GROUP,
                                EnumErrorType.ENUM_FAILURE);
                    }
                }
                break;
            // Unlike the other group operations, both outcomes of a camped-group update are
            // reported. Both are gated by the camp-group feature flag, and with the flag off the
            // response is only logged.
            case KN_OPTYPE_CAMPED_GROUP_UPDATE:
                if (GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED) {
                    if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_CAMPED_GROUP_UPDATE,
                                    EnumErrorType.ENUM_FAILURE);
                        }
                    } else {
                        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_CAMPED_GROUP_UPDATE,
                                    EnumErrorType.ENUM_SUCCESS);
                        }
                    }
                }else
                {
                    Logger.d(CdeLifecycleManager.getTag(), "----------- KN_OPTYPE_CAMPED_GROUP_UPDATE : Feature disabled ---------");
                }
                break;
            case KN_OPTYPE_RENAME_CONTACT:
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_EDIT_CONTACT,
                                EnumErrorType.ENUM_FAILURE);
                    }
                }
                break;
            // Three activation failures (HTTP, SMS, unsupported device) set engine state 8, each
            // with its own error type. An unsupported version reports without changing state.
            // Other codes, success included, send nothing here. ENUM_CALLBACK_SUBSCRIBER_ACTIVATED
            // is sent from the KN_SUBSCRIPTION_ENABLED entry in KN_OnSubscriberConfigInfoChangeCB.
            case KN_OPTYPE_ACTIVATION:
                if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ACT_HTTP_FAILED) {
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 8);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                EnumErrorType.ENUM_FAILURE);
                    }
                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ACT_SMS_FAILED) {
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 8);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                EnumErrorType.ENUM_ACTIVATION_SMS_DELIVERY_FAILED);
                    }
                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_DEVICE_NOT_SUPPORTED) {
                    CdeLifecycleManager.setEngineState(cdeLifecycleManager, 8);
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                EnumErrorType.ENUM_DEVICE_NOT_SUPPORTED);
                    }
                } else if (serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_VERSION_NOT_SUPPORTED) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                EnumErrorType.ENUM_VERSION_NOT_SUPPORTED);
                    }
                }
                break;
            // Only KN_SERV_PUBLISH_FAILED is reported, as ENUM_OPERATION_PUBLISH_FAILURE. Other
            // answers to a self-presence update are ignored.
            case KN_OPTYPE_UPDATE_SELF_PRESENCE:
                if(serverResponseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PUBLISH_FAILED){
                    Logger.d(CdeLifecycleManager.getTag(), "---------------------- KN_SERV_PUBLISH_FAILED --------------");
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_PUBLISH_FAILURE,
                                EnumErrorType.ENUM_FAILURE);
                    }
                }
                break;
            case KN_OPTYPE_UPDATE_MEMBER_NAME:
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        // Group member name update failed
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE,
                                EnumErrorType.ENUM_FAILURE);
                    }
                }
                break;
            // Transport in progress starts TransportStatusRunnable with this observer on a new
            // thread, so this callback does not wait for it. Failure and success are reported
            // directly, both with ENUM_SUCCESS as the error type.
            case KN_OPTYPE_TRANSPORT:
                Logger.d(CdeLifecycleManager.getTag(), "Operation type = KN_OPTYPE_TRANSPORT, ResponseCode = " + serverResponseCode);
                if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                    switch (serverResponseCode) {
                        case KN_SERV_TRANSPORT_INPROGRESS:
                            Thread transportInProgressThread = new Thread(new TransportStatusRunnable(this));
                            transportInProgressThread.start();
                            break;
                        case KN_SERV_TRANSPORT_FAILED:
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_TRANSPORT_FAILURE, EnumErrorType.ENUM_SUCCESS);
                            break;
                        case KN_SERV_TRANSPORT_SUCCESS:
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_TRANSPORT_SUCCESS, EnumErrorType.ENUM_SUCCESS);
                            break;
                        default:
                            break;
                    }
                }
                break;

            // Every TGSC list operation shares this failure path. Their successes are reported
            // from the KN_DB_TGSC_* events in KN_OnGroupMgmtInfoChangeCB.
            case KN_OPTYPE_CREATE_TGSC_LIST:
            case KN_OPTYPE_DELETE_TGSC_LIST:
            case KN_OPTYPE_UPDATE_TGSC_LIST:
            case KN_OPTYPE_ADD_GRP_TGSC_LIST:
            case KN_OPTYPE_DEL_GRP_TGSC_LIST:
            case KN_OPTYPE_UPDATE_GRP_TGSC_LIST:
            case KN_OPTYPE_UPDATE_TGSC_MODE:
            case KN_OPTYPE_UPDATE_TGSC_LIST_NAME:
                Logger.d(CdeLifecycleManager.getTag(), "Operation type " + operationType, " ResponseCode = " + serverResponseCode);
                if (serverResponseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    // opType labels the failed operation for onTGSCListOpergetationFailure. Both
                    // update kinds become "UPDATE". KN_OPTYPE_UPDATE_TGSC_LIST_NAME matches no
                    // branch, so its failure is sent with an empty opType.
                    String opType = "";
                    if (operationType.equals(KN_OPERATION_TYPE.KN_OPTYPE_CREATE_TGSC_LIST)) {
                        opType = "CREATE";
                    } else if (operationType.equals(KN_OPERATION_TYPE.KN_OPTYPE_ADD_GRP_TGSC_LIST)) {
                        opType = "ADD";
                    } else if (operationType.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_LIST)) {
                        opType = "UPDATE";
                    } else if (operationType.equals(KN_OPERATION_TYPE.KN_OPTYPE_DEL_GRP_TGSC_LIST)) {
                        opType = "REMOVE";
                    } else if (operationType.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_GRP_TGSC_LIST)) {
                        opType = "UPDATE";
                    } else if (operationType.equals(KN_OPERATION_TYPE.KN_OPTYPE_DELETE_TGSC_LIST)) {
                        opType = "DELETE";
                    } else if (operationType.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_MODE)) {
                        opType = "TGSC_MODE";
                    }
                    if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).onTGSCListOpergetationFailure(opType);
                    }
                }
                break;
            // The response data is read as ClientLCMSInfo. kn_json_status_notify_upgrd sends the
            // deny status plus the upgrade download and release-note URLs, level, type and
            // version. kn_json_status_notify_deny sends only the deny status. Any other status
            // sends nothing.
            case KN_OPTYPE_CLIENT_UPGRADE_QUERY:
                Logger.d(CdeLifecycleManager.getTag(), "Operation type " + operationType, " ResponseCode = " + serverResponseCode);
                long dataPointer = SWIGTYPE_p_void.getCPtr(pResponseData);
                ClientLCMSInfo clientUpgradeInfo = new ClientLCMSInfo(dataPointer, false);
                JSONObject object = new JSONObject();
                Logger.d(CdeLifecycleManager.getTag(), "Upgrade Status" + clientUpgradeInfo.getStatus());
                if (clientUpgradeInfo.getStatus() == kn_json_status_value.kn_json_status_notify_upgrd) {
                    UpgradeStatusInfo upgradeInfo = clientUpgradeInfo.getUpgrade_info();
                    DenyStatusInfo denyInfo = clientUpgradeInfo.getDeny_info();
                    try {
                        // The status code is passed twice: inside the JSON and as its own argument
                        // to onClientUpgradNotificationReceived.
                        int statusCode = denyInfo.getStatus_code();
                        object.put("statusCode", denyInfo.getStatus_code());
                        object.put("statusText", denyInfo.getStatus_txt());
                        object.put("downloadUrl", upgradeInfo.getDwnld_url());
                        object.put("relNotesUrl", upgradeInfo.getRelnotes_url());
                        object.put("level", upgradeInfo.getLevel());
                        object.put("type", upgradeInfo.getType());
                        object.put("version", upgradeInfo.getVersion());

                        Logger.d(CdeLifecycleManager.getTag(), "Upgrade Status" + clientUpgradeInfo.getStatus() + "Data recved from CDE :-" + "Status Code" + denyInfo.getStatus_code() + "Stauts text" + denyInfo.getStatus_txt() + "downloadUrl" + upgradeInfo.getDwnld_url() +
                                "Rel Note url" + upgradeInfo.getRelnotes_url() +
                                "Level" + upgradeInfo.getLevel() + "type" + upgradeInfo.getType() + "version" + upgradeInfo.getVersion());
                        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).onClientUpgradNotificationReceived(object, statusCode);
                        }
                    } catch (JSONException e) {
                        // A JSONException while filling the object skips the observer call, so no
                        // upgrade notice is sent for that answer.
                        e.printStackTrace();
                    }
                } else if (clientUpgradeInfo.getStatus() == kn_json_status_value.kn_json_status_notify_deny) {
                    DenyStatusInfo denyInfo = clientUpgradeInfo.getDeny_info();
                    try {
                        int statusCode = denyInfo.getStatus_code();
                        object.put("statusCode", denyInfo.getStatus_code());
                        object.put("statusText", denyInfo.getStatus_txt());
                        Logger.d(CdeLifecycleManager.getTag(), "Upgrade Status" + clientUpgradeInfo.getStatus() + "Data recved from CDE :-" + "Status Code" + denyInfo.getStatus_code() + "Stauts text" + denyInfo.getStatus_txt());
                        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).onClientUpgradNotificationReceived(object, statusCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * On success the engine is marked initialised and its version is read and cached. Then
     * optional wifi-only mode, the alarm engine below Android M, the activation status timer and
     * an initial location request run, in that order. The observer hears nothing on success. On
     * failure it gets ENUM_OPERATION_APP_INIT with ENUM_FAILURE.
     */
    @Override
    public void KN_OnInitCompleteCB(KN_STATUS arg0, KN_ERROR arg1) {
        if (arg1 == KN_ERROR.KN_SUCCESS) {
            if (GlobalSettingsAgent.IS_PRINT_LOG_TO_CONSOLE_ENABLED) {
                UIController.getSingletonObject().sendConsoleLogEnabledEvent();
            }
            // UIEventStateMachine is told init is done before the later steps run, so its state is
            // set even if one of them throws.
            UIEventStateMachine.getSingletonInstance().setCDEInitDone(true);
            // getEngineVersion returns null when the interface lookup fails, and that null is then
            // stored as mCDEVersion.
            String version = getEngineVersion();
            GlobalSettingsAgent.mCDEVersion = version;
            Logger.print_app_versions(false);
            Logger.print_app_versions(true);
            Logger.d(CdeLifecycleManager.getTag(),"----------------------- KN_OnInitCompleteCB Starting mActivationStatusCheckTimer ----------- ");
            // Wifi-only client mode is requested only when activation is not SMS-only and the
            // device phone type is 0. The result of setWifiOnlyClient is not checked here.
            if (!GlobalSettingsAgent.getSingletonObject().isSMSBasedActivationOnly() && DeviceSpecificConfiguration.getPhoneType()==0)
            {
                setWifiOnlyClient();
            }
            // KN_InitAlarmEngine is called with 1 only below Android M (API 23). Its error code is
            // logged, and any exception is caught, so init goes on to the timer either way.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                try{
                    SWIGTYPE_p__KN_ERROR Errval = CdeApi.new_KN_ERROR();
                    Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED KN_InitAlarmEngine with value1");
                    CdeApi.KN_InitAlarmEngine((short) 1,Errval);
                    int error = CdeApi.get_enum_KN_ERROR(Errval);
                    Logger.d(CdeLifecycleManager.getTag(),"KN_InitAlarmEngine: "+error);
                    Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED KN_InitAlarmEngine--> errorCode:"+error);
                }catch (Exception e){
                    Logger.d(CdeLifecycleManager.getTag(), e);
                }
            }
            // The activation status timer and the initial location request start after the engine
            // is marked done and the optional setup above.
            DroidApiManager.getInstance().mActivationStatusCheckTimer.start();

            DroidApiManager.getInstance().requestInitialLocationUpdate();

        } else {
            Logger.d(CdeLifecycleManager.getTag(),"----------------------- KN_OnInitCompleteCB :- ENUM_FAILURE with error ----------- " + arg1);
            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_APP_INIT, EnumErrorType.ENUM_FAILURE);
            }
        }

    }

    /**
     * Turns engine database changes into observer calls, and does nothing at all without an
     * observer. Simple events send a success operation. Presence, group update, contact update,
     * call history and TGSC events first read the native payload passed in data.
     */
    @Override
    public void KN_OnGroupMgmtInfoChangeCB(KN_DB_STATUS operation, SWIGTYPE_p_void data) {
        Logger.d(CdeLifecycleManager.getTag(), "--- KN_OnGroupMgmtInfoChangeCB: --- " + operation.toString());
        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
            switch (operation) {
                case KN_DB_CONTACT_ADDED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_ADD_CONTACTS, EnumErrorType.ENUM_SUCCESS);
                    break;

                case KN_DB_CONTACT_DELETED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_DELETE_CONTACTS, EnumErrorType.ENUM_SUCCESS);
                    break;
                case KN_DB_CONTACT_RENAMED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_EDIT_CONTACT, EnumErrorType.ENUM_SUCCESS);
                    break;
                case KN_DB_CONTACT_LIST_UPDATED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_CONTACT_LIST_UPDATED, EnumErrorType.ENUM_SUCCESS);
                    break;
                // The native presence list is copied into two parallel arrays of length getCount,
                // with the URI and presence ordinal of one contact at the same index, plus the
                // default status ordinal. Example: count 2 gives contactId {uriA, uriB} and
                // presence {ordA, ordB}. Native KN_PRESENCE_STATUS ordinals are sent, not
                // EnumPresence values, so the order of that native enum matters. Null data sends
                // nothing.
                case KN_DB_CONTACT_PRESENCE_CHANGE: {
                    if (data != null) {
                        try {
                            long cptr = SWIGTYPE_p_void.getCPtr(data);
                            KN_Presentity_List contactPresenceList = new KN_Presentity_List(cptr, false);
                            KN_PresentityInfo_Array presentityInfoList = KN_PresentityInfo_Array.frompointer(contactPresenceList.getPresentityList());
                            KN_PRESENCE_STATUS defaultOfflineBit = contactPresenceList.getDefaultPresenceStatus();
                            long contactCount = contactPresenceList.getCount();
                            Logger.d(CdeLifecycleManager.getTag(), "presenceListCount : " + contactCount
                                    + " Default Pres Bit : " + defaultOfflineBit.ordinal());
                            // The native long count is cast to int to size both arrays; a count of
                            // 0 sends two empty arrays.
                            String contactId[] = new String[(int) contactCount];
                            int presence[] = new int[(int) contactCount];
                            for (int presenceCount = 0; presenceCount < (int) contactCount; presenceCount++) {
                                KN_Presentity_Info presentityInfo = presentityInfoList.getitem(presenceCount);
                                KN_PRESENCE_STATUS presenceStatus = presentityInfo.getPresenceStatus();
                                contactId[presenceCount] = presentityInfo.getUri();
                                presence[presenceCount] = presenceStatus.ordinal();
                            }
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).onContactPresenceChange(contactId, presence, defaultOfflineBit.ordinal());
                            Logger.d(CdeLifecycleManager.getTag(), "----Successfully Updated PrresenceChange-----");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
                case KN_DB_SUBSCRIBER_NAME_UPDATED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_SELF_NAME_UPDATED, EnumErrorType.ENUM_SUCCESS);
                    break;

                case KN_DB_GROUP_CREATED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_ADD_GROUP, EnumErrorType.ENUM_SUCCESS);
                    break;

                // The deleted group's id is read from a KN_POC_GRP_DATA_T payload and reported
                // through OnGroupDelete, not as a plain operation status.
                case KN_DB_GROUP_DELETED: {
                    long cPtr = SWIGTYPE_p_void.getCPtr(data);
                    KN_POC_GRP_DATA_T groupDataT = new KN_POC_GRP_DATA_T(cPtr, false);
                    String groupId = groupDataT.getGrpId();
                    Logger.d(CdeLifecycleManager.getTag(), "---------Group id = " + groupId);
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnGroupDelete(groupId, EnumErrorType.ENUM_SUCCESS);
                }
                break;
                case KN_DB_GROUP_MODIFIED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_UPDATE_GROUP, EnumErrorType.ENUM_SUCCESS);
                    break;
                case KN_DB_GROUP_LIST_UPDATED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_GROUP_LIST_UPDATED, EnumErrorType.ENUM_SUCCESS);
                    break;
                // Builds one JSON object for the updated group and sends it in an array with code
                // 102. It holds privilege, element count, id, name and change flags, and with the
                // BGC flag on also the attribute type and member count. Member-add delta entries
                // are added to deltaList. The first entry of any other kind posts message 101 to
                // the manager's handler and returns, so no OnGroupDbUpdate is sent and entries
                // already collected are dropped.
                case KN_DB_GROUP_UPDATED:

                    try {
                        Logger.d(CdeLifecycleManager.getTag(), "------ KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED --------");
                        long cPointer = SWIGTYPE_p_void.getCPtr(data);
                        JSONArray groupDataArr = new JSONArray();
                        JSONArray deltaList = new JSONArray();
                        JSONObject groupDeltaInfo = new JSONObject();
                        KN_GroupDeltaInfo groupDeltaObj = new KN_GroupDeltaInfo(cPointer, false);
                        int changeType = groupDeltaObj.getChangeType();
                        int groupPriviledge = groupDeltaObj.getGroupPriviledge();
                        int numofElements = groupDeltaObj.getNumberOfElemet();
                        String groupID = groupDeltaObj.getGroupId();
                        String groupName = groupDeltaObj.getGroupName();
                        Logger.d(CdeLifecycleManager.getTag(), "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> ChangeType=" + changeType + "; Group priviledge="
                                + groupPriviledge + "; Number of element=" + numofElements + "; group Id=" + groupID
                                + "; group Name=" + groupName + "; grpAttrType");
                        groupDeltaInfo.put("groupPriviledge", groupPriviledge);
                        groupDeltaInfo.put("NumberOfElemet", numofElements);
                        groupDeltaInfo.put("groupId", groupID);
                        groupDeltaInfo.put("groupName", groupName);
                        // With BGC on, the attribute is converted by
                        // CdeLifecycleManager.toGroupAttrEnum and the member count is added under
                        // "memb".
                        if (GlobalSettingsAgent.IS_BGC_FEATURE_ENABLED)
                        {
                            KN_GRP_ATTR_TYPE tGrpAttrType = groupDeltaObj.getGrpAttr();
                            int memberCount = groupDeltaObj.getGroupMemberCount();
                            groupDeltaInfo.put("grpAttrType", CdeLifecycleManager.toGroupAttrEnum(tGrpAttrType));
                            groupDeltaInfo.put("memb", memberCount);
                            Logger.d(CdeLifecycleManager.getTag(), "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> ChangeType=" + changeType + "; Group priviledge="
                                    + groupPriviledge + "; Number of element=" + numofElements + "; group Id=" + groupID + "; group Name=" + groupName + "; grpAttrType" + tGrpAttrType
                                    + "memberCount" + memberCount);

                        }else
                        {
                            // Group attribute change need not to be notified to upper layers in case BGC feature is disabled
                            changeType = (changeType & ~EnumGroupDeltaInfo.ENUM_XCAP_DIFF_GROUP_COUNT_CHANGE.getInt());
                        }
                        // changeType is stored after the optional clearing. With BGC off, the
                        // group-count flag is absent: for that flag's value b, a changeType of b
                        // plus other flags m is sent as m alone.
                        groupDeltaInfo.put("ChangeType", changeType);
                        SWIGTYPE_p_void deltaListPointerVoid = groupDeltaObj.getDeltaList();

                        // With no delta list the group is still reported with code 102, carrying
                        // only the header fields and no deltaList key.
                        if (deltaListPointerVoid == null) {
                            Logger.d(CdeLifecycleManager.getTag(), "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Delta list is NULL -----");
                            groupDataArr.put(groupDeltaInfo);
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnGroupDbUpdate(102, groupDataArr);
                        } else {
                            // Delta entries are fixed-size native structs laid out back to back,
                            // so entry count sits at base + count * size. Example: size 48 puts
                            // entries 0, 1 and 2 at base, base+48 and base+96. The loop also
                            // requires numofElements below 249. At 249 or more no entry is read
                            // and an empty deltaList is sent.
                            int sizeOfdeltaList = groupDeltaObj.getSizeOfDeltaInfoStruct();
                            KN_GroupDataFromServer groupDataFromServer;
                            long ptrOfDeltaInfo = SWIGTYPE_p_void.getCPtr(deltaListPointerVoid);
                            for (int count = 0; (numofElements < 249) && (count < numofElements); count++) {
                                JSONObject deltaInfo = new JSONObject();
                                groupDataFromServer = new KN_GroupDataFromServer(ptrOfDeltaInfo + (count * sizeOfdeltaList), false);
                                int deltaChangeType = groupDataFromServer.getChangeBit();
                                // Only member additions carry URI, name and supervisor data into
                                // the JSON. changeBit is kept so the receiver can tell the entry
                                // kind.
                                if (deltaChangeType == EnumGroupDeltaInfo.ENUM_XCAP_DIFF_MEMBER_ADD.getInt()) {
                                    deltaInfo.put("mUri", groupDataFromServer.getMUri());
                                    deltaInfo.put("mName", groupDataFromServer.getMName());
                                    deltaInfo.put("mSupervisorStr", groupDataFromServer.getMSupervisor());
                                    deltaInfo.put("changeBit", deltaChangeType);
                                    deltaList.put(deltaInfo);
                                } else {
                                    Logger.d(CdeLifecycleManager.getTag(), "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Change bit is other than add member; i.e. changeBit="
                                            + deltaChangeType + "-----groupId--" + groupID);
                                    // The group id travels as msg.obj with what 101. sendMessage
                                    // only queues it for the handler's looper, so the group is
                                    // processed after this callback has returned.
                                    Message msg = new Message();
                                    msg.what = 101;
                                    msg.obj = groupID;
                                    CdeLifecycleManager.getHandler(cdeLifecycleManager).sendMessage(msg);
                                    Logger.d(CdeLifecycleManager.getTag(), "-------------KN_OnGroupMgmtInfoChangeCB Control back to CDE thread---------- ");
                                    // The group is handled through the handler message; no delta update is sent
                                    return;
                                }
                            }
                            groupDeltaInfo.put("deltaList", deltaList);
                            groupDataArr.put(groupDeltaInfo);
                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnGroupDbUpdate(102, groupDataArr);
                        }
                    } catch (Exception e) {
                        Logger.d(CdeLifecycleManager.getTag(), "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Error" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;

                // Collects one JSON entry per changed contact and sends the array once through
                // OnContactDbUpdate. A native pointer of 0 ends the case with no call. Added or
                // changed contacts are looked up again in ContactsManager with the change type's
                // ordinal. Deleted contacts get a small object holding teluri and ChangeType.
                case KN_DB_CONTACT_UPDATED: {
                    JSONArray contactInfoArr = new JSONArray();
                    long pointer = SWIGTYPE_p_void.getCPtr(data);
                    Logger.d(CdeLifecycleManager.getTag(), "KN_DB_CONTACT_UPDATED : Pointer Value" + pointer);

                    if(pointer == 0){
                        break;
                    }
                    KN_ChangeInfoList deltaChange = new KN_ChangeInfoList(pointer, false);

                    int count = deltaChange.getCount();
                    int sizeOfStruct = deltaChange.getSizeOfDeltaInfoStruct();

                    long ptrOfDeltaInfoList;

                    Logger.d(CdeLifecycleManager.getTag(), "------------KN_DB_CONTACT_UPDATED----------Count:" + count);

                    // getPChangeInfo is read again on each pass, and entry i sits at that base
                    // plus i * sizeOfStruct. Example: size 32 puts index 2 at base+64. A count of
                    // 0 sends an empty array.
                    for (int index = 0; index < count; index++) {
                        ptrOfDeltaInfoList = deltaChange.getPChangeInfo();
                        KN_ChangeInfo changeInfo = new KN_ChangeInfo(ptrOfDeltaInfoList + (index * sizeOfStruct), false);
                        // Any change type other than KN_CDE_EVENT_DELETE, for example an add or
                        // rename, takes the lookup path, so its JSON comes from ContactsManager
                        // rather than from the native entry.
                        if (changeInfo.getChangeType() != KN_CDE_CHANGE_TYPE_E.KN_CDE_EVENT_DELETE) {
                            JSONObject contactInfoJSON = ContactsManager.getSingletonObject().getContactFromCDE(changeInfo.getUri(), changeInfo.getChangeType().ordinal());
                            contactInfoArr.put(contactInfoJSON);
                        } else {
                            // On deletion, also drop the contact's cached avatar image and color entry
                            JSONObject changeInfoJSONObject = new JSONObject();
                            try {
                                changeInfoJSONObject.put("teluri", changeInfo.getUri());
                                changeInfoJSONObject.put("ChangeType", changeInfo.getChangeType().ordinal());
                                ImageColorDBHelper dbHelper = ImageColorDBHelper.getSingletonObject();
                                long colorId = dbHelper.getAvatar(changeInfo.getUri());
                                // The application activity is cast to StartupActivity to clear the
                                // temporary image named by the avatar color id. The catch below
                                // handles only JSONException.
                                StartupActivity activity = (StartupActivity) DroidApiManager.getInstance().getApplicationActivity();
                                activity.clearTempImage(colorId + "");
                                dbHelper.deleteImageColorEntry(changeInfo.getUri());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            contactInfoArr.put(changeInfoJSONObject);
                        }
                    }
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnContactDbUpdate(contactInfoArr);
                }
                break;

                // The call-history operation, thread id and record id are handed to
                // HistoryUpdateRunnable on a new thread. This callback only reads the three values
                // and does not wait for the update.
                case KN_DB_CALL_HISTORY_UPDATED: {
                    long pointer = SWIGTYPE_p_void.getCPtr(data);
                    KN_CALL_HISTORY_DATA kn_call_history_data = new KN_CALL_HISTORY_DATA(pointer, false);
                    KN_CH_Operation kn_CH_Operation = kn_call_history_data.getCh_operation();
                    String threadid = kn_call_history_data.getThreadId();
                    int recid = kn_call_history_data.getRecordId();

                    Logger.d(CdeLifecycleManager.getTag(), "------------KN_DB_CALL_HISTORY_UPDATED ----kn_CH_Operation" + kn_CH_Operation + "--threadId--" + threadid + "---recId --" + recid);

                    new Thread(new HistoryUpdateRunnable(this, kn_CH_Operation, recid, threadid)).start();

                }
                break;
                // The six list events share one path: getScanListData builds the JSON from opType
                // and the list ids, and the result is sent as a success.
                case KN_DB_TGSC_LIST_UPDATED:
                case KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED:
                case KN_DB_TGSC_LIST_CREATED:
                case KN_DB_TGSC_LIST_GROUP_ADDED:
                case KN_DB_TGSC_LIST_GROUP_DELETED:
                case KN_DB_TGSC_LIST_GROUP_UPDATED: {
                    long cptr = SWIGTYPE_p_void.getCPtr(data);
                    KN_TGSC_LIST_Change_Info tgscListChangeInfo = new KN_TGSC_LIST_Change_Info(cptr, false);
                    // The native count is cast to int and passed with the id array.
                    // getScanListData receives both, so they are expected to agree.
                    int noOfLists = (int) tgscListChangeInfo.getNoOfLists();
                    String[] scanListIds = tgscListChangeInfo.getPScanListId();
                    // KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED matches no branch below, so it reaches
                    // getScanListData with an empty opType. Updates to a list and to a group in a
                    // list both map to "UPDATE".
                    String opType = "";
                    if (operation.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_CREATED)) {
                        opType = "CREATE";
                    } else if (operation.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_ADDED)) {
                        opType = "ADD";
                    } else if (operation.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_UPDATED)
                            || operation.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_UPDATED)) {
                        opType = "UPDATE";
                    } else if (operation.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_DELETED)) {
                        opType = "REMOVE";
                    }
                    JSONObject scanListJson = CdeLifecycleManager.getScanListData(opType, noOfLists, scanListIds);
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnTGSListOperationSuccess(scanListJson);
                }
                break;
                // The payload is a native int, and only a value above 0 means scan mode on.
                // Example: 1 gives true, while 0 or -1 gives false. The intp wrapper is deleted
                // once the value is copied out.
                case KN_DB_TGSC_LIST_MODE_UPDATED: {
                    long modePtr = SWIGTYPE_p_void.getCPtr(data);
                    intp enableList = new intp(modePtr, false);
                    int scanMode = (enableList.value());
                    enableList.delete();
                    boolean isScanModeOn = scanMode > 0 ? true : false;
                    JSONObject scanListJson = new JSONObject();
                    try {
                        scanListJson.put("opStatus", "SUCCESS");
                        scanListJson.put("opType", "TGSC_MODE");
                        scanListJson.put("scanModeStatus", isScanModeOn);
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnTGSListOperationSuccess(scanListJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case KN_DB_MEMBER_NAME_CHANGED:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                            EnumOperation.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE,
                            EnumErrorType.ENUM_SUCCESS);
                    break;
                // Deleted lists are reported as scanListData entries of the form {"scanListID":
                // id}, with opStatus SUCCESS and opType DELETE. The length of the id array sets
                // the entry count, so an empty array sends an empty list.
                case KN_DB_TGSC_LIST_DELETED: {
                    long cptr = SWIGTYPE_p_void.getCPtr(data);
                    KN_TGSC_LIST_Change_Info tgscListChangeInfo = new KN_TGSC_LIST_Change_Info(cptr, false);
                    String[] scanListIds = tgscListChangeInfo.getPScanListId();
                    JSONObject scanListJsonObj = new JSONObject();
                    JSONArray scanListJsonArr = new JSONArray();
                    try {
                        for (int i = 0; i < scanListIds.length; i++) {
                            JSONObject scanIdInfo = new JSONObject();
                            scanIdInfo.put("scanListID", scanListIds[i]);
                            scanListJsonArr.put(scanIdInfo);
                        }
                        scanListJsonObj.put("scanListData", scanListJsonArr);
                        scanListJsonObj.put("opStatus", "SUCCESS");
                        scanListJsonObj.put("opType", "DELETE");

                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnTGSListOperationSuccess(scanListJsonObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Forwards the pager message's sender id and content. Any exception, such as from a null arg0,
     * is logged as an error and nothing is sent.
     */
    @Override
    public void KN_onPagerModeMsgReceivedCb(KN_PagerMsgInfo arg0) {
        Logger.d(CdeLifecycleManager.getTag(), "------ KN_onPagerModeMsgReceivedCb -------");

        try {

            String sender = arg0.getPSenderId();
            String message = arg0.getMessageContent();
            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).pocPagerMsgInfo(sender, message);
            }
        } catch (Exception e) {
            Logger.e(CdeLifecycleManager.getTag(), "Error in KN_onPagerModeMsgReceivedCb(): " + e.getMessage());
        }

    }

    /**
     * arg1 equal to 1 means the alert was delivered and is reported as success. Any other value is
     * a failure: the KN_ERROR in arg2 is mapped to the matching app error type, and unlisted codes
     * give ENUM_FAILURE. Example: arg1 of 0 with KN_MEMBER_OFFLINE gives ENUM_MEMBER_OFFLINE.
     */
    @Override
    public void KN_onIpaDeliveryStatusCb(long arg0, short arg1, KN_ERROR arg2) {

        Logger.d(CdeLifecycleManager.getTag(), "---------KN_OnIpaDeliveryStatusCB -----ID "
                + arg0 + "isDeliverySuccess  " + arg1 + "ERROR  " + arg2);

        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) != null) {
            if (arg1 == 1)
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                        EnumOperation.ENUM_OPERATION_IPA_SENT_STATUS,
                        EnumErrorType.ENUM_SUCCESS);
            else {
                switch (arg2) {
                    case KN_USER_TEMPORARY_UNAVAILABLE:
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_IPA_SENT_STATUS,
                                EnumErrorType.ENUM_USER_TEMPORARY_UNAVAILABLE);
                        break;
                    case KN_CDF_SUBSCRIBER_DEACTIVATED:
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_IPA_SENT_STATUS,
                                EnumErrorType.ENUM_CDF_SUBSCRIBER_DEACTIVATED);
                        break;
                    case KN_MEMBER_NOT_EXISTS:
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_IPA_SENT_STATUS,
                                EnumErrorType.ENUM_MEMBER_NOT_EXISTS);
                        break;
                    case KN_MEMBER_OFFLINE:
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_IPA_SENT_STATUS,
                                EnumErrorType.ENUM_MEMBER_OFFLINE);
                        break;
                    case KN_USER_NON_POC_SUBSCRIBER:
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_IPA_SENT_STATUS,
                                EnumErrorType.ENUM_USER_NON_POC_SUBSCRIBER);
                        break;
                    default:
                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(
                                EnumOperation.ENUM_OPERATION_IPA_SENT_STATUS,
                                EnumErrorType.ENUM_FAILURE);
                        break;
                }
            }
        }

    }

    /**
     * Asks the engine to run as a wifi-only client. It returns ENUM_SUCCESS only when the
     * out-parameter reads KN_SUCCESS; any other error code or an exception leaves ENUM_FAILURE.
     */
    private static EnumErrorType setWifiOnlyClient() {
        KN_ERROR kn_error = null;
        SWIGTYPE_p__KN_ERROR peErr = null;
        EnumErrorType errorType = EnumErrorType.ENUM_FAILURE;
        try {
            peErr = CdeApi.new_KN_ERROR();
            CdeApi.KN_SetWifiOnlyClient(peErr);
            int actualError = CdeApi.get_enum_KN_ERROR(peErr);
            Logger.e(CdeLifecycleManager.getTag(), "KN_SetWifiOnlyClient: " + actualError);
            kn_error = KN_ERROR.swigToEnum(actualError);
            if (kn_error == KN_ERROR.KN_SUCCESS) {
                errorType = EnumErrorType.ENUM_SUCCESS;
            }
        } catch (Exception ex) {
            Logger.d(CdeLifecycleManager.getTag(), ex);
        }

        return errorType;
    }

    /**
     * Fetches the engine manager from AppInterfaceFactory under ENUM_CDE_INTERFACE and asks it for
     * the version. Returns null when the lookup gives null or anything throws.
     */
    private static String getEngineVersion() {
        try {
            IPocEngineManager clientManager;
            clientManager = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
                    EnumAppInterface.ENUM_CDE_INTERFACE);
            if (clientManager != null) {
                return clientManager.getEngineVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The engine's duration is multiplied by 1000 before the timer starts. Example: a duration of
     * 30 starts a 30000 ms logging timer in OnDemandLoggingHandler.
     */
    @Override
    public void KN_OnEnableLoggingCB(long arg0) {
        Logger.d(CdeLifecycleManager.getTag(), "----- CdeObserver:KN_OnEnableLoggingCB() >> Duration = " + arg0);
        // Duration is converted to milliseconds for the logging timer
        OnDemandLoggingHandler.startLoggingTimer(1000L * arg0);
    }

    /**
     * Passes the uploaded log's path, file name and outcome to OnDemandLoggingHandler. arg1 equal
     * to 1 means success, and any other value means failure. A null details object is logged, and
     * nothing is passed on.
     */
    @Override
    public void KN_OnLogUploadCompletedCB(KN_UploadLogDetails arg0, short arg1) {
        try {
            if(arg0 == null){
                Logger.d(CdeLifecycleManager.getTag(), "----- CdeObserver:KN_OnLogUploadCompletedCB() >> pUploadLogDetails is NULL; Aborting!");
            } else {
                String fileName = arg0.getFileName();
                String filePath = arg0.getPFilePath();
                boolean isSuccess = (arg1 == 1) ? true : false;
                Logger.d(CdeLifecycleManager.getTag(), "----- CdeObserver:KN_OnLogUploadCompletedCB() >> FilePath=" + filePath + " FileName ="
                        + fileName + " >> IsSuccess=" + isSuccess);
                OnDemandLoggingHandler.onLogUploadCompletedCb(filePath, fileName, isSuccess);
            }
        }catch (Exception e){
            Logger.d(CdeLifecycleManager.getTag(), "----- CdeObserver:KN_OnLogUploadCompletedCB() >> Error! " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Only APP_ACTION_RESTART leads to an action, reported as ENUM_OPERATION_RESTART_APPLICATION.
     * Any other watchdog action is logged and ignored. Without an observer nothing happens.
     */
    @Override
    public void KN_WatchDogActionCB(app_action_type_enum arg) {
        Logger.d_call(Logger.caller_CDE, Logger.plugin_PLT, Logger.CDE_to_PLT, "RETURNED KN_WatchDogActionCB : " + arg.toString());

        if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) == null)
        {
            Logger.d(CdeLifecycleManager.getTag(), "KN_WatchDogActionCB() >> mEngineObserver is NULL; Aborting!");
            return;
        }
        switch (arg)
        {
            case APP_ACTION_RESTART:
                Logger.d(CdeLifecycleManager.getTag(), "KN_WatchDogActionCB() >> APP_ACTION_RESTART");
                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).operationStatus(EnumOperation.ENUM_OPERATION_RESTART_APPLICATION, EnumErrorType.ENUM_SUCCESS);
                break;
            default:
                Logger.d(CdeLifecycleManager.getTag(), "KN_WatchDogActionCB() >> Invalid event received, No action taken!");
                break;
        }
    }

    /**
     * Maps Bluetooth accessory events to EnumCdeKapEvent values for the observer. Key, presence,
     * speaker, emergency, logout and jog events carry no data. INIT, call setup and send-IPA read
     * the native payload. CONNECTED is only logged, and unlisted events are sent as EVENT_INVALID.
     * The outer catch only logs.
     */
    @Override
    public void KN_OnKapBtMsgReceivedCB(kn_kap_bt_incoming_acc_event_enum event, SWIGTYPE_p_void data, SWIGTYPE_p_void pExtra){
        try {
            Logger.d(CdeLifecycleManager.getTag(),"-----KN_OnKapBtMsgReceivedCB() >> IncomingEvent = " + event.toString() + "-------");
            if (CdeLifecycleManager.getEngineObserver(cdeLifecycleManager) == null)
            {
                Logger.d(CdeLifecycleManager.getTag(),"-----KN_OnKapBtMsgReceivedCB() >> mEngineObserver; Aborting!!-------");
                return;
            }
            switch (event){
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_DOWN:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_KEY_DOWN, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_UP:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_KEY_UP, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_END_CALL, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_DISCONNECTED:
                    Logger.d(CdeLifecycleManager.getTag(),"....Bluetooth disconnected from Device...");
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_KAP_DISCONNECTED, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_AVAILABLE:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PRESENCE_AVAILABLE, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_DND:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PRESENCE_DND, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_CONNECTED:
                    Logger.d(CdeLifecycleManager.getTag(),"....Bluetooth Connected to Device...");
                    break;

                // INIT is forwarded only when data is present and the device supports PTT key
                // assignment. The accessory's model name is stored as the connected Bluetooth name
                // before EVENT_INIT is sent.
                case KN_KAP_BT_INCOMING_ACC_EVENT_INIT:
                    try {
                        if ((data != null) && (DeviceSpecificConfiguration.isPttKeyAssignmentSupported())) {
                            long initDataPointer = SWIGTYPE_p_void.getCPtr(data);
                            kap_bt_accessory_info kap_bt_accessory_info_obj = new kap_bt_accessory_info(initDataPointer, false);
                            kap_bt_accessory_type_enum eAccType = kap_bt_accessory_info_obj.getEAccType();
                            String chModelName = kap_bt_accessory_info_obj.getChModelName();
                            Logger.d(CdeLifecycleManager.getTag(), "Connected Blutooth Accessory Name : " + chModelName);
                            GlobalSettingsAgent.getSingletonObject().setConnectedBTName(chModelName);
                            // getIsMultifuncCapable is an int flag: 1 turns
                            // IS_MULTI_FUNCTION_ENABLED on, and any other value turns it off.
                            GlobalSettingsAgent.IS_MULTI_FUNCTION_ENABLED = (kap_bt_accessory_info_obj.getIsMultifuncCapable() == 1) ? true : false;
                            Logger.d(CdeLifecycleManager.getTag(), "----------KN_OnKapBtMsgReceivedCB() >>  KN_KAP_BT_INCOMING_ACC_EVENT_INIT data----- " + eAccType + chModelName + GlobalSettingsAgent.IS_MULTI_FUNCTION_ENABLED);

                            CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_INIT, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                        }
                    } catch (Exception e){
                        Logger.d(CdeLifecycleManager.getTag(), "----------KN_OnKapBtMsgReceivedCB() >>  CALL SET UP >> Error! ----- "+e.getMessage());
                        e.printStackTrace();
                    }
                    break;

                // The payload names contacts either by a comma-separated index list or by a URI,
                // and the parameter value type picks which one is read. The accessory call type
                // selects one of three app call types. Any other call type sends nothing, and a
                // null data pointer skips the case.
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_CALL_SETUP:
                    if(data != null){
                        try {

                            long btCallsetUpData = SWIGTYPE_p_void.getCPtr(data);
                            kap_bt_call_setup_param_info kap_bt_call_setup_param_info_obj = new kap_bt_call_setup_param_info(btCallsetUpData, false);

                            //Extract data from the union
                            kap_bt_param_info paramInfo = kap_bt_call_setup_param_info_obj.getParamInfo();
                            kap_bt_param_info_enum eValueType = paramInfo.getEValueType();
                            kap_bt_param_info_value value = paramInfo.getValue();

                            kap_bt_call_type_enum eCallType = kap_bt_call_setup_param_info_obj.getECallType();

                            // The parameter info is a tagged union: eValueType says whether the
                            // index string or the URI field of value holds the data, and only that
                            // field is read.
                            if(eValueType == kap_bt_param_info_enum.KAP_BT_PARAM_INDEX){
                                //Seperate the indices here and make an int array
                                String tContactIndex = value.getPContactIndex();
                                if(tContactIndex!= null){
                                    // remove spaces
                                    tContactIndex = tContactIndex.trim();
                                    // split drops trailing empty strings but keeps leading and
                                    // inner ones. Example: " 3,1, " trims to "3,1," and splits
                                    // into {"3","1"}, giving {2,0}. ",2" gives {"", "2"}; the
                                    // blank slot keeps its 0, so the result is {0,1}. An entry of
                                    // 0 stays 0, because only positive values are decremented.
                                    String indices[] = tContactIndex.split(",");
                                    int ret[] = new int[indices.length];
                                    for (int i=0; i < indices.length; i++) {
                                        if (indices[i] != null && !indices[i].trim().isEmpty()) {
                                            // Each entry must be a decimal number. Each entry is
                                            // trimmed before parsing, so "2, 3" gives 2 and 3. A
                                            // non-number entry throws, the catch
                                            // below then logs the error and no call-setup event is
                                            // sent.
                                            ret[i] = Integer.parseInt(indices[i].trim());
                                            if(ret[i] > 0)
                                                ret[i] = ret[i]-1; // Converting 1-based index to 0-based
                                        }

                                    }

                                    // The same index array goes out for each call type. Only the
                                    // EnumKapCallType differs, and the URI argument is null.
                                    if(eCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2ONE){
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_CALL_SETUP, EnumKapCallType.CALL_TYPE_URI_ONE2ONE , ret, null);
                                    }else if(eCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2MANY){
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_CALL_SETUP, EnumKapCallType.CALL_TYPE_URI_ONE2MANY , ret, null);
                                    }else if(eCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_GROUPCALL){
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_CALL_SETUP, EnumKapCallType.CALL_TYPE_URI_GROUPCALL , ret, null);
                                    }
                                }
                            } else if(eValueType == kap_bt_param_info_enum.KAP_BT_PARAM_URI){
                                // A null URI sends nothing. Otherwise the URI is passed with a
                                // null index array, the reverse of the index form.
                                String contactURI = value.getPContactURI();
                                if(contactURI!= null){
                                    if(eCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2ONE){
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_CALL_SETUP, EnumKapCallType.CALL_TYPE_URI_ONE2ONE , null, contactURI);
                                    }else if(eCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2MANY){
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_CALL_SETUP, EnumKapCallType.CALL_TYPE_URI_ONE2MANY , null, contactURI);
                                    }else if(eCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_GROUPCALL){
                                        CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_PTT_CALL_SETUP, EnumKapCallType.CALL_TYPE_URI_GROUPCALL , null, contactURI);
                                    }
                                }
                            }
                        } catch (Exception e){
                            Logger.d(CdeLifecycleManager.getTag(), "----------KN_OnKapBtMsgReceivedCB() >>  CALL SET UP >> Error! ----- "+e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    break;

                // Uses the same two payload forms as call setup, sent as EVENT_SEND_IPA with
                // CALL_TYPE_INVALID. Unlike call setup, the URI form is forwarded without a null
                // check.
                case KN_KAP_BT_INCOMING_ACC_EVENT_SEND_IPA:
                    if(data != null){
                        try {
                            long btIpaData = SWIGTYPE_p_void.getCPtr(data);
                            kap_bt_ipa_param_info ipa_param_info_obj = new kap_bt_ipa_param_info(btIpaData, false);

                            //Extract data from the union
                            kap_bt_param_info paramInfo = ipa_param_info_obj.getParamInfo();
                            kap_bt_param_info_enum eValueType = paramInfo.getEValueType();
                            kap_bt_param_info_value value = paramInfo.getValue();

                            if(eValueType == kap_bt_param_info_enum.KAP_BT_PARAM_INDEX){
                                //Seperate the indices here and make an int array
                                String tContactIndex = value.getPContactIndex();
                                if(tContactIndex!= null){
                                    // remove spaces
                                    tContactIndex = tContactIndex.trim();
                                    String indices[] = tContactIndex.split(",");
                                    int ret[] = new int[indices.length];
                                    for (int i=0; i < indices.length; i++) {
                                        if (indices[i] != null && !indices[i].trim().isEmpty()) {
                                            // Same 1-based index list as in call setup: "2, 5"
                                            // becomes {1, 4}, and a non-number entry ends in the
                                            // catch below with no IPA event sent.
                                            ret[i] = Integer.parseInt(indices[i].trim());
                                            if(ret[i] > 0)
                                                ret[i] = ret[i]-1; // Converting 1-based index to 0-based
                                        }

                                    }

                                    // The parsed index array is sent with no URI; the observer
                                    // receives 0-based positions.
                                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_SEND_IPA, EnumKapCallType.CALL_TYPE_INVALID , ret, null);
                                }
                            } else if(eValueType == kap_bt_param_info_enum.KAP_BT_PARAM_URI){
                                String contactURI = value.getPContactURI();

                                CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_SEND_IPA, EnumKapCallType.CALL_TYPE_INVALID , null, contactURI);
                            }
                        } catch (Exception e){
                            Logger.d(CdeLifecycleManager.getTag(), "----------KN_OnKapBtMsgReceivedCB() >> SEND IPA >> Error! ----- "+e.getMessage());
                            e.printStackTrace();
                        }

                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_EMERGENCY, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_LOGOUT:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_LOGOUT, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_ON:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_SPEAKER_ON, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_OFF:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_SPEAKER_OFF, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_DOWN:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_JOG_DIAL_DOWN, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_UP:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_JOG_DIAL_UP, EnumKapCallType.CALL_TYPE_INVALID , null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_NEXT_KEY:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_KAP_PTT_KEY_FUN_ASSGN_NEXT_KEY, EnumKapCallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_PREV_KEY:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_KAP_PTT_KEY_FUN_ASSGN_PREV_KEY, EnumKapCallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_HOT_FUN_ASSGN_KEY:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_KAP_PTT_KEY_HOT_FUN_ASSGN_KEY, EnumKapCallType.CALL_TYPE_INVALID, null, null);
                    break;

                default:
                    CdeLifecycleManager.getEngineObserver(cdeLifecycleManager).OnKapBtMsgReceivedCB(EnumCdeKapEvent.EVENT_INVALID, EnumKapCallType.CALL_TYPE_INVALID, null, null);
                    break;
            }
        } catch (Exception e){
            Logger.d(CdeLifecycleManager.getTag(), "----------KN_OnKapBtMsgReceivedCB() >>  Error! ----- "+e.getMessage());
        }
    }



}
