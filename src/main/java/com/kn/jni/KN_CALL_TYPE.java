/*
 * Maps call kinds to integer codes read from and written to native call records, as
 * KN_CallAlertInfo.setCallType and getCallType do. KN_INVALID_CALL_TYPE is pinned to 0 and the
 * rest count up through KN_CALL_TYPE$SwigNext, ending at KN_BROADCAST_GROUP_CALL 7.
 */
package com.kn.jni;

public enum KN_CALL_TYPE {
  KN_INVALID_CALL_TYPE(0),
  KN_ONE_TO_ONE_PRIVATE_CALL,
  KN_PRE_ARRANGED_GROUP_CALL,
  KN_ADHOC_GROUP_CALL,
  KN_CHAT_GROUP_CALL,
  KN_CONFERENCE_CALL,
  KN_PRE_ARRANGED_MANY_TO_ONE_CALL,
  KN_BROADCAST_GROUP_CALL;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_TYPE swigToEnum(int swigValue) {
    KN_CALL_TYPE[] swigValues = KN_CALL_TYPE.class.getEnumConstants();
    // A code of 3 indexes KN_ADHOC_GROUP_CALL directly; negative or out-of-range codes skip to the
    // scan and then the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_TYPE() {
    this.swigValue = KN_CALL_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_CALL_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_TYPE(KN_CALL_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
