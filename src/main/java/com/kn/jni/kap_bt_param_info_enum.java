package com.kn.jni;

/**
 * Maps parameter kinds to native integers and back: INVALID is 0, URI is 1, and INDEX is 2 by
 * following URI.
 */
public enum kap_bt_param_info_enum {
  KAP_BT_PARAM_INVALID(0),
  KAP_BT_PARAM_URI(1),
  KAP_BT_PARAM_INDEX;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Here ordinals equal values, so 0 to 2 resolve through the direct index test without a scan.
   * Anything else, such as -1 or 3, misses the scan and throws IllegalArgumentException.
   */
  public static kap_bt_param_info_enum swigToEnum(int swigValue) {
    kap_bt_param_info_enum[] swigValues = kap_bt_param_info_enum.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kap_bt_param_info_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kap_bt_param_info_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kap_bt_param_info_enum() {
    this.swigValue = kap_bt_param_info_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kap_bt_param_info_enum(int swigValue) {
    this.swigValue = swigValue;
    // URI(1) leaves the counter at 2, which INDEX then takes.
    kap_bt_param_info_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kap_bt_param_info_enum(kap_bt_param_info_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kap_bt_param_info_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
