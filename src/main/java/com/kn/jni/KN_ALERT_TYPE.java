/*
 * Mirrors a native enum, giving each constant an int value and converting ints back to constants.
 */
package com.kn.jni;

public enum KN_ALERT_TYPE {
  /**
   * The explicit 0 also primes the SwigNext counter, so the next two constants take 1 and 2 from
   * it.
   */
  KN_ALERT_TYPE_MISSED_CALL(0),
  KN_ALERT_TYPE_PAGER_MSG,
  KN_INVALID_ALERT_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array index equal to the value first, then scans every constant. For example,
   * swigToEnum(1) hits index 1 and returns KN_ALERT_TYPE_PAGER_MSG, while swigToEnum(5) finds
   * nothing and throws IllegalArgumentException.
   */
  public static KN_ALERT_TYPE swigToEnum(int swigValue) {
    KN_ALERT_TYPE[] swigValues = KN_ALERT_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_ALERT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_ALERT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_ALERT_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_ALERT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_ALERT_TYPE(KN_ALERT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  // Holds the next implicit value; enum constructors cannot use the enum's own static fields.
  private static class SwigNext {
    static int next = 0;

    private SwigNext() {}
  }
}
