/*
 * Wraps a fixed-size array of call-history records, allocated with nelements slots and owned by
 * its creator. Slots are read and written by index through getitem and setitem. cast and
 * frompointer convert between this array and a pointer wrapper, and both produce wrappers without
 * ownership.
 */
package com.kn.jni;

public class KN_CallHistRecNew_Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_CallHistRecNew_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_CallHistRecNew_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistRecNew_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The index passed to getitem and setitem is never checked here. With nelements 5, the slots are
   * 0 through 4.
   */
  public KN_CallHistRecNew_Array(int nelements) {
    this(CdeApiJNI.new_KN_CallHistRecNew_Array(nelements), true);
  }

  public KN_CallHistRec getitem(int index) {
    long cPtr = CdeApiJNI.KN_CallHistRecNew_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_CallHistRec(cPtr, false);
  }

  public void setitem(int index, KN_CallHistRec value) {
    // Both the handle and the value object are passed, and a null value sends handle 0 through
    // KN_CallHistRec.getCPtr.
    CdeApiJNI.KN_CallHistRecNew_Array_setitem(swigCPtr, this, index, KN_CallHistRec.getCPtr(value), value);
  }

  public SWIGTYPE_p_p__KN_CallHistRec cast() {
    long cPtr = CdeApiJNI.KN_CallHistRecNew_Array_cast(swigCPtr, this);
    // The returned pointer wrapper is created with ownership false, so the array stays the owner.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_CallHistRec(cPtr, false);
  }

  public static KN_CallHistRecNew_Array frompointer(SWIGTYPE_p_p__KN_CallHistRec t) {
    long cPtr = CdeApiJNI.KN_CallHistRecNew_Array_frompointer(SWIGTYPE_p_p__KN_CallHistRec.getCPtr(t));
    return (cPtr == 0) ? null : new KN_CallHistRecNew_Array(cPtr, false);
  }

}
