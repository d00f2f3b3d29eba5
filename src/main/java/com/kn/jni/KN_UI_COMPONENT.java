/*
 * Converts UI component kinds to the engine's ints and back: swigValue gives a constant's int, and
 * swigToEnum finds the constant.
 */
package com.kn.jni;

public enum KN_UI_COMPONENT {
  KN_UI_APP,
  KN_UI_CALLABLE_SCREEN;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_UI_COMPONENT swigToEnum(int swigValue) {
    KN_UI_COMPONENT[] swigValues = KN_UI_COMPONENT.class.getEnumConstants();
    // KN_UI_APP is 0 and KN_UI_CALLABLE_SCREEN is 1, and any other int throws below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_UI_COMPONENT swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_UI_COMPONENT.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_UI_COMPONENT() {
    this.swigValue = KN_UI_COMPONENT$SwigNext.next++;
  }

  private final int swigValue;
}
