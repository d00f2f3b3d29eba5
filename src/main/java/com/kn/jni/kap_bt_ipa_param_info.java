/*
 * Java handle to a native record that holds one nested parameter record, accessed through
 * CdeApiJNI by pointer. The public constructor allocates and owns a new record, while the
 * two-argument one wraps an existing pointer.
 */
package com.kn.jni;

public class kap_bt_ipa_param_info {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public kap_bt_ipa_param_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(kap_bt_ipa_param_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete so that it runs at most once; afterwards the
   * pointer is 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kap_bt_ipa_param_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setParamInfo(kap_bt_param_info value) {
    // A null value passes pointer 0.
    CdeApiJNI.kap_bt_ipa_param_info_paramInfo_set(swigCPtr, this, kap_bt_param_info.getCPtr(value), value);
  }

  public kap_bt_param_info getParamInfo() {
    long cPtr = CdeApiJNI.kap_bt_ipa_param_info_paramInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new kap_bt_param_info(cPtr, false);
  }

  public kap_bt_ipa_param_info() {
    this(CdeApiJNI.new_kap_bt_ipa_param_info(), true);
  }

}
