package com.fenmezo.api;

/**
 * Declared in the order of KN_APP_EVENT. The page sends ENUM_EVENT_APP_UI_READY's ordinal, 2, to
 * GenericPlugin.trackAppEvent.
 */
public enum EnumAppEvent 
{
    ENUM_EVENT_APP_DATA_INIT, ENUM_EVENT_APP_NTWK_WAIT, ENUM_EVENT_APP_UI_READY;

}
