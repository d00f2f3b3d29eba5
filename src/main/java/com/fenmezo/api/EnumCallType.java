package com.fenmezo.api;

/**
 * Values follow KN_CALL_TYPE. ENUM_INSTANT_PERSONAL_ALERT takes KN_CALL_HIST_REC_IPA's 4, which
 * KN_CALL_TYPE leaves to a call type without a constant here, and ENUM_ANY_CALL_TYPE takes 8.
 */
public enum EnumCallType 
{
    ENUM_INVALID_CALL_TYPE(0), ENUM_ONE_TO_ONE_PRIVATE_CALL(1), ENUM_PRE_ARRANGED_GROUP_CALL(2),
    ENUM_ADHOC_GROUP_CALL(3), ENUM_INSTANT_PERSONAL_ALERT(4), ENUM_BROADCAST_GROUP_CALL(7),
    ENUM_ANY_CALL_TYPE(8);

	private final int value;

	EnumCallType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
