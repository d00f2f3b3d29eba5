/*
 * Extends the address-book entry with group members, privilege, filter type, attribute type and
 * renaming.
 */
package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumGroupAttrType;
import com.fenmezo.api.EnumGroupFilterType;
import com.fenmezo.api.EnumGroupPrivilege;

public interface IPocGroup extends IPoCAddressBookEntry {
	/**
	 * Members are added one at a time, read back as an ICollection, and cleared all at once by
	 * removeAllMembers.
	 */
	public abstract void addMember(IPocGroupMember member);

	public abstract EnumGroupPrivilege getPrivilegeType();

	public abstract EnumGroupFilterType getSubscriptionType();

	public abstract ICollection getMembers();

	public abstract EnumGroupAttrType getGroupAttrType();

	public abstract void setName(String GroupName);

	public abstract void setFavourite(boolean isFavourite);

	public abstract void removeAllMembers();

	/**
	 * Returns the count as an int, separate from the size of the collection returned by
	 * getMembers.
	 */
	public abstract int getGroupMemberCount();
}
