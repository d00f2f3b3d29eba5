/*
 * Translates native app-state integers to constants and back. An explicit value resets the
 * counter, and the implicit constants after it continue from there.
 */
package com.kn.jni;

public enum KN_APP_STATE {
  /**
   * Sets the counter to 0, so BACKGROUND through NON_CALL_STATE_MAX take the values 0 to 4.
   */
  KN_APP_STATE_INVALID(-1),
  KN_APP_STATE_BACKGROUND,
  KN_APP_STATE_FOREGROUND,
  KN_APP_NON_CALL_STATE_BACKGROUND,
  KN_APP_NON_CALL_STATE_FOREGROUND,
  KN_APP_NON_CALL_STATE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_APP_STATE swigToEnum(int swigValue) {
    KN_APP_STATE[] swigValues = KN_APP_STATE.class.getEnumConstants();
    // Each ordinal here is one above its value. For 0, swigValues[0] is INVALID with -1, so this
    // check fails and the loop below finds BACKGROUND.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_APP_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_APP_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_APP_STATE() {
    this.swigValue = KN_APP_STATE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_APP_STATE(int swigValue) {
    this.swigValue = swigValue;
    KN_APP_STATE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_APP_STATE(KN_APP_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_APP_STATE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
