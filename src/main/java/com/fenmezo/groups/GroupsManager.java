/*
 * Bridges the app's group API to the native CDE library through CdeApi, turning Java objects and
 * JSON into native arrays and back. Nearly every call follows the same pattern: allocate a native
 * error holder, call a KN_ function, read the error enum, then map KN_SUCCESS and a few known
 * codes to an EnumErrorType, boolean, string or JSON result. Most methods catch exceptions, print
 * them and return a failure value. getStoredGroups builds the group list in stages: count the
 * groups, fetch their names, then fetch each group's members; it also moves legacy avatar and
 * color data into ImageColorDBHelper. createGroup and createTGScList record their failure reason
 * in a shared field that getCreateGroupError reads back.
 */
package com.fenmezo.groups;

import android.graphics.Bitmap;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_CAMPING_STATE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_GROUP_PRIVILEGE;
import com.kn.jni.KN_GRP_ATTR_TYPE;
import com.kn.jni.KN_GRP_FILTER_TYPE;
import com.kn.jni.KN_GRP_TYPE;
import com.kn.jni.KN_GroupInfo;
import com.kn.jni.KN_GroupInfo_Array;
import com.kn.jni.KN_MEMBER_PRIVILEGE;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_MemberIdentity_Array;
import com.kn.jni.KN_MemberInfo;
import com.kn.jni.KN_MemberInfo_Array;
import com.kn.jni.KN_TGSc_Group_Info;
import com.kn.jni.KN_TGSc_Group_Info_Array;
import com.kn.jni.SWIGTYPE_p_KN_CAMPING_STATE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;
import com.fenmezo.api.EnumCampingState;
import com.fenmezo.api.EnumColor;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumGroupAttrType;
import com.fenmezo.api.EnumGroupFilterType;
import com.fenmezo.api.EnumGroupPrivilege;
import com.fenmezo.api.EnumMemberPrivilege;
import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.fenmezo.api.interfaces.IPocGroupMember;
import com.bravera.ttalk.db.ImageColorDBHelper;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.ImageUtils;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.MDNUtil;
import com.bravera.ttalk.util.POCMisc;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one mutable field, createGroupError, and every caller of the singleton shares it. A read
 * through getCreateGroupError therefore describes whichever create call ran last, not necessarily
 * the caller's own.
 */
public class GroupsManager implements IGroupsManager {
	private static GroupsManager instance = null;
	private final String logTag = "com.fenmezo.groups.GroupsManager";
	/**
	 * Byte capacity of each buffer the native side fills with a group or scan-list ID. Only the
	 * first intpLength bytes of the buffer are decoded afterwards.
	 */
	private static final int MAX_BUFFER_LENGTH = 200;  
	/**
	 * Starting size of the member array that appendGroupsToArray reuses for every group. A larger
	 * group replaces the array with a bigger one, so 250 is a floor, not a limit.
	 */
	private static final int MAX_MEMBERS_LENGTH = 250;
	/**
	 * Reason for the last createGroup or createTGScList failure. Both reset it to ENUM_SUCCESS on
	 * entry, so it only speaks for the most recent of those calls.
	 */
	private EnumErrorType createGroupError = EnumErrorType.ENUM_SUCCESS;
	
	/**
	 * Private, so getSingletonObject is the only way to obtain an instance.
	 */
	private GroupsManager() {
	}

	//Singleton pattern
	public static synchronized GroupsManager getSingletonObject() {
		// Created lazily under the class lock taken by the synchronized method, so two first
		// callers cannot build two instances.
		if(instance == null) {
			instance = new GroupsManager();
		}
		return instance;
	}

