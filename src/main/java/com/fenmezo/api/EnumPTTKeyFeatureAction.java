package com.fenmezo.api;

/**
 * Declared in the order of the modes 0, 1 and 2 that SettingsMgrPlugin receives.
 */
public enum EnumPTTKeyFeatureAction 
{
    ENUM_ACTION_NORMAL, ENUM_ACTION_OPEN_PTT, ENUM_ACTION_CALL_CONTACT;

}
