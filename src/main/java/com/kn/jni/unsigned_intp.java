/*
 * Wraps a native unsigned int cell: the public constructor allocates and owns one, while
 * frompointer wraps an existing pointer without owning it. assign and value write and read the
 * cell through CdeApiJNI, and cast hands back the raw pointer type.
 */
package com.kn.jni;

public class unsigned_intp {
  private long swigCPtr; 
  protected boolean swigCMemOwn;
  
  protected unsigned_intp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(unsigned_intp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_unsigned_intp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public unsigned_intp() {
    this(CdeApiJNI.new_unsigned_intp(), true);
  }
  
  /**
   * Takes a Java long because unsigned values above 2147483647 would not fit in a Java int.
   */
  public void assign(long value) {
    CdeApiJNI.unsigned_intp_assign(swigCPtr, this, value);
  }
  
  public long value() {
    return CdeApiJNI.unsigned_intp_value(swigCPtr, this);
  }
  
  public SWIGTYPE_p_unsigned_int cast() {
    long cPtr = CdeApiJNI.unsigned_intp_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_int(cPtr, false);
  }
  
  public static unsigned_intp frompointer(SWIGTYPE_p_unsigned_int t) {
    long cPtr = CdeApiJNI.unsigned_intp_frompointer(SWIGTYPE_p_unsigned_int.getCPtr(t));
    return (cPtr == 0) ? null : new unsigned_intp(cPtr, false);
  }
  
}
