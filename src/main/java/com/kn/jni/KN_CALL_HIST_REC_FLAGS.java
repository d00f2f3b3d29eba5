/*
 * Maps native call-history record flags to constants and back. Each constant holds a single
 * power-of-two bit: 1, 2, 4 or 8.
 */
package com.kn.jni;

public enum KN_CALL_HIST_REC_FLAGS {
  KN_CALL_HIST_REC_CALL_MISSED(1),
  KN_CALL_HIST_REC_CALL_MADE(2),
  KN_CALL_HIST_REC_READ_STATUS(4),
  KN_CALL_HIST_REC_BGC_STATS_RECVD(8);

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_HIST_REC_FLAGS swigToEnum(int swigValue) {
    KN_CALL_HIST_REC_FLAGS[] swigValues = KN_CALL_HIST_REC_FLAGS.class.getEnumConstants();
    // Only single bits resolve. Values 1 and 2 miss the index check and the loop finds them, while
    // a combined mask such as 3 matches nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_HIST_REC_FLAGS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_HIST_REC_FLAGS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_FLAGS() {
    this.swigValue = KN_CALL_HIST_REC_FLAGS$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_FLAGS(int swigValue) {
    this.swigValue = swigValue;
    // Each explicit value sets the counter to the value plus one, ending at 9, but no constant
    // here reads it.
    KN_CALL_HIST_REC_FLAGS$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_FLAGS(KN_CALL_HIST_REC_FLAGS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_HIST_REC_FLAGS$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
