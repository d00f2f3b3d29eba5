/*
 * Maps call types to native integer values and back. GROUPCALL and ONE2MANY take 1 and 2 by
 * following ONE2ONE(0).
 */
package com.kn.jni;

public enum kap_bt_call_type_enum {
  KAP_BT_CALL_TYPE_INVALID(-1),
  KAP_BT_CALL_TYPE_URI_ONE2ONE(0),
  KAP_BT_CALL_TYPE_URI_GROUPCALL,
  KAP_BT_CALL_TYPE_URI_ONE2MANY;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * INVALID(-1) sits at ordinal 0, so every ordinal is one past its value. The direct check
   * therefore never matches and each lookup falls through to the scan: for 1, ordinal 1 holds 0,
   * and the scan finds GROUPCALL.
   */
  public static kap_bt_call_type_enum swigToEnum(int swigValue) {
    kap_bt_call_type_enum[] swigValues = kap_bt_call_type_enum.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kap_bt_call_type_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kap_bt_call_type_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kap_bt_call_type_enum() {
    this.swigValue = kap_bt_call_type_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kap_bt_call_type_enum(int swigValue) {
    this.swigValue = swigValue;
    // Leaves the counter one past this value so later constants continue from it.
    kap_bt_call_type_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kap_bt_call_type_enum(kap_bt_call_type_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kap_bt_call_type_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
