/*
 * Numbers each kind of database change for the native engine. swigValue gives a constant's int,
 * and swigToEnum turns an int from the engine back into the constant.
 */
package com.kn.jni;

/**
 * Which engine database changed, as reported through Callback.KN_OnGroupMgmtInfoChangeCB.
 */
public enum KN_DB_STATUS {
  KN_DB_CONTACT_LIST_UPDATED,
  KN_DB_CONTACT_PRESENCE_CHANGE,
  KN_DB_CONTACT_ADDED,
  KN_DB_CONTACT_DELETED,
  KN_DB_CONTACT_RENAMED,
  KN_DB_SUBSCRIBER_NAME_UPDATED,
  KN_DB_GROUP_DELETED,
  KN_DB_GROUP_CREATED,
  KN_DB_MEMBER_NAME_CHANGED,
  KN_DB_GROUP_MODIFIED,
  KN_DB_GROUP_LIST_UPDATED,
  KN_DB_CALL_HISTORY_UPDATED,
  KN_DB_CONTACT_UPDATED,
  KN_DB_GROUP_UPDATED,
  KN_DB_TGSC_LIST_MODE_UPDATED,
  KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED,
  KN_DB_TGSC_LIST_CREATED,
  KN_DB_TGSC_LIST_UPDATED,
  KN_DB_TGSC_LIST_GROUP_ADDED,
  KN_DB_TGSC_LIST_GROUP_UPDATED,
  KN_DB_TGSC_LIST_GROUP_DELETED,
  KN_DB_TGSC_LIST_DELETED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_DB_STATUS swigToEnum(int swigValue) {
    KN_DB_STATUS[] swigValues = KN_DB_STATUS.class.getEnumConstants();
    // With 22 constants valued 0 to 21, an int in range is its own array index, so 12 returns
    // KN_DB_CONTACT_UPDATED without a search.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Negative or too-large ints reach this search, and since every value equals its index it
    // finds no match and falls through to the throw.
    for (KN_DB_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any int outside 0 to 21, such as 22 or -1, ends here.
    throw new IllegalArgumentException("No enum " + KN_DB_STATUS.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_DB_STATUS() {
    this.swigValue = KN_DB_STATUS$SwigNext.next++;
  }

  private final int swigValue;
}
