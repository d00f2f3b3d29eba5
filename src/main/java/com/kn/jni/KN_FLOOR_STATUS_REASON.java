/*
 * Carries reason codes for floor and disconnect events: KN_REASON_INVALID is -1,
 * KN_DISCONNECT_REASON_NORMAL is 0, and each later constant counts up by one, reaching 30 for the
 * last. swigToEnum maps a code back to its constant.
 */
package com.kn.jni;

public enum KN_FLOOR_STATUS_REASON {
  KN_REASON_INVALID(-1),
  /**
   * The explicit 0 restarts numbering after -1, so KN_DISCONNECT_REASON_NORMAL holds 0 while
   * sitting at array index 1.
   */
  KN_DISCONNECT_REASON_NORMAL(0),
  KN_DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER,
  KN_DISCONNECT_CALL_TO_A_DELETED_GROUP,
  KN_DISCONNECT_REASON_CALL_TO_A_DND_USER,
  KN_DISCONNECT_REASON_USER_TEMPORARY_UNAVAILABLE,
  KN_DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA,
  KN_DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE,
  KN_DISCONNECT_REASON_USER_BUSY,
  KN_DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP,
  KN_DISCONNECT_REASON_TEMPORARY_FAILURE,
  KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ONE_TO_ONE,
  KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ONE_TO_ONE,
  KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_PRE_ARRANGED,
  KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_PRE_ARRANGED,
  KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ADHOC,
  KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ADHOC,
  KN_DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER,
  KN_DISCONNECT_REASON_CALL_TO_A_DEACTIVATED_USER,
  KN_DISCONNECT_CALLER_OUT_OF_COVERAGE_AREA,
  KN_DISCONNECT_FLEET_MEMBER_MADE_1_1_CALL_TO_DISPATCHER,
  KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL,
  KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_BGC_CALL,
  KN_DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING,
  KN_DISCONNECT_REASON_UNKNOWN,
  /**
   * Codes run on from the disconnect reasons: KN_REVOKE_REASON_CODE_0 is 24 and
   * KN_REVOKE_REASON_CODE_4 is 28.
   */
  KN_REVOKE_REASON_CODE_0,
  KN_REVOKE_REASON_CODE_1,
  KN_REVOKE_REASON_CODE_2,
  KN_REVOKE_REASON_CODE_3,
  KN_REVOKE_REASON_CODE_4,
  KN_DISCONNECT_CALL_FROM_PUB_OR_CP_TO_OTH_CORP,
  KN_DISCONNECT_CALL_FROM_CORP_TO_OTH_PUB_OR_CP;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_FLOOR_STATUS_REASON swigToEnum(int swigValue) {
    KN_FLOOR_STATUS_REASON[] swigValues = KN_FLOOR_STATUS_REASON.class.getEnumConstants();
    // Because the leading -1 puts every code one below its index, this check never matches here:
    // code 3 finds index 3 holding 2, and -1 fails the range test, so each lookup goes through the
    // linear scan, and codes above 30 or below -1 throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_FLOOR_STATUS_REASON swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_FLOOR_STATUS_REASON.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS_REASON() {
    this.swigValue = KN_FLOOR_STATUS_REASON$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS_REASON(int swigValue) {
    this.swigValue = swigValue;
    KN_FLOOR_STATUS_REASON$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS_REASON(KN_FLOOR_STATUS_REASON swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_FLOOR_STATUS_REASON$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
