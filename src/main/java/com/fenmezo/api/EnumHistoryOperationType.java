package com.fenmezo.api;

/**
 * Declared in the order of KN_CH_Operation.
 */
public enum EnumHistoryOperationType 
{
    Enum_CH_REC_ADD, Enum_CH_THREAD_UPDATE;

}
