/*
 * Java view of a native call alert record reached through CdeApiJNI: the object keeps a handle to
 * the record, and each accessor forwards that handle and itself to a matching CdeApiJNI function.
 * Enum fields cross as integer codes via swigValue and swigToEnum, and nested records come back in
 * wrappers built with a false ownership flag. The public constructor allocates a record this
 * object owns, which delete, or finalize, releases at most once.
 */
package com.kn.jni;

public class KN_CallAlertInfo {
  /**
   * Handle to the native record; it becomes 0 after delete, and accessors called afterwards pass 0
   * to CdeApiJNI.
   */
  private long swigCPtr;
  /**
   * True when delete must free the native record, as after the public constructor; wrappers built
   * with false never free it.
   */
  protected boolean swigCMemOwn;

  protected KN_CallAlertInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for null so callers can pass an absent record as a zero handle.
   */
  protected static long getCPtr(KN_CallAlertInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before freeing, so a second delete or a later finalize skips the
        // free.
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallAlertInfo(swigCPtr);
      }
      // Zeroed for non-owning wrappers too, so this object stops referring to the record either
      // way.
      swigCPtr = 0;
    }
  }

  public void setCallAlertType(KN_CALL_ALERT_TYPE value) {
    // A null value throws NullPointerException at value.swigValue() before any native call.
    CdeApiJNI.KN_CallAlertInfo_callAlertType_set(swigCPtr, this, value.swigValue());
  }

  public KN_CALL_ALERT_TYPE getCallAlertType() {
    return KN_CALL_ALERT_TYPE.swigToEnum(CdeApiJNI.KN_CallAlertInfo_callAlertType_get(swigCPtr, this));
  }

  public void setCallType(KN_CALL_TYPE value) {
    CdeApiJNI.KN_CallAlertInfo_callType_set(swigCPtr, this, value.swigValue());
  }

  public KN_CALL_TYPE getCallType() {
    // A code outside 0 to 7 makes KN_CALL_TYPE.swigToEnum throw IllegalArgumentException.
    return KN_CALL_TYPE.swigToEnum(CdeApiJNI.KN_CallAlertInfo_callType_get(swigCPtr, this));
  }

  public void setCallOriginator(KN_MemberIdentity value) {
    CdeApiJNI.KN_CallAlertInfo_callOriginator_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }

  public KN_MemberIdentity getCallOriginator() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_callOriginator_get(swigCPtr, this);
    // A 0 handle yields null; otherwise the wrapper is built with false as its ownership flag.
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public void setSessionId(String value) {
    CdeApiJNI.KN_CallAlertInfo_sessionId_set(swigCPtr, this, value);
  }

  public String getSessionId() {
    return CdeApiJNI.KN_CallAlertInfo_sessionId_get(swigCPtr, this);
  }

  public void setReason(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_CallAlertInfo_reason_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getReason() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_reason_get(swigCPtr, this);
    // Same pattern for each byte pointer field: null for a 0 handle, otherwise a wrapper marked as
    // not owning.
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setEvent_timeStamp(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_CallAlertInfo_event_timeStamp_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getEvent_timeStamp() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_event_timeStamp_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setStart_timeSTamp(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_CallAlertInfo_start_timeSTamp_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getStart_timeSTamp() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_start_timeSTamp_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public KN_CallAlertInfo_u getU() {
    // Exposes the nested u part as a KN_CallAlertInfo_u built without ownership, so calling delete
    // on it never frees the memory.
    long cPtr = CdeApiJNI.KN_CallAlertInfo_u_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CallAlertInfo_u(cPtr, false);
  }

  public KN_CallAlertInfo() {
    // Passes true so delete and finalize release the record allocated by new_KN_CallAlertInfo.
    this(CdeApiJNI.new_KN_CallAlertInfo(), true);
  }

}
