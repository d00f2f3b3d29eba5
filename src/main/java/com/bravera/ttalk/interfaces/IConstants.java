/*
 * Holds the app's shared keys and codes as interface constants: string names for intent actions,
 * intent extras and preference entries, device model and manufacturer strings for
 * hardware-specific paths, and small integer codes for tones, callbacks, results and modes. Every
 * field is implicitly public, static and final, so any class can read them by name or inherit them
 * by implementing the interface. All fields except DEVICE_MODEL are compile-time constants that
 * the Java compiler inlines into each user, so a changed value only takes effect in classes that
 * are recompiled. Several keys share the same string or number, as noted where they occur.
 */
package com.bravera.ttalk.interfaces;

import android.os.Build;

/**
 * Central place for all application-wide "string" and "int" constants.
 */
public interface IConstants {

  String EMPTY_STRING = "";

  /**
   * These and the keys below are plain names under which values are stored or passed. String keys
   * compare case-sensitively, so any stored or parsed record must match the spelling exactly.
   */
  String HOME_SID = "home.sid";
  String HOME_NID = "home.nid";

  String IMSI = "imsi";
  String MSISDN = "msisdn";
  String MCC_FIELD = "mcc";
  String MNC_FIELD = "mnc";
  String LAC_FIELD = "lac";
  String CELL_ID_FIELD = "cell_id";

  /**
   * Android matches permission names as exact strings, so this value must equal the declared
   * permission name character for character.
   */
  String RECEIVER_PERMISSION = "com.verizon.lite.PTT_ACCESS";
  String CALL_ALERT_DATA = "callAlertData";
  String RECEIVER_CB_TYPE = "callReceiverType";
  String TALKER_NAME_CB = "talkerNameCB";
  String RECEIVER_CALL_TYPE = "callType";
  String FLOOR_STATUS_CB = "floorStatusCB";
  String USER_TYPA_CB = "userType";

  String ALERT_REPEAT_TYPE = "alertrepeat";
  String ALERT_TONE_PLAYED = "alertTonePlayed";

  /**
   * ID_PTT, ID_CALL and ID_SMS (1 to 3) overlap the tone ids that follow: ID_SMS and ID_ERROR_TONE
   * are both 3, and ID_PTT and ID_IPA_TONE are both 1. A bare int therefore cannot tell which set
   * it came from, so keep each set in its own switch or map.
   */
  int ID_PTT = 1;
  int ID_CALL = 2;
  int ID_SMS = 3;
  int ID_ERROR_TONE = 3;
  int ID_IPA_TONE = 1;
  int ID_SUCCESS_TONE = 2;
  int ID_FLOOR_BUSY_TONE = 5;

  /**
   * Across the two groups the tone ids run from 1 to 8 with no gaps: IPA 1, success 2, error 3,
   * reconnecting 4, floor busy 5, then start, intermediate and last at 6, 7 and 8.
   */
  int ID_RECONNECTING_CALL_TONE = 4;
  int ID_PLAY_TONE_START = 6;
  int ID_PLAY_TONE_INTERMIDIATE = 7;
  int ID_PLAY_TONE_LAST = 8;

  // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
  int NOTIFICATION_FLAG = 270532608;
  // Intent flag sets used when launching from the hardware PTT key
  int HARD_PTT_KEY_LAUNCH_FLAG = 817889280;
  int HARD_PTT_KEY_LAUNCH_FLAG_ICS = 276824064;
  int HARD_PTT_KEY_LAUNCH_FLAG_ICS2 = 281018368;

  /**
   * These share the "home." prefix with HOME_SID and HOME_NID above, so all four keys live in one
   * dotted namespace.
   */
  String MCC_HOME = "home.mcc";
  String MNC_HOME = "home.mnc";
  String SIP_ADDRESS = "SIP_ADDRESS";
  String TEL_URIS = "TEL_URIS";
  String CALLER_MDN = "CALLER_MDN";
  String CALLER_NAME = "CALLER_NAME";
  String CALLEE = "CALLEE";
  /**
   * CALL_TYPE ("CALL_TYPE") and RECEIVER_CALL_TYPE ("callType") differ only in case and form.
   * Because keys are case-sensitive, they name two different entries.
   */
  String CALL_TYPE = "CALL_TYPE";
  String ORIGINATOR_NAME = "ORIGINATOR_NAME";
  String THREAD_CALL_TYPE = "thread.call.type";

  String STR_TGSC_MODE = "TGSC_MODE";
  String KEY_IS_TGS_ENABLED = "keyistgsenabled";
  String STR_TGSC_INFO = "TGSC_INFO";
  String GSM_CALL_ACTIVE = "gsmCallActive";

  /**
   * The TGS action codes run from 0 to 4 and must be compared with ==, not tested as bits. 3
   * equals 1 | 2, so a bitwise test would confuse ADD_GROUP_AND_SETTING_UPDATE with a mix of
   * REMOVE_GROUP and REMOVE_GROUP_AND_SETTING_UPDATE.
   */
  int TGS_ACTION_ADD_GROUP = 0;
  int TGS_ACTION_REMOVE_GROUP = 1;
  int TGS_ACTION_REMOVE_GROUP_AND_SETTING_UPDATE = 2;
  int TGS_ACTION_ADD_GROUP_AND_SETTING_UPDATE = 3;
  int TGS_ACTION_SETTING_CHANGE = 4;

