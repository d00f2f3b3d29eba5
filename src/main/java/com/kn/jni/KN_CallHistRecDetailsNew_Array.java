/*
 * Wraps a fixed-size array of details records, created with nelements slots and owned by the
 * instance that created it. getitem and setitem read or write one slot by index. cast exposes the
 * array as a pointer wrapper, and frompointer wraps an existing pointer without ownership, so
 * delete() on that view only zeroes the handle.
 */
package com.kn.jni;

public class KN_CallHistRecDetailsNew_Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_CallHistRecDetailsNew_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_CallHistRecDetailsNew_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistRecDetailsNew_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The index is passed straight through with no Java-side bounds check. For an array made with 4
   * elements, the valid indexes are 0 to 3.
   */
  public KN_CallHistRecDetailsNew_Array(int nelements) {
    this(CdeApiJNI.new_KN_CallHistRecDetailsNew_Array(nelements), true);
  }

  public KN_CallHistRecDetails getitem(int index) {
    long cPtr = CdeApiJNI.KN_CallHistRecDetailsNew_Array_getitem(swigCPtr, this, index);
    // Item wrappers are created with ownership false, so their delete() never calls
    // delete_KN_CallHistRecDetails.
    return (cPtr == 0) ? null : new KN_CallHistRecDetails(cPtr, false);
  }

  public void setitem(int index, KN_CallHistRecDetails value) {
    CdeApiJNI.KN_CallHistRecDetailsNew_Array_setitem(swigCPtr, this, index, KN_CallHistRecDetails.getCPtr(value), value);
  }

  public SWIGTYPE_p_p__KN_CallHistRecDetails cast() {
    long cPtr = CdeApiJNI.KN_CallHistRecDetailsNew_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_CallHistRecDetails(cPtr, false);
  }

  public static KN_CallHistRecDetailsNew_Array frompointer(SWIGTYPE_p_p__KN_CallHistRecDetails t) {
    long cPtr = CdeApiJNI.KN_CallHistRecDetailsNew_Array_frompointer(SWIGTYPE_p_p__KN_CallHistRecDetails.getCPtr(t));
    // A zero result comes back as null rather than as a wrapper over handle 0.
    return (cPtr == 0) ? null : new KN_CallHistRecDetailsNew_Array(cPtr, false);
  }

}
