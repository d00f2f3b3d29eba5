/*
 * Maps native integer codes to the state constants and back, numbering constants declared without
 * a number from the shared counter.
 */
package com.kn.jni;

public enum kn_plt_kap_bt_state_enum {
  KN_PLT_KAP_BT_STATE_INVALID(-1),
  KN_PLT_KAP_BT_STATE_CONNECTED(1),
  /**
   * DISCONNECTED takes 2 from the counter that CONNECTED(1) left, so the accepted codes are -1, 1
   * and 2.
   */
  KN_PLT_KAP_BT_STATE_DISCONNECTED;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_plt_kap_bt_state_enum swigToEnum(int swigValue) {
    kn_plt_kap_bt_state_enum[] swigValues = kn_plt_kap_bt_state_enum.class.getEnumConstants();
    // Ordinal matches code for 1 and 2; -1 fails the bounds test and falls through to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_plt_kap_bt_state_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Code 0 lands here: ordinal slot 0 holds -1, and no constant has code 0.
    throw new IllegalArgumentException("No enum " + kn_plt_kap_bt_state_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_state_enum() {
    this.swigValue = kn_plt_kap_bt_state_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_state_enum(int swigValue) {
    this.swigValue = swigValue;
    kn_plt_kap_bt_state_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_state_enum(kn_plt_kap_bt_state_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kn_plt_kap_bt_state_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
