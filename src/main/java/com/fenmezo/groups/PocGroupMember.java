/*
 * Holds one group member's id, name, tel URI, NANP number and privilege level, reusing the shared
 * base fields. Avatar, color and presence are all looked up by the tel URI, not the id. So those
 * getters depend on setTelUri being given a non-null value first.
 */
package com.fenmezo.groups;

import com.fenmezo.api.EnumMemberPrivilege;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.interfaces.IPocGroupMember;
import com.fenmezo.internal.PoCAddressBookEntryDataHolder;
import com.test.TestPresenceGetter;
import com.bravera.ttalk.db.ImageColorDBHelper;

public class PocGroupMember extends PoCAddressBookEntryDataHolder implements IPocGroupMember {
	private EnumMemberPrivilege memberPrivilege = EnumMemberPrivilege.ENUM_PRIVILEGE_NORMAL; 
	
	public PocGroupMember() {
		super();
	}

	/**
	 * Name must be non-null, because copying a null String throws NullPointerException; setNumber
	 * has the same precondition.
	 */
	public void setName(String name) {
		mName = new String(name);
	}
	
	public void setNumber(String id) {
		mId = new String(id);
	}

	public long getAvatar(){
		return ImageColorDBHelper.getSingletonObject().getAvatar(mTelUri);
	}

	public int getColor(){
		return ImageColorDBHelper.getSingletonObject().getColor(mTelUri);
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public boolean isFavourite() {
		return mIsFavourite;
	}

	public EnumPresence getPresence() {
		return TestPresenceGetter.getPresence(mTelUri);
	}
	
	public String getTelUri() {
		return mTelUri;
	}

	/**
	 * A null uri is ignored, so an earlier value survives. Until a value is set, the avatar, color
	 * and presence lookups receive null.
	 */
	public void setTelUri(String uri) {
		if (uri != null) {
			mTelUri = new String(uri);
		}
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.IPocGroupMember#setMemberPrivilegeType(com.fenmezo.api.EnumMemberPrivilege)
	 */
	public void setMemberPrivilegeType(EnumMemberPrivilege type) {
		memberPrivilege = type;
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.IPocGroupMember#getMemberPrivilegeType()
	 */
	public EnumMemberPrivilege getMemberPrivilegeType() {
		return memberPrivilege;
	}

	public String getNANPNumber() {
		return mNANP;
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.IPocGroupMember#setNANPNumber(java.lang.String)
	 */
	public void setNANPNumber(String nanp) {
		// A null value keeps the previous number; a non-null value is stored without copying.
		if (nanp != null) {
			mNANP = nanp;
		}
	}
}