  /**
   * Some action names carry the com.bravera.ttalk prefix and others are short bare strings. Either
   * way, a sender and a receiver only meet when both use the identical text.
   */
  String ACTION_POC_PAGER_MSG_RECEIVED = "com.bravera.ttalk.POC_PAGER_MSG_RECEIVED";

  String POC_PAGER_MSG_ID = "poc_pager_msg_id";
  String ACTION_INCOMING_GSM_CALL = "app.incoming.gsm.call";

  String ACTION_INCOMING_GSM_CALL_END_POC_CALL =
      "action.incoming.gsm.call.end.poc.call";
  String ACTION_GSM_CALL_ENDED = "app.gsm.call.end";
  /**
   * These are full application package names, matched as exact strings. LOCAL_PACKAGE is the
   * leading part of this interface's own Java package.
   */
  String ATT_PACKAGE = "com.att.eptt";
  String TELEFONICA_PACKAGE = "com.telefonica.ptt";
  String LOCAL_PACKAGE = "com.bravera.ttalk";
  String VERIZON_PACKAGE = "com.verizon.pushtotalkplus";
  String BRAVO_PACKAGE = "com.ptt.bravo";
  String BELL_PACKAGE = "com.bell.ptt";

  String CSTD_TOOL_PREF = "cstd.tool.preference";

  String ADHOC_CALL_PARTICIPANTS = "ADHOC_CALL_PARTICIPANTS";
  String ADHOC_THREAD_IDS_ARR = "adhoc.thread.id";
  String ADHOC_THREAD_NAMES_ARR = "adhoc.thread.names";
  String SECRET_OPTIONS_PREF = "SECRET";

  String VOLUME_LEVEL = "volumecntrl";

  String ACTION_LOGIN_AGAIN_IP_CHANGED = "com.bravera.ttalk.LOGIN_AGAIN_IP_CHANGED";
  String ROAMING_PREFS = "roaming";
  String IS_ROAMING_SET = "roaming.set";
  String FAKE_ROAMING_SETTINGS = "fake.roaming";
  String FAKE_CROSS_CARRIER_SETTINGS = "fake.crosscarrier";
  String AUDIO_MODE_PREF = "audio.mode ";
  String AUDIO_SOURCE_PREF = "audio.source";
  String AUDIO_STREAM_PREF = "audio.stream";
  String VOLUME_CHANGED_ACTION = "com.bravera.ttalk.VOLUME_CHANGED_ACTION";
  /**
   * The privacy modes are 0 mute, 1 earpiece and 2 off. Any stored int reads back under this
   * mapping, so renumbering would change the meaning of values already saved.
   */
  int PRIVACY_MODE_MUTE = 0;
  int PRIVACY_MODE_EARPIECE = 1;
  int PRIVACY_MODE_OFF = 2;
  String HISTROY_VALUE = "Histroy.Value";

  String ACTION_SPEAKER_STATE_CHANGED = "com.bravera.ttalk.action.speaker.state.changed";
  String ACTION_SPEAKER_PREF_CHANGED = "com.bravera.ttalk.action.speaker.pref.changed";
  String EXTRA_CHANGED_SPEAKER_STATE = "com.bravera.ttalk.extra.changed.speaker.state";
  String EXTRA_SPEAKER_PREF_STATE = "com.bravera.ttalk.extra.speaker.pref.state";

  /**
   * These action strings lie outside the app's own namespace, so they must match the sending
   * component's text exactly to be received.
   */
  String ACTION_ALCATEL_PTT_BUTTON = "com.android.phone.kptt_key";
  String ACTION_PTT_BUTTON = "com.fenmezo.intent.action.PTT_BUTTON";
  String ACTIVATION_KEY_PRESSED = "com.fenmezo.ptt.ACTIVATION_KEY_PRESSED";
  String ACTION_FIRST_TIME_NETWORK_UP = "app.first_time_network_up";
  String ACTION_FORCE_SYNC_BEGUN = "force_sync_begun";
  String ACTION_FORCE_SYNC_END = "force_sync_end";
  String ACTION_FIRST_TIME_NETWORK_UP_INITIAL = "app.first_time_network_up_initial";
  String ACTION_FALLBACK_TO_CONTACTING_SEVER = "action_fallback_to_contacting_server";
  String ACTION_APP_DOM_UI_READY = "com.fenmezo.ACTION_APP_STARTED_BACKGRND";
  String ACTION_LAUNCH_PDR_GROUP_CALL = "com.bravera.ttalk.ACTION_LAUNCH_PDR_GROUP_CALL";
  String ACTION_CHANGE_PDR_FLOOR = "com.bravera.ttalk.ACTION_CHANGE_PDR_FLOOR";
  String ACTION_PDR_NETWORK_UP = "ACTION_PDR_NETWORK_UP";
  String ACTION_PDR_NETWORK_DOWN = "ACTION_PDR_NETWORK_DOWN";
  String ACTION_PDR_KEY_UP = "ACTION_PDR_KEY_UP";
  String ACTION_PDR_KEY_DOWN = "ACTION_PDR_KEY_DOWN";
  String ACTION_NETWORK_CHANGE = "network.change";
  String ACTION_BT_HEADSET_STATE_CHANGED = "android.bluetooth.headset.action.STATE_CHANGED";
  /**
   * This string is the same text as the platform's
   * BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED. EXTRA_ICS_BT_STATE further down is the same
   * text as BluetoothProfile.EXTRA_STATE.
   */
  String ACTION_ICS_BT_HEADSET_STATE_CHANGED =
      "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED";
  String ACTION_HEADSET_UP_KEYPRESSED = "com.bravera.ttalk.action.headset_up_key_pressed";
  String ACTION_HEADSET_DOWN_KEYPRESSED = "com.bravera.ttalk.action.headset_down_key_pressed";
  String ACTION_CURRENT_STREAM_TYPE_CHANGED = "com.bravera.ttalk.action.current.stream.type.changed";
  String ACTION_RINGER_MODE_CHANGED = "com.bravera.ttalk.action.ringer.mode.change";
  String ACTION_HTC_POWER_ON = "android.intent.action.QUICKBOOT_POWERON";
  String ACTION_HTC_POWER_OFF = "android.intent.action.QUICKBOOT_POWEROFF";
  String ACTION_RUGGEAR_RG500_PTT_KEY_DOWN = "android.intent.action.PTT.down";
  String ACTION_RUGGEAR_RG500_PTT_KEY_UP = "android.intent.action.PTT.up";

