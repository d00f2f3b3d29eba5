package com.fenmezo.api;

/**
 * Declared in the order of KN_CONFIG_INFO_TYPE.
 */
public enum EnumConfigType 
{
    ENUM_DISPATCH_SW_UPGRADE_INFO, ENUM_NETWORK_DOWN_WAIT_TIMER_INFO;

}
