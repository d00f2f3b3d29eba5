/*
 * Maps native integer codes to Java constants and back; a constant declared without a number takes
 * the previous constant's code plus one, through the shared counter.
 */
package com.kn.jni;

public enum kn_plt_kap_bt_conn_state_enum {
  KN_PLT_KAP_BT_CONN_STATE_INVALID(-1),
  KN_PLT_KAP_BT_CONN_STATE_CONNECTED(1),
  /**
   * Takes 2 from the counter that CONNECTED(1) left, so DROPPED and RECONNECT get 3 and 4, making
   * -1 and 1 to 4 the only accepted codes.
   */
  KN_PLT_KAP_BT_CONN_STATE_DISCONNECTED,
  KN_PLT_KAP_BT_CONN_STATE_DROPPED,
  KN_PLT_KAP_BT_CONN_STATE_RECONNECT;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_plt_kap_bt_conn_state_enum swigToEnum(int swigValue) {
    kn_plt_kap_bt_conn_state_enum[] swigValues = kn_plt_kap_bt_conn_state_enum.class.getEnumConstants();
    // Fast path where ordinal equals code, which holds for 1 to 4 here; -1 fails the bounds test
    // and is found by the scan below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_plt_kap_bt_conn_state_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any code with no constant, such as 0: ordinal slot 0 holds INVALID(-1), and the
    // scan finds no match.
    throw new IllegalArgumentException("No enum " + kn_plt_kap_bt_conn_state_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_state_enum() {
    this.swigValue = kn_plt_kap_bt_conn_state_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_state_enum(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter so the next unnumbered constant gets this code plus one.
    kn_plt_kap_bt_conn_state_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_state_enum(kn_plt_kap_bt_conn_state_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kn_plt_kap_bt_conn_state_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
