/*
 * Native int cell: the no-arg constructor allocates it and owns it, assign and value write and
 * read it through CdeApiJNI, and delete or finalize frees it when it is owned.
 */
package com.kn.jni;

public class intp {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public intp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(intp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_intp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public intp() {
    this(CdeApiJNI.new_intp(), true);
  }

  public void assign(int value) {
    CdeApiJNI.intp_assign(swigCPtr, this, value);
  }

  public int value() {
    return CdeApiJNI.intp_value(swigCPtr, this);
  }

  /**
   * cast and frompointer convert between this wrapper and a bare SWIGTYPE_p_int through native
   * calls; a 0 result gives null, and the new wrapper is built non-owning, so its delete never
   * frees memory.
   */
  public SWIGTYPE_p_int cast() {
    long cPtr = CdeApiJNI.intp_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }

  public static intp frompointer(SWIGTYPE_p_int t) {
    long cPtr = CdeApiJNI.intp_frompointer(SWIGTYPE_p_int.getCPtr(t));
    return (cPtr == 0) ? null : new intp(cPtr, false);
  }

}
