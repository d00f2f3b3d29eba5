/*
 * Wraps a native array of group-info pointers behind the address in swigCPtr, and every method
 * passes that address to CdeApiJNI. Arrays built with the public constructor own their native
 * block and free it in delete or finalize. Wrappers from frompointer, getitem and cast only borrow
 * memory.
 */
package com.kn.jni;

public class KN_GroupInfo_Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected KN_GroupInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_GroupInfo_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * It is synchronized and clears the flag before the native free, so an explicit call racing with
   * finalize releases the block at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_GroupInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public KN_GroupInfo_Array(int nitems) {
  this(CdeApiJNI.new_KN_GroupInfo_Array(nitems), true);
  }
  
  public KN_GroupInfo getitem(int index) {
    long cPtr = CdeApiJNI.KN_GroupInfo_Array_getitem(swigCPtr, this, index);
    // A zero address from native code becomes null; otherwise the element wrapper is non-owning,
    // so deleting it never frees the slot.
    return (cPtr == 0) ? null : new KN_GroupInfo(cPtr, false);
  }
  
  public void setitem(int index, KN_GroupInfo value) {
    CdeApiJNI.KN_GroupInfo_Array_setitem(swigCPtr, this, index, KN_GroupInfo.getCPtr(value), value);
  }
  
  public SWIGTYPE_p_p__KN_GroupInfo cast() {
    long cPtr = CdeApiJNI.KN_GroupInfo_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_GroupInfo(cPtr, false);
  }
  
  public static KN_GroupInfo_Array frompointer(SWIGTYPE_p_p__KN_GroupInfo t) {
    long cPtr = CdeApiJNI.KN_GroupInfo_Array_frompointer(SWIGTYPE_p_p__KN_GroupInfo.getCPtr(t));
    return (cPtr == 0) ? null : new KN_GroupInfo_Array(cPtr, false);
  }
  
}
