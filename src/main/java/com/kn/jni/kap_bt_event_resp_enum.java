package com.kn.jni;

/**
 * Maps event response codes to native integers and back. After SUCCESS(0) the rest count up, from
 * FAILURE at 1 through NOT_APPLICABLE at 4.
 */
public enum kap_bt_event_resp_enum {
  KAP_BT_EVENT_RESP_INVALID(-1),
  KAP_BT_EVENT_RESP_SUCCESS(0),
  KAP_BT_EVENT_RESP_FAILURE,
  KAP_BT_EVENT_MANUAL_INPUT,
  KAP_BT_EVENT_UI_NOT_READY,
  KAP_BT_EVENT_NOT_APPLICABLE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Because INVALID(-1) comes first, each ordinal is one past its value, so the direct index test
   * fails for every value and the loop does the matching. A value of 5, or anything below -1,
   * throws.
   */
  public static kap_bt_event_resp_enum swigToEnum(int swigValue) {
    kap_bt_event_resp_enum[] swigValues = kap_bt_event_resp_enum.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kap_bt_event_resp_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kap_bt_event_resp_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kap_bt_event_resp_enum() {
    this.swigValue = kap_bt_event_resp_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kap_bt_event_resp_enum(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter one past this value for the constants that follow.
    kap_bt_event_resp_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kap_bt_event_resp_enum(kap_bt_event_resp_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kap_bt_event_resp_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
