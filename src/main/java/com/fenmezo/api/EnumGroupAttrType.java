package com.fenmezo.api;

/**
 * Values follow KN_GRP_ATTR_TYPE and equal the ordinals, which GroupsManager and JSONObjectData
 * compare them with.
 */
public enum EnumGroupAttrType 
{
    ENUM_GRP_ATTR_NORMAL(0), ENUM_GRP_ATTR_BROADCAST(1), ENUM_GRP_ATTR_INVALID(2);

	private final int value;

	EnumGroupAttrType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
