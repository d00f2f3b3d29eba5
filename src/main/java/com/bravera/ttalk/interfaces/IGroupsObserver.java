package com.bravera.ttalk.interfaces;

import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.interfaces.IPocGroup;

/**
 * Each response pairs the affected group with an EnumErrorType, except a delete, which passes only
 * the group id. Presence updates are keyed by member id string, not by group. Interface methods
 * are implicitly public, so the explicit modifier changes nothing.
 */
public interface IGroupsObserver {
	
	/** 
	 *  This will be invoked to notify completion of group add operation.
	 *  
	 *  @param group Contains details of added group.
	 *  @param error Contains response error type.
 	 **/
	void groupAddResponse(IPocGroup group, EnumErrorType error);
	
	/** 
	 *  This will be invoked to notify completion of delete group operation.
	 *  
	 *  @param groupId Contains id of group deleted.
	 *  @param error Contains response error type.
 	 **/
	void groupDeleteResponse(String groupId, EnumErrorType error);

	/** 
	 *  This will be invoked to notify completion of group update operation.
	 *  
	 *  @param group Contains details of updated group.
	 *  @param error Contains response error type.
 	 **/
	void groupUpdateResponse(IPocGroup group, EnumErrorType error);
	
	/** 
	 *  This will be invoked to notify completion of member name update operation.
	 *  
	 *  @param group Contains details of updated group.
	 *  @param error Contains response error type.
 	 **/
	void groupMemberNameUpdateResponse(IPocGroup group, EnumErrorType error);
	
	/** 
	 *  This will be invoked to update groupMember presence status
	 *
 	 *  @param memberId.
	 *  @param presence.
 	 **/
	public void updateGroupMemberPresenceStatus(String memberId,EnumPresence presence);
}
