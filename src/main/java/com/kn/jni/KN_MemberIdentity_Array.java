/*
 * Native array of pointers to member identity records, sized by nitems at construction. getitem
 * returns borrowed wrappers, and setitem passes the element's address along with the Java object.
 * cast exposes the raw pointer-to-pointer, and frompointer wraps an existing one without
 * ownership. Only arrays built with the constructor free native memory on delete.
 */
package com.kn.jni;

public class KN_MemberIdentity_Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected KN_MemberIdentity_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_MemberIdentity_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MemberIdentity_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public KN_MemberIdentity_Array(int nitems) {
  this(CdeApiJNI.new_KN_MemberIdentity_Array(nitems), true);
  }
  
  /**
   * Java does no bounds check here, so keep index within 0 to nitems-1 of the allocation.
   */
  public KN_MemberIdentity getitem(int index) {
    long cPtr = CdeApiJNI.KN_MemberIdentity_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }
  
  public void setitem(int index, KN_MemberIdentity value) {
    // getCPtr turns a null value into address 0.
    CdeApiJNI.KN_MemberIdentity_Array_setitem(swigCPtr, this, index, KN_MemberIdentity.getCPtr(value), value);
  }
  
  public SWIGTYPE_p_p__KN_MemberIdentity cast() {
    long cPtr = CdeApiJNI.KN_MemberIdentity_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_MemberIdentity(cPtr, false);
  }
  
  public static KN_MemberIdentity_Array frompointer(SWIGTYPE_p_p__KN_MemberIdentity t) {
    long cPtr = CdeApiJNI.KN_MemberIdentity_Array_frompointer(SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(t));
    // The result does not own memory, so deleting it leaves the underlying array intact.
    return (cPtr == 0) ? null : new KN_MemberIdentity_Array(cPtr, false);
  }
  
}