  /**
   * These form a request action, a reply action and the extra key under which the reply's state is
   * carried.
   */
  String PTT_PLUS_ACTION = "com.fenmezo.vzw.GET_PTT_PLUS_STATE";
  String PTT_RESPONSE_ACTION = "com.fenmezo.vzw.ptt_plus_state";
  String EXTRA_DATA = "com.fenmezo.vzw.ptt_state";

  /**
   * These action names are spelled as a class path plus a suffix, but they are only strings. They
   * do not depend on that class existing or keeping its name.
   */
  String KN_DB_CONTACT_UPDATED = "com.bravera.ttalk.receivers.AuthEventReceiver.KN_DB_CONTACT_UPDATED";
  String KN_DB_GROUP_UPDATED = "com.bravera.ttalk.receivers.AuthEventReceiver.KN_DB_GROUP_UPDATED";
  String EXTRA_GROUP_DB_UPDATED_CALLBACK_TYPE = "com.kn.poc.extra.group.db.update.callbackType";
  String EXTRA_GROUP_DB_UPDATED_DATA = "com.kn.poc.extra.group.db.update.data";

  String DEFAULTPAGE = "defaultpage";
  String AUTO_START_ON_POWER_ON = "auto_start_on_power_on";
  String POC_CLIENT_VZW = "Android_PoC_Client_07_010_01";
  /**
   * Unlike every other field here, this one is read from Build.MODEL when the interface is
   * initialized at run time. It is therefore not inlined into callers and holds the running
   * device's model. The model strings below can be compared against it with equals, which is
   * case-sensitive.
   */
  String DEVICE_MODEL = Build.MODEL;
  String AUTOSTART = "autostart";
  /**
   * A single semicolon has no special meaning in a regular expression, so
   * String.split(JNI_DELIMITER) splits on it literally.
   */
  String JNI_DELIMITER = ";";
  String CONTACT_OP_STR = "contactOperation";
  String IS_OP_SUCCESS_STR = "isContactOpSuccess";
  String CONTACT_OP_FAILURE_STR = "contactOperationFailure";
  String GROUP_OP_STR = "groupOperation";
  String IS_GR_OP_SUCCESS_STR = "isGrpOpSuccess";
  String GROUP_OP_FAILURE_STR = "groupOperationFailure";
  String SETTING_PREF = "SETTINGS";
  String DEVICE_TYPE = "device_Type";
  /**
   * These model strings use the same form as Build.MODEL. Some differ only by a suffix, for
   * example SGH-I547 and SGH-I547C. An equals check matches just one of them, while startsWith
   * with the shorter string matches both.
   */
  String DEVICE_MODEL_ATT_SAMSUNG_COMANCHE = "SGH-I547";
  String DEVICE_MODEL_SAMSUNG_COMANCHE_C = "SGH-I547C";
  String DEVICE_MODEL_ATT_SAMSUNG_TAB_S = "SM-T707A";
  String DEVICE_MODEL_ATT_SAMSUNG_TAB_3 = "SM-T217A";
  String DEVICE_MODEL_KYOCERA_NON_TOUCH_DURA_XE = "E4710";
  String DEVICE_MODEL_ATT_SAMSUNG_TAB_4 = "SM-T337A";
  String DEVICE_MODEL_ATT_SAMSUNG_NOTE_4 = "SM-N910A";
  String DEVICE_MODEL_ATT_SAMSUNG_S5 = "SM-G900A";
  String DEVICE_MODEL_ATT_SAMSUNG_NOTE_3 = "SM-N900A";
  String MODEL_SAMSUNG_S4 = "SCH-I545";
  String DEVICE_MODEL_ATT_SAMSUNG_S4 = "SGH-I337";
  String MODEL_SAMSUNG_NOTE_3 = "SM-N900V";
  String MODEL_SAMSUNG_S4_MINI = "SCH-I435";
  String MODEL_SAMSUNG_S5 = "SM-G900V";
  String DEVICE_MODEL_BELL_KYOCERA = "E6560C";
  String DEVICE_MODEL_BELL_SONIM = "XP7700";
  String MODEL_MOTOROLA_DROID_RAZR_M = "XT907";
  /**
   * This value is lowercase, so an exact match needs the value being compared to be lowercase too.
   */
  String MANUFACTURER_SAMSUNG = "samsung";
  /**
   * This is the all-zero IPv4 address in dotted form, held as a string. It is compared with equals
   * rather than parsed.
   */
  String EMPTY_IP = "0.0.0.0";
  /**
   * These bearer codes are strings, not ints. A bearer held as a number must be converted before
   * comparing, because "7".equals(7) is false.
   */
  String MOBILE_DATA_BEARER = "7";
  String WIFI_BEARER = "2";
  String IP_ADDRESS_TYPE = "ip.address.type";
  String IP_ADDRESS_NAME = "ip.addres.update";
  String IP_ADDRESS_ARRAY = "ip.address.array";
  /**
   * USEWIFIKEY and IS_USE_WIFI_ENABLED further down hold the same "usewifikey" text, so both name
   * one preference entry. A write under either is seen under the other.
   */
  String USEWIFIKEY = "usewifikey";

