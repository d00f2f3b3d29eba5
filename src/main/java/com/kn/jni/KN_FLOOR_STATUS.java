/*
 * Lists the floor states from KN_FLOOR_REQUESTED at 0 to KN_FLOOR_IDLE at 6, each code one above
 * the last, and converts an int code back with swigToEnum.
 */
package com.kn.jni;

public enum KN_FLOOR_STATUS {
  KN_FLOOR_REQUESTED(0),
  KN_FLOOR_RELEASED,
  KN_FLOOR_REVOKED,
  KN_FLOOR_GRANTED,
  KN_FLOOR_DENIED,
  KN_FLOOR_TAKEN,
  KN_FLOOR_IDLE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_FLOOR_STATUS swigToEnum(int swigValue) {
    KN_FLOOR_STATUS[] swigValues = KN_FLOOR_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_FLOOR_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_FLOOR_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS() {
    this.swigValue = KN_FLOOR_STATUS$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter past the explicit code, here 0, so the next unnumbered constant continues
    // at 1; reordering the constants changes their codes.
    KN_FLOOR_STATUS$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS(KN_FLOOR_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_FLOOR_STATUS$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
