/*
 * Maps client kinds to integer codes for the native layer: KN_HANDSET_CLIENT 0 through
 * KN_INVALID_CLIENT_TYPE 5, numbered in declaration order via the KN_CLIENT_TYPE$SwigNext counter.
 */
package com.kn.jni;

public enum KN_CLIENT_TYPE {
  KN_HANDSET_CLIENT(0),
  KN_DESKTOP_CLIENT,
  KN_DISPATCH_CLIENT,
  KN_PDR_CLIENT,
  KN_CROSS_CARRIER_CLIENT,
  KN_INVALID_CLIENT_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CLIENT_TYPE swigToEnum(int swigValue) {
    KN_CLIENT_TYPE[] swigValues = KN_CLIENT_TYPE.class.getEnumConstants();
    // The index check confirms that the constant at that position carries the code before
    // returning it; on a mismatch the linear scan below decides.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CLIENT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CLIENT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CLIENT_TYPE() {
    this.swigValue = KN_CLIENT_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CLIENT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_CLIENT_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CLIENT_TYPE(KN_CLIENT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CLIENT_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