  String APP_CLIENT_TYPE = "application.client.type";
  String APP_VERSION_NUMBER = "application.version.number";
  String FAKE_LTE = "fakelte";

  String WIRED_ACCESSARY_STATE_KEY = "wired_accessary_state_key";
  String WIRED_ACCESSARY_STATE_ACTION = "wired_accessary_state_action";
  String WIRED_HEADSET_STATE = "wired.headset.state";
  String BT_ACCESSORY_STATE_KEY = "bt_accessary_state_key";
  String BT_ACCESSORY_STATE_ACTION = "bt_accessory_state_action";
  String MANUAL_LOGIN = "MANUAL_LOGIN";
  String MANUAL_LOGOUT = "MANUAL_LOGOUT";

  String CDE_LOG_ROLLOVER = "cde_log_rollover";
  String PLT_LOG_ROLLOVER = "plt_log_rollover";
  String UI_LOG_ROLLOVER = "ui_log_rollover";

  /**
   * The pick codes are 1 and 2 and the crop code is 5. All three differ, so a handler can tell
   * them apart; 3 and 4 are not part of this set.
   */
  int PICK_FROM_CAMERA = 1;
  int PICK_FROM_GALLERY = 2;
  int CROP_FROM_CAMERA = 5;

  int SORT_BY_ALPHABETICAL = 0;
  int SORT_BY_PRESENCE = 1;

  /**
   * CONTACT_SORT_TYPE and CONTACTS_SORTING are the same "contactssorting" key. The SORT_BY_ values
   * 0 and 1 above are the ints that belong with it.
   */
  String CONTACT_SORT_TYPE = "contactssorting";
  String CONTACTS_SORTING = "contactssorting";
  String IS_BATTERY_SAVE_MODE_ON = "batterysaver";
  /**
   * BLUETOOTH_CNTRL and IS_BLUETOOTH_ENABLED are the same "bluetoothcontrolkey" entry, while
   * BLUETOOTH_A2DP is a separate one.
   */
  String BLUETOOTH_CNTRL = "bluetoothcontrolkey";
  String BLUETOOTH_A2DP = "bluetoothA2DPkey";
  String IS_BLUETOOTH_ENABLED = "bluetoothcontrolkey";
  String AUDIO_DEBUGGING = "audio.debug";
  /**
   * The GET_ codes are 0, 2, 3 and 4, declared out of numeric order; 1 is not in this set.
   */
  int GET_COUNTRY_CODE = 0;
  int GET_SD_CARD_STORAGE_PATH = 4;
  int GET_COUNTRY_CONTACT_FORMAT_SET = 2;
  int GET_SD_CARD_STORAGE_SET = 3;

  String SD_CARD = "sdcard";
  /**
   * The path ends with a slash, so a file name can be appended directly: SD_CARD_PATH + "a.log"
   * gives "/sdcard/ptt/a.log".
   */
  String SD_CARD_PATH = "/sdcard/ptt/";
  String PRIVATE_PATH = "private";

  String INCOMING_CALL_ID = "INCOMING_CALL_ID";
  String INCOMING_CALL_TYPE = "incall.type";
  String LAUNCHED = "LAUNCHED";
  String OUTGOING_CALL = "OUTGOING_CALL";
  String INCOMING_CALL = "INCOMING_CALL";
  String MANUAL_LOG_PUBLISH = "manual_log_publish";
  String AUTO_LOG_PUBLISH = "autoLogPublish";
  String LOG_ROLLOVER_TYPE = "type.log.rollover";
  String LOG_PUBLISH_MSG_BODY = "log_publish.massege_body";
  String LOGGER_ENABLE = "logger.enable";
  String LOG_LEVEL = "log.level";
  String TUTORIAL_LAUNCHED = "TUTORIAL";
  String IS_TUTORIAL_LAUNCHED = "tutorial.launched";
  String ON_DEMAND_LOGGING = "OD";
  String AUTO_LOG_PUBLISH_EMAIL_ID = "com.bravera.ttalk.autolog.publisher.email.address";

