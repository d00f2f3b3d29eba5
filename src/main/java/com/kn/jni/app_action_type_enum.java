/*
 * Maps native integer action codes to Java constants and back. swigValue gives a constant's code.
 * swigToEnum finds the constant for a code, trying the code as an array index first and then
 * scanning every constant.
 */
package com.kn.jni;

@SuppressWarnings("unchecked")
public enum app_action_type_enum {
  APP_ACTION_INVALID(-1),
  APP_ACTION_RESTART(0);

  public final int swigValue() {
    return swigValue;
  }

  public static app_action_type_enum swigToEnum(int swigValue) {
    // The index fast path only hits when code equals ordinal. For 0, index 0 holds
    // APP_ACTION_INVALID with -1, so it falls through to the scan and returns APP_ACTION_RESTART;
    // -1 fails the range check and is found by the scan.
    app_action_type_enum[] swigValues = app_action_type_enum.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (app_action_type_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code that no constant has, such as 1, throws rather than returning null.
    throw new IllegalArgumentException("No enum " + app_action_type_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private app_action_type_enum() {
    this.swigValue = app_action_type_enum$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private app_action_type_enum(int swigValue) {
    // The shared counter becomes code plus one, so a later constant declared without a value would
    // get the next number; after both constants it holds 1.
    this.swigValue = swigValue;
    app_action_type_enum$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private app_action_type_enum(app_action_type_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    app_action_type_enum$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
