/*
 * Gives the favorites filter constants int codes 0 through 3, counting on from
 * KN_FAVORITE_FILTER_CONTACT's explicit 0, and swigToEnum converts a code back to its constant.
 */
package com.kn.jni;

public enum KN_FAVORITE_FILTER {
  KN_FAVORITE_FILTER_CONTACT(0),
  KN_FAVORITE_FILTER_GROUP,
  KN_FAVORITE_FILTER_ALL,
  KN_FAVORITE_FILTER_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_FAVORITE_FILTER swigToEnum(int swigValue) {
    KN_FAVORITE_FILTER[] swigValues = KN_FAVORITE_FILTER.class.getEnumConstants();
    // Every code here equals its constant's array index, so codes 0 to 3 return on this check,
    // while anything else, like 4 or -1, falls through the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_FAVORITE_FILTER swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_FAVORITE_FILTER.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_FAVORITE_FILTER() {
    this.swigValue = KN_FAVORITE_FILTER$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_FAVORITE_FILTER(int swigValue) {
    this.swigValue = swigValue;
    KN_FAVORITE_FILTER$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_FAVORITE_FILTER(KN_FAVORITE_FILTER swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_FAVORITE_FILTER$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