  String AUTO_LOG_PUBLISH_EMAIL_PASSWD = "com.bravera.ttalk.autolog.publisher.email.password";
  String SELECTED_SLOT_ID = "selected_slot_id";
  /**
   * The key ends in an underscore, so appending a value gives one key per value. For example,
   * PTT_KEY_DB_ID + 2 is "ptt_key_db_id_2".
   */
  String PTT_KEY_DB_ID = "ptt_key_db_id_";
  String THREAD_ID = "thread.id";
  String THREAD_NAME = "thread.name";
  String SUBSCRIBER_TYPE = "subsciber.type";
  int CONTACT_ADD_RES = 1;
  int CONTACT_DELETE_RES = 2;
  int CONTACT_RENAMED_RES = 3;
  /**
   * This is derived as CONTACT_RENAMED_RES + 1 = 4. It is still a compile-time constant, so it
   * follows any renumbering of CONTACT_RENAMED_RES once callers are recompiled.
   */
  int CONTACT_UPDATE_PRESENCE_RES = IConstants.CONTACT_RENAMED_RES + 1;
  /**
   * OPERATION_SUCCESS is 1, the same as CONTACT_ADD_RES and GROUP_ADDED_RES. A success flag and a
   * result code must travel under separate keys to stay distinguishable.
   */
  int OPERATION_FAILURE = 0;
  int OPERATION_SUCCESS = 1;
  /**
   * GROUP_DB_UPDATED is 6, one past the highest group result code below
   * (GROUP_MEM_NAME_UPDATED_RES = 5). The contact codes 1 to 4 and the group codes 1 to 5 overlap
   * each other.
   */
  int GROUP_DB_UPDATED = 6;

  int GROUP_ADDED_RES = 1;
  int GROUP_DELETEED_RES = 2;
  int GROUP_UPDATED_RES = 3;
  int GROUP_MEM_PRESENCE_UPDATED_RES = 4;
  int GROUP_MEM_NAME_UPDATED_RES = 5;

  String GROUP_DATA = "groupData";
  String CONTACT_DATA = "contactData";
  String NETWORK_STATUS_DATA = "networkData";
  String IS_USE_WIFI_ENABLED = "usewifikey";
  /**
   * AudioManager's ringer modes are 0, 1 and 2, so 3 lies outside the platform's range and cannot
   * be mistaken for one of them.
   */
  int RINGER_MODE_CUSTOM_SILENT = 3;
  String INCOMING_GROUP_ID = "incoming.group.id";
  String EXTRA_CURRENT_STREAM_TYPE = "com.fenmezo.stream.type";
  String EXTRA_STATE = "android.bluetooth.headset.extra.STATE";
  String EXTRA_ICS_BT_STATE = "android.bluetooth.profile.extra.STATE";
  String EXTRA_APP_STOP = "extra.app.stop";
  String BT_IPC_APP_INIT = "app_init";

  String TALK_GROUP_ID = "talk.group.id";
  /**
   * SPEAKER_PREF and IS_SPEAKER_ENABLED are the same "speakerstate" entry, while
   * SPEAKER_EXTRA_PREF is a different one.
   */
  String SPEAKER_PREF = "speakerstate";
  String SPEAKER_EXTRA_PREF = "extraspeakerstate";
  //speaker key
  String IS_SPEAKER_ENABLED = "speakerstate";
  String COLOR_CHANGED_ACTION = "color.changed";
  String AVATAR_CHANGED_ACTION = "avatar.changed";
  String IS_COLOR_ENABLED = "groupcolor";
  String IS_AVATAR_ENABLED = "groupicon";
  String PRIVACYMODE = "privacymode";

  int APP_INITIAL_NETWORK_DOWN_DOM_INITIALIZE_ANDROID = 1053;
  String KEY_USER_SELECTED_TONE = "str_alert_tone_sel_key";

  /**
   * This is the same text as Settings.System.DEFAULT_NOTIFICATION_URI, and Uri.parse turns it into
   * a Uri.
   */
  String ERROR_TONE_URI = "content://settings/system/notification_sound";
  String ERROR_TYPE = "poc.error_type";

  String PANASONIC_VZW_DEVICENAME = "FZ-X1VUC";

  int ENG_ACT_DESTROY = 549;
  String ENG_MENU_PWD_VZW = "*#899563#*";
  String ENG_MENU_PWD_BELL = "##563788**";
  String ENG_MENU_PWD_ATT = "*#56792#*";

  String ACTION_APPLY_SORTING = "poc.contacts.sort";

  String HIDE_OFFLINE_CONTACTS = "hideofflinecontacts";

  String IS_HIDE_OFFLINE_CONTACT = "isHideOfflineContact";

  /**
   * The callback codes are distinct and run from 1 to 13 with no gaps.
   */
  int RECEIVER_TALKER_CHANGE_CB = 1;
  int RECEIVER_FLOOR_STATUS_CB = 2;
  int RECEIVER_CALL_DIALING_CB = 3;
  int RECEIVER_CALL_RINGING_CB = 4;
  int RECEIVER_CALL_CONNECTED_CB = 5;
  int RECEIVER_CALL_DISCONNECTED_CB = 6;
  int RECEIVER_CALL_INCOMING = 7;
  int RECEIVER_IPA_OR_MISSED_CALL_ALERT = 8;
  int RECEIVER_IPA_OR_MISSED_SET_TONE_PLAYED = 9;
  int RECEIVER_IPA_OR_MISSED_SET_GSM_CALL_ON = 10;
  int RECEIVER_RECONNECTING_CALL = 11;
  int RECEIVER_RECONNECTING_CALL_PARTICIPANT = 12;
  int RECEIVER_RECONNECTING_CALL_COMPLETE = 13;

