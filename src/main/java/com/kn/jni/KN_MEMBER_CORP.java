/*
 * Java view of an integer-coded native enumeration. No constant passes an explicit value, so each
 * takes the counter in declaration order: KPOC 0, EXT_MPTT 1, INVALID 2.
 */
package com.kn.jni;

public enum KN_MEMBER_CORP {
  KN_MEMBER_CORP_KPOC,
  KN_MEMBER_CORP_EXT_MPTT,
  KN_MEMBER_CORP_INVALID;
  
  public final int swigValue() {
    return swigValue;
  }
  
  /**
   * The fast path indexes by value because codes match ordinals here. Otherwise it scans all
   * constants and throws IllegalArgumentException when none matches, for example for 3.
   */
  public static KN_MEMBER_CORP swigToEnum(int swigValue) {
    KN_MEMBER_CORP[] swigValues = KN_MEMBER_CORP.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_CORP swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_CORP.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_CORP() {
  // Post-increment gives this constant the current counter value, then advances the counter for
  // the next one.
  this.swigValue = KN_MEMBER_CORP$SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_CORP(int swigValue) {
  this.swigValue = swigValue;
  KN_MEMBER_CORP$SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_CORP(KN_MEMBER_CORP swigEnum) {
  this.swigValue = swigEnum.swigValue;
  KN_MEMBER_CORP$SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
}
