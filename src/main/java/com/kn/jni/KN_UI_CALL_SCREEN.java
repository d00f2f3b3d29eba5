package com.kn.jni;

/**
 * Screen a call is placed from; the page passes the value as "callScreen". The first four follow
 * KN_TAB_INFO (HOME 0, CONTACT 1, GROUP 2, FAVOURITE 3); CALL (4) is the call screen itself.
 */
public enum KN_UI_CALL_SCREEN {
  KN_UI_CALL_SCREEN_HOME,
  KN_UI_CALL_SCREEN_CONTACT,
  KN_UI_CALL_SCREEN_GROUP,
  KN_UI_CALL_SCREEN_FAVOURITE,
  KN_UI_CALL_SCREEN_CALL;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_UI_CALL_SCREEN swigToEnum(int swigValue) {
    KN_UI_CALL_SCREEN[] swigValues = KN_UI_CALL_SCREEN.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_UI_CALL_SCREEN swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_UI_CALL_SCREEN.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_UI_CALL_SCREEN() {
    this.swigValue = KN_UI_CALL_SCREEN$SwigNext.next++;
  }

  private final int swigValue;
}
