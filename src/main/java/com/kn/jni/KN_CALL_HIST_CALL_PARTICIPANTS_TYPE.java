/*
 * Maps native call-participant kinds to constants and back. PVT is 1, and GROUP and ADHOC take 2
 * and 3 from the counter.
 */
package com.kn.jni;

public enum KN_CALL_HIST_CALL_PARTICIPANTS_TYPE {
  KN_CALL_HIST_REC_PVT(1),
  KN_CALL_HIST_REC_GROUP,
  KN_CALL_HIST_REC_ADHOC;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_HIST_CALL_PARTICIPANTS_TYPE swigToEnum(int swigValue) {
    KN_CALL_HIST_CALL_PARTICIPANTS_TYPE[] swigValues = KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.class.getEnumConstants();
    // Each value is one above its ordinal, so the direct index never matches. For 2, index 2 is
    // ADHOC with 3, so the loop returns GROUP.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_HIST_CALL_PARTICIPANTS_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_CALL_PARTICIPANTS_TYPE() {
    // Each implicit constant takes the current counter value and then increments it, so
    // declaration order fixes the numbers.
    this.swigValue = KN_CALL_HIST_CALL_PARTICIPANTS_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_CALL_PARTICIPANTS_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_CALL_HIST_CALL_PARTICIPANTS_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_CALL_PARTICIPANTS_TYPE(KN_CALL_HIST_CALL_PARTICIPANTS_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_HIST_CALL_PARTICIPANTS_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
