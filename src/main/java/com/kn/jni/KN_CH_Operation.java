/*
 * Maps record and thread add, delete and update operations to integer codes 0 through 5 for the
 * native layer. Only KN_CH_REC_ADD sets a code; the others count up through
 * KN_CH_Operation$SwigNext.
 */
package com.kn.jni;

public enum KN_CH_Operation {
  KN_CH_REC_ADD(0),
  KN_CH_REC_DELETE,
  KN_CH_REC_UPDATE,
  KN_CH_THREAD_ADD,
  KN_CH_THREAD_DELETE,
  KN_CH_THREAD_UPDATE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CH_Operation swigToEnum(int swigValue) {
    KN_CH_Operation[] swigValues = KN_CH_Operation.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CH_Operation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CH_Operation.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CH_Operation() {
    this.swigValue = KN_CH_Operation$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CH_Operation(int swigValue) {
    this.swigValue = swigValue;
    KN_CH_Operation$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CH_Operation(KN_CH_Operation swigEnum) {
    // Copies another constant's code and moves the counter past it, so a constant declared next
    // without a value would take that code + 1.
    this.swigValue = swigEnum.swigValue;
    KN_CH_Operation$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