  String POC_PAGER_SENDER_ID = "poc_pager_sender_id";
  int PAGER_MSG_NOTIFY_ID = 421;
  String ACTION_INCOMING_PTT_CALL = "kn.fenmezo.action.incoming.ptt.call";
  String ACTION_OUTGOING_PTT_CALL = "kn.fenmezo.action.outgoing.ptt.call";
  String ACTION_APP_STOP = "app.stop";
  String ACTION_APP_BACKGROUND = "app.back";
  String ACTION_FROM_CREATEGROUPACTIVITY = "FROM_CREATEGROUPACTIVITY";
  String BT_HEADSET_STATE = "bluetooth.headset.state";
  String ACTION_ACTIVATION_PROMPT = "activation.prompt";
  String ACTION_SUBSCRIPTION_TYPE_CHANGE = "subscriprion_type_chagne";
  String ACTION_TRANSPORT_SUCCESS = "transport_success";
  String ACTION_TRANSPORT_INPROGRESS = "transport_inprogress";
  String ACTION_TRANSPORT_FAILURE = "transport_failure";
  /**
   * The transport states are ints 1 to 4. The ACTION_TRANSPORT_ names just above are separate
   * string action names, not these numbers.
   */
  int TRANSPORT_INPROGRESS = 1;
  int TRANSPORT_SUCCESS = 2;
  int TRANSPORT_FAILED = 3;
  int TRANSPORT_PARTIAL_SERVICE = 4;
  String ACTION_LOGOUT_SUCCESS = "logout.success";
  String ACTION_SELF_NAME_CHANGE_SUCCESS = "selfname";
  String ACTION_SELF_NAME_CHANGE_FAILED = "selfname.failed";

  String ACTION_HEADSET_HOOK_DOWN = "action.headset.hook.down";
  // How many menu presses should be there for the user to perform search opeation in case he/she
  // does not have a physica hardware search button.
  int MENU_PRESS_COUNT_NO_SEARCH_KEY = 6;

  String ACTION_HEADSET_HOOK_UP = "action.headset.hook.up";
  String ACTION_HEADT_HOOK_LAUNCH_CALL = "action.headset.hook.launch.call";

  String ACTION_ROAMING_ENABLED = "event.roaming_enabled";
  String ACTION_ROAMING_DISABLED = "event.roaming_disabled";
  String EVENT_TYPE = "event.type";
  /**
   * The accessory types 3001 to 3003 sit far above the small codes elsewhere in this interface, so
   * they do not collide with them.
   */
  int ACCESSORY_TYPE_HEADSET = 3001;
  int ACCESSORY_TYPE_BT_COVER = 3002;
  int ACCESSORY_TYPE_NOT_FROM_ACCESSORY = 3003;
  String LAUNCH_USING_ACCESSORY = "call_launched_using_accessory";

  /**
   * The shutdown reasons are 0 to 3 and 7; 4 to 6 are not defined.
   */
  int SHUTDOWN_USER_INITIATED = 0;
  int SHUTDOWN_SUBSCRIPTION_DELETED = 1;
  int SHUTDOWN_SUBSCRIPTION_DEACTIVATED = 2;
  int SHUTDOWN_ROMING_DISABLED = 3;
  int SHUTDOWN_APP_RESTART = 7;

  /**
   * These are small app-defined codes (0, 1, 21, 20), separate from Intent's FLAG_ACTIVITY_
   * constants that share the prefix. FLAG_ACTIVITY_TO_FOREGROUND below is a string key, not one of
   * these codes.
   */
  int FLAG_ACTIVITY_WAKE_UP_WITH_SCREEN_ON = 0;

  int FLAG_ACTIVITY_WAKE_UP_ONLY = 1;

  int FLAG_ACTIVITY_TURN_SCREEN_ON_ONLY = 21;

  int FLAG_ACTIVITY_WAKE_UP_WITH_SCREEN_ON_ALCATEL = 20;

  String FLAG_ACTIVITY_TO_FOREGROUND = "flag_activity";

  String DEVICE_MODEL_BRAVO_SAMPLE1 = "DH-B201B-SA";
  String DEVICE_MODEL_BRAVO_SAMPLE4 = "DH-B210B-SA";
  String DEVICE_MODEL_BRAVO_KTPOWERTEL = "DH-A101B-SA";
  String DEVICE_MODEL_SONIM_SMART_EX = "Smart-Ex 01";
  String DEVICE_MODEL_MAXX_AXD10 = "AXD10";
  String DEVICE_MODEL_HUAWEI_TELEFONICA = "Y360-U23";
  String DEVICE_MODEL_SAMSUNG_TELEFONICA = "SM-A300F";

  String DEVICE_MODEL_VERIZON_KYOCERA = "KC-S701";

  String DEVICE_MODEL_VERIZON_SAMSUNG_TAB_4 = "SM-T537V";

  String DEVICE_MODEL_ALCATEL_4003A = "4003A";

  String DEVICE_MODEL_VERIZON_SAMSUNG_NOTE_5 = "SM-N920V";
  String DEVICE_MODEL_VERIZON_SAMSUNG_S6_EDGE = "SM-G925V";

  String DEVICE_MODEL_ALCATEL_5050A = "5050A";

  /**
   * These model strings contain a space, and an exact match must include it.
   */
  String DEVICE_MODEL_ALCATEL_4033A = "ONE TOUCH 4033A";
  String DEVICE_MODEL_ALCATEL_4033X = "ONE TOUCH 4033X";
  String DEVICE_MODEL_ALCATEL_5036A = "ONE TOUCH 5036A";

  String DEVICE_MODEL_ATT_KYOCERA = "E6560";

  String DEVICE_MODEL_ATT_KYOCERA_E6790 = "E6790";

  String DEVICE_MODEL_ATT_SAMSUNG_S5_ACTIVE = "SM-G870A";

  String DEVICE_MODEL_MOTO_XT1068 = "XT1068";

