/*
 * Maps native call-filter options to constants and back. ALL_CALLS is 0, and the other three
 * options take 1 to 3.
 */
package com.kn.jni;

public enum KN_CALL_OPTIONS {
  KN_ALL_CALLS(0),
  KN_INCOMING_CALL_ONLY,
  KN_OUTGOING_CALL_ONLY,
  KN_MISSED_CALL_ONLY;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_OPTIONS swigToEnum(int swigValue) {
    KN_CALL_OPTIONS[] swigValues = KN_CALL_OPTIONS.class.getEnumConstants();
    // The values equal the ordinals here, so the valid codes 0 to 3 return from this direct index
    // without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_OPTIONS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_OPTIONS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_OPTIONS() {
    // Reads and then increments the counter. ALL_CALLS leaves it at 1, so INCOMING_CALL_ONLY gets
    // 1 and the counter moves to 2.
    this.swigValue = KN_CALL_OPTIONS$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_OPTIONS(int swigValue) {
    this.swigValue = swigValue;
    KN_CALL_OPTIONS$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_OPTIONS(KN_CALL_OPTIONS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_OPTIONS$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
