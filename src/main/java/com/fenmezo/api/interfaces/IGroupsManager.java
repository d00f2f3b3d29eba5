/*
 * Declares group management: creating, updating and deleting groups, camping on a group, and TGSc
 * scan lists. Groups come back as a JSONArray and are edited as PocGroup instances. Results come
 * back as an EnumErrorType, except the create methods, which return a String.
 */
package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumCampingState;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.groups.PocGroup;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IGroupsManager {
	/**
	 * Ten group kinds. Pre-arranged and chat groups each split into self-created, downloaded,
	 * advertised and general variants, plus corporate pre-arranged and ENUM_INVALID_GROUP_TYPE.
	 */
	public enum EGroupType 
	{
		ENUM_SELF_CREATED_PRE_ARRANGED_GROUP, ENUM_CORPORATE_PRE_ARRANGED_GROUP, ENUM_DOWLOADED_PRE_ARRANGED_GROUP, ENUM_ADVERTISED_PRE_ARRANGED_GROUP, ENUM_PRE_ARRANGED_GROUP, ENUM_SELF_CREATED_CHAT_GROUP, ENUM_DOWNLOADED_CHAT_GROUP, ENUM_ADVERTISED_CHAT_GROUP, ENUM_CHAT_GROUP, ENUM_INVALID_GROUP_TYPE;

		private EGroupType() {
		}
	}

	public abstract EnumCampingState getCampingState();

	public abstract PocGroup getNewPocGroupInstance();

	public abstract boolean getTGScMode();

	/**
	 * There are separate member limits for corporate groups and for groups in general.
	 */
	public abstract int getMaxMembersLimitForCorporate();

	public abstract int getMaxMembersLimit();

	public abstract IPocGroupMember getNewPocGroupMemberInstance();

	public abstract JSONArray getStoredGroups();

	public abstract EnumErrorType getCreateGroupError();

	public abstract EnumErrorType setMemberName(PocGroup group, String phoneNumber, String member);

	/**
	 * Returns a String rather than an error code. getCreateGroupError is the separate accessor
	 * that returns an EnumErrorType.
	 */
	public abstract String createGroup(PocGroup group);

	public abstract EnumErrorType deleteGroup(String GroupID);

	public abstract EnumErrorType updateGroupInfo(PocGroup group, String name);

	/**
	 * The parameter here is named phoneNo, while removeCampedGroup takes a GroupID.
	 */
	public abstract EnumErrorType setCampedGroup(String phoneNo);
	
	public abstract EnumErrorType setCampingState(EnumCampingState campingState);

	public abstract EnumErrorType removeCampedGroup(String GroupID);

	public abstract String getCampedGroupId();
	
	public abstract String getActiveScanlist();

	public abstract EnumErrorType setActiveScanlist(String tgscListId);
	
	/**
	 * TGSc lists are created and updated from a JSONArray of member info. Deleting one takes the
	 * list's String id.
	 */
	public abstract String createTGScList(JSONArray jsonArrWithMembersInfo);
	
	public abstract EnumErrorType deleteTGScList(String id);
	
	public abstract EnumErrorType updateTGScList(JSONArray jsonArrWithMembersInfo);
	
	public abstract boolean isFavorite(String strId);
	
	/**
	 * Adding, updating and removing a TGSc group each take the group as a JSONObject.
	 */
	public abstract EnumErrorType addTGScGroup(JSONObject jsonGroup);
	
	public abstract EnumErrorType updateTGScGroup(JSONObject jsonGroup);
	
	public abstract EnumErrorType removeTGScGroup(JSONObject jsonGroup);

	/**
	 * Paired with getTGScMode, which reads the boolean back.
	 */
	public abstract EnumErrorType setTGScMode(boolean tgscMode);
}
