/*
 * Maps member privilege levels to native integer codes. NORMAL is pinned at 0, and SUPERVISOR,
 * DISPATCHER, INTER_OP and INVALID follow as 1 through 4 through the shared counter.
 */
package com.kn.jni;

public enum KN_MEMBER_PRIVILEGE {
  KN_MEMBER_PRI_NORMAL(0),
  KN_MEMBER_PRI_SUPERVISOR,
  KN_MEMBER_PRI_DISPATCHER,
  KN_MEMBER_PRI_INTER_OP,
  KN_MEMBER_PRI_INVALID;
  
  public final int swigValue() {
    return swigValue;
  }
  
  /**
   * Since each code equals its ordinal, a value like 2 hits the index check and returns
   * DISPATCHER. A value of 5 or a negative value fails both checks and throws
   * IllegalArgumentException.
   */
  public static KN_MEMBER_PRIVILEGE swigToEnum(int swigValue) {
    KN_MEMBER_PRIVILEGE[] swigValues = KN_MEMBER_PRIVILEGE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_PRIVILEGE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_PRIVILEGE.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_PRIVILEGE() {
  this.swigValue = KN_MEMBER_PRIVILEGE$SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_PRIVILEGE(int swigValue) {
  this.swigValue = swigValue;
  KN_MEMBER_PRIVILEGE$SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_PRIVILEGE(KN_MEMBER_PRIVILEGE swigEnum) {
  this.swigValue = swigEnum.swigValue;
  KN_MEMBER_PRIVILEGE$SwigNext.next = this.swigValue+1;
  }
  
  /**
   * The native code for this constant is fixed at construction and read through swigValue().
   */
  private final int swigValue;
}
