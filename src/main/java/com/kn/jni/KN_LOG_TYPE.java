/*
 * Maps log-level constants to native integer codes and back. DEBUG is pinned at 0, and MAJOR,
 * MINOR and CRITICAL take 1, 2 and 3 from the shared counter.
 */
package com.kn.jni;

public enum KN_LOG_TYPE {
  KN_P2T_DEBUG(0),
  KN_P2T_MAJOR,
  KN_P2T_MINOR,
  KN_P2T_CRITICAL;
  
  public final int swigValue() {
    return swigValue;
  }
  
  /**
   * Tries the value as an array index first, since codes here equal ordinals. It then falls back
   * to a linear scan and throws IllegalArgumentException for codes such as -1 or 4.
   */
  public static KN_LOG_TYPE swigToEnum(int swigValue) {
    KN_LOG_TYPE[] swigValues = KN_LOG_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_LOG_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_LOG_TYPE.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_LOG_TYPE() {
  this.swigValue = KN_LOG_TYPE$SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_LOG_TYPE(int swigValue) {
  this.swigValue = swigValue;
  // Seeds the counter so that constants declared after this one continue from its code.
  KN_LOG_TYPE$SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_LOG_TYPE(KN_LOG_TYPE swigEnum) {
  this.swigValue = swigEnum.swigValue;
  KN_LOG_TYPE$SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
}
