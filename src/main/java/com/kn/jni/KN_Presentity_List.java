/*
 * Wraps a native presence list by its address. Each getter reads its field through CdeApiJNI on
 * every call and keeps nothing in Java, and delete frees the list only when this object owns it.
 */
package com.kn.jni;

/**
 * Contact presence the engine reports with KN_DB_CONTACT_PRESENCE_CHANGE: count entries behind
 * presentityList, and the status of contacts not listed.
 */
public class KN_Presentity_List {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public KN_Presentity_List(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_Presentity_List obj) {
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
        CdeApiJNI.delete_KN_Presentity_List(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getCount() {
    return CdeApiJNI.KN_Presentity_List_count_get(swigCPtr, this);
  }

  public SWIGTYPE_p_p_KN_Presentity_Info getPresentityList() {
    long cPtr = CdeApiJNI.KN_Presentity_List_presentityList_get(swigCPtr, this);
    // A 0 address is returned as null, so callers must check for it before use. false marks the
    // returned wrapper as not owning the entries.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_Presentity_Info(cPtr, false);
  }

  public KN_PRESENCE_STATUS getDefaultPresenceStatus() {
    // The native int is mapped to its constant by swigToEnum.
    return KN_PRESENCE_STATUS.swigToEnum(CdeApiJNI.KN_Presentity_List_defaultPresenceStatus_get(swigCPtr, this));
  }
}
