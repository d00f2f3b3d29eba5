package com.fenmezo.api;

/**
 * ENUM_MISSED_CALL_ALERT takes KN_ALERT_TYPE_MISSED_CALL's 0 and ENUM_CALL_ALERT_TYPE_MISSED takes
 * KN_CALL_ALERT_TYPE_MISSED's 1, the engine values they are mapped from; ENUM_INSTANT_PERSONAL_ALERT
 * has no engine counterpart and takes 2.
 */
public enum EnumAlertType 
{
    ENUM_MISSED_CALL_ALERT(0), ENUM_CALL_ALERT_TYPE_MISSED(1), ENUM_INSTANT_PERSONAL_ALERT(2);

	private final int value;

	EnumAlertType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
