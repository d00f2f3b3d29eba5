/*
 * Wraps a native array of presentity-info elements: the int constructor allocates and owns it,
 * getitem and setitem work on one element at a time, cast returns the raw pointer-to-pointer form
 * and frompointer wraps such a pointer back.
 */
package com.kn.jni;

public class KN_PresentityInfo_Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_PresentityInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_PresentityInfo_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PresentityInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_PresentityInfo_Array(int nelements) {
    this(CdeApiJNI.new_KN_PresentityInfo_Array(nelements), true);
  }

  /**
   * The element wrapper does not own its memory; index goes straight to native code and must lie
   * within 0 to nelements-1.
   */
  public KN_Presentity_Info getitem(int index) {
    long cPtr = CdeApiJNI.KN_PresentityInfo_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_Presentity_Info(cPtr, false);
  }

  public void setitem(int index, KN_Presentity_Info value) {
    CdeApiJNI.KN_PresentityInfo_Array_setitem(swigCPtr, this, index, KN_Presentity_Info.getCPtr(value), value);
  }

  public SWIGTYPE_p_p_KN_Presentity_Info cast() {
    long cPtr = CdeApiJNI.KN_PresentityInfo_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_Presentity_Info(cPtr, false);
  }

  /**
   * A zero pointer yields null; otherwise the wrapper is non-owning, so its delete() frees
   * nothing.
   */
  public static KN_PresentityInfo_Array frompointer(SWIGTYPE_p_p_KN_Presentity_Info t) {
    long cPtr = CdeApiJNI.KN_PresentityInfo_Array_frompointer(SWIGTYPE_p_p_KN_Presentity_Info.getCPtr(t));
    return (cPtr == 0) ? null : new KN_PresentityInfo_Array(cPtr, false);
  }

}
