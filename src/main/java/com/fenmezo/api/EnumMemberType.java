/*
 * Subscription kind of a member: public, corporate or both, with an invalid marker; each value
 * equals its ordinal.
 */
package com.fenmezo.api;

/**
 * Values follow KN_MEMBER_TYPE.
 */
public enum EnumMemberType 
{
    ENUM_PUBLIC_SUBSCRIPTION(0), ENUM_CORPORATE_SUBSCRIPTION(1),
    ENUM_PUBLIC_CORPORATE_SUBSCRIPTION(2), ENUM_INVALID(3);

	private final int value;

	EnumMemberType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
