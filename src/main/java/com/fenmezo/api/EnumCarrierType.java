package com.fenmezo.api;

/**
 * Declared in the order of KN_CARRIER_TYPE.
 */
public enum EnumCarrierType 
{
    ENUM_OFF_CARRIER, ENUM_ON_CARRIER, ENUM_INVALID_CARRIER;

}
