/*
 * Screen density buckets from low to extra high, plus an unknown fallback; the values equal the
 * ordinals.
 */
package com.fenmezo.api;

public enum EnumDeviceDensity 
{
    ENUM_DENSITY_LOW(0), ENUM_DENSITY_MEDIUM(1), ENUM_DENSITY_HIGH(2), ENUM_DENSITY_XHIGH(3),
    ENUM_DENSITY_UNKOWN(4);

	private final int value;

	EnumDeviceDensity(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
