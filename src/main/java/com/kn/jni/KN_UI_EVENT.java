/*
 * Converts UI events to the engine's ints and back through swigValue and swigToEnum.
 */
package com.kn.jni;

public enum KN_UI_EVENT {
  KN_UI_IN_FOCUS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_UI_EVENT swigToEnum(int swigValue) {
    KN_UI_EVENT[] swigValues = KN_UI_EVENT.class.getEnumConstants();
    // The only constant, KN_UI_IN_FOCUS, is 0, so every other int fails here and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_UI_EVENT swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_UI_EVENT.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_UI_EVENT() {
    this.swigValue = KN_UI_EVENT$SwigNext.next++;
  }

  private final int swigValue;
}
