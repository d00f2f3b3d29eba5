/*
 * Maps native call-history record types to constants and back, using five explicit codes from 1
 * (PVT_CALL) to 5 (BGC_CALL).
 */
package com.kn.jni;

public enum KN_CALL_HIST_REC_TYPE {
  KN_CALL_HIST_REC_PVT_CALL(1),
  KN_CALL_HIST_REC_GROUP_CALL(2),
  KN_CALL_HIST_REC_ADHOC_CALL(3),
  KN_CALL_HIST_REC_IPA(4),
  KN_CALL_HIST_REC_BGC_CALL(5);

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_HIST_REC_TYPE swigToEnum(int swigValue) {
    KN_CALL_HIST_REC_TYPE[] swigValues = KN_CALL_HIST_REC_TYPE.class.getEnumConstants();
    // Each value is its ordinal plus one, so this check fails for every code. For 5 the index is
    // out of bounds and the loop returns BGC_CALL.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_HIST_REC_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Codes outside 1 to 5 reach this line and throw IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + KN_CALL_HIST_REC_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_TYPE() {
    this.swigValue = KN_CALL_HIST_REC_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_CALL_HIST_REC_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_TYPE(KN_CALL_HIST_REC_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_HIST_REC_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
