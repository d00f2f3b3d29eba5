/*
 * Maps carrier kinds to integer codes for the native layer, with KN_OFF_CARRIER 0, KN_ON_CARRIER 1
 * and KN_INVALID_CARRIER 2 numbered through KN_CARRIER_TYPE$SwigNext.
 */
package com.kn.jni;

public enum KN_CARRIER_TYPE {
  KN_OFF_CARRIER(0),
  KN_ON_CARRIER,
  KN_INVALID_CARRIER;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CARRIER_TYPE swigToEnum(int swigValue) {
    KN_CARRIER_TYPE[] swigValues = KN_CARRIER_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CARRIER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached only when no constant carries the code, such as 3 or -1; the message names the enum
    // class and the code.
    throw new IllegalArgumentException("No enum " + KN_CARRIER_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CARRIER_TYPE() {
    this.swigValue = KN_CARRIER_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CARRIER_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_CARRIER_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CARRIER_TYPE(KN_CARRIER_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CARRIER_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
