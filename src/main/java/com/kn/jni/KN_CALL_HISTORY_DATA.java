/*
 * Wraps one native call-history record through a raw pointer and forwards each field getter and
 * setter to CdeApiJNI. The ownership flag decides whether delete() or finalization frees the
 * native memory. ch_operation crosses the boundary as an integer and is converted through
 * KN_CH_Operation.
 */
package com.kn.jni;

public class KN_CALL_HISTORY_DATA {
  /**
   * This is 0 after delete(), and accessors called afterwards pass 0 to the native calls.
   */
  private long swigCPtr;
  /**
   * When true, this wrapper frees the native record; when false, something else owns the memory.
   */
  protected boolean swigCMemOwn;

  public KN_CALL_HISTORY_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields 0, so native code receives a zero pointer rather than a
   * NullPointerException being thrown here.
   */
  protected static long getCPtr(KN_CALL_HISTORY_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Both fields are reset, so a second call, including the one from finalize, frees nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CALL_HISTORY_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setThreadId(String value) {
    CdeApiJNI.KN_CALL_HISTORY_DATA_threadId_set(swigCPtr, this, value);
  }

  public String getThreadId() {
    return CdeApiJNI.KN_CALL_HISTORY_DATA_threadId_get(swigCPtr, this);
  }

  /**
   * A null value throws NullPointerException at swigValue() before any native call runs.
   */
  public void setCh_operation(KN_CH_Operation value) {
    CdeApiJNI.KN_CALL_HISTORY_DATA_ch_operation_set(swigCPtr, this, value.swigValue());
  }

  public KN_CH_Operation getCh_operation() {
    return KN_CH_Operation.swigToEnum(CdeApiJNI.KN_CALL_HISTORY_DATA_ch_operation_get(swigCPtr, this));
  }

  public void setRecordId(int value) {
    CdeApiJNI.KN_CALL_HISTORY_DATA_recordId_set(swigCPtr, this, value);
  }

  public int getRecordId() {
    return CdeApiJNI.KN_CALL_HISTORY_DATA_recordId_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record and takes ownership of it.
   */
  public KN_CALL_HISTORY_DATA() {
    this(CdeApiJNI.new_KN_CALL_HISTORY_DATA(), true);
  }

}
