/*
 * Java handle to a native record with four fields, mcc, mnc, lac and cellId, each held as an
 * unsigned-char pointer. Every getter and setter forwards the stored address to CdeApiJNI. The
 * no-arg constructor allocates the record and owns it, freeing it in delete or finalize. After
 * delete the handle passes address zero to every call.
 */
package com.kn.jni;

public class KN_MCC_MNC_Info {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected KN_MCC_MNC_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_MCC_MNC_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * It is synchronized and clears the ownership flag before the native free, so the record is
   * released at most once even when finalize races an explicit call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MCC_MNC_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setMcc(SWIGTYPE_p_unsigned_char value) {
    // Only the argument's address is passed, and getCPtr turns a null value into 0.
    CdeApiJNI.KN_MCC_MNC_Info_mcc_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_unsigned_char getMcc() {
    long cPtr = CdeApiJNI.KN_MCC_MNC_Info_mcc_get(swigCPtr, this);
    // The returned wrapper does not own the pointed-to bytes, and a zero field comes back as null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public void setMnc(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_MCC_MNC_Info_mnc_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_unsigned_char getMnc() {
    long cPtr = CdeApiJNI.KN_MCC_MNC_Info_mnc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public void setLac(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_MCC_MNC_Info_lac_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_unsigned_char getLac() {
    long cPtr = CdeApiJNI.KN_MCC_MNC_Info_lac_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public void setCellId(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_MCC_MNC_Info_cellId_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_unsigned_char getCellId() {
    long cPtr = CdeApiJNI.KN_MCC_MNC_Info_cellId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public KN_MCC_MNC_Info() {
  // Passes true so that this object, not native code, is responsible for freeing the new record.
  this(CdeApiJNI.new_KN_MCC_MNC_Info(), true);
  }
  
}
