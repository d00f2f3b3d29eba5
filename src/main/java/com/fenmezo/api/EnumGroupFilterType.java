/*
 * Chooses which kind of groups to take: pre-arranged, corporate pre-arranged or all, with an
 * invalid marker last.
 */
package com.fenmezo.api;

/**
 * Values follow KN_GRP_FILTER_TYPE.
 */
public enum EnumGroupFilterType 
{
    ENUM_GROUP_FILTER_PRE_ARRANGED(0), ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED(1),
    ENUM_GROUP_FILTER_ALL(2), ENUM_INVALID_FILTER_TYPE(3);

	private final int value;

	EnumGroupFilterType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
