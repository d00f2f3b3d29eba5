/*
 * Maps camping states to integer codes for the native layer. KN_CAMPING_STATE_OFF(0) seeds the
 * counter in KN_CAMPING_STATE$SwigNext with 1, so ON, NOT_ALLOWED and INVALID become 1, 2 and 3.
 */
package com.kn.jni;

public enum KN_CAMPING_STATE {
  KN_CAMPING_STATE_OFF(0),
  KN_CAMPING_STATE_ON,
  KN_CAMPING_STATE_NOT_ALLOWED,
  KN_CAMPING_STATE_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CAMPING_STATE swigToEnum(int swigValue) {
    KN_CAMPING_STATE[] swigValues = KN_CAMPING_STATE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CAMPING_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CAMPING_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CAMPING_STATE() {
    // Takes the current counter value and then increments it for the next constant, which relies
    // on constants being built in declaration order.
    this.swigValue = KN_CAMPING_STATE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CAMPING_STATE(int swigValue) {
    this.swigValue = swigValue;
    KN_CAMPING_STATE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CAMPING_STATE(KN_CAMPING_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CAMPING_STATE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
