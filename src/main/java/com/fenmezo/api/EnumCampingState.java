package com.fenmezo.api;

/**
 * Declared in the order of KN_CAMPING_STATE.
 */
public enum EnumCampingState 
{
    ENUM_CAMPING_STATE_OFF, ENUM_CAMPING_STATE_ON, ENUM_CAMPING_STATE_NOT_ALLOWED,
    ENUM_CAMPING_STATE_INVALID;

}
