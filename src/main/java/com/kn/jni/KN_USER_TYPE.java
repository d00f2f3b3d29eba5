/*
 * Converts user roles to the engine's ints and back: swigValue gives a constant's int, and
 * swigToEnum finds the constant.
 */
package com.kn.jni;

public enum KN_USER_TYPE {
  KN_USER_NORMAL,
  KN_USER_DISPATCHER,
  KN_USER_SUPERVISOR,
  KN_USER_PDR,
  KN_USER_UNUSED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_USER_TYPE swigToEnum(int swigValue) {
    KN_USER_TYPE[] swigValues = KN_USER_TYPE.class.getEnumConstants();
    // The 5 constants hold 0 to 4, so 3 is read by index as KN_USER_PDR.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_USER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any int outside 0 to 4 ends here.
    throw new IllegalArgumentException("No enum " + KN_USER_TYPE.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_USER_TYPE() {
    this.swigValue = KN_USER_TYPE$SwigNext.next++;
  }

  private final int swigValue;
}
