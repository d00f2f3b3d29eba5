/*
 * Java handle to a native parameter record that holds a value type tag and a nested value record,
 * accessed through CdeApiJNI by pointer. The wrapping constructor is protected, so outside the
 * package, apart from subclasses, instances come from the public constructor or from parent
 * getters.
 */
package com.kn.jni;

public class kap_bt_param_info {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected kap_bt_param_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(kap_bt_param_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs the native delete at most once, and only for a wrapper that owns its pointer, then zeroes
   * the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kap_bt_param_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEValueType(kap_bt_param_info_enum value) {
    CdeApiJNI.kap_bt_param_info_eValueType_set(swigCPtr, this, value.swigValue());
  }

  public kap_bt_param_info_enum getEValueType() {
    return kap_bt_param_info_enum.swigToEnum(CdeApiJNI.kap_bt_param_info_eValueType_get(swigCPtr, this));
  }

  public kap_bt_param_info_value getValue() {
    long cPtr = CdeApiJNI.kap_bt_param_info_value_get(swigCPtr, this);
    // The value view does not own its pointer, so its delete only zeroes it.
    return (cPtr == 0) ? null : new kap_bt_param_info_value(cPtr, false);
  }

  public kap_bt_param_info() {
    this(CdeApiJNI.new_kap_bt_param_info(), true);
  }

}
