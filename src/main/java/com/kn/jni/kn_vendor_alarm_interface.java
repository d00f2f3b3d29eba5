/*
 * Wraps a native kn_vendor_alarm_interface struct by address and gets or sets its init_alarm and
 * deinit_alarm function pointers through CdeApiJNI. The no-argument constructor allocates the
 * struct natively and owns it; the protected constructor wraps an existing address with the given
 * ownership.
 */
package com.kn.jni;

public class kn_vendor_alarm_interface {
  private long swigCPtr; 
  protected boolean swigCMemOwn;
  
  protected kn_vendor_alarm_interface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(kn_vendor_alarm_interface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clears the ownership flag before the native free, so a second call or a later finalize never
   * frees twice; the address is zeroed even when it was not owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_vendor_alarm_interface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setInit_alarm(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_vendor_alarm_interface_init_alarm_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_f___unsigned_char getInit_alarm() {
    long cPtr = CdeApiJNI.kn_vendor_alarm_interface_init_alarm_get(swigCPtr, this);
    // Null when the native field is 0; a returned wrapper never frees the pointer.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }
  
  public void setDeinit_alarm(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_vendor_alarm_interface_deinit_alarm_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_f___unsigned_char getDeinit_alarm() {
    long cPtr = CdeApiJNI.kn_vendor_alarm_interface_deinit_alarm_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }
  
  public kn_vendor_alarm_interface() {
    this(CdeApiJNI.new_kn_vendor_alarm_interface(), true);
  }
  
}
