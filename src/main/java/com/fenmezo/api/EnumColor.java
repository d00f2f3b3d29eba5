package com.fenmezo.api;

/**
 * The names are what the colour preferences store and compare through toString().
 */
public enum EnumColor 
{
    ENUM_BLACK, ENUM_BLUE, ENUM_BROWN, ENUM_GREEN, ENUM_PURPLE;

}
