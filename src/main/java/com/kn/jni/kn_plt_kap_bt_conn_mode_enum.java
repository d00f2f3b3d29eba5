/*
 * Maps each connection mode constant to an int code, and swigToEnum turns a code back into its
 * constant. A constant without a code takes one more than the previous constant's code, tracked in
 * the SwigNext counter as constants initialise in declaration order. So INVALID is -1, SERVER is 1
 * and CLIENT is 2.
 */
package com.kn.jni;

public enum kn_plt_kap_bt_conn_mode_enum {
  KN_PLT_KAP_BT_CONN_MODE_INVALID(-1),
  KN_PLT_KAP_BT_CONN_MODE_SERVER(1),
  KN_PLT_KAP_BT_CONN_MODE_CLIENT;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_plt_kap_bt_conn_mode_enum swigToEnum(int swigValue) {
    kn_plt_kap_bt_conn_mode_enum[] swigValues = kn_plt_kap_bt_conn_mode_enum.class.getEnumConstants();
    // The fast path uses the code as an array index and is valid only when that constant's code
    // equals its position. For example, 2 returns CLIENT directly, while 0 lands on INVALID (-1),
    // falls to the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_plt_kap_bt_conn_mode_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_plt_kap_bt_conn_mode_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_mode_enum() {
    this.swigValue = kn_plt_kap_bt_conn_mode_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_mode_enum(int swigValue) {
    this.swigValue = swigValue;
    kn_plt_kap_bt_conn_mode_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_mode_enum(kn_plt_kap_bt_conn_mode_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kn_plt_kap_bt_conn_mode_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
