package com.kn.jni;

/**
 * Why the engine was shut down; the engine echoes it when shutdown completes.
 */
public enum KN_SHUTDOWN_REASON {
  KN_SHUTDOWN_NORMAL;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SHUTDOWN_REASON swigToEnum(int swigValue) {
    KN_SHUTDOWN_REASON[] swigValues = KN_SHUTDOWN_REASON.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SHUTDOWN_REASON swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SHUTDOWN_REASON.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_SHUTDOWN_REASON() {
    this.swigValue = KN_SHUTDOWN_REASON$SwigNext.next++;
  }

  private final int swigValue;
}
