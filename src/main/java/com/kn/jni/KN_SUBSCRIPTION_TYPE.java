/*
 * Converts subscription types to the engine's ints and back: swigValue gives a constant's int, and
 * swigToEnum finds the constant.
 */
package com.kn.jni;

public enum KN_SUBSCRIPTION_TYPE {
  KN_SUB_TYPE_CORPORATE,
  KN_SUB_TYPE_CORPORATE_PUBLIC,
  KN_SUB_TYPE_PUBLIC;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SUBSCRIPTION_TYPE swigToEnum(int swigValue) {
    KN_SUBSCRIPTION_TYPE[] swigValues = KN_SUBSCRIPTION_TYPE.class.getEnumConstants();
    // CORPORATE is 0, CORPORATE_PUBLIC is 1 and PUBLIC is 2, so any of these is found by index.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUBSCRIPTION_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Ints other than 0 to 2 end here.
    throw new IllegalArgumentException("No enum " + KN_SUBSCRIPTION_TYPE.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_SUBSCRIPTION_TYPE() {
    this.swigValue = KN_SUBSCRIPTION_TYPE$SwigNext.next++;
  }

  private final int swigValue;
}
