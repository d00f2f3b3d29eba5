/*
 * Maps native call-alert codes to constants and back, numbering MISSED, END and INVALID as 1, 2
 * and 3.
 */
package com.kn.jni;

public enum KN_CALL_ALERT_TYPE {
  KN_CALL_ALERT_TYPE_MISSED(1),
  KN_CALL_ALERT_TYPE_END,
  KN_INVALID_CALL_ALERT_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_ALERT_TYPE swigToEnum(int swigValue) {
    KN_CALL_ALERT_TYPE[] swigValues = KN_CALL_ALERT_TYPE.class.getEnumConstants();
    // The values start at 1, so this check always fails. For 1, index 1 is END with 2, and 3 is
    // out of bounds, so the loop decides.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_ALERT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Unknown codes, such as 0, raise IllegalArgumentException instead of returning null.
    throw new IllegalArgumentException("No enum " + KN_CALL_ALERT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_ALERT_TYPE() {
    this.swigValue = KN_CALL_ALERT_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_ALERT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_CALL_ALERT_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_ALERT_TYPE(KN_CALL_ALERT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_ALERT_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
