/*
 * Maps int error codes to Java constants and back: each constant carries an int code, either given
 * explicitly or one above the previous constant's code, and swigToEnum turns a returned code into
 * its constant. Numbering runs through a counter kept in KN_ERROR$SwigNext, because an enum
 * constructor may not read the enum's own non-constant static fields; the counter relies on
 * constants being built in declaration order.
 */
package com.kn.jni;

public enum KN_ERROR {
  KN_FAILURE(0),
  /**
   * Explicit 1000 restarts numbering, so KN_MEMORY_ALLOCATION_FAILED gets 1001 and KN_NULL_POINTER
   * 1002.
   */
  KN_SUCCESS(1000),
  KN_MEMORY_ALLOCATION_FAILED,
  KN_NULL_POINTER,
  KN_MEMORY_UNAVAILABLE,
  KN_UNABLE_TO_OPEN_FILE,
  KN_UNABLE_TO_WRITE_FILE,
  KN_UNABLE_TO_READ_FILE,
  KN_UNABLE_TO_SEEK_FILE,
  KN_DB_RECORD_NOT_FOUND,
  KN_INVALID_NAME_SIZE,
  KN_INVALID_GROUP_NAME,
  KN_GROUP_MEMBER_LIMIT_REACHED,
  KN_INVALID_COUNT,
  KN_INVALID_ARGS,
  KN_INVALID_PRIVILEGE,
  KN_GRP_SIZE_EXCEEDED,
  KN_MAX_GROUPS_EXCEEDED,
  KN_INVALID_MEMBER_NAME,
  KN_INVALID_GROUP,
  KN_INVALID_CONTACT_NAME,
  KN_INVALID_MEMBER,
  KN_INVALID_NATIVE_CONTACT,
  KN_MEMBER_NOT_FINAL,
  KN_NOT_LOGGED_IN,
  KN_GROUP_NOT_AVAILABLE,
  KN_POC_SERVICE_NOT_CONFIGURED,
  KN_APP_INIT_FAILED,
  KN_SUBSCRIBER_INFO_UNAVAILABLE,
  KN_AUTOCONFIG_INFO_UNAVAILABLE,
  KN_INTERNAL_ERROR,
  KN_MEMBER_EXIST_IN_GROUP,
  KN_NOT_GROUP_MEMBER,
  KN_FAILED_TO_GET_IMSI,
  KN_INVALID_IMSI_SIZE,
  KN_IMSI_MISMATCH,
  KN_CDF_ACTIVATION_IN_PROGRESS,
  KN_CDF_SUBSCRIBER_DEACTIVATED,
  KN_POC_SERVICE_ALREADY_ACTIVATED,
  KN_AUTOLOGIN_DISABLED,
  KN_ROAMING_DISABLED,
  KN_REQUESTPROCESSED,
  KN_MAX_CALL_LIMIT_REACHED,
  KN_INVALID_CALL_ID,
  KN_CANNOT_CHANGE_STATUS,
  KN_CLIENT_NOT_INITIALIZED,
  KN_FILE_OPERATION_FAILED,
  KN_NETWORK_ERROR,
  KN_CANNOT_CALL_THE_API,
  KN_FEATURE_NOT_SUPPORTED,
  KN_GROUP_ALREADY_EXISTS,
  KN_MEMBER_ALREADY_EXISTS,
  KN_CREATE_GROUP_FAILED,
  KN_DELETE_GROUP_FAILED,
  KN_ADD_MEMBER_FAILED,
  KN_DELETE_MEMBER_FAILED,
  KN_ADD_CONTACT_FAILED,
  KN_CONTACT_DELETE_MEMBER_FAILED,
  KN_CANNOT_ADD_SELF_URI,
  KN_INVALID_NUMBER_SIZE,
  KN_INVALID_GROUP_ID,
  KN_INVALID_SIZE,
  KN_INVALID_GROUP_NAME_SIZE,
  KN_PLATFORM_INIT_FAILED,
  KN_FAVORITE_INVALID_ENTRY,
  KN_FAVORITE_ALREADY_EXISTS,
  KN_MEMBER_DND,
  KN_MEMBER_OFFLINE,
  KN_POC_TOO_FREQUENT_FLR_REQUESTS,
  KN_CANNOT_CALL_TO_SELF_MDN,
  KN_MAX_FAVORITE_CONTACT_REACHED,
  KN_MAX_FAVORITE_GROUP_REACHED,
  KN_SQLITE_STEP_FAILED,
  KN_SQLITE_PREPARE_FAILED,
  KN_SQLITE_NULL_VM,
  KN_SQLITE_DB_CONN_FAILED,
  /**
   * Jumps from 1074, the code of KN_SQLITE_DB_CONN_FAILED, to 1078, leaving 1075 to 1077
   * unassigned; a constant inserted between KN_SUCCESS and here shifts the codes of those after it
   * up to this line.
   */
  KN_SQLITE_EXEC_FAILED(1078),
  KN_SQLITE_QUERY_FAILED,
  KN_SQLITE_DB_CLOSED,
  KN_SQLITE_DB_CLOSE_FAILED,
  KN_SQLITE_DB_DEL_FAILED,
  KN_SQLITE_DB_DELETED,
  KN_MEMBER_NOT_EXISTS,
  KN_HISTORY_UPDATE_FAILED,
  /**
   * Restarts at 1100 after KN_HISTORY_UPDATE_FAILED's 1085, so KN_KAP_BT_MISSING_MANDATORY_HDR is
   * 1101.
   */
  KN_KAP_BT_INVALID_EVENT(1100),
  KN_KAP_BT_MISSING_MANDATORY_HDR,
  KN_KAP_BT_ERROR,
  KN_KAP_BT_ACC_INIT_NOT_DONE,
  KN_KAP_BT_EVENT_NOT_SUPPORTED_BY_ACC,
  KN_KAP_BT_NOT_READY,
  KN_CANNOT_CAMP_PUBLIC_GROUP,
  KN_CANNOT_UNCAMP_PUBLIC_GROUP,
  KN_MAX_CAMP_GROUP_REACHED,
  KN_PUBLIC_GROUP,
  KN_CANNOT_REMOVE_NON_CAMPED_GROUP,
  KN_USER_TEMPORARY_UNAVAILABLE,
  KN_USER_OUT_OF_COVERAGE_AREA,
  KN_USER_NON_POC_SUBSCRIBER,
  /**
   * Skips 1114 and 1115 after KN_USER_NON_POC_SUBSCRIBER's 1113; numbering ends with
   * KN_NO_CAMPED_GROUP at 1123.
   */
  KN_SCANLIST_ENTRY_LIMIT_REACHED(1116),
  KN_MAX_SCANLISTS_EXCEEDED,
  KN_SCAN_LIST_INVALID_ID,
  KN_SCAN_LIST_INVALID_PRIORITY,
  KN_SCAN_LIST_EDIT_NOT_ALLOWED,
  KN_SCAN_LIST_GROUP_INVALID_ID,
  KN_SCAN_LIST_GROUP_ALREADY_IN_LIST,
  KN_NO_CAMPED_GROUP;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the constant at array index swigValue first, which only matches for code 0 here, since
   * the other 105 constants hold codes of 1000 or more; other codes go to the linear scan, and a
   * code no constant holds, such as 5 or 1075, throws IllegalArgumentException.
   */
  public static KN_ERROR swigToEnum(int swigValue) {
    KN_ERROR[] swigValues = KN_ERROR.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_ERROR swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_ERROR.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_ERROR() {
    this.swigValue = KN_ERROR$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_ERROR(int swigValue) {
    this.swigValue = swigValue;
    KN_ERROR$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_ERROR(KN_ERROR swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_ERROR$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
