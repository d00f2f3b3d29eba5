package com.fenmezo.api;

/**
 * Values are the KN_PRESENCE_STATUS ordinals, the numbers CdeObserver reports contact presence
 * changes with.
 */
public enum EnumPresence 
{
    ENUM_PRESENCE_OFFLINE(0), ENUM_PRESENCE_AVAILABLE(1), ENUM_PRESENCE_DND(2),
    ENUM_PRESENCE_UNKNOWN(7);

	private final int value;

	EnumPresence(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
