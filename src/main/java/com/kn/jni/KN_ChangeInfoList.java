package com.kn.jni;

/**
 * Contact changes the engine reports with KN_DB_CONTACT_UPDATED. pChangeInfo is the address of the
 * first of count KN_ChangeInfo records, each SizeOfDeltaInfoStruct bytes after the one before.
 */
public class KN_ChangeInfoList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public KN_ChangeInfoList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_ChangeInfoList obj) {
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
        CdeApiJNI.delete_KN_ChangeInfoList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getCount() {
    return CdeApiJNI.KN_ChangeInfoList_count_get(swigCPtr, this);
  }

  public int getSizeOfDeltaInfoStruct() {
    return CdeApiJNI.KN_ChangeInfoList_SizeOfDeltaInfoStruct_get(swigCPtr, this);
  }

  public long getPChangeInfo() {
    return CdeApiJNI.KN_ChangeInfoList_pChangeInfo_get(swigCPtr, this);
  }
}
