package com.kn.jni;

/**
 * Setting the page passes as "SettingsType", with its value as "SettingsValue": the user settings
 * SettingsMgr keeps, numbered 0 to 17 in the order of its setters (the display name and internal
 * flags aside). Booleans are 0 or 1, choices their index.
 */
public enum KN_SETTING_TYPE {
  KN_SETTING_BLUETOOTH,
  KN_SETTING_VIBRATE_ALERT,
  KN_SETTING_AUDIO_ALERT,
  KN_SETTING_ALERT_REPEAT,
  KN_SETTING_IPA,
  KN_SETTING_MISSED_CALL_ALERT,
  KN_SETTING_AVATAR,
  KN_SETTING_GROUP_COUNT_COLOR,
  KN_SETTING_AUTO_START,
  KN_SETTING_SPEAKER,
  KN_SETTING_VOL_KEY_AS_PTT_KEY,
  KN_SETTING_CONTACT_SORT,
  KN_SETTING_HIDE_OFFLINE_CONTACTS,
  KN_SETTING_USE_WIFI,
  KN_SETTING_PRIVACY_MODE,
  KN_SETTING_BATTERY_SAVER,
  KN_SETTING_VIBRATE_CALL,
  KN_SETTING_LOCK_SCREEN;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SETTING_TYPE swigToEnum(int swigValue) {
    KN_SETTING_TYPE[] swigValues = KN_SETTING_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SETTING_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SETTING_TYPE.class + " with value " + swigValue);
  }

  /**
   * Constants take consecutive values from 0 in declaration order.
   */
  private KN_SETTING_TYPE() {
    this.swigValue = KN_SETTING_TYPE$SwigNext.next++;
  }

  private final int swigValue;
}
