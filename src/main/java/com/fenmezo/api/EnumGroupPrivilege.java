/*
 * Privilege held within a group, ranked normal, supervisor, dispatcher and inter-op, with an
 * invalid marker last.
 */
package com.fenmezo.api;

/**
 * Values follow KN_GROUP_PRIVILEGE.
 */
public enum EnumGroupPrivilege 
{
    /**
     * The names and numbers match EnumMemberPrivilege, but the two are distinct types.
     */
    ENUM_PRIVILEGE_NORMAL(0), ENUM_PRIVILEGE_SUPERVISOR(1), ENUM_PRIVILEGE_DISPATCHER(2),
    ENUM_PRIVILEGE_INTER_OP(3), ENUM_PRIVILEGE_INVALID(4);

	private final int value;

	EnumGroupPrivilege(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
