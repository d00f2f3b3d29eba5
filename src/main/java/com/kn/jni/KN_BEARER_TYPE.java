/*
 * Converts native network-bearer codes to constants and back. INVALID is -1, and the other three
 * constants are numbered 0 to 2.
 */
package com.kn.jni;

public enum KN_BEARER_TYPE {
  KN_NETWORK_BEARER_INVALID(-1),
  KN_NETWORK_BEARER_3G,
  KN_NETWORK_BEARER_WIFI,
  KN_NETWORK_BEARER_OTHERS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_BEARER_TYPE swigToEnum(int swigValue) {
    KN_BEARER_TYPE[] swigValues = KN_BEARER_TYPE.class.getEnumConstants();
    // Every value here is one below its ordinal, so this check never matches and every lookup goes
    // to the scan. For 1, index 1 holds 3G, whose value is 0.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_BEARER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_BEARER_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_BEARER_TYPE() {
    this.swigValue = KN_BEARER_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_BEARER_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_BEARER_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_BEARER_TYPE(KN_BEARER_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_BEARER_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
