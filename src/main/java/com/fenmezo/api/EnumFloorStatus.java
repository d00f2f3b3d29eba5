/*
 * States of the talk floor in a call, from request through grant, taken, denial, revocation and
 * release, each with a number from getInt.
 */
package com.fenmezo.api;

/**
 * Values follow KN_FLOOR_STATUS; ENUM_UNKNOWN comes after them.
 */
public enum EnumFloorStatus 
{
    /**
     * Each value equals its ordinal, so ordinal() and getInt() agree from 0 to 7.
     */
    ENUM_FLOOR_REQUESTED(0), ENUM_FLOOR_RELEASED(1), ENUM_FLOOR_REVOKED(2), ENUM_FLOOR_GRANTED(3),
    ENUM_FLOOR_DENIED(4), ENUM_FLOOR_TAKEN(5), ENUM_FLOOR_IDLE(6), ENUM_UNKNOWN(7);

	private final int value;

	EnumFloorStatus(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
