/*
 * Extends the address-book entry with contact data: subscription type, presence, NANP number, tel
 * URI and privilege, most of them with setters.
 */
package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumMemberPrivilege;
import com.fenmezo.api.EnumMemberType;
import com.fenmezo.api.EnumPresence;

public interface IPoCContact extends IPoCAddressBookEntry {
	public abstract EnumMemberType getSubscriptionType();

	public abstract EnumPresence getPresence();

	public abstract void setPresence(EnumPresence presence);

	public abstract String getNANPNumber();

	/**
	 * The privilege has only a getter here, unlike IPocGroupMember, which also declares
	 * setMemberPrivilegeType.
	 */
	public abstract EnumMemberPrivilege getMemberPrivilegeType();

	public abstract String getTelUri();

	public abstract void setNumber(String number);

	public abstract void setFavourite(boolean isFavourite);

	public abstract void setNANPNumber(String phoneNumber);

	public abstract void setName(String strName);

	public abstract void setTelUri(String cDialedNumber);

	/**
	 * The subscription type is an EnumMemberType, while groups report an EnumGroupFilterType.
	 */
	public abstract void setSubscriptionType(EnumMemberType subscribedNotSubcribed);
}
