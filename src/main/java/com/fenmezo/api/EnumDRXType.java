package com.fenmezo.api;

/**
 * ENUM_DEFAULT_MODE is the 0 that PocApplication.changeDRX is also called with directly.
 */
public enum EnumDRXType 
{
    ENUM_DEFAULT_MODE(0), ENUM_REDUCED_MODE(1);

	private final int value;

	EnumDRXType(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
