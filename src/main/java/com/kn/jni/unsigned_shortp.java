/*
 * Wraps a native unsigned short cell: the no-argument constructor allocates and owns one,
 * frompointer borrows an existing pointer without owning it, and assign, value and cast work
 * through CdeApiJNI. The address constructor and getCPtr are public here, so code outside the
 * package can wrap or unwrap a raw address.
 */
package com.kn.jni;

public class unsigned_shortp {
  private long swigCPtr; 
  protected boolean swigCMemOwn;
  
  public unsigned_shortp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  public static long getCPtr(unsigned_shortp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_unsigned_shortp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public unsigned_shortp() {
    this(CdeApiJNI.new_unsigned_shortp(), true);
  }
  
  /**
   * An int holds the whole unsigned short range, 0 to 65535, which a Java short cannot.
   */
  public void assign(int value) {
    CdeApiJNI.unsigned_shortp_assign(swigCPtr, this, value);
  }
  
  public int value() {
    return CdeApiJNI.unsigned_shortp_value(swigCPtr, this);
  }
  
  public SWIGTYPE_p_unsigned_short cast() {
    long cPtr = CdeApiJNI.unsigned_shortp_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_short(cPtr, false);
  }
  
  public static unsigned_shortp frompointer(SWIGTYPE_p_unsigned_short t) {
    long cPtr = CdeApiJNI.unsigned_shortp_frompointer(SWIGTYPE_p_unsigned_short.getCPtr(t));
    return (cPtr == 0) ? null : new unsigned_shortp(cPtr, false);
  }
  
}
