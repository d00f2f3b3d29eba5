/*
 * Holds a group's id, name, favorite flag, subscription filter, privilege, attribute type and
 * member list, on top of the shared fields it inherits. Members are appended to a collection
 * created in the constructor and returned as an ICollection. Avatar and color are looked up in
 * ImageColorDBHelper keyed by the group id, so they depend on setGroupId having been called first.
 * The member count is stored on its own and is never derived from the collection.
 */
package com.fenmezo.groups;

import com.fenmezo.api.EnumGroupAttrType;
import com.fenmezo.api.EnumGroupFilterType;
import com.fenmezo.api.EnumGroupPrivilege;
import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IPocGroup;
import com.fenmezo.api.interfaces.IPocGroupMember;
import com.fenmezo.internal.PoCAddressBookEntryDataHolder;
import com.bravera.ttalk.db.ImageColorDBHelper;

public class PocGroup extends PoCAddressBookEntryDataHolder implements IPocGroup {
	/**
	 * Set in the constructor and never reassigned, so the null checks in addMember and
	 * removeAllMembers only guard against a subclass changing it.
	 */
	private GroupMembersCollection members = null;
	
    protected EnumGroupFilterType mSubscriptionType = EnumGroupFilterType.ENUM_GROUP_FILTER_PRE_ARRANGED;
	protected EnumGroupPrivilege  mGroupPrivilege = EnumGroupPrivilege.ENUM_PRIVILEGE_NORMAL;
    protected EnumGroupAttrType   mGroupAttrType = EnumGroupAttrType.ENUM_GRP_ATTR_NORMAL;
    
    /**
     * Only setGroupMemberCount changes this value. A group can therefore report 5 while its
     * collection holds no members.
     */
    private int groupMemberCount = 0;

	public PocGroup() {
		super();
		members = new GroupMembersCollection();
	}
	
	public void addMember(IPocGroupMember member) {
		if (members != null) {
			members.add(member);
		}
	}
	
	public void setFavourite(boolean value) {
		mIsFavourite = value;
	}
	
	public void setName(String name) {
		// A null name is ignored and the previous name stays; a non-null name is stored as a fresh
		// copy.
		if (name != null) {
			mName = new String(name);
		}
	}

	public void setGroupId(String name) {
		if (name != null) {
			mId = new String(name);
		}
	}
	
	public ICollection getMembers() {
		return members;
	}

	public long getAvatar(){
		// Uses mId as the lookup key, which is still null until setGroupId receives a non-null
		// value.
		return ImageColorDBHelper.getSingletonObject().getAvatar(mId);
	}

	public int getColor(){
		return ImageColorDBHelper.getSingletonObject().getColor(mId);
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
	
	public void setSubscriptionType(EnumGroupFilterType type) {
		mSubscriptionType = type;
	}

	public EnumGroupFilterType getSubscriptionType() {
		return mSubscriptionType;
	}

	public void setGroupPrivilegeType(EnumGroupPrivilege type) {
	    mGroupPrivilege = type;
	}
	
	public EnumGroupPrivilege getPrivilegeType() {
		return mGroupPrivilege;
	}

	/**
	 * Any exception raised while getting or resetting the iterator is printed and swallowed, so
	 * callers never see a failure.
	 */
	public void removeAllMembers() {
		try {
			if (members != null) {
				members.iterator().reset();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.IPocGroup#setGroupAttrType(com.fenmezo.api.EnumGroupAttrType)
	 */
	public void setGroupAttrType(EnumGroupAttrType attrType) {
        mGroupAttrType = attrType;
	}
	
	public int getGroupMemberCount() {
		return groupMemberCount;
	}
	
	public void setGroupMemberCount(int mCount) {
		groupMemberCount = mCount;
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.IPocGroup#getGroupAttrType()
	 */
	public EnumGroupAttrType getGroupAttrType() {
		return mGroupAttrType;
	}
}
