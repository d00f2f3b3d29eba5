/*
 * Maps online states to the ints exchanged with native code: KN_LOGIN is 0 and each later constant
 * is one more than the previous, giving 0 to 3.
 */
package com.kn.jni;

public enum KN_ONLINE_STATUS {
  KN_LOGIN(0),
  KN_LOGOFF(KN_LOGIN.swigValue()+1),
  KN_UNREACHABLE(KN_LOGOFF.swigValue()+1),
  KN_INVALID_ONLINE_STS(KN_UNREACHABLE.swigValue()+1);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, then scans; for example 2 hits KN_UNREACHABLE at
   * index 2 directly, while 7 fails both and throws IllegalArgumentException.
   */
  public static KN_ONLINE_STATUS swigToEnum(int swigValue) {
    KN_ONLINE_STATUS[] swigValues = KN_ONLINE_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_ONLINE_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_ONLINE_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_ONLINE_STATUS() {
    this.swigValue = KN_ONLINE_STATUS$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_ONLINE_STATUS(int swigValue) {
    this.swigValue = swigValue;
    // The counter lives in a separate class because enum constructors may not read the enum's own
    // non-constant static fields.
    KN_ONLINE_STATUS$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_ONLINE_STATUS(KN_ONLINE_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_ONLINE_STATUS$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
