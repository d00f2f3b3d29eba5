/*
 * Converts sync progress states to the engine's ints and back through swigValue and swigToEnum.
 */
package com.kn.jni;

public enum KN_SYNC_STATUS {
  KN_SYNC_BEGUN,
  KN_SYNC_ENDED,
  KN_SYNC_FAILURE,
  KN_SYNC_ABORTED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SYNC_STATUS swigToEnum(int swigValue) {
    KN_SYNC_STATUS[] swigValues = KN_SYNC_STATUS.class.getEnumConstants();
    // BEGUN is 0, ENDED 1, FAILURE 2 and ABORTED 3, so 2 is read by index as KN_SYNC_FAILURE.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SYNC_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any int outside 0 to 3 ends here.
    throw new IllegalArgumentException("No enum " + KN_SYNC_STATUS.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_SYNC_STATUS() {
    this.swigValue = KN_SYNC_STATUS$SwigNext.next++;
  }

  private final int swigValue;
}
