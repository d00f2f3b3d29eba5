/*
 * Native array of member identity records that the API handles as values rather than pointers.
 * getitem marks its result as owning whatever address native code returns and never yields null.
 * cast and frompointer share memory without owning it.
 */
package com.kn.jni;

public class KN_MemberIdentity_Struct_Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected KN_MemberIdentity_Struct_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_MemberIdentity_Struct_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MemberIdentity_Struct_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public KN_MemberIdentity_Struct_Array(int nitems) {
  this(CdeApiJNI.new_KN_MemberIdentity_Struct_Array(nitems), true);
  }
  
  public KN_MemberIdentity getitem(int index) {
    // Ownership is true, so deleting or finalizing the returned object calls
    // delete_KN_MemberIdentity on that address. A zero address still yields a non-null wrapper,
    // whose delete then does nothing.
    return new KN_MemberIdentity(CdeApiJNI.KN_MemberIdentity_Struct_Array_getitem(swigCPtr, this, index), true);
  }
  
  public void setitem(int index, KN_MemberIdentity value) {
    CdeApiJNI.KN_MemberIdentity_Struct_Array_setitem(swigCPtr, this, index, KN_MemberIdentity.getCPtr(value), value);
  }
  
  public KN_MemberIdentity cast() {
    long cPtr = CdeApiJNI.KN_MemberIdentity_Struct_Array_cast(swigCPtr, this);
    // Views the array's address as a non-owning identity wrapper, and zero becomes null.
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }
  
  public static KN_MemberIdentity_Struct_Array frompointer(KN_MemberIdentity t) {
    // Passes t's address, which getCPtr makes 0 for null, together with t itself. The resulting
    // array borrows that memory and never frees it.
    long cPtr = CdeApiJNI.KN_MemberIdentity_Struct_Array_frompointer(KN_MemberIdentity.getCPtr(t), t);
    return (cPtr == 0) ? null : new KN_MemberIdentity_Struct_Array(cPtr, false);
  }
  
}
