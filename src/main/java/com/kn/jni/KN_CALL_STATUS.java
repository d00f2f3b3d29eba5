/*
 * Maps call progress statuses to integer codes exchanged with the native layer. Only KN_UNKNOWN
 * sets its code; each later constant takes the counter in KN_CALL_STATUS$SwigNext and bumps it,
 * which gives KN_DIALING 1 and so on up to KN_CALL_ERROR 13.
 */
package com.kn.jni;

public enum KN_CALL_STATUS {
  KN_UNKNOWN(0),
  KN_DIALING,
  KN_RINGING,
  KN_BUSY,
  KN_ANSWERING,
  KN_CONNECTED,
  KN_HANGINGUP,
  KN_DISCONNECTED,
  KN_HOLD,
  KN_UNHOLD,
  KN_FLOOR_CHANGE,
  KN_RECONNECTING_CALL,
  KN_RECONNECTING_CALL_PARTICIPANT,
  KN_CALL_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_STATUS swigToEnum(int swigValue) {
    KN_CALL_STATUS[] swigValues = KN_CALL_STATUS.class.getEnumConstants();
    // Codes 0 to 13 match their ordinals and return here; 14 fails the length check, finds no
    // match in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATUS() {
    this.swigValue = KN_CALL_STATUS$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATUS(int swigValue) {
    this.swigValue = swigValue;
    KN_CALL_STATUS$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATUS(KN_CALL_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_CALL_STATUS$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
