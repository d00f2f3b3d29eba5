/*
 * Pairs each outgoing accessory event constant with an int code, and swigToEnum turns a code back
 * into its constant. A constant declared without a code continues from the one before it through
 * the SwigNext counter. Constants initialise in declaration order, so INVALID is -1, VOLUME_UP is
 * 250 and VOLUME_DOWN is 251.
 */
package com.kn.jni;

public enum kn_kap_bt_outgoing_acc_event_enum {
  KN_KAP_BT_OUTGOING_ACC_EVENT_INVALID(-1),
  KN_KAP_BT_OUTGOING_ACC_EVENT_VOLUME_UP(250),
  KN_KAP_BT_OUTGOING_ACC_EVENT_VOLUME_DOWN;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_kap_bt_outgoing_acc_event_enum swigToEnum(int swigValue) {
    kn_kap_bt_outgoing_acc_event_enum[] swigValues = kn_kap_bt_outgoing_acc_event_enum.class.getEnumConstants();
    // Index lookup only works where a code equals its position, and no constant here does. 251
    // fails the length check and -1 fails the sign check, so the scan finds both. 1 reaches
    // VOLUME_UP (250), scans without a match and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_kap_bt_outgoing_acc_event_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_kap_bt_outgoing_acc_event_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_outgoing_acc_event_enum() {
    this.swigValue = kn_kap_bt_outgoing_acc_event_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_outgoing_acc_event_enum(int swigValue) {
    this.swigValue = swigValue;
    // Each explicit code resets the counter, so the next unnumbered constant gets that code plus
    // one.
    kn_kap_bt_outgoing_acc_event_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_outgoing_acc_event_enum(kn_kap_bt_outgoing_acc_event_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kn_kap_bt_outgoing_acc_event_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
