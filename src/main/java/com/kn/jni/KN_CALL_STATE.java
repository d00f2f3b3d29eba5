/*
 * Maps the two call hold states to integer codes passed to and from the native layer. Numbering
 * runs through the counter in KN_CALL_STATE$SwigNext: KN_CALL_HOLD(0) sets it to 1, and
 * KN_CALL_UNHOLD then takes 1.
 */
package com.kn.jni;

public enum KN_CALL_STATE {
  KN_CALL_HOLD(0),
  KN_CALL_UNHOLD;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_STATE swigToEnum(int swigValue) {
    KN_CALL_STATE[] swigValues = KN_CALL_STATE.class.getEnumConstants();
    // Every code here equals its ordinal, so 0 and 1 pass this index check; -1 or 2 fall through
    // the scan and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATE() {
    this.swigValue = KN_CALL_STATE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATE(int swigValue) {
    this.swigValue = swigValue;
    KN_CALL_STATE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATE(KN_CALL_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_STATE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