  String DEVICE_MODEL_SAMSUNG_J1_TELEFONICA = "J100MU";
  String DEVICE_MODEL_SONY_XPERIA_TELEFONICA = "E2006";

  String MANUFACTURER_KYOCERA = "kyocera";
  String MANUFACTURER_MOTO = "motorola";

  String DROID_TURBO_DEVICE_MODEL = "XT1254";

  String DEVICE_BMODEL_TELEFONICA_MODEL = "AX1030";

  String DROID_TURBO2_DEVICE_MODEL = "XT1585";
  /**
   * SAMSUNG_TAB_DEVICE_MODEL and SAMSUNG_TAB_3_DEVICE_MODEL both hold "SM-T217". A
   * startsWith("SM-T217") check also matches "SM-T217A".
   */
  String SAMSUNG_TAB_DEVICE_MODEL = "SM-T217";

  String NEXUS9_DEVICE_MODEL = "Nexus 9";
  String MOTOROLA_TC75_DEVICE_MODEL = "TC75";
  String MOTOROLA_TC55_DEVICE_MODEL = "TC55";
  String NEXUS6_DEVICE_MODEL = "Nexus 6";
  String NEC_DEVICE_MODEL = "NE-201A1A";
  String PANASONIC_DEVICE_MODEL = "SP01";
  String PANASONIC_DEVICE_MODEL1 = "FZ-X1";
  String CAT_S50C_DEVICE_MODEL = "S50c";
  String SAMSUNG_TAB_3_DEVICE_MODEL = "SM-T217";
  String SAMSUNG_TAB_4_DEVICE_MODEL = "SM-T337";
  String SAMSUNG_TAB_S_DEVICE_MODEL = "SM-T707";
  String KYOCERA_DEVICE_MODEL = "E6782";
  int KYOCERA_SPEAKER_KEY = 223;
  int KEYCODE_PTT_HARD_KEY = 228;
  int JB_KEYCODE_PTT_HARD_KEY = 237;
  int KEYCODE_PTT_RG210_KEY = 1;
  String RUGGED_UA200_DEVICE_MODEL = "UA200";
  String RUGGED_UA400_DEVICE_MODEL = "UA400";
  String RUGGED_S02_DEVICE_MODEL = "dkb";
  String RUGGED_DKB_DEVICE_MODEL = "s02";
  String DEVICE_MODEL_RUGGEAR_RG500 = "RG500";
  String DEVICE_MODEL_RUGGEAR_RG220 = "RG220";
  String MODEL_LG_G2 = "VS980 4G";
  String MODEL_LG_G2_TABLET = "LG-V930";
  String CASIO_DEVICE_MODEL = "C811";

  String DEVICE_MODEL_RUGGEAR_RG310 = "RG310";
  String MODEL_MOTOROLA_DROID_MINI = "XT1030";
  String MODEL_MOTOROLA_DROID_MAXX = "XT1080";
  String MODEL_MOTOROLA_E2 = "MotoE2";

  /**
   * These Bluetooth device names are compared as exact, case-sensitive strings.
   */
  String POWER_IDEA_BT_NAME = "FENMEZO";
  String SAVOX_BT_NAME = "SAVOX-BTR-155";
  String BLE_DEVICE_NAME = "Blu-PTT";
  /**
   * This holds the same "SM-G870A" as DEVICE_MODEL_ATT_SAMSUNG_S5_ACTIVE above, so either name
   * matches that model.
   */
  String ATT_S5_ACTIVE_DEVICE_MODEL = "SM-G870A";
  String ATT_S6_ACTIVE_DEVICE_MODEL = "SM-G890A";
  String IS_APP_FOREGROUND = "app.foreground";

  /**
   * DISCONNECT_REASON is a key, and the sentences after it are values. String equality is exact,
   * so any change to their wording changes which text matches.
   */
  String DISCONNECT_REASON = "disconnectReason";
  String DISCONNECT_REASON_USER_BUSY = "Call disconnected, user is busy";
  String DISCONNECT_REASON_NORMAL = "Call disconnected by User";
  String DISCONNECT_REASON_USER_DND = "user is DND";
  String DISCONNECT_REASON_USER_NOT_FOUND = "user not Available";
  String DISCONNECT_USER_TEMPORARY_UNAVAILABLE = "user temporarily not Available";
  String DISCONNECT_REASON_TEMPORARY_FAILURE = "temporary Failure";
  String DISCONNECT_REASON_UNKNOWN = "unknown Reason";
  String DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP =
      "you cannot make call for zero membered Group";

  /**
   * These are UUID strings in the standard 8-4-4-4-12 form, which UUID.fromString accepts in
   * either case. The descriptor value is the Bluetooth base-UUID form of 0x2902, the client
   * characteristic configuration descriptor that is written to turn on notifications.
   */
  String BLU_PTT_SERVICE = "89A8591D-BB19-485B-9F59-58492BC33E24"; // ** UUID for Blu PTT Device
  String BLU_PTT_DESCRIPTOR_CHARACTERISTIC = "00002902-0000-1000-8000-00805f9b34fb";
  String BLU_PTT_CHARACTERISTICS =
      "894C8042-E841-461C-A5C9-5A73D25DB08E"; // ** Characteritics for ** Blu PTT Button

  /**
   * These activation modes are lowercase words, compared as exact strings.
   */
  String ACTIVATION_OVER_WIFI_ONLY = "wifionly";
  String ACTIVATION_OVER_OFF_CARRIER = "offcarrier";
  String ACTIVATION_OVER_WIFI = "wifi";
  String ACTIVATION_OVER_AUTO = "auto";

