/*
 * Wraps a native callback object through JNI so that Java subclasses can receive native event
 * notifications by overriding the KN_On* style methods. The no-argument constructor allocates the
 * native object and marks it as owned, then connects this Java object to it. Each event method
 * turns enum arguments into their int values and wrapper arguments into raw pointers. It then
 * calls one of two native entries, chosen by whether the runtime class is exactly Callback or a
 * subclass. Every method reads the shared swigCPtr; once delete zeroes it, later calls hand native
 * code a 0 pointer.
 */
package com.kn.jni;

public class Callback {
  /**
   * Address of the native object, or 0 once delete has run or when the wrapper was built around a
   * null pointer.
   */
  private long swigCPtr;
  /**
   * True while this wrapper is responsible for freeing the native object; delete frees it only
   * when this is set.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer without allocating anything; cMemoryOwn decides whether
   * delete will later free it.
   */
  protected Callback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, so native code receives a null pointer instead of the Java call
   * throwing.
   */
  protected static long getCPtr(Callback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the collector reclaims the wrapper, so an owned native object is freed even
   * if delete was never called. After an explicit delete this does nothing, because the pointer is
   * already 0.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both pass the pointer
   * check and free the same native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_Callback(swigCPtr);
      }
      // The pointer is zeroed whether or not this wrapper owned the object, so a non-owning
      // wrapper simply detaches and leaves the native memory alone.
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is dropped first, so the following delete only zeroes the pointer and leaves the
   * native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands responsibility to native code: the cleared flag stops delete and finalize from freeing
   * the object, and the native side is told of the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CdeApiJNI.Callback_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverse of swigReleaseOwnership: after this call, delete and finalize will free the native
   * object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CdeApiJNI.Callback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Every event method follows this shape. A plain Callback instance goes to the ordinary native
   * entry. A subclass instance, which reaches here through a call to super, goes to the
   * SwigExplicitCallback entry instead, so the two paths stay separate. A null enum argument
   * throws NullPointerException at swigValue before any native call.
   */
  public void KN_OnInitCompleteCB(KN_STATUS Status, KN_ERROR Reason) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnInitCompleteCB(swigCPtr, this, Status.swigValue(), Reason.swigValue());
    else CdeApiJNI.Callback_KN_OnInitCompleteCBSwigExplicitCallback(swigCPtr, this, Status.swigValue(), Reason.swigValue());
  }

  public void KN_OnShutDownCompleteCB(KN_SHUTDOWN_REASON reason) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnShutDownCompleteCB(swigCPtr, this, reason.swigValue());
    else CdeApiJNI.Callback_KN_OnShutDownCompleteCBSwigExplicitCallback(swigCPtr, this, reason.swigValue());
  }

  /**
   * Pointer-typed arguments are unwrapped with getCPtr, so passing null sends a 0 pointer rather
   * than throwing.
   */
  public void KN_OnSelfPresenceChangeCB(SWIGTYPE_p_KN_PRESENCE_STATUS p_presStatusInfo) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnSelfPresenceChangeCB(swigCPtr, this, SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(p_presStatusInfo));
    else CdeApiJNI.Callback_KN_OnSelfPresenceChangeCBSwigExplicitCallback(swigCPtr, this, SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(p_presStatusInfo));
  }

  public void KN_OnGroupMgmtInfoChangeCB(KN_DB_STATUS dbStatus, SWIGTYPE_p_void id) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnGroupMgmtInfoChangeCB(swigCPtr, this, dbStatus.swigValue(), SWIGTYPE_p_void.getCPtr(id));
    else CdeApiJNI.Callback_KN_OnGroupMgmtInfoChangeCBSwigExplicitCallback(swigCPtr, this, dbStatus.swigValue(), SWIGTYPE_p_void.getCPtr(id));
  }

  public void KN_OnSyncStatusChangeCB(KN_SYNC_STATUS syncStatus, SWIGTYPE_p_void id) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnSyncStatusChangeCB(swigCPtr, this, syncStatus.swigValue(), SWIGTYPE_p_void.getCPtr(id));
    else CdeApiJNI.Callback_KN_OnSyncStatusChangeCBSwigExplicitCallback(swigCPtr, this, syncStatus.swigValue(), SWIGTYPE_p_void.getCPtr(id));
  }

  public void KN_OnServerRequestSendingCB(KN_OPERATION_TYPE operation) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnServerRequestSendingCB(swigCPtr, this, operation.swigValue());
    else CdeApiJNI.Callback_KN_OnServerRequestSendingCBSwigExplicitCallback(swigCPtr, this, operation.swigValue());
  }

  public void KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE operation, KN_SERVER_RESPONSE_CODE response, SWIGTYPE_p_void buffer) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnServerResponseRecievedCB(swigCPtr, this, operation.swigValue(), response.swigValue(), SWIGTYPE_p_void.getCPtr(buffer));
    else CdeApiJNI.Callback_KN_OnServerResponseRecievedCBSwigExplicitCallback(swigCPtr, this, operation.swigValue(), response.swigValue(), SWIGTYPE_p_void.getCPtr(buffer));
  }

  /**
   * Struct arguments are sent both as a raw pointer and as the Java wrapper, and a JNI argument
   * stays reachable for the whole native call. Here id and the short reason pass through
   * unchanged.
   */
  public void KN_OnCallIncomingCB(long id, KN_CallInfo setupInfo, short reason) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnCallIncomingCB(swigCPtr, this, id, KN_CallInfo.getCPtr(setupInfo), setupInfo, reason);
    else CdeApiJNI.Callback_KN_OnCallIncomingCBSwigExplicitCallback(swigCPtr, this, id, KN_CallInfo.getCPtr(setupInfo), setupInfo, reason);
  }

  public void KN_OnCallStatusChangeCB(long id, KN_CALL_STATUS callStatus, KN_FLOOR_STATUS floorStatus, KN_FLOOR_STATUS_REASON floorStsRsn, KN_USER_TYPE userType) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnCallStatusChangeCB(swigCPtr, this, id, callStatus.swigValue(), floorStatus.swigValue(), floorStsRsn.swigValue(), userType.swigValue());
    else CdeApiJNI.Callback_KN_OnCallStatusChangeCBSwigExplicitCallback(swigCPtr, this, id, callStatus.swigValue(), floorStatus.swigValue(), floorStsRsn.swigValue(), userType.swigValue());
  }

  public void KN_OnCallInfoChangeCB(long id, KN_TalkerInfo info) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnCallInfoChangeCB(swigCPtr, this, id, KN_TalkerInfo.getCPtr(info), info);
    else CdeApiJNI.Callback_KN_OnCallInfoChangeCBSwigExplicitCallback(swigCPtr, this, id, KN_TalkerInfo.getCPtr(info), info);
  }

  public void KN_OnIpaRecievedCB(KN_MemberIdentity identity) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnIpaRecievedCB(swigCPtr, this, KN_MemberIdentity.getCPtr(identity), identity);
    else CdeApiJNI.Callback_KN_OnIpaRecievedCBSwigExplicitCallback(swigCPtr, this, KN_MemberIdentity.getCPtr(identity), identity);
  }

  public void KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE notificationType, KN_CallInfo setupInfo) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnDisplayMissedCallAlertCB(swigCPtr, this, notificationType.swigValue(), KN_CallInfo.getCPtr(setupInfo), setupInfo);
    else CdeApiJNI.Callback_KN_OnDisplayMissedCallAlertCBSwigExplicitCallback(swigCPtr, this, notificationType.swigValue(), KN_CallInfo.getCPtr(setupInfo), setupInfo);
  }

  public void KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS status) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnDataSessionStatusChangeCB(swigCPtr, this, status.swigValue());
    else CdeApiJNI.Callback_KN_OnDataSessionStatusChangeCBSwigExplicitCallback(swigCPtr, this, status.swigValue());
  }

  /**
   * Only error is converted here; msgId and the short status go to native code exactly as given.
   */
  public void KN_onIpaDeliveryStatusCb(long msgId, short status, KN_ERROR error) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_onIpaDeliveryStatusCb(swigCPtr, this, msgId, status, error.swigValue());
    else CdeApiJNI.Callback_KN_onIpaDeliveryStatusCbSwigExplicitCallback(swigCPtr, this, msgId, status, error.swigValue());
  }

  /**
   * noRec and the pData pointer go to native code unchanged, with no Java-side handling.
   */
  public void KN_OnSubscriberConfigInfoChangeCB(SWIGTYPE_p_p_KN_SubscriberConfigInfo pData, long noRec) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnSubscriberConfigInfoChangeCB(swigCPtr, this, SWIGTYPE_p_p_KN_SubscriberConfigInfo.getCPtr(pData), noRec);
    else CdeApiJNI.Callback_KN_OnSubscriberConfigInfoChangeCBSwigExplicitCallback(swigCPtr, this, SWIGTYPE_p_p_KN_SubscriberConfigInfo.getCPtr(pData), noRec);
  }

  public void KN_OnCallAlertRecievedCB(KN_CallAlertInfo info) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnCallAlertRecievedCB(swigCPtr, this, KN_CallAlertInfo.getCPtr(info), info);
    else CdeApiJNI.Callback_KN_OnCallAlertRecievedCBSwigExplicitCallback(swigCPtr, this, KN_CallAlertInfo.getCPtr(info), info);
  }

  public void KN_OnReConnectRequestCB(KN_RECONNECT_REASON reConnectReason) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnReConnectRequestCB(swigCPtr, this, reConnectReason.swigValue());
    else CdeApiJNI.Callback_KN_OnReConnectRequestCBSwigExplicitCallback(swigCPtr, this, reConnectReason.swigValue());
  }

  public void KN_onPagerModeMsgReceivedCb(KN_PagerMsgInfo info) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_onPagerModeMsgReceivedCb(swigCPtr, this, KN_PagerMsgInfo.getCPtr(info), info);
    else CdeApiJNI.Callback_KN_onPagerModeMsgReceivedCbSwigExplicitCallback(swigCPtr, this, KN_PagerMsgInfo.getCPtr(info), info);
  }

  public void KN_OnKapBtMsgReceivedCB(kn_kap_bt_incoming_acc_event_enum rxEvent, SWIGTYPE_p_void msgData, SWIGTYPE_p_void EventData) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnKapBtMsgReceivedCB(swigCPtr, this, rxEvent.swigValue(), SWIGTYPE_p_void.getCPtr(msgData), SWIGTYPE_p_void.getCPtr(EventData));
    else CdeApiJNI.Callback_KN_OnKapBtMsgReceivedCBSwigExplicitCallback(swigCPtr, this, rxEvent.swigValue(), SWIGTYPE_p_void.getCPtr(msgData), SWIGTYPE_p_void.getCPtr(EventData));
  }

  public void KN_OnEnableLoggingCB(long logEn) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnEnableLoggingCB(swigCPtr, this, logEn);
    else CdeApiJNI.Callback_KN_OnEnableLoggingCBSwigExplicitCallback(swigCPtr, this, logEn);
  }

  public void KN_OnLogUploadCompletedCB(KN_UploadLogDetails log_upload_info, short error_code) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_OnLogUploadCompletedCB(swigCPtr, this, KN_UploadLogDetails.getCPtr(log_upload_info), log_upload_info, error_code);
    else CdeApiJNI.Callback_KN_OnLogUploadCompletedCBSwigExplicitCallback(swigCPtr, this, KN_UploadLogDetails.getCPtr(log_upload_info), log_upload_info, error_code);
  }

  public void KN_WatchDogActionCB(app_action_type_enum actionType) {
    if (getClass() == Callback.class) CdeApiJNI.Callback_KN_WatchDogActionCB(swigCPtr, this, actionType.swigValue());
    else CdeApiJNI.Callback_KN_WatchDogActionCBSwigExplicitCallback(swigCPtr, this, actionType.swigValue());
  }

  /**
   * Order matters here. The delegating constructor must first store the new native pointer and set
   * ownership to true, because director_connect is handed swigCPtr and swigCMemOwn to link this
   * Java object to that native object.
   */
  public Callback() {
    this(CdeApiJNI.new_Callback(), true);
    CdeApiJNI.Callback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
