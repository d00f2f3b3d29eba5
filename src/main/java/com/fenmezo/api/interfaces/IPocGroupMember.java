/*
 * Extends the address-book entry with a member's name, presence, NANP number, tel URI and
 * privilege.
 */
package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumMemberPrivilege;
import com.fenmezo.api.EnumPresence;

public interface IPocGroupMember extends IPoCAddressBookEntry {
	public abstract void setName(String name);

	public abstract EnumPresence getPresence();

	public abstract String getNANPNumber();

	public abstract void setNumber(String number);

	public abstract EnumMemberPrivilege getMemberPrivilegeType();

	/**
	 * Unlike IPoCContact, a member's privilege can be set as well as read.
	 */
	public abstract void setMemberPrivilegeType(EnumMemberPrivilege privilege);

	public abstract void setNANPNumber(String phoneNumber);

	public abstract void setTelUri(String cDialedNumber);

	public abstract String getTelUri();
}
