/*
 * Holds the shared numeric constants of the native API: feature bit flags, change-kind bit flags,
 * and fixed size and count limits. A class implementing this interface can use them without
 * qualification.
 */
package com.kn.jni;

public interface CdeApiConstants {
  /**
   * Each FEATURE value is a distinct single bit, so several combine with bitwise OR and are tested
   * with AND. For example, FEATURE_MISSED_CALL_ALERT | FEATURE_HTTPS_SUPPORT is 0x00020002, and
   * (mask & FEATURE_HTTPS_SUPPORT) != 0 checks the second flag. They are long, which leaves room
   * above bit 31; the highest bit used is 28.
   */
  public final static long FEATURE_PREDICTIVE_WAKEUP = 0x00000001;
  public final static long FEATURE_MISSED_CALL_ALERT = 0x00000002;
  public final static long FEATURE_CALL_ENDED_ALERT = 0x00000004;
  public final static long FEATURE_LOCATION_SUBSCRIPTION = 0x00000008;
  public final static long FEATURE_SUPERVISORY_OVERRIDE = 0x00000010;
  public final static long FEATURE_BGC_SUPPORT = 0x00000020;
  public final static long FEATURE_PRESENCE_ROBUSTNESS = 0x00004000;
  public final static long FEATURE_XCAP_DIFF = 0x00008000;
  public final static long FEATURE_HTTPS_SUPPORT = 0x00020000;
  public final static long FEATURE_SMPP_SUPPORT = 0x00040000;
  /**
   * Declared out of bit order: 0x00010000 sits between FEATURE_XCAP_DIFF and
   * FEATURE_HTTPS_SUPPORT, so compare by value when choosing a bit for a new flag.
   */
  public final static long FEATURE_WIFI_SUPPORT = 0x00010000;
  public final static long FEATURE_SCAN_LIST_SUPPORT = 0x10000000;
  public final static long FEATURE_DECOUPLE_PRES_SUPPORT = 0x01000000;
  /**
   * The XCAP_DIFF values occupy bits 0 to 6 and also combine by OR; a member added together with
   * another deleted gives 0x60.
   */
  public final static int XCAP_DIFF_GROUP_NAME_CHANGE = 0x00000001;
  public final static int XCAP_DIFF_GROUP_UPDATED = 0x00000002;
  public final static int XCAP_DIFF_GROUP_PRIVILEDGE_CHANGE = 0x00000004;
  public final static int XCAP_DIFF_MEMBER_NAME_CHANGE = 0x00000008;
  public final static int XCAP_DIFF_MEMBER_SUPERVISORY_CHANGE = 0x00000010;
  public final static int XCAP_DIFF_MEMBER_DELETE = 0x00000020;
  public final static int XCAP_DIFF_MEMBER_ADD = 0x00000040;

  /**
   * Size and count limits declared as compile-time constants, so their values are copied into the
   * classes that use them and a change here needs those classes rebuilt.
   */
  public final static int KN_MAX_BUILD_DATE_SIZE = 20;
  public final static int KN_MAX_CLIENT_VERSION_SIZE = 50;
  public final static int KN_MAX_CLIENT_BUILDNUM_SIZE = 50;
  public final static int KN_MAX_MAJOR_VERSION_SIZE = 10;
  public final static int KN_MAX_MINOR_VERSION_SIZE = 10;
  public final static int KN_MAX_PATCH_NUM_SIZE = 10;
  public final static int KN_MAX_CALL_PARTICIPANT_ID_BUF_SIZE = 100;
  public final static int KN_MAX_THREAD_ID_BUF_SIZE = 200;
  public final static int KN_MAX_PRESENTITY_LIST_SIZE = 200;
  public final static int KN_MAX_MEMBER_URI_SIZE = 35;
  public final static int KN_MAX_NAME_SIZE = 60;
  public final static int KN_MAX_ID_SIZE = 30;
  public final static int KN_MAX_URI_SIZE = 200;
  public final static int KN_MAX_GROUP_ID_SIZE = 200;
  public final static int KN_MAX_GROUP_NAME_SIZE = 60;
  public final static int KN_MAX_SCAN_LIST_GROUPS_COUNT = 16;
  public final static int KN_MAX_SCAN_LIST_ID_SIZE = 200;
  public final static int KN_MAX_SCAN_LIST_NAME_SIZE = 60;
  public final static int KN_MAX_SCAN_LISTS = 1;
  public final static int KN_MAX_DISPLAY_NAME_SIZE = 61;
  public final static int KN_MAX_PHONE_NUMBER_SIZE = 25;
  public final static int KN_MAX_TEL_URI_SIZE = 200;
  public final static int KN_MAX_DIAL_PLAN_INFO_LENGTH = 10;
  public final static int KN_PLT_HTTP_MAX_NUM_OF_HDRS = 10;
  public final static int KN_PLT_HTTP_MAX_HDR_NAME_LEN = 100;
  public final static int KN_PLT_HTTP_MAX_HDR_VAL_LEN = 200;
  public final static int KN_PLT_LOCBUF_MAX_LEN = 400;
  public final static int KN_PLT_CSTRBUF_MAX_LEN = 256;
  /**
   * Integer truth values, 1 and 0, for fields that use int rather than boolean.
   */
  public final static int KN_TRUE = 1;
  public final static int KN_FALSE = 0;
  public final static int KN_CALL_HIST_NULL_FILTER = -1;

  public final static int KN_MAX_IMSI_SIZE = 50;
  public final static int KN_MAX_ADHOC_CALL_PARTICIPANTS = 10;
}
