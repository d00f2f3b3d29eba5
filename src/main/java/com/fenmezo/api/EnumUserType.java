/*
 * Maps user roles to fixed integer codes 0 to 4, which getInt returns.
 */
package com.fenmezo.api;

import unnamed.GroupIdCounter;

public enum EnumUserType 
{
    ENUM_USER_NORMAL(0), ENUM_USER_SUPERVISOR(1), ENUM_USER_DISPATCHER(2), 
    ENUM_USER_PDR(3), ENUM_USER_INVALID(4);

	private final int value;

	EnumUserType(int value) 
	{
			this.value = value;
			// Constants are built in declaration order, so the last call during class
			// initialization passes 5, from ENUM_USER_INVALID.
			GroupIdCounter.setValue(this.value+1);
	}
	public final int getInt()
	{
		return this.value;
	}

}
