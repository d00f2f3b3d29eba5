package com.kn.jni;

/**
 * Java handle to a native value record with two string fields, the contact index and the contact
 * URI, each read and written through CdeApiJNI by pointer. Ownership follows the flag given at
 * construction, and instances returned by kap_bt_param_info.getValue do not own their pointer.
 */
public class kap_bt_param_info_value {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected kap_bt_param_info_value(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(kap_bt_param_info_value obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership first keeps the native delete to a single call, even if finalize runs
   * later.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kap_bt_param_info_value(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPContactIndex(String value) {
    CdeApiJNI.kap_bt_param_info_value_pContactIndex_set(swigCPtr, this, value);
  }

  public String getPContactIndex() {
    return CdeApiJNI.kap_bt_param_info_value_pContactIndex_get(swigCPtr, this);
  }

  public void setPContactURI(String value) {
    CdeApiJNI.kap_bt_param_info_value_pContactURI_set(swigCPtr, this, value);
  }

  public String getPContactURI() {
    return CdeApiJNI.kap_bt_param_info_value_pContactURI_get(swigCPtr, this);
  }

  public kap_bt_param_info_value() {
    this(CdeApiJNI.new_kap_bt_param_info_value(), true);
  }

}
