/*
 * Wraps one call-history record: a numeric id, timestamp and duration, a thread ID, caller name
 * and calling party ID, plus three enum fields. Every accessor forwards the record's handle and
 * this object to CdeApiJNI. Enum setters send value.swigValue(), and getters rebuild the constant
 * with swigToEnum from the returned integer. Wrappers obtained from KN_CallHistRecDetails or
 * KN_CallHistRecNew_Array are created without ownership, so their delete() only clears the handle.
 */
package com.kn.jni;

public class KN_CallHistRec {
  /**
   * This is the record handle. delete() zeroes it, and after that every accessor passes 0.
   */
  private long swigCPtr;
  /**
   * Records whether delete() must release the record. It is cleared before the release call so a
   * second delete() cannot release the record again.
   */
  protected boolean swigCMemOwn;

  protected KN_CallHistRec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * This is static so that a null argument maps to handle 0 instead of throwing. Other wrappers
   * use it when they store this record.
   */
  protected static long getCPtr(KN_CallHistRec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete() and the finalizer cannot both release the same
   * handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistRec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(long value) {
    CdeApiJNI.KN_CallHistRec_id_set(swigCPtr, this, value);
  }

  public long getId() {
    return CdeApiJNI.KN_CallHistRec_id_get(swigCPtr, this);
  }

  public void setThreadId(String value) {
    CdeApiJNI.KN_CallHistRec_threadId_set(swigCPtr, this, value);
  }

  public String getThreadId() {
    return CdeApiJNI.KN_CallHistRec_threadId_get(swigCPtr, this);
  }

  public void setTimeStamp(long value) {
    CdeApiJNI.KN_CallHistRec_timeStamp_set(swigCPtr, this, value);
  }

  public long getTimeStamp() {
    return CdeApiJNI.KN_CallHistRec_timeStamp_get(swigCPtr, this);
  }

  public void setDurationInSecs(long value) {
    CdeApiJNI.KN_CallHistRec_durationInSecs_set(swigCPtr, this, value);
  }

  public long getDurationInSecs() {
    return CdeApiJNI.KN_CallHistRec_durationInSecs_get(swigCPtr, this);
  }

  public void setRecordType(KN_CALL_HIST_REC_TYPE value) {
    CdeApiJNI.KN_CallHistRec_recordType_set(swigCPtr, this, value.swigValue());
  }

  public KN_CALL_HIST_REC_TYPE getRecordType() {
    return KN_CALL_HIST_REC_TYPE.swigToEnum(CdeApiJNI.KN_CallHistRec_recordType_get(swigCPtr, this));
  }

  public void setCallDir(KN_CALL_HIST_REC_DIR value) {
    CdeApiJNI.KN_CallHistRec_callDir_set(swigCPtr, this, value.swigValue());
  }

  public KN_CALL_HIST_REC_DIR getCallDir() {
    return KN_CALL_HIST_REC_DIR.swigToEnum(CdeApiJNI.KN_CallHistRec_callDir_get(swigCPtr, this));
  }

  /**
   * Like the other enum setters, a null value fails with NullPointerException before CdeApiJNI is
   * called.
   */
  public void setFlags(KN_CALL_HIST_REC_FLAGS value) {
    CdeApiJNI.KN_CallHistRec_flags_set(swigCPtr, this, value.swigValue());
  }

  public KN_CALL_HIST_REC_FLAGS getFlags() {
    return KN_CALL_HIST_REC_FLAGS.swigToEnum(CdeApiJNI.KN_CallHistRec_flags_get(swigCPtr, this));
  }

  public void setCallerName(String value) {
    CdeApiJNI.KN_CallHistRec_callerName_set(swigCPtr, this, value);
  }

  public String getCallerName() {
    return CdeApiJNI.KN_CallHistRec_callerName_get(swigCPtr, this);
  }

  public void setCallingPartyId(String value) {
    CdeApiJNI.KN_CallHistRec_callingPartyId_set(swigCPtr, this, value);
  }

  public String getCallingPartyId() {
    return CdeApiJNI.KN_CallHistRec_callingPartyId_get(swigCPtr, this);
  }

  /**
   * Ownership is true here. delete() calls delete_KN_CallHistRec for instances made with this
   * constructor.
   */
  public KN_CallHistRec() {
    this(CdeApiJNI.new_KN_CallHistRec(), true);
  }

}
