/*
 * Java handle to a native call setup record that holds a call type and a nested parameter record,
 * read and written through CdeApiJNI using the stored pointer. The public constructor allocates a
 * record that this object owns. The two-argument constructor wraps an existing pointer with an
 * explicit ownership flag.
 */
package com.kn.jni;

public class kap_bt_call_setup_param_info {
  /**
   * Native address of the record; it is 0 once delete has run.
   */
  private long swigCPtr;
  /**
   * When true, delete hands the pointer to delete_kap_bt_call_setup_param_info.
   */
  protected boolean swigCMemOwn;

  public kap_bt_call_setup_param_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(kap_bt_call_setup_param_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native call, so repeated or concurrent calls, including the one
   * from finalize, reach it at most once. A wrapper that does not own its pointer just drops it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kap_bt_call_setup_param_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setECallType(kap_bt_call_type_enum value) {
    // A null value throws NullPointerException here.
    CdeApiJNI.kap_bt_call_setup_param_info_eCallType_set(swigCPtr, this, value.swigValue());
  }

  public kap_bt_call_type_enum getECallType() {
    return kap_bt_call_type_enum.swigToEnum(CdeApiJNI.kap_bt_call_setup_param_info_eCallType_get(swigCPtr, this));
  }

  public void setParamInfo(kap_bt_param_info value) {
    CdeApiJNI.kap_bt_call_setup_param_info_paramInfo_set(swigCPtr, this, kap_bt_param_info.getCPtr(value), value);
  }

  public kap_bt_param_info getParamInfo() {
    long cPtr = CdeApiJNI.kap_bt_call_setup_param_info_paramInfo_get(swigCPtr, this);
    // The returned wrapper does not own its pointer, so its delete never calls the native delete.
    return (cPtr == 0) ? null : new kap_bt_param_info(cPtr, false);
  }

  public kap_bt_call_setup_param_info() {
    this(CdeApiJNI.new_kap_bt_call_setup_param_info(), true);
  }

}
