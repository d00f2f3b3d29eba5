/*
 * Converts server response codes to the engine's ints and back: swigValue gives a constant's int,
 * and swigToEnum maps an int from the engine to its constant.
 */
package com.kn.jni;

/**
 * Server's answer to a request, as reported through Callback.KN_OnServerResponseRecievedCB.
 */
public enum KN_SERVER_RESPONSE_CODE {
  KN_SERV_STATUS_SUCCESS,
  KN_SERV_ROAMING_DISABLED,
  KN_SERV_LOGIN_IN_PROGRESS,
  KN_SERV_LOGIN_AUTH_FAILED,
  KN_SERV_SERVER_FORCED_LOGOUT,
  KN_SERV_VERSION_NOT_SUPPORTED,
  KN_SERV_LOGOUT_SUCCESS,
  KN_SERV_ACT_HTTP_FAILED,
  KN_SERV_ACT_SMS_FAILED,
  KN_SERV_DEVICE_NOT_SUPPORTED,
  KN_SERV_PUBLISH_FAILED,
  KN_SERV_TRANSPORT_INPROGRESS,
  KN_SERV_TRANSPORT_SUCCESS,
  KN_SERV_TRANSPORT_FAILED,
  KN_SERV_PARTIAL_SVC_OCCURED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SERVER_RESPONSE_CODE swigToEnum(int swigValue) {
    KN_SERVER_RESPONSE_CODE[] swigValues = KN_SERVER_RESPONSE_CODE.class.getEnumConstants();
    // The 15 constants take values 0 to 14, each equal to its index, so 6 is read directly as
    // KN_SERV_LOGOUT_SUCCESS.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Reached only for ints outside 0 to 14, which no constant holds.
    for (KN_SERVER_RESPONSE_CODE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // An unknown code, such as 15, is raised as IllegalArgumentException instead of returning
    // null.
    throw new IllegalArgumentException("No enum " + KN_SERVER_RESPONSE_CODE.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_SERVER_RESPONSE_CODE() {
    this.swigValue = KN_SERVER_RESPONSE_CODE$SwigNext.next++;
  }

  private final int swigValue;
}
