/*
 * Converts initialisation outcomes to the engine's ints and back through swigValue and swigToEnum.
 */
package com.kn.jni;

/**
 * Outcome reported with an engine initialisation.
 */
public enum KN_STATUS {
  KN_STATUS_SUCCESS,
  KN_STATUS_FAILURE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_STATUS swigToEnum(int swigValue) {
    KN_STATUS[] swigValues = KN_STATUS.class.getEnumConstants();
    // SUCCESS is 0 and FAILURE is 1, so either is found by index, and any other int fails both
    // lookups and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_STATUS.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_STATUS() {
    this.swigValue = KN_STATUS$SwigNext.next++;
  }

  private final int swigValue;
}