  String KEY_IS_WIFI_ACTIVATION_ALLOWED = "wifi.activation.allowed";
  String KEY_IS_CLIENT_ACTIVATED_OVER_WIFI = "activated_over_wifi";
  String KEY_IS_IMS_RESTRICTION_ENABLED = "ims.restriction.enabled";
  String KEY_IS_ACTIVE_FS1_ENABLED = "keyisactivefs1enabled";
  String KEY_IS_SUBSCRIPTION_ENABLED = "com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED";
  String KEY_IS_APP_RESTART_REQ = "com.fenmezo.ptt.KEY_IS_APP_RESTART_REQ";
  String KEY_IS_CALLRECONNECT_TONE_ENABLED = "call_reconnect_tone";

  String IS_APP_LAUNCHED = "app.launched";
  String IS_AVATAR_DESIGN_CHANGED = "ISAVATARDESIGNCHANGED";
  String IS_CUSTOM_FILE_ENCRYPTED = "IS_CUSTOM_FILE_ENCRYPTED";

  String CLIENT_UPGRADE_STATUS = "client.upgrade.status";
  String CLIENT_UPGRADE_DATA = "client.upgrade.data";
  String CLIENT_UPGRADE_DIALOG_VALUE = "client.upgrade.dialog.value";
  String DEACTIVATED_CLIENT = "client_deactivated";

  /**
   * The ACCESSORY_ ints, like NEC_ACCESSORY_PRESS_VALUE and SONIM_ACCESSORY_PRESS_VALUE at the
   * end, carry no unit here.
   */
  int ACCESSORY_PRESS_VALUE = 200;
  int ACCESSORY_DUMMY_RELEASE_VALUE = 30;
  int NETWORK_ERROR = 74515;

  /**
   * The key sources are 1 headset, 2 Bluetooth and 3 phone, all distinct.
   */
  int PTT_KEY_PRESSED_HEADSET = 1;
  int PTT_KEY_PRESSED_BT_ = 2;
  int PTT_KEY_PRESSED_PHONE = 3;
  int BLUETOOTH_STREAM_TYPE = 6;

  String GROUP_MEMEBERS_SIZE = "group.member.size";
  /**
   * CUSTOMER_NAME is an int, unlike the CUSTOMER_ strings that follow it.
   */
  int CUSTOMER_NAME = 5;
  String CUSTOMER_CSPIRE = "CSPIRE";
  String CUSTOMER_FENMEZO = "FENMEZO";
  String CUSTOMER_BELL = "BELL";
  String CUSTOMER_ATT = "ATT";
  String IS_MISSCALL_ALERT_ENABLED = "notifmissedcall";
  String IS_AUDIO_ALERT_ENABLED = "audiblealert";
  String IS_IPA_ENABLED = "notificationipa";

  String IS_VIBRATE_ALERT_ENABLED = "vibrate";
  String LOGIN_PRESSED = "manual_login_presses";
  String IS_VOLUMEKEY_AS_PTT_KEY_ENABLED = "isVolKeyAsPttKeyEnable";
  String IS_VIBRATE_CALL_ON = "isVibrateCall";
  
  int PRESENCE_ROBUSTNESS_SUPPORT = 6;
  /**
   * These words are uppercase, and equals is case-sensitive, so "update" does not match STR_UPDATE
   * unless it is uppercased first.
   */
  String  STR_UPDATE ="UPDATE";
  String  STR_REMOVE ="REMOVE";
  String  STR_SUCCESS ="SUCCESS";
  String  STR_FAILURE ="FAILURE";
  String  STR_CREATE ="CREATE";
  String  STR_DELETE ="DELETE";
  String  STR_ADD ="ADD";
  
  int FLAG_7_2_SUPPORT_UNSET = 0;
  int FLAG_7_2_SUPPORT_SET = 1;
  
  String PDR_DOUBLE_CALL_KEY = "pdr_double_call_key";

  /**
   * The two names mirror each other, and their values differ by one (1002 and 1001), so each is
   * compared by its exact value.
   */
  int AUDIO_MODE_AUDIO_FOCUS = 1002;
  int AUDIO_FOCUS_AUDIO_MODE = 1001;
  int MAX_FAV_CONTACTS = 300;
  int MAX_FAV_GROUPS = 50;
  int MAX_RSM_MULTI_FUNCTIONAL_SLOTS = 5;
  String LOCK_SCREEN_STATE = "lock_screen_state";
  /**
   * The history change codes are distinct and run from 1 to 5.
   */
  int HISTROY_THREAD_DELETE = 1;
  int HISTROY_THREAD_UPDATE = 2;
  int HISTROY_THREAD_ADD = 3;
  int HISTROY_RECORD_ADD = 4;
  int HISTROY_RECORD_DELETE = 5;
  /**
   * ACTIVATION_DONE and ACTIVATION_DONE_PREF differ by a suffix, so they name different entries.
   */
  String ACTIVATION_DONE = "activationDone";

  String ACTIVATION_DONE_PREF = "activationDonepref";
  int IPA_SENT_RES = 5;

/**
 * Fields declared without modifiers in an interface are still public, static and final, the same
 * as the others.
 */
int NEC_ACCESSORY_PRESS_VALUE = 10;
int SONIM_ACCESSORY_PRESS_VALUE = 5;
}
