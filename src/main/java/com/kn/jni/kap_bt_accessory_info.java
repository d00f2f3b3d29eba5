/*
 * Proxy for a native accessory record with an enum type, a model name string and a short flag,
 * each accessed through CdeApiJNI with the stored address. The no-arg constructor allocates the
 * record and owns it. The public two-argument constructor lets callers wrap an existing address,
 * owning it or not.
 */
package com.kn.jni;

public class kap_bt_accessory_info {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn true, delete or finalize will free the wrapped address, so only one owning
   * wrapper should exist per record.
   */
  public kap_bt_accessory_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(kap_bt_accessory_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kap_bt_accessory_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Enums cross as ints: the setter sends swigValue, so passing null throws NullPointerException,
   * and the getter maps the int back with kap_bt_accessory_type_enum.swigToEnum.
   */
  public void setEAccType(kap_bt_accessory_type_enum value) {
    CdeApiJNI.kap_bt_accessory_info_eAccType_set(swigCPtr, this, value.swigValue());
  }

  public kap_bt_accessory_type_enum getEAccType() {
    return kap_bt_accessory_type_enum.swigToEnum(CdeApiJNI.kap_bt_accessory_info_eAccType_get(swigCPtr, this));
  }

  public void setChModelName(String value) {
    CdeApiJNI.kap_bt_accessory_info_chModelName_set(swigCPtr, this, value);
  }

  public String getChModelName() {
    return CdeApiJNI.kap_bt_accessory_info_chModelName_get(swigCPtr, this);
  }

  public void setIsMultifuncCapable(short value) {
    CdeApiJNI.kap_bt_accessory_info_isMultifuncCapable_set(swigCPtr, this, value);
  }

  public short getIsMultifuncCapable() {
    return CdeApiJNI.kap_bt_accessory_info_isMultifuncCapable_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record owned by this proxy.
   */
  public kap_bt_accessory_info() {
    this(CdeApiJNI.new_kap_bt_accessory_info(), true);
  }

}
