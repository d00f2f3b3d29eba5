/*
 * Lists the operation kinds exchanged with native code as ints. Every constant uses the no-arg
 * constructor, so each value comes from the shared KN_OPERATION_TYPE$SwigNext counter and equals
 * its declaration position, from KN_OPTYPE_CREATE_GROUP at 0 to KN_OPTYPE_UNKNOWN at 31. Inserting
 * or reordering a constant changes the number for every constant after it.
 */
package com.kn.jni;

public enum KN_OPERATION_TYPE {
  KN_OPTYPE_CREATE_GROUP,
  KN_OPTYPE_DELETE_GROUP,
  KN_OPTYPE_GROUP_MODIFY,
  KN_OPTYPE_LOGIN,
  KN_OPTYPE_LOGOUT,
  KN_OPTYPE_ADD_CONTACT,
  KN_OPTYPE_DELETE_CONTACT,
  KN_OPTYPE_RENAME_CONTACT,
  KN_OPTYPE_ADD_MEMBERS,
  KN_OPTYPE_DEL_MEMBERS,
  KN_OPTYPE_UPDATE_GRP_NAME,
  KN_OPTYPE_UPDATE_MEMBER_NAME,
  KN_OPTYPE_UPDATE_SUBSCRIBER_NAME,
  KN_OPTYPE_UPDATE_GROUP,
  KN_OPTYPE_ACTIVATION,
  KN_OPTYPE_MSISDN_CHANGE_ACTIVATION,
  KN_OPTYPE_UPDATE_SELF_PRESENCE,
  KN_OPTYPE_ALL_REG_SUCCESS,
  KN_OPTYPE_UPDATE_FEATURE_SET,
  KN_OPTYPE_TRANSPORT,
  KN_OPTYPE_CAMPED_GROUP_UPDATE,
  KN_OPTYPE_ON_DMND_LOC_REQUEST,
  KN_OPTYPE_CREATE_TGSC_LIST,
  KN_OPTYPE_DELETE_TGSC_LIST,
  KN_OPTYPE_UPDATE_TGSC_LIST,
  KN_OPTYPE_ADD_GRP_TGSC_LIST,
  KN_OPTYPE_DEL_GRP_TGSC_LIST,
  KN_OPTYPE_UPDATE_GRP_TGSC_LIST,
  KN_OPTYPE_UPDATE_TGSC_LIST_NAME,
  KN_OPTYPE_UPDATE_TGSC_MODE,
  KN_OPTYPE_CLIENT_UPGRADE_QUERY,
  KN_OPTYPE_UNKNOWN;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The index shortcut succeeds for every valid value here because values equal positions; for
   * example 3 returns KN_OPTYPE_LOGIN, while 32 or -1 reach the loop, find nothing and throw.
   */
  public static KN_OPERATION_TYPE swigToEnum(int swigValue) {
    KN_OPERATION_TYPE[] swigValues = KN_OPERATION_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_OPERATION_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_OPERATION_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_OPERATION_TYPE() {
    // Post-increment hands out the current counter value and then advances it for the next
    // constant.
    this.swigValue = KN_OPERATION_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_OPERATION_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_OPERATION_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_OPERATION_TYPE(KN_OPERATION_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_OPERATION_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