	/**
	 * Asks the native side how many groups match the filter. The error code is only logged, not
	 * checked, so whatever the intp holds is returned. An exception yields 0, which
	 * appendGroupsToArray treats as having no groups.
	 */
	private static int getGroupCount(KN_GRP_FILTER_TYPE KnGroupType) {
		int grpCount = 0;
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			intp intpNumberOfGroups = new intp();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,	Logger.PLT_to_CDE, "CALLED getNumberOfGroups");
			// The native call writes the count through the intp's pointer, and intp.value() reads
			// it back.
			CdeApi.KN_GetNumOfGroups(KnGroupType, intpNumberOfGroups.cast(), error);

			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(), "getNumberOfGroups: Error code: " + KN_ErrorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getNumberOfGroups--> errorCode:" + KN_ErrorCode);
			// Get the value of the pointer which contains the group count.
			Logger.d(GroupsManager.class.getName(),"Groups Count: " + intpNumberOfGroups.value());
			grpCount = intpNumberOfGroups.value();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return grpCount;

	}

	/**
	 * Same pattern as getGroupCount, applied to one group's members. The result sizes the member
	 * arrays in appendGroupsToArray and getGroupFromCDE, and a count of 0 makes
	 * appendGroupsToArray skip the group.
	 */
	private static int getGroupMemberCount(String GroupID) {
		int memberCount = 0;
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			intp intpNumberOfMembers = new intp();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getGroupSize");
			CdeApi.KN_GetNumOfGroupMembers(GroupID, intpNumberOfMembers.cast(), error);

			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"KN_GetNumOfGroupMembers: "+KN_ErrorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT,"RETURNED getGroupSize--> errorCode: " + KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(), "Members Count: "+ intpNumberOfMembers.value());

			// Read the member count from the pointer.
			memberCount = intpNumberOfMembers.value();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return memberCount;

	}

	/**
	 * Returns one JSON object per stored group. Self-created pre-arranged groups come first and
	 * corporate ones after, because both passes append to the same array. If a pass throws, the
	 * array still holds the groups appended before the exception.
	 */
	@Override
	public JSONArray getStoredGroups() {
		JSONArray jsonArray = null;
		try {
			Logger.d(GroupsManager.class.getName(),"------ IGroupsManager:getStoredGroups() ------");
			jsonArray = new JSONArray();
			//get the groups created by the user
			appendGroupsToArray(KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_PRE_ARRANGED, jsonArray);
			// The corporate pass does more than list groups: when the camp feature is on, it also
			// refreshes the camped group ID in GlobalSettingsAgent.
			appendGroupsToArray(KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_CORPORATE_PRE_ARRANGED, jsonArray); 
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return jsonArray;
	}

	/**
	 * True only when KN_IsFavorite returns a positive value. The error holder is not read, and 0,
	 * a negative value or an exception all give false.
	 */
	@Override
	public boolean isFavorite(String groupId) {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			int rc = CdeApi.KN_IsFavorite(groupId, error);
			if (rc > 0) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Appends one JSON object per group of the given filter to jsonArr, using three native steps
	 * in order. First it counts the groups, then it fetches all their IDs and names into a
	 * pre-filled array, then for each group it counts the members and fetches full info plus the
	 * member list. A group with 0 members, or whose detailed fetch fails, is left out. Only
	 * JSONException is caught here, so any other exception propagates to getStoredGroups.
	 */
	private void appendGroupsToArray(KN_GRP_FILTER_TYPE KnGroupType, JSONArray jsonArr) {
		try {
			// Read once per pass. When set, each group's legacy avatar and color are moved into
			// the new storage further down.
			boolean isImageColorUpgrade = GlobalSettingsAgent.getSingletonObject().getDoImageColorUpgrade();
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();				 
			int groupCount = getGroupCount(KnGroupType);
			KN_GroupInfo_Array pListGroups = null;
			// With the camp feature on, the corporate pass saves the camped group ID in the
			// settings, mapping null to an empty string. This runs even when the group count is 0.
			if(GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED) {
				if(KnGroupType==KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_CORPORATE_PRE_ARRANGED){
					String campedGroupId = getCampedGroupId();
					if(campedGroupId==null){
						campedGroupId = "";
					}
					Logger.d(GroupsManager.class.getName(),"---- GOT CAMPED GROUP ID IS: "+campedGroupId);
					GlobalSettingsAgent.getSingletonObject().setCampGroupID(campedGroupId);
				}
			} else {
				Logger.d(GroupsManager.class.getName(),"---- TALK GROUP FEATURE DISABLED  ----");
			}
	
			if (groupCount == 0) {
				Logger.d(GroupsManager.class.getName(),"No Groups Present for the requested Group Type");
			} else {
				//First pass to get the Group IDs and Group Names	
				pListGroups = new KN_GroupInfo_Array(groupCount);
				// The native side fills existing KN_GroupInfo objects, so every slot must hold one
				// before KN_GetAllGroupsInfo is called.
				for (int i = 0; i < groupCount; i++) {
					KN_GroupInfo group = new KN_GroupInfo();
					pListGroups.setitem(i, group);
				}
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,Logger.PLT_to_CDE, "CALLED KN_GetAllGroupsInfo");
				CdeApi.KN_GetAllGroupsInfo(KnGroupType, groupCount,	pListGroups.cast(), error);
				int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
				Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE,Logger.CDE_to_PLT, "RETURNED KN_GetAllGroupsInfo --> errorCode: " + KN_ErrorCode);
				Logger.e(this.logTag, "KN_GetAllGroupsInfo: " + KN_ErrorCode);
				if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
					//Second pass to get other group related info
					KN_MemberInfo_Array pListMembers = new KN_MemberInfo_Array(MAX_MEMBERS_LENGTH);
					// One member array serves every group instead of allocating one per group.
					// Slots past grpMemberSize may still hold an earlier, larger group's members,
					// but the loop below stops at grpMemberSize and never reads them.
					int memberCapacity = MAX_MEMBERS_LENGTH;
					for (int i = 0; i < MAX_MEMBERS_LENGTH; i++) {
						KN_MemberInfo member = new KN_MemberInfo();
						pListMembers.setitem(i, member);
					}	
					for (int i = 0; i < groupCount; i++) {
						KN_GroupInfo group = pListGroups.getitem(i);
						String groupId = group.getGroupId();
						// This count decides both the native fetch size and the memb value in the
						// JSON.
						int grpMemberSize = getGroupMemberCount(groupId);
						if (grpMemberSize == 0) {
							continue;
						}
						// Grow the member array when a group holds more members than it can take.
						if (grpMemberSize > memberCapacity) {
							// Example: with capacity 250, a group of 300 members gets a new
							// 300-slot array, pre-filled like the first. Later groups reuse that
							// array, and it never shrinks back.
							memberCapacity = grpMemberSize;
							pListMembers = new KN_MemberInfo_Array(memberCapacity);
							for (int k = 0; k < memberCapacity; k++) {
								pListMembers.setitem(k, new KN_MemberInfo());
							}
						}
						// Fills group in place with its remaining fields, and fills the first
						// grpMemberSize slots of pListMembers. The error holder from the bulk
						// fetch is reused here and read again straight after.
						CdeApi.KN_GetGroupInfo(group.getGroupId(), group,grpMemberSize, pListMembers.cast(), error);
						KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
						Logger.e(this.logTag, "KN_GetGroupInfo: " + KN_ErrorCode);
						if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
							//parse the arrays and construct the JSON data
							JSONObject groupJsonObj = new JSONObject();
							groupJsonObj.put("groupName", group.getGroupName());
							groupJsonObj.put("id", groupId);
							// Costs one more native call per group to read its favorite flag.
							groupJsonObj.put("favorite", isFavorite(groupId));
							// Any filter other than the self-created pre-arranged one is reported
							// as corporate.
							int grp_filter_type = EnumGroupFilterType.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED.getInt();
							if(KnGroupType==KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_PRE_ARRANGED){
								grp_filter_type = EnumGroupFilterType.ENUM_GROUP_FILTER_PRE_ARRANGED.getInt();
							} 
							groupJsonObj.put("subscriptionType",grp_filter_type);
							KN_GROUP_PRIVILEGE grp_privlege_type = group.getGroupPrivilege();
							// A group privilege outside the four mapped values stays
							// ENUM_PRIVILEGE_INVALID.
							int privlegeType = EnumGroupPrivilege.ENUM_PRIVILEGE_INVALID.getInt();
							if(grp_privlege_type==KN_GROUP_PRIVILEGE.KN_GRP_PRI_NORMAL) {
								privlegeType = EnumGroupPrivilege.ENUM_PRIVILEGE_NORMAL.getInt();
							} else if(grp_privlege_type==KN_GROUP_PRIVILEGE.KN_GRP_PRI_SUPERVISOR) {
								privlegeType = EnumGroupPrivilege.ENUM_PRIVILEGE_SUPERVISOR.getInt();
							} else if(grp_privlege_type==KN_GROUP_PRIVILEGE.KN_GRP_PRI_DISPATCHER) {
								privlegeType = EnumGroupPrivilege.ENUM_PRIVILEGE_DISPATCHER.getInt();
							} else if(grp_privlege_type==KN_GROUP_PRIVILEGE.KN_GRP_PRI_INTER_OP) {
								privlegeType = EnumGroupPrivilege.ENUM_PRIVILEGE_INTER_OP.getInt();
							}
							groupJsonObj.put("privilegeType", privlegeType);

							ImageColorDBHelper db = ImageColorDBHelper.getSingletonObject();
							// Upgrade path: reads the old avatar bytes and color string, then
							// deletes the old row before anything new is written. From that point
							// the old data exists only in these local variables.
							if(isImageColorUpgrade) {
								Bitmap iconFile = null;
								byte[] data = db.getAvataronUpgrade(groupId);
								String colorString = db.getColorOnUpgrade(groupId);
								int colorID = 0;
								db.deleteImageColorEntry(groupId);		
								Logger.d(GroupsManager.class.getName(),"----- colorString is ----"+colorString +"--data----"+data);
								//convert the color string to int
								if(colorString==null){
									colorString = "";
								}
								// Maps the stored color string to a numeric ID: black or an
								// empty/null string gives 0, blue 1, brown 2, green 6 and purple
								// 8. Any other string also stays 0.
								if (colorString.equals(EnumColor.ENUM_BLACK.toString()) || colorString.equals("")) {
									colorID = 0;
								} else if (colorString.equals(EnumColor.ENUM_BLUE.toString())) {
									colorID = 1;
								} else if (colorString.equals(EnumColor.ENUM_BROWN.toString())) {
									colorID = 2;
								} else if (colorString.equals(EnumColor.ENUM_GREEN.toString())) {
									colorID = 6;
								} else if (colorString.equals(EnumColor.ENUM_PURPLE.toString())) {
									colorID = 8;
								}
								//make the bitmap from the data
								if(data!=null){
									// A bitmap is decoded only from non-null bytes. If none
									// results, iconFile stays null and the color-only or no-store
									// branch is taken.
									iconFile = POCMisc.getInstance().getImageBitmap(data);
								}							
								// The current time in milliseconds names the saved image file and
								// is stored as the group's avatar slot, so the file name can later
								// be rebuilt from the slot.
								long slotID = System.currentTimeMillis();
								// Runs whenever a bitmap was decoded, whatever the color string.
								// The image is written to internal storage under the slot name,
								// and the slot and color ID are stored together. With no bitmap
								// but a color, slot 0 is stored; with neither, nothing is stored.
								if (iconFile != null && 
										(!colorString.equals("") || colorString.equals(""))) {  
									//An image has been set
									ImageUtils.saveToInternalStorage(iconFile, slotID+"");	
									db.storeImageAndColor(groupId, slotID,colorID);
								}  else if (iconFile == null && !colorString.equals("")) {
									//If only color has been set,but no image has been set
									db.storeImageAndColor(groupId, Long.parseLong("0"),colorID);
								}
								// Builds the path from the image directory, the slot and .png,
								// only to log whether the file exists.
								String imagePath = GlobalSettingsAgent.getSingletonObject().getImagePath()+slotID+".png";
								File imgFile = new  File(imagePath);
								if(imgFile.exists()){		  
									Logger.d(GroupsManager.class.getName(),"----- Image is private path----");
								} else {
									Logger.d(GroupsManager.class.getName(),"----- No Image is private path----");
								}

							}
							// Color and avatar slot are read from the database after any upgrade,
							// so a group migrated just above reports its new values.
							String imagecolorString = String.valueOf(db.getColor(groupId));
					
							groupJsonObj.put("color", imagecolorString);
							long slot = db.getAvatar(groupId);
							groupJsonObj.put("avatar", String.valueOf(slot));
							// memb is the native member count. It can exceed the length of
							// members, because entries without an identity or URI are skipped
							// below.
							groupJsonObj.put("memb", grpMemberSize);
							// Without the BGC feature, every group is treated as normal,
							// groupAttrType is not written, and members are always listed.
							int grpAttrType = EnumGroupAttrType.ENUM_GRP_ATTR_NORMAL.ordinal();
							if(GlobalSettingsAgent.IS_BGC_FEATURE_ENABLED) {
								KN_GRP_ATTR_TYPE grp_attr_type = group.getAttrType();
								grpAttrType = EnumGroupAttrType.ENUM_GRP_ATTR_INVALID.getInt();
								if(grp_attr_type==KN_GRP_ATTR_TYPE.KN_GRP_ATTR_NORMAL) {
									grpAttrType = EnumGroupAttrType.ENUM_GRP_ATTR_NORMAL.getInt();
								} else if(grp_attr_type==KN_GRP_ATTR_TYPE.KN_GRP_ATTR_BROADCAST) {
									grpAttrType = EnumGroupAttrType.ENUM_GRP_ATTR_BROADCAST.getInt();
								}					
								groupJsonObj.put("groupAttrType",grpAttrType);
								Logger.d(GroupsManager.class.getName(),"-----BGC Group Name Info----"+group.getGroupName()+"grpAttrType : "+grpAttrType +"numberOfMembers : "+grpMemberSize);
							
							}               
							JSONArray jsonMembArr = new JSONArray();
							//Dont populate member data for Broadcast Groups
							if(grpAttrType!=EnumGroupAttrType.ENUM_GRP_ATTR_BROADCAST.ordinal()) {
								for (int j = 0; j < grpMemberSize; j++) {
									KN_MemberInfo memInfo = pListMembers.getitem(j);
									KN_MemberIdentity identity = memInfo.getMemberIdentity();
									
									// Members with no identity or no URI are skipped. A null phone
									// number leaves mdn out, since JSONObject.put with a null
									// value removes the key.
									if (identity != null) {
										String uri = identity.getUri();
										String mdn = identity.getPhoneNumber();
										if (uri != null) {
											JSONObject memProperty = new JSONObject();
											memProperty.put("subsName", identity.getName());
											memProperty.put("mdn", mdn);
											KN_MEMBER_PRIVILEGE iprivlegeType = memInfo.getMPrivilege();
											// Starts at ENUM_PRIVILEGE_INVALID and is replaced for
											// each of the four known member privileges.
											memProperty.put("privilegeType", EnumMemberPrivilege.ENUM_PRIVILEGE_INVALID.getInt());
	
											if (iprivlegeType == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_NORMAL) {
												memProperty.remove("privilegeType");
												memProperty.put("privilegeType", EnumMemberPrivilege.ENUM_PRIVILEGE_NORMAL.getInt());
											} else if (iprivlegeType == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_SUPERVISOR) {
												memProperty.remove("privilegeType");
												memProperty.put("privilegeType", EnumMemberPrivilege.ENUM_PRIVILEGE_SUPERVISOR.getInt());
											} else if (iprivlegeType == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_DISPATCHER) {
												memProperty.remove("privilegeType");
												memProperty.put("privilegeType", EnumMemberPrivilege.ENUM_PRIVILEGE_DISPATCHER.getInt());
											} else if (iprivlegeType == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_INTER_OP) {
												memProperty.remove("privilegeType");
												memProperty.put("privilegeType", EnumMemberPrivilege.ENUM_PRIVILEGE_INTER_OP.getInt());
											}
									
											jsonMembArr.put(memProperty);
										}
									}
								}
							}
							groupJsonObj.put("members", jsonMembArr);
							jsonArr.put(groupJsonObj);
						}
					}
				} else {
					// A failed bulk fetch adds nothing for this filter; getStoredGroups still runs
					// the other filter's pass.
					Logger.d(GroupsManager.class.getName(),"Error in fetching groups " + KN_ERROR.swigToEnum(KN_ErrorCode));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates a self-created pre-arranged group from the group's name and members. It returns the
	 * new ID and also stores it in the group. Null means failure, and getCreateGroupError gives
	 * the reason. A null group returns null with the error left at ENUM_SUCCESS.
	 */
	@Override
	public String createGroup(PocGroup group) {
		createGroupError = EnumErrorType.ENUM_SUCCESS;
		if (group == null) {
			return null;
		}

		String groupId = null;
		try {
			ICollection members = group.getMembers();
			int count = members.size();
			String groupName = group.getName();
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			// Each member becomes a native identity holding its name, its phone number (from
			// getId) and its tel URI. The count comes from the collection, so the native side sees
			// exactly these entries.
			KN_MemberIdentity_Array pListMembers = new KN_MemberIdentity_Array(count);
			for (int i = 0; i < count; i++) {
				IPocGroupMember member = (IPocGroupMember)members.getItemAt(i);
				KN_MemberIdentity identity = new KN_MemberIdentity();
				identity.setName(member.getName());
				identity.setPhoneNumber(member.getId());
				identity.setUri(member.getTelUri());
				pListMembers.setitem(i, identity);
			}

			intp intpLength = new intp();
			// The native side writes the new ID into this buffer and its byte length into
			// intpLength.
			byte[] buffer = new byte[MAX_BUFFER_LENGTH];
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED createGroup");
			CdeApi.KN_CreateGroup(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP,groupName, count, pListMembers.cast(),
					buffer, intpLength.cast(), error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT,"RETURNED createGroup--> errorCode:" + KN_ErrorCode);
			KN_ERROR error_code = KN_ERROR.swigToEnum(KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(),"KN_CreateGroup error code: " + error_code);
			if (error_code == KN_ERROR.KN_SUCCESS) {
				if (buffer.length > 0) {
					// Decodes only the bytes the native side reported, using the platform default
					// charset.
					groupId = new String(buffer, 0, intpLength.value());
					Logger.d(GroupsManager.class.getName(),"Group Created With ID: " + groupId);
					group.setGroupId(groupId);
				}
			} else if ((error_code == KN_ERROR.KN_GROUP_MEMBER_LIMIT_REACHED) || (error_code == KN_ERROR.KN_INVALID_COUNT)) {
					// A reached member limit and an invalid count are both reported as the
					// member-limit error.
					createGroupError = EnumErrorType.ENUM_GRP_MAX_MEMBERS_LIMIT_REACHED;
					groupId = null;
			} else if (error_code == KN_ERROR.KN_MAX_GROUPS_EXCEEDED) {
					createGroupError = EnumErrorType.ENUM_MAX_GROUPS_LIMIT_REACHED;
					groupId = null;
			} else if (error_code == KN_ERROR.KN_GROUP_ALREADY_EXISTS) {
					createGroupError = EnumErrorType.ENUM_ENTRY_ALREADY_EXISTS;
					groupId = null;
			} else {
				createGroupError = EnumErrorType.ENUM_FAILURE;
				groupId = null;
			}
		} catch (Exception ex) {
			// Any exception, including a ClassCastException from a member that is not an
			// IPocGroupMember, ends with ENUM_FAILURE and a null ID.
			ex.printStackTrace();
			createGroupError = EnumErrorType.ENUM_FAILURE;
			groupId = null;
		}
		return groupId;
	}

	/**
	 * ENUM_SUCCESS only when KN_DeleteGroup reports KN_SUCCESS; any other code, or an exception,
	 * gives ENUM_FAILURE.
	 */
	@Override
	public EnumErrorType deleteGroup(String groupId) {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED deleteGroup");
			CdeApi.KN_DeleteGroup(groupId, error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED deleteGroup--> errorCode:" + KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(),"KN_DeleteGroup error code: "+ KN_ErrorCode);			
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Replaces the group's name and full member list on the native side, keyed by group.getId().
	 * Duplicate-name and member-limit codes get their own results, and any other failure gives
	 * ENUM_FAILURE. Unlike createGroup, it returns the reason directly and leaves createGroupError
	 * untouched.
	 */
	@Override
	public EnumErrorType updateGroupInfo(PocGroup group, String oldGroupName) {
		try {
			if(group == null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			ICollection members = group.getMembers();
			int count = members.size();
			Logger.d(GroupsManager.class.getName(),"------Update Group Members Size is "+count );
			String groupName = group.getName();
			// Members are converted the same way as in createGroup: name, phone number from getId,
			// and tel URI.
			KN_MemberIdentity_Array pListMembers = new KN_MemberIdentity_Array(count);
			for (int i = 0; i < count; i++) {
				IPocGroupMember member = (IPocGroupMember)members.getItemAt(i);
				KN_MemberIdentity identity = new KN_MemberIdentity();
				identity.setName(member.getName());
				identity.setPhoneNumber(member.getId());
				identity.setUri(member.getTelUri());
				pListMembers.setitem(i, identity);
			}
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED updateGroupInfo");
			CdeApi.KN_UpdateGroup(group.getId(), groupName, count, pListMembers.cast(), error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- KN_UpdateGroup error code:" +KN_ErrorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT,"RETURNED updateGroupInfo--> errorCode:" + KN_ErrorCode);
			KN_ERROR error_code = KN_ERROR.swigToEnum(KN_ErrorCode);
			if (error_code == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;
			} else if (error_code == KN_ERROR.KN_GROUP_ALREADY_EXISTS) {
				return EnumErrorType.ENUM_ENTRY_ALREADY_EXISTS;
			} else if ((error_code == KN_ERROR.KN_GROUP_MEMBER_LIMIT_REACHED) || (error_code == KN_ERROR.KN_INVALID_COUNT)) {
				return EnumErrorType.ENUM_GRP_MAX_MEMBERS_LIMIT_REACHED;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}
	
	/**
	 * Meaningful only right after createGroup or createTGScList, since updateTGScList also resets
	 * the field.
	 */
	@Override
	public EnumErrorType getCreateGroupError() {
		return createGroupError;
	}
	
	/**
	 * Asks for the member limit of self-created pre-arranged groups. 0 doubles as the failure
	 * value, returned when the call fails or throws.
	 */
	@Override
	public int getMaxMembersLimit() {
		int maxMembersLimit = 0;
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			intp intpMaxMembersCount = new intp();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getMaxMembersLimit");
			CdeApi.KN_GetMaxGroupMembersLimit(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP, intpMaxMembersCount.cast(), error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT,"RETURNED getMaxMembersLimit--> errorCode:" + KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(),"--- KN_GetMaxGroupMembersLimit error code:" + KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				maxMembersLimit = intpMaxMembersCount.value();
			} 	
		} catch (Exception ex) {
			ex.printStackTrace();
		}	
		return maxMembersLimit;
	}
	
	/**
	 * Same as getMaxMembersLimit, but for corporate pre-arranged groups.
	 */
	@Override
	public int getMaxMembersLimitForCorporate() {				
		int maxMembersLimitForCorporate = 0;
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			intp intpMaxMembersCountForCorporate = new intp();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getMaxMembersLimitForCorporate");
			CdeApi.KN_GetMaxGroupMembersLimit(KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP, intpMaxMembersCountForCorporate.cast(), error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- getMaxMembersLimitForCorporate:error code:" + KN_ErrorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT,"RETURNED getMaxMembersLimitForCorporate--> errorCode:" + KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				maxMembersLimitForCorporate = intpMaxMembersCountForCorporate.value();
			} 					
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return maxMembersLimitForCorporate;
	}
	
	@Override
	public PocGroup getNewPocGroupInstance() {
		return new PocGroup();
	}

	@Override
	public IPocGroupMember getNewPocGroupMemberInstance() {
		return new PocGroupMember();
	}

	/**
	 * Renames one member, identified by phone number, inside the group's native record. Any null
	 * argument fails before the native call is made.
	 */
	@Override
	public EnumErrorType setMemberName(PocGroup group, String memberPhoneNumber, String memberName) {
		try {
			if (group == null || memberPhoneNumber == null || memberName == null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			String groupId = group.getId();
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED setMemberName");
			CdeApi.KN_SetMemberName(groupId, memberPhoneNumber, memberName, error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- KN_SetMemberName error code:" + KN_ErrorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT,"RETURNED setMemberName--> errorCode:" + KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	public PocGroup getGroupEntry(String groupId) {
		return null;
	}
	
	/**
	 * Loads one group and its members from the native side into a new PocGroup. The member array
	 * is sized by a separate count call first, so a group reporting 0 members comes back with
	 * none. It never returns null: any failure returns an empty PocGroup.
	 */
	public PocGroup getGroupFromCDE(String groupId) {
		PocGroup pocGroup = new PocGroup();
		Logger.d(GroupsManager.class.getName(),"-----getGroupFromCDE() >>  groupId = " + groupId + "-----");
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			KN_GroupInfo group = new KN_GroupInfo();
			int count = getGroupMemberCount(groupId);
			KN_MemberInfo_Array pListMembers = new KN_MemberInfo_Array(count);
			for (int i = 0; i < count; i++) {
				KN_MemberInfo member = new KN_MemberInfo();
				pListMembers.setitem(i, member);				
			}
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getGroupFromCDE");
			CdeApi.KN_GetGroupInfo(groupId,	group, count, pListMembers.cast(), error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"-----getGroupFromCDE():KN_GetGroupInfo >> Error Code = " + KN_ErrorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT,"RETURNED getGroupFromCDE--> errorCode:" + KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				KN_GROUP_PRIVILEGE privilegeType = group.getGroupPrivilege();
				String groupName = group.getGroupName();
				boolean isFavorite = this.isFavorite(groupId);
				// The ID written into the returned group is the one taken back from the native
				// record.
				groupId = group.getGroupId();
				pocGroup.setName(groupName);
				pocGroup.setFavourite(isFavorite);
				pocGroup.setGroupId(groupId);
				KN_GRP_TYPE type = group.getGroupType();
				Logger.d(GroupsManager.class.getName(),"-----getGroupFromCDE() >> grpPrivi = " + privilegeType + "; grp name = " + groupName + "; is favorite = " + isFavorite +"; grp Id = " + groupId + "----- ");
				
				// Group types other than corporate and self-created leave the subscription type at
				// PocGroup's default.
				if(type == KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP){
					pocGroup.setSubscriptionType(EnumGroupFilterType.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED);		
				} else if(type == KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP) {
					pocGroup.setSubscriptionType(EnumGroupFilterType.ENUM_GROUP_FILTER_PRE_ARRANGED);					
				} 				
				if (privilegeType == KN_GROUP_PRIVILEGE.KN_GRP_PRI_INVALID) {					
					pocGroup.setGroupPrivilegeType(EnumGroupPrivilege.ENUM_PRIVILEGE_INVALID);
				} else if (privilegeType == KN_GROUP_PRIVILEGE.KN_GRP_PRI_NORMAL) {					
					pocGroup.setGroupPrivilegeType(EnumGroupPrivilege.ENUM_PRIVILEGE_NORMAL);					
				} else if (privilegeType == KN_GROUP_PRIVILEGE.KN_GRP_PRI_SUPERVISOR) {					
					pocGroup.setGroupPrivilegeType(EnumGroupPrivilege.ENUM_PRIVILEGE_SUPERVISOR);		
				} else if (privilegeType == KN_GROUP_PRIVILEGE.KN_GRP_PRI_DISPATCHER) {					
					pocGroup.setGroupPrivilegeType(EnumGroupPrivilege.ENUM_PRIVILEGE_DISPATCHER);
				} else if (privilegeType == KN_GROUP_PRIVILEGE.KN_GRP_PRI_INTER_OP) {					
					pocGroup.setGroupPrivilegeType(EnumGroupPrivilege.ENUM_PRIVILEGE_INTER_OP);
				}						
				for(int i = 0; i < count; i++) {
					KN_MemberInfo memInfo = pListMembers.getitem(i);
					KN_MemberIdentity identity = memInfo.getMemberIdentity();
					if (identity != null) {										
						String uri = identity.getUri();
						String number = identity.getPhoneNumber();
						// Same skipping rule as the JSON path: members without an identity or URI
						// are left out.
						if (uri != null) {
							KN_MEMBER_PRIVILEGE memberPriv = memInfo.getMPrivilege();
							// A NullPointerException while building one member drops only that
							// member, and the loop carries on.
							try {
								PocGroupMember pocGroupMember = new PocGroupMember();
								pocGroupMember.setName(identity.getName());
								pocGroupMember.setNumber(number);
								pocGroupMember.setTelUri(uri);
								//Need NANP conversion
								pocGroupMember.setNANPNumber(MDNUtil.getInstance().NANPformating(number));
								
								if (memberPriv == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_INVALID) {
									pocGroupMember.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_INVALID);
								} else if (memberPriv == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_NORMAL) {
									pocGroupMember.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_NORMAL);
								} else if (memberPriv == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_SUPERVISOR) {
									pocGroupMember.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_SUPERVISOR);
								} else if (memberPriv == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_DISPATCHER) {
									pocGroupMember.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_DISPATCHER);
								} else if (memberPriv == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_INTER_OP) {
									pocGroupMember.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_INTER_OP);
								}
								pocGroup.addMember(pocGroupMember);						
							}
							catch(NullPointerException nPE) {
								nPE.printStackTrace();
							}
						}
					}				
				}
				return pocGroup;
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// On failure an empty group is returned
		pocGroup = new PocGroup();
		// A fresh instance is returned, so a group partly filled before an exception is not handed
		// back.
		return pocGroup;
	}


	/**
	 * Returns the camped group's ID, or an empty string on failure. The buffer size is passed so
	 * the native side knows the capacity. Exceptions are logged through Logger rather than
	 * printed.
	 */
	@Override
	public String getCampedGroupId() {
		String groupId = "";
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();				
			byte[] groupID = new byte[MAX_BUFFER_LENGTH];	
			intp intpLength = new intp();
			CdeApi.KN_GetCampedGroupId(MAX_BUFFER_LENGTH, groupID,intpLength.cast(), error);			
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.e(this.logTag,"KN_GetCampedGroupId: "+KN_ErrorCode);		
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				groupId = new String(groupID,0,intpLength.value());
				Logger.e(this.logTag,"KN_GetCampedGroupId: Group_ID"+groupId);
			}
		} catch(Exception e) {
			Logger.d(this.logTag,e);
		}
		return groupId;
	}

	
	/**
	 * A null ID fails without a native call; otherwise the result mirrors KN_SetCampedGroup.
	 */
	@Override
	public EnumErrorType setCampedGroup(String groupId) {
		try {
			if(groupId==null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED setCampedGroup");
			CdeApi.KN_SetCampedGroup(groupId, error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- KN_SetCampedGroup error code:" +KN_ErrorCode);	
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE,Logger.CDE_to_UI, "RETURNED "+KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;
			}	
		} catch(Exception e){
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}
	
	/**
	 * Same shape as setCampedGroup, calling KN_RemoveCampedGroup.
	 */
	@Override
	public EnumErrorType removeCampedGroup(String groupId) {
		try {
			if(groupId==null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED removeCampedGroup");
			CdeApi.KN_RemoveCampedGroup(groupId, error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- removeCampedGroup error code:" +KN_ErrorCode);	
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE,Logger.CDE_to_UI, "RETURNED "+KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;
			}	
		} catch(Exception e){
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}
	
	
	@Override
	public EnumErrorType setCampingState(EnumCampingState campingState) {
		try {
			Logger.d(GroupsManager.class.getName(),"--- setCampingState Start:"+campingState);
			// Any value other than ON or OFF, null included, is sent as KN_CAMPING_STATE_INVALID,
			// and the native result decides the return.
			KN_CAMPING_STATE camping_state = KN_CAMPING_STATE.KN_CAMPING_STATE_INVALID;
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			if(campingState==EnumCampingState.ENUM_CAMPING_STATE_ON){
				camping_state = KN_CAMPING_STATE.KN_CAMPING_STATE_ON;		
			} else if(campingState==EnumCampingState.ENUM_CAMPING_STATE_OFF){
				camping_state = KN_CAMPING_STATE.KN_CAMPING_STATE_OFF;			
			}
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED setCampingState");
			CdeApi.KN_SetCampingState(camping_state,error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- setCampingState error code:" +KN_ErrorCode);	
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE,Logger.CDE_to_UI, "RETURNED "+KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;
			}	
		} catch(Exception e) {
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}	
	
	/**
	 * Has no try block, so an exception from the native wrapper reaches the caller. A failed call
	 * gives INVALID; on success, any state other than ON is reported as OFF.
	 */
	@Override
	public EnumCampingState getCampingState() {
		 EnumCampingState campingState = EnumCampingState.ENUM_CAMPING_STATE_INVALID;
		 SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
         // A native holder that the call writes the state into; get_enum_KN_CAMPING_STATE reads it
         // back.
         SWIGTYPE_p_KN_CAMPING_STATE pCampingState = CdeApi.new_KN_CAMPING_STATE();        
         CdeApi.KN_GetCampingState(pCampingState, error);
         int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
         Logger.d(GroupsManager.class.getName(),"KN_GetCampingState:"+KN_ErrorCode);
         if (KN_ERROR.swigToEnum(KN_ErrorCode) != KN_ERROR.KN_SUCCESS) {              
        	  campingState =   EnumCampingState.ENUM_CAMPING_STATE_INVALID;            
         } else {
             KN_CAMPING_STATE state = KN_CAMPING_STATE.swigToEnum(CdeApi.get_enum_KN_CAMPING_STATE((pCampingState)));
             if(state==KN_CAMPING_STATE.KN_CAMPING_STATE_ON){
            	 campingState = EnumCampingState.ENUM_CAMPING_STATE_ON;
             } else {
            	 campingState = EnumCampingState.ENUM_CAMPING_STATE_OFF;
             }
             Logger.d(GroupsManager.class.getName(),"campingState:"+campingState);
         }
		 return campingState;        
	}
	
	
	/**
	 * Creates a scan list from the first object of jsonArr, which must carry scanListName,
	 * groupCount, groupsInfo and isActive. Each groupsInfo entry needs a groupID and a priority
	 * string. Returns the new list ID, or null with createGroupError set to ENUM_FAILURE. A
	 * missing key throws JSONException and takes the failure path.
	 */
	@Override
	public String createTGScList(JSONArray jsonArr) {
		try {
			createGroupError = EnumErrorType.ENUM_SUCCESS;        
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();                                 
			String scanListName = jsonArr.getJSONObject(0).getString("scanListName");	
			int count =  jsonArr.getJSONObject(0).getInt("groupCount");
			JSONArray grpArray = jsonArr.getJSONObject(0).getJSONArray("groupsInfo");	
			boolean isActive = jsonArr.getJSONObject(0).getBoolean("isActive");
			// The native API takes the active flag as a short: 1 for true, 0 for false.
			short isActiveScanList = (short) (isActive ? 1:0);   					
			KN_TGSc_Group_Info_Array grpInfoArr = new KN_TGSc_Group_Info_Array(count);         	
			for(int i =0; i<grpArray.length(); i++) {
				KN_TGSc_Group_Info grpInfo = new KN_TGSc_Group_Info();   
				JSONObject obj = (JSONObject)grpArray.get(i);   
				String grpID = obj.getString("groupID");	
				String priority = obj.getString("priority");
				grpInfo.setGrpID(grpID);
				// Long.decode accepts decimal, 0x or # hex, and leading-zero octal, so "10" gives
				// 10, "0x10" gives 16 and "010" gives 8. A non-numeric priority throws and the
				// method returns null.
				grpInfo.setPriority(Long.decode(priority));
				grpInfoArr.setitem(i, grpInfo);                                            
			}                             			
			intp intpLength = new intp();
			byte[] scanListID = new byte[MAX_BUFFER_LENGTH];
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED KN_CreateNewTGScList");		                                                                                            
			// groupCount from the JSON, not the length of groupsInfo, is the count passed to the
			// native side.
			CdeApi.KN_CreateNewTGScList(scanListName, count, grpInfoArr.cast(), scanListID, intpLength.cast() , isActiveScanList , error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE,Logger.CDE_to_PLT, "RETURNED KN_CreateNewTGScList --> errorCode:" + KN_ErrorCode);
			KN_ERROR grpsc_error_code = KN_ERROR.swigToEnum(KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(),"createTGScList error code: "+ grpsc_error_code);	                          
			if(grpsc_error_code==KN_ERROR.KN_SUCCESS) {
				if (scanListID.length > 0) {
					// The list ID is decoded from the first intpLength bytes of the buffer, as in
					// createGroup.
					String tgsc_listId = new String(scanListID, 0, intpLength.value());
					Logger.d(GroupsManager.class.getName(),"TGSc List With ID: " + tgsc_listId);
					return tgsc_listId;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		createGroupError = EnumErrorType.ENUM_FAILURE;
		return null;
	}
	
	/**
	 * True only when the mode read succeeds and the returned short is positive; any other outcome
	 * gives false.
	 */
	@Override
	public boolean getTGScMode() {
		 boolean isActive = false;
		 try {
			 SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			 Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED KN_GetTGScMode");
			 short tgsc_mode = CdeApi.KN_GetTGScMode(error);
			 int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			 Logger.d(GroupsManager.class.getName(),"--- KN_GetTGScMode error code:" +KN_ErrorCode);	
			 Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE,Logger.CDE_to_UI, "RETURNED -> KN_GetTGScMode"+KN_ErrorCode);
			 if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				 if(tgsc_mode > 0) { 
					 return true;														
				 }
			 }	
		 } catch(Exception e) {
			 e.printStackTrace();
		 }
		return isActive;
	}
	
	@Override
	public EnumErrorType setTGScMode(boolean isActive)
	{
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();	
			// Encodes the flag as a short, 1 for active and 0 for inactive, the same scheme
			// createTGScList uses.
			short mode = isActive ? (short)1 : 0;
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED KN_SetTGScMode"+mode);
			CdeApi.KN_SetTGScMode(mode, error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- setTGScMode error code:" +KN_ErrorCode);	
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE,Logger.CDE_to_UI, "RETURNED KN_SetTGScMode"+KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) { 
				return EnumErrorType.ENUM_SUCCESS;		
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}
	
	/**
	 * Adds groups to an existing scan list named by scanListID. Unlike the other scan-list
	 * methods, it reads priority with getLong, so priority may be a JSON number or a numeric
	 * string. The loop runs groupCount times, so groupsInfo needs at least that many entries;
	 * otherwise getJSONObject throws and the method returns ENUM_FAILURE.
	 */
	@Override
	public EnumErrorType addTGScGroup(JSONObject jsonArr) {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();  
			String scanListId = jsonArr.getString("scanListID");
			JSONArray groupsInfo = jsonArr.getJSONArray("groupsInfo");
			int grp_Count = jsonArr.getInt("groupCount");
			KN_TGSc_Group_Info_Array grpInfo = new KN_TGSc_Group_Info_Array(grp_Count);
			for (int i = 0; i < grp_Count; i++) {
				KN_TGSc_Group_Info group_Info = new KN_TGSc_Group_Info();
				JSONObject obj = groupsInfo.getJSONObject(i);  
				String grp_ID = obj.getString("groupID");		
				long priority = obj.getLong("priority");				
				group_Info.setGrpID(grp_ID);
				group_Info.setPriority(priority);
				grpInfo.setitem(i, group_Info);
			}
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED KN_AddGroupsToTGScList");
			CdeApi.KN_AddGroupsToTGScList(scanListId, grp_Count, grpInfo.cast(), error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- KN_AddGroupsToTGScList error code:" +KN_ErrorCode);	
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE,Logger.CDE_to_UI, "RETURNED ->KN_AddGroupsToTGScList "+KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) { 
				return EnumErrorType.ENUM_SUCCESS;					
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}
	
	/**
	 * Same input shape as addTGScGroup, except priority must be a string, parsed with Long.decode
	 * as in createTGScList.
	 */
	@Override
	public EnumErrorType updateTGScGroup(JSONObject jsonArr) {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();  
			String scanListId = jsonArr.getString("scanListID");
			JSONArray groupsInfo = jsonArr.getJSONArray("groupsInfo");
			int grp_Count = jsonArr.getInt("groupCount");
			KN_TGSc_Group_Info_Array grpInfo = new KN_TGSc_Group_Info_Array(grp_Count);
			for (int i = 0; i < grp_Count; i++) {
				KN_TGSc_Group_Info group_Info = new KN_TGSc_Group_Info();
				  String grp_ID = groupsInfo.getJSONObject(i).getString("groupID");		
				  String priority = groupsInfo.getJSONObject(i).getString("priority");				
				group_Info.setGrpID(grp_ID);
				group_Info.setPriority(Long.decode(priority));
				grpInfo.setitem(i, group_Info);
			}
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED KN_UpdateGroupsInTGScList");			
			CdeApi.KN_UpdateGroupsInTGScList(scanListId, grp_Count, grpInfo.cast(), error);						
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- KN_UpdateGroupsInTGScList error code:" +KN_ErrorCode);	
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE,Logger.CDE_to_UI, "RETURNED -->KN_UpdateGroupsInTGScList "+KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) { 
				return EnumErrorType.ENUM_SUCCESS;					
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}
	
	/**
	 * Removes groups from a scan list by ID. groupIDs is a list of objects, each holding a
	 * groupID. The array is sized by groupCount while the loop follows groupIDs, so more entries
	 * than groupCount make the write throw and the method return ENUM_FAILURE.
	 */
	@Override
	public EnumErrorType removeTGScGroup(JSONObject jsonArr) {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();			
			String scanListId = jsonArr.getString("scanListID");
			JSONArray group_list = jsonArr.getJSONArray("groupIDs");
			int grp_Count = jsonArr.getInt("groupCount");
			String[] grps = new String[grp_Count];
			for (int i = 0; i < group_list.length(); i++) {
				grps[i] = group_list.getJSONObject(i).getString("groupID");							
			}			
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED KN_RemoveGroupsFromTGScList");
			CdeApi.KN_RemoveGroupsFromTGScList(scanListId, grp_Count, grps, error);						
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d(GroupsManager.class.getName(),"--- KN_RemoveGroupsFromTGScList error code:" +KN_ErrorCode);	
			Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE,Logger.CDE_to_UI, "RETURNED ->KN_RemoveGroupsFromTGScList "+KN_ErrorCode);
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) { 
				return EnumErrorType.ENUM_SUCCESS;					
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * ENUM_SUCCESS only when the native delete of the scan list with this ID reports KN_SUCCESS.
	 */
	@Override
	public EnumErrorType deleteTGScList(String id) {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED KN_DeleteTGScList");
			CdeApi.KN_DeleteTGScList(id, error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED KN_DeleteTGScList --> errorCode:" + KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(),"KN_DeleteTGScList error code: "+ KN_ErrorCode);			
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;                                      
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}
	
	/**
	 * Marks the scan list with this ID as active. Any non-success code or exception gives
	 * ENUM_FAILURE.
	 */
	@Override
	public EnumErrorType setActiveScanlist(String id) {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();	
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED KN_SetActiveTGScList");
			CdeApi.KN_SetActiveTGScList(id, error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED KN_SetActiveTGScList --> errorCode:" + KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(),"KN_SetActiveTGScList error code: "+ KN_ErrorCode);			
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;                                      
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;	
	}

	/**
	 * Returns the active scan list's ID, decoded from the first intpLength bytes of the buffer, or
	 * an empty string on failure.
	 */
	@Override
	public  String getActiveScanlist() {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();	
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED KN_GetActiveTGScListId");
			byte[] tgsc_listId = new byte[MAX_BUFFER_LENGTH];			
			intp intpLength = new intp();
			CdeApi.KN_GetActiveTGScListId(tgsc_listId, intpLength.cast(), error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED KN_GetActiveTGScListId --> errorCode:" + KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(),"KN_GetActiveTGScListId error code: "+ KN_ErrorCode);			
			if (KN_ERROR.swigToEnum(KN_ErrorCode) == KN_ERROR.KN_SUCCESS) {
				String scanListId = new String(tgsc_listId, 0, intpLength.value());
				return scanListId;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Updates a scan list from the first object of scanListsData. groupCount sits at the top level
	 * of that object, while scanListID, scanListName, groupsInfo and isActive sit under
	 * scanListData. It resets createGroupError to ENUM_SUCCESS and reports failure only through
	 * its return value.
	 */
	@Override
	public EnumErrorType updateTGScList(JSONArray scanListsData) {
		try {
			createGroupError = EnumErrorType.ENUM_SUCCESS;        
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();                                 
			JSONObject tGScList = scanListsData.getJSONObject(0); 
			int count =  tGScList.getInt("groupCount");
			JSONObject scan_listData = tGScList.getJSONObject("scanListData");
			
			String scanListId = scan_listData.getString("scanListID");
			String scanListName = scan_listData.getString("scanListName");						
			JSONArray grpArray = scan_listData.getJSONArray("groupsInfo");	
			boolean isActive = scan_listData.getBoolean("isActive");
			short isActiveScanList = (short) (isActive ? 1:0);   					
			KN_TGSc_Group_Info_Array grpInfoArr = new KN_TGSc_Group_Info_Array(count);         	
			for(int i =0; i<grpArray.length(); i++) {
				KN_TGSc_Group_Info grpInfo = new KN_TGSc_Group_Info();   
				JSONObject obj = (JSONObject)grpArray.get(i);   
				String grpID = obj.getString("groupID");	
				String priority = obj.getString("priority");
				grpInfo.setGrpID(grpID);
				// Priority strings go through Long.decode here too, so hex and octal forms are
				// accepted.
				grpInfo.setPriority(Long.decode(priority));
				grpInfoArr.setitem(i, grpInfo);                                            
			}                                                                               		                                   
			Logger.d_call(Logger.caller_UI, Logger.plugin_UI,Logger.UI_to_CDE, "CALLED KN_UpdateTGScList");                                                                                                     
			CdeApi.KN_UpdateTGScList(scanListName, count, grpInfoArr.cast(), scanListId , isActiveScanList , error);
			int KN_ErrorCode = CdeApi.get_enum_KN_ERROR(error);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE,Logger.CDE_to_PLT, "RETURNED KN_UpdateTGScList --> errorCode:" + KN_ErrorCode);
			KN_ERROR grpsc_error_code = KN_ERROR.swigToEnum(KN_ErrorCode);
			Logger.d(GroupsManager.class.getName(),"KN_UpdateTGScList error code: "+ grpsc_error_code);	                          
			if(grpsc_error_code==KN_ERROR.KN_SUCCESS) {		
				return EnumErrorType.ENUM_SUCCESS;					
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}

}
