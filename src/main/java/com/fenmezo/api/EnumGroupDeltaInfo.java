package com.fenmezo.api;

/**
 * Bit flags of a group delta's change type. ENUM_XCAP_DIFF_MEMBER_ADD is
 * CdeApiConstants.XCAP_DIFF_MEMBER_ADD; ENUM_XCAP_DIFF_GROUP_COUNT_CHANGE takes the next free bit.
 */
public enum EnumGroupDeltaInfo 
{
    ENUM_XCAP_DIFF_MEMBER_ADD(0x00000040), ENUM_XCAP_DIFF_GROUP_COUNT_CHANGE(0x00000080);

	private final int value;

	EnumGroupDeltaInfo(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
