/*
 * Two availability states and an invalid marker, each carrying the integer that getInt returns.
 */
package com.fenmezo.api;

/**
 * Values follow KN_AVAILABILITY_STATUS.
 */
public enum EnumAvailabilityStatus 
{
    ENUM_AVAILABLE(0), ENUM_DND(1), ENUM_INVALID_AVAIL_STS(2);

	private final int value;

	EnumAvailabilityStatus(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
