/*
 * Call types for the KAP accessory link (one-to-one, group and one-to-many), each with its number
 * from getInt.
 */
package com.fenmezo.api;

/**
 * Values follow kap_bt_call_type_enum, so CALL_TYPE_INVALID is -1.
 */
public enum EnumKapCallType 
{
    /**
     * Each value is one less than its ordinal, so CALL_TYPE_URI_GROUPCALL has ordinal 2 but value
     * 1.
     */
    CALL_TYPE_INVALID(-1), CALL_TYPE_URI_ONE2ONE(0), CALL_TYPE_URI_GROUPCALL(1),
    CALL_TYPE_URI_ONE2MANY(2);

	private final int value;

	EnumKapCallType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
