package com.kn.jni;

/**
 * Maps incoming accessory events to native integers and back. The values fall into three groups.
 * INVALID is -1, DISCONNECTED is 0 and CONNECTED is 1. INIT sits at 100, and the fifteen constants
 * after it count up to JOG_DIAL_LEFT at 115. Three key assignment events are pinned at 122 to 124.
 */
public enum kn_kap_bt_incoming_acc_event_enum {
  KN_KAP_BT_INCOMING_ACC_EVENT_INVALID(-1),
  KN_KAP_BT_INCOMING_ACC_EVENT_DISCONNECTED(0),
  KN_KAP_BT_INCOMING_ACC_EVENT_CONNECTED(1),
  KN_KAP_BT_INCOMING_ACC_EVENT_INIT(100),
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_CALL_SETUP,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_DOWN,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_UP,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL,
  KN_KAP_BT_INCOMING_ACC_EVENT_SEND_IPA,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_UP,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_DOWN,
  KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY,
  KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_ON,
  KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_OFF,
  KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_DND,
  KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_AVAILABLE,
  KN_KAP_BT_INCOMING_ACC_EVENT_LOGOUT,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_RIGHT,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_LEFT,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_PREV_KEY(122),
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_NEXT_KEY(123),
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_HOT_FUN_ASSGN_KEY(124);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * There are 22 constants, and ordinal 0 holds -1, so no ordinal equals its value and every
   * lookup scans. For example, 105 is found as SEND_IPA at ordinal 8, while 116 to 121 match
   * nothing and throw.
   */
  public static kn_kap_bt_incoming_acc_event_enum swigToEnum(int swigValue) {
    kn_kap_bt_incoming_acc_event_enum[] swigValues = kn_kap_bt_incoming_acc_event_enum.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_kap_bt_incoming_acc_event_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_kap_bt_incoming_acc_event_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_incoming_acc_event_enum() {
    this.swigValue = kn_kap_bt_incoming_acc_event_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_incoming_acc_event_enum(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value resets the counter, so INIT(100) makes PTT_CALL_SETUP 101. The fixed
    // values 122 to 124 leave a gap after 115 that the counter never fills.
    kn_kap_bt_incoming_acc_event_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_incoming_acc_event_enum(kn_kap_bt_incoming_acc_event_enum swigEnum) {
    // Copies another constant's value and continues counting after it.
    this.swigValue = swigEnum.swigValue;
    kn_kap_bt_incoming_acc_event_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
