/*
 * Converts configuration entry kinds to the engine's ints and back: swigValue gives a constant's
 * int, and swigToEnum maps an int from native code to its constant.
 */
package com.kn.jni;

/**
 * Kind of a KN_SubscriberConfigInfo entry, which decides what its data points at.
 */
public enum KN_SUB_CONFIG_INFO_TYPE {
  KN_CONFIG_INFO_TYPE_SUB_NAME_BLOCKING_STATUS,
  KN_CONFIG_INFO_TYPE_SUB_STATUS,
  KN_CONFIG_INFO_TYPE_ACTIVE_FEATURE_SET,
  KN_CONFIG_INFO_TYPE_SUB_NAME,
  KN_CONFIG_LOC_PUBLISH_TIMER,
  KN_CONFIG_INFO_TYPE_SUB_TYPE,
  KN_CONFIG_INFO_TYPE_CAMP_GROUP,
  KN_CONFIG_INFO_TYPE_TGSC_INFO,
  KN_INVALID_CONFIG_INFO_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SUB_CONFIG_INFO_TYPE swigToEnum(int swigValue) {
    KN_SUB_CONFIG_INFO_TYPE[] swigValues = KN_SUB_CONFIG_INFO_TYPE.class.getEnumConstants();
    // The 9 constants hold 0 to 8, so 3 is read by index as KN_CONFIG_INFO_TYPE_SUB_NAME.
    // KN_INVALID_CONFIG_INFO_TYPE is the ordinary value 8, and it is returned normally.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUB_CONFIG_INFO_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Only ints outside 0 to 8, such as 9, throw.
    throw new IllegalArgumentException("No enum " + KN_SUB_CONFIG_INFO_TYPE.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_SUB_CONFIG_INFO_TYPE() {
    this.swigValue = KN_SUB_CONFIG_INFO_TYPE$SwigNext.next++;
  }

  private final int swigValue;
}
