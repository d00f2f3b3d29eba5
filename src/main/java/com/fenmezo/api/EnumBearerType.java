package com.fenmezo.api;

/**
 * Declared in the order of KN_BEARER_TYPE.
 */
public enum EnumBearerType 
{
    ENUM_NETWORK_BEARER_INVALID, ENUM_NETWORK_BEARER_3G, ENUM_NETWORK_BEARER_WIFI,
    ENUM_NETWORK_BEARER_OTHERS;

}
