package com.fenmezo.api;

/**
 * ENUM_RECEIVED and ENUM_DIALLED take KN_CALL_HIST_REC_DIR's IN (1) and OUT (2); a missed call is an
 * incoming one with the missed flag and takes 3.
 */
public enum EnumCallDirection 
{
    ENUM_DIR_UNKNOWN(0), ENUM_RECEIVED(1), ENUM_DIALLED(2), ENUM_MISSED(3);

	private final int value;

	EnumCallDirection(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
