/*
 * Wraps a native array of member-info elements: the int constructor allocates and owns it, getitem
 * and setitem read and write single elements, cast exposes the raw pointer-to-pointer form, and
 * frompointer wraps an existing one without taking ownership.
 */
package com.kn.jni;

public class KN_MemberInfo_Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_MemberInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_MemberInfo_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MemberInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_MemberInfo_Array(int nelements) {
    this(CdeApiJNI.new_KN_MemberInfo_Array(nelements), true);
  }

  /**
   * Returns a non-owning element wrapper; index is handed straight to native code, so it must lie
   * within 0 to nelements-1.
   */
  public KN_MemberInfo getitem(int index) {
    long cPtr = CdeApiJNI.KN_MemberInfo_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_MemberInfo(cPtr, false);
  }

  public void setitem(int index, KN_MemberInfo value) {
    CdeApiJNI.KN_MemberInfo_Array_setitem(swigCPtr, this, index, KN_MemberInfo.getCPtr(value), value);
  }

  public SWIGTYPE_p_p__KN_MemberInfo cast() {
    long cPtr = CdeApiJNI.KN_MemberInfo_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_MemberInfo(cPtr, false);
  }

  /**
   * A zero pointer yields null; otherwise the result never owns the array, so its delete() leaves
   * the native memory alone.
   */
  public static KN_MemberInfo_Array frompointer(SWIGTYPE_p_p__KN_MemberInfo t) {
    long cPtr = CdeApiJNI.KN_MemberInfo_Array_frompointer(SWIGTYPE_p_p__KN_MemberInfo.getCPtr(t));
    return (cPtr == 0) ? null : new KN_MemberInfo_Array(cPtr, false);
  }

}
