/*
 * Maps data session states to the ints the native engine uses and back: swigValue gives a
 * constant's int, and swigToEnum finds the constant for an int.
 */
package com.kn.jni;

public enum KN_DATA_SESSION_STATUS {
  KN_DATA_SESSION_UP,
  KN_DATA_SESSION_DOWN,
  KN_DATA_SESSION_RESET,
  KN_DATA_SESSION_WAIT_TIMER_EXPIRY;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_DATA_SESSION_STATUS swigToEnum(int swigValue) {
    KN_DATA_SESSION_STATUS[] swigValues = KN_DATA_SESSION_STATUS.class.getEnumConstants();
    // Values match indices, so 3 is read straight from the array as
    // KN_DATA_SESSION_WAIT_TIMER_EXPIRY.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_DATA_SESSION_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any int outside 0 to 3, such as -1 or 4, ends here.
    throw new IllegalArgumentException("No enum " + KN_DATA_SESSION_STATUS.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_DATA_SESSION_STATUS() {
    this.swigValue = KN_DATA_SESSION_STATUS$SwigNext.next++;
  }

  private final int swigValue;
}
