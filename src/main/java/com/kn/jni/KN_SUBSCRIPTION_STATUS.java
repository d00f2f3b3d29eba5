/*
 * Lists the subscription states the native engine reports, each numbered in declaration order.
 * swigValue gives a constant's int, and swigToEnum converts an int back to its constant.
 */
package com.kn.jni;

public enum KN_SUBSCRIPTION_STATUS {
  KN_SUBSCRIPTION_NOT_CONFIGURED,
  KN_SUBSCRIPTION_SIM_SWAP,
  KN_SUBSCRIPTION_CANCELLED,
  KN_SUBSCRIPTION_DELETED,
  KN_SUBSCRIPTION_DATA_RESET,
  KN_SUBSCRIPTION_ENABLED,
  KN_INVALID_SUBSCRIPTION_STATE,
  KN_SUBSCRIPTION_CLIENT_TYPE_CHANGED,
  KN_SUBSCRIPTION_CRED_CHANGED,
  KN_SUBSCRIPTION_MSISDN_CHANGED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SUBSCRIPTION_STATUS swigToEnum(int swigValue) {
    KN_SUBSCRIPTION_STATUS[] swigValues = KN_SUBSCRIPTION_STATUS.class.getEnumConstants();
    // The 10 constants hold 0 to 9, so 5 is read by index as KN_SUBSCRIPTION_ENABLED.
    // KN_INVALID_SUBSCRIPTION_STATE is the ordinary value 6.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUBSCRIPTION_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Only ints outside 0 to 9 reach this throw.
    throw new IllegalArgumentException("No enum " + KN_SUBSCRIPTION_STATUS.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_SUBSCRIPTION_STATUS() {
    this.swigValue = KN_SUBSCRIPTION_STATUS$SwigNext.next++;
  }

  private final int swigValue;
}
