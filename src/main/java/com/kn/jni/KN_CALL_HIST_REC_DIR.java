/*
 * Maps native call directions to constants and back. IN is 1 and OUT is 2, both set explicitly,
 * leaving the counter at 3.
 */
package com.kn.jni;

public enum KN_CALL_HIST_REC_DIR {
  KN_CALL_HIST_REC_CALL_DIR_IN(1),
  KN_CALL_HIST_REC_CALL_DIR_OUT(2);

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_HIST_REC_DIR swigToEnum(int swigValue) {
    KN_CALL_HIST_REC_DIR[] swigValues = KN_CALL_HIST_REC_DIR.class.getEnumConstants();
    // Index 1 holds OUT with 2, and index 2 is out of bounds, so the loop finds both valid values.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_HIST_REC_DIR swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Zero or any other unknown code raises IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + KN_CALL_HIST_REC_DIR.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_DIR() {
    this.swigValue = KN_CALL_HIST_REC_DIR$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_DIR(int swigValue) {
    this.swigValue = swigValue;
    KN_CALL_HIST_REC_DIR$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_DIR(KN_CALL_HIST_REC_DIR swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_HIST_REC_DIR$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
