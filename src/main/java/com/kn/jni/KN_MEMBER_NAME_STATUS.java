/*
 * Converts member-name status codes between Java constants and native integers. FINAL is fixed at
 * 0, and the rest follow from the counter: READONLY 1, OUT_OF_SYNC 2, INVALID_MEMBER_NAME_STATUS
 * 3.
 */
package com.kn.jni;

public enum KN_MEMBER_NAME_STATUS {
  KN_MEMBER_NAME_FINAL(0),
  KN_MEMBER_NAME_READONLY,
  KN_MEMBER_OUT_OF_SYNC,
  KN_INVALID_MEMBER_NAME_STATUS;
  
  public final int swigValue() {
    return swigValue;
  }
  
  /**
   * A value such as 2 passes the index check and returns OUT_OF_SYNC directly. A value outside 0
   * to 3 misses both the index check and the scan, and throws.
   */
  public static KN_MEMBER_NAME_STATUS swigToEnum(int swigValue) {
    KN_MEMBER_NAME_STATUS[] swigValues = KN_MEMBER_NAME_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_NAME_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_NAME_STATUS.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_NAME_STATUS() {
  this.swigValue = KN_MEMBER_NAME_STATUS$SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_NAME_STATUS(int swigValue) {
  this.swigValue = swigValue;
  // Resets the counter to swigValue+1, so with FINAL(0) the next constant, READONLY, gets 1.
  KN_MEMBER_NAME_STATUS$SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_NAME_STATUS(KN_MEMBER_NAME_STATUS swigEnum) {
  this.swigValue = swigEnum.swigValue;
  // Copies another constant's code, so two constants can share a value, and lookup then returns
  // only one of them.
  KN_MEMBER_NAME_STATUS$SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
}
