package com.fenmezo.api;

/**
 * The names are stored and compared through toString(). Values match the EnumMemberType of the same
 * kind.
 */
public enum EnumSubscriptionType 
{
    ENUM_SUBCRIPTION_TYPE_PUBLIC(0), ENUM_SUBCRIPTION_TYPE_CORPORATE(1),
    ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC(2);

	private final int value;

	EnumSubscriptionType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
