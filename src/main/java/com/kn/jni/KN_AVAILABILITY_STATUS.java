/*
 * Maps native availability codes to constants and back. KN_AVAILABLE is fixed at 0, and the next
 * two constants take 1 and 2 from the counter.
 */
package com.kn.jni;

public enum KN_AVAILABILITY_STATUS {
  KN_AVAILABLE(0),
  KN_DND,
  KN_INVALID_AVAIL_STS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_AVAILABILITY_STATUS swigToEnum(int swigValue) {
    KN_AVAILABILITY_STATUS[] swigValues = KN_AVAILABILITY_STATUS.class.getEnumConstants();
    // The bounds tests come before the array read, so a negative or too-large value goes to the
    // loop instead of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_AVAILABILITY_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_AVAILABILITY_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_AVAILABILITY_STATUS() {
    this.swigValue = KN_AVAILABILITY_STATUS$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_AVAILABILITY_STATUS(int swigValue) {
    this.swigValue = swigValue;
    // Moving the counter past an explicit value lets the next implicit constant continue the
    // sequence.
    KN_AVAILABILITY_STATUS$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_AVAILABILITY_STATUS(KN_AVAILABILITY_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_AVAILABILITY_STATUS$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
