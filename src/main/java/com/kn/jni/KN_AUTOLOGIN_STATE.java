/*
 * Converts native autologin-state integers to constants and back. INVALID is set explicitly to 0,
 * and ENABLED and DISABLED take 1 and 2 from the counter.
 */
package com.kn.jni;

public enum KN_AUTOLOGIN_STATE {
  KN_AUTOLOGIN_STATE_INVALID(0),
  KN_AUTOLOGIN_STATE_ENABLED,
  KN_AUTOLOGIN_STATE_DISABLED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_AUTOLOGIN_STATE swigToEnum(int swigValue) {
    KN_AUTOLOGIN_STATE[] swigValues = KN_AUTOLOGIN_STATE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // This loop runs only when the index lookup misses, which here means a value outside 0 to 2;
    // such a value finds no match and throws.
    for (KN_AUTOLOGIN_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_AUTOLOGIN_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_AUTOLOGIN_STATE() {
    // Enum constructors cannot read the enum's own mutable static fields, so the counter lives in
    // another class.
    this.swigValue = KN_AUTOLOGIN_STATE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_AUTOLOGIN_STATE(int swigValue) {
    this.swigValue = swigValue;
    KN_AUTOLOGIN_STATE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_AUTOLOGIN_STATE(KN_AUTOLOGIN_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_AUTOLOGIN_STATE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
