/*
 * Maps native event codes to Java constants and back: swigValue() gives a constant's integer, and
 * swigToEnum() finds the constant for an integer. The constructors run once per constant in
 * declaration order, reading and advancing a counter kept in a separate class.
 */
package com.kn.jni;

public enum KN_APP_EVENT {
  KN_EVT_APP_DATA_INIT,
  KN_EVT_APP_NTWK_WAIT,
  KN_EVT_APP_UI_READY,
  KN_INVALID_EVT;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_APP_EVENT swigToEnum(int swigValue) {
    KN_APP_EVENT[] swigValues = KN_APP_EVENT.class.getEnumConstants();
    // Every constant here is implicit, so the values are 0 to 3 and equal the ordinals, and this
    // direct index finds them without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_APP_EVENT swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_APP_EVENT.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_APP_EVENT() {
    this.swigValue = KN_APP_EVENT$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_APP_EVENT(int swigValue) {
    this.swigValue = swigValue;
    KN_APP_EVENT$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_APP_EVENT(KN_APP_EVENT swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_APP_EVENT$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
