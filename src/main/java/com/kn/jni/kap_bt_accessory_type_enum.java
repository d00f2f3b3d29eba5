/*
 * Maps accessory types to the integer values the native side uses, and back again. A constant with
 * no argument takes the value after the previous one, so TOOLS is 2 and RSM is 3.
 */
package com.kn.jni;

public enum kap_bt_accessory_type_enum {
  KAP_BT_ACCESSORY_TYPE_INVALID(-1),
  KAP_BT_ACCESSORY_TYPE_CASE(1),
  KAP_BT_ACCESSORY_TYPE_TOOLS,
  KAP_BT_ACCESSORY_TYPE_RSM;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Checks the ordinal equal to the value first, then scans every constant. A value of 2 hits
   * TOOLS directly, -1 is found by the scan, and 0 matches nothing and throws.
   */
  public static kap_bt_accessory_type_enum swigToEnum(int swigValue) {
    kap_bt_accessory_type_enum[] swigValues = kap_bt_accessory_type_enum.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kap_bt_accessory_type_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kap_bt_accessory_type_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kap_bt_accessory_type_enum() {
    this.swigValue = kap_bt_accessory_type_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kap_bt_accessory_type_enum(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter one past this value so the next constant without an argument continues
    // from here: CASE(1) leaves it at 2.
    kap_bt_accessory_type_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kap_bt_accessory_type_enum(kap_bt_accessory_type_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kap_bt_accessory_type_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
