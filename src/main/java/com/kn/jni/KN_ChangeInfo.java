/*
 * Wraps one native change record by its address and reads its change type and URI through
 * CdeApiJNI getters. delete frees the native record only when this object owns it.
 */
package com.kn.jni;

/**
 * One changed contact in a KN_ChangeInfoList.
 */
public class KN_ChangeInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public KN_ChangeInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_ChangeInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_ChangeInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CDE_CHANGE_TYPE_E getChangeType() {
    // swigToEnum turns the native int back into a constant and throws if no constant has that
    // value.
    return KN_CDE_CHANGE_TYPE_E.swigToEnum(CdeApiJNI.KN_ChangeInfo_changeType_get(swigCPtr, this));
  }

  public String getUri() {
    return CdeApiJNI.KN_ChangeInfo_uri_get(swigCPtr, this);
  }
}
