/*
 * Maps add, modify and delete change events to integer codes 0, 1 and 2 for the native layer; the
 * last two take their codes from the KN_CDE_CHANGE_TYPE_E$SwigNext counter.
 */
package com.kn.jni;

public enum KN_CDE_CHANGE_TYPE_E {
  KN_CDE_EVENT_ADD(0),
  KN_CDE_EVENT_MODIFY,
  KN_CDE_EVENT_DELETE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CDE_CHANGE_TYPE_E swigToEnum(int swigValue) {
    KN_CDE_CHANGE_TYPE_E[] swigValues = KN_CDE_CHANGE_TYPE_E.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CDE_CHANGE_TYPE_E swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CDE_CHANGE_TYPE_E.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CDE_CHANGE_TYPE_E() {
    this.swigValue = KN_CDE_CHANGE_TYPE_E$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CDE_CHANGE_TYPE_E(int swigValue) {
    this.swigValue = swigValue;
    KN_CDE_CHANGE_TYPE_E$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CDE_CHANGE_TYPE_E(KN_CDE_CHANGE_TYPE_E swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CDE_CHANGE_TYPE_E$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
