/*
 * Converts the native engine's reconnect reasons to ints and back: swigValue reads a constant's
 * int, and swigToEnum looks one up.
 */
package com.kn.jni;

public enum KN_RECONNECT_REASON {
  KN_REASON_CONFIG_INFO_CHANGE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_RECONNECT_REASON swigToEnum(int swigValue) {
    KN_RECONNECT_REASON[] swigValues = KN_RECONNECT_REASON.class.getEnumConstants();
    // The only constant has value 0, so 0 returns KN_REASON_CONFIG_INFO_CHANGE and any other int
    // falls through to the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_RECONNECT_REASON swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_RECONNECT_REASON.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_RECONNECT_REASON() {
    this.swigValue = KN_RECONNECT_REASON$SwigNext.next++;
  }

  private final int swigValue;
}
