/*
 * Maps configuration info kinds to integer codes for the native layer. KN_DISPATCH_SW_UPGRADE_INFO
 * is 0 and the next four count up through KN_CONFIG_INFO_TYPE$SwigNext, ending at
 * KN_INVALID_CONFIG_TYPE 4.
 */
package com.kn.jni;

public enum KN_CONFIG_INFO_TYPE {
  KN_DISPATCH_SW_UPGRADE_INFO(0),
  KN_NETWORK_DOWN_WAIT_TIMER_INFO,
  KN_ON_DMND_LOCATION_CONFIG_INFO,
  KN_TGSC_CONFIG_INFO,
  KN_INVALID_CONFIG_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CONFIG_INFO_TYPE swigToEnum(int swigValue) {
    // getEnumConstants returns the constants in declaration order, which here matches their codes,
    // so swigToEnum(4) returns KN_INVALID_CONFIG_TYPE by index.
    KN_CONFIG_INFO_TYPE[] swigValues = KN_CONFIG_INFO_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CONFIG_INFO_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CONFIG_INFO_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CONFIG_INFO_TYPE() {
    this.swigValue = KN_CONFIG_INFO_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CONFIG_INFO_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_CONFIG_INFO_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CONFIG_INFO_TYPE(KN_CONFIG_INFO_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CONFIG_INFO_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
