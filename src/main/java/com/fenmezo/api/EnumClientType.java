package com.fenmezo.api;

/**
 * Values are the client type ids GlobalSettingsAgent stores (ID_INVALID_CLIENT_TYPE 0 to
 * ID_INTER_OP_DONOR_RADIO 4).
 */
public enum EnumClientType 
{
    ENUM_INVALID_CLIENT_TYPE(0), ENUM_DESKTOP_CLIENT(1), ENUM_DISPATCH_CLIENT(2),
    ENUM_HANDSET_CLIENT(3), ENUM_INTER_OP_DONOR_RADIO(4);

	private final int value;

	EnumClientType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
