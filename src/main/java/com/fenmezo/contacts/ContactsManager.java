/*
 * ContactsManager is a lazily created singleton that reads and changes the contacts list through
 * native CdeApi calls. Each operation allocates a fresh error holder and passes it to a native
 * function. It then reads the code back and maps KN_ERROR to EnumErrorType or to a JSON result.
 * getStoredContacts asks getNumberOfCdeContacts for a count, sizes a native array to it and turns
 * each member that has a phone number into a JSON object. Color and avatar for each contact come
 * from ImageColorDBHelper, and when the upgrade setting is on they are first migrated into the
 * image cache. addContacts writes the tel URI and the returned number back onto the PocContact
 * objects the caller passed in.
 */
package com.fenmezo.contacts;

import android.graphics.Bitmap;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MEMBER_PRIVILEGE;
import com.kn.jni.KN_MEMBER_TYPE;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_MemberIdentity_Array;
import com.kn.jni.KN_MemberInfo;
import com.kn.jni.KN_MemberInfo_Array;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;
import com.fenmezo.api.EnumColor;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumMemberPrivilege;
import com.fenmezo.api.EnumMemberType;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.interfaces.IContactsManager;
import com.bravera.ttalk.db.ImageColorDBHelper;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.ImageUtils;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.MDNUtil;
import com.bravera.ttalk.util.POCMisc;

import java.io.File;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides an interface to access and modify contacts list.
 * This class provides functionality for adding, deleting and updating a contact.
 *
 */

public class ContactsManager implements IContactsManager
{

	/**
	 * Set on the first call to getSingletonObject and never cleared, so every caller shares one
	 * manager.
	 */
	private static ContactsManager instance = null;
	/**
	 * Passed unchanged as the first argument to KN_AddMembers, KN_DeleteMembers, KN_SetMemberName
	 * and KN_GetMemberInfo.
	 */
	private final String selfNumber = "11111111111";
	private final String logTag = "com.fenmezo.contacts.ContactsManager";
	/**
	 * Private so the only way to obtain an instance is getSingletonObject.
	 */
	private ContactsManager() {
		
	}

	/**
	 * Synchronized so two threads calling at the same time cannot each see null and create
	 * separate instances.
	 */
	public static synchronized ContactsManager getSingletonObject() {
		if (instance == null) {
			instance = new ContactsManager();
		}
		return instance;
	}

	/**
	 * The native call writes the count into an intp out-parameter. The error code is only logged,
	 * not checked, so the value is whatever outValue holds afterwards. Returns 0 if any exception
	 * is thrown.
	 */
	public int getNumberOfCdeContacts() {
		int contactsCount = 0;
		try{
			SWIGTYPE_p__KN_ERROR appErrorKey = CdeApi.new_KN_ERROR();
			intp outValue = new intp();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getNumberOfCdeContacts");
			CdeApi.KN_GetNumOfContactMembers(outValue.cast(), appErrorKey);
			int cdeErrorCode = CdeApi.get_enum_KN_ERROR(appErrorKey);
			Logger.d(logTag, "KN_GetNumOfContactMembers: "+cdeErrorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getNumberOfCdeContacts--> errorCode:"+appErrorKey);
			Logger.d(logTag, "Contacts Count: "+ outValue.value());
			contactsCount = outValue.value();
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		return contactsCount;
	}
	
	/**
	 * Runs in two passes over the same list. The first builds a native identity array from each
	 * contact's name and id. The second, after a successful KN_AddMembers, reads back the URI for
	 * each entry and looks up the stored number.
	 */
	@Override
	public EnumErrorType addContacts(Vector contactlist)
	{
		try{
			// A null or empty list fails before any native call is made.
			if (contactlist == null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			if(contactlist.size() == 0)
				return EnumErrorType.ENUM_FAILURE;
			
			int size = contactlist.size();
			KN_MemberIdentity_Array memberIdentityArray = new KN_MemberIdentity_Array(size);
			for(int i = 0; i<size; i++)
			{
				// Each element must be a PocContact; any other type throws ClassCastException,
				// which the outer catch turns into ENUM_FAILURE.
				PocContact contact = (PocContact)contactlist.elementAt(i);
				KN_MemberIdentity memIdentity = new KN_MemberIdentity();
				memIdentity.setName(contact.getName());
				memIdentity.setPhoneNumber(contact.getId());
				memberIdentityArray.setitem(i,memIdentity);
			}
			SWIGTYPE_p__KN_ERROR appErrorKey = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED addContacts");
			// The same array object is read again after the call, at index i, to fetch each
			// member's URI.
			CdeApi.KN_AddMembers(selfNumber, size, memberIdentityArray.cast(), appErrorKey);
			int cdeErrorCode = CdeApi.get_enum_KN_ERROR(appErrorKey);
			Logger.e(logTag, "KN_AddMembers: "+ cdeErrorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED addContacts--> errorCode:"+appErrorKey);
			KN_ERROR error = KN_ERROR.swigToEnum(cdeErrorCode);
			if(error == KN_ERROR.KN_SUCCESS)
			{
				// Index i in the array matches index i in contactlist, so each URI is attached to
				// the contact it was built from.
				for(int i = 0; i<size;i++)
				{
					PocContact contact = (PocContact)contactlist.elementAt(i);
					KN_MemberIdentity teluri= memberIdentityArray.getitem(i); 
					if(teluri !=null)
					{
						String telUri= teluri.getUri();
						contact.setTelUri(telUri);
						try{
							KN_MemberInfo contactInfo = new KN_MemberInfo();
							// Reuses appErrorKey, so cdeErrorCode now reflects this lookup rather
							// than the add.
							CdeApi.KN_GetMemberInfo(selfNumber, telUri, contactInfo, appErrorKey);
							cdeErrorCode = CdeApi.get_enum_KN_ERROR(appErrorKey);
							Logger.e(logTag, "---- KN_GetMemberInfo : "+ cdeErrorCode);
							KN_ERROR getMemberInfoReturn = KN_ERROR.swigToEnum(cdeErrorCode);
				
							// If the lookup fails or returns no number, the contact keeps its
							// original number. The inner catch lets the remaining contacts still
							// be processed.
							if(getMemberInfoReturn == KN_ERROR.KN_SUCCESS){
								String number = contactInfo.getMemberIdentity().getPhoneNumber();
								if(number != null){
									Logger.d(logTag, "---- CDE Returned Number = "+ number);
									contact.setNumber(number);
									contact.setNANPNumber(MDNUtil.getInstance().NANPformating(number));
								}
							}
						}catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				// Success is reported once KN_AddMembers succeeds, even if some per-contact
				// lookups failed.
				return EnumErrorType.ENUM_SUCCESS;
			}
			else if(error == KN_ERROR.KN_MEMBER_ALREADY_EXISTS)
			{
				// Each recognised native failure maps to its own result; any other code falls
				// through to ENUM_FAILURE below.
				return EnumErrorType.ENUM_ENTRY_ALREADY_EXISTS;
			}
			else if(error == KN_ERROR.KN_CANNOT_ADD_SELF_URI)
			{
				return EnumErrorType.ENUM_CANNOT_ADD_SELF;
			}
			else if(error == KN_ERROR.KN_GROUP_MEMBER_LIMIT_REACHED)
			{
				return EnumErrorType.ENUM_MAX_CONTACT_LIMIT_REACHED;
			}
			else if(error == KN_ERROR.KN_INVALID_NUMBER_SIZE)
			{
				return EnumErrorType.ENUM_INVALID_NUMBER_SIZE;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		// Also reached when any exception is thrown during the add.
		return EnumErrorType.ENUM_FAILURE;
	}
	

	/**
	 * Converts CDE.KN_MEMBER_TYPE to EnumMemberType. 
	 * @param memberType
	 * @return [int] equivalent value.
	 *
	 */
	
	private static int memberTypeToInt(KN_MEMBER_TYPE memberType){
		// Any member type other than the three listed, including null, yields ENUM_INVALID. For
		// example, KN_MEMBER_TYPE_PUBLIC yields ENUM_PUBLIC_SUBSCRIPTION's int.
		int adjType = EnumMemberType.ENUM_INVALID.getInt();
		if (memberType == KN_MEMBER_TYPE.KN_MEMBER_TYPE_CORPORATE) {
			adjType = EnumMemberType.ENUM_CORPORATE_SUBSCRIPTION.getInt();
		} else if (memberType == KN_MEMBER_TYPE.KN_MEMBER_TYPE_PUBLIC) {
			adjType = EnumMemberType.ENUM_PUBLIC_SUBSCRIPTION.getInt();
		} else if (memberType == KN_MEMBER_TYPE.KN_MEMBER_TYPE_PUBLIC_CORPORATE) {
			adjType = EnumMemberType.ENUM_PUBLIC_CORPORATE_SUBSCRIPTION
					.getInt();
		}
		return adjType;
	}

	/**
	 * Converts CDE.KN_PRESENCE_STATUS to EnumPresence
	 * @param presence
	 * @return [int] equivalent value.
	 */
	private static int presenceStatusToInt(KN_PRESENCE_STATUS presence) {
		// Any status other than available, DND or unknown is reported as offline.
		int adjPresence = EnumPresence.ENUM_PRESENCE_OFFLINE.getInt();
		if (presence == KN_PRESENCE_STATUS.KN_ICON_AVAILABLE) {
			adjPresence = EnumPresence.ENUM_PRESENCE_AVAILABLE.getInt();
		} else if (presence == KN_PRESENCE_STATUS.KN_ICON_DND) {
			adjPresence = EnumPresence.ENUM_PRESENCE_DND.getInt();
		} else if (presence == KN_PRESENCE_STATUS.KN_ICON_UNKNOWN) {
			adjPresence = EnumPresence.ENUM_PRESENCE_UNKNOWN.getInt();
		}
		return adjPresence;
	}

	/**
	 * Returns a JSON Array of Contacts stored in the database.
	 * @return JSONArray
	 */

	@Override
	public JSONArray getStoredContacts() {
		// Only JSONException is caught, so other runtime exceptions propagate to the caller. On a
		// zero count or a native error, the empty array is returned.
		JSONArray contactsArray = null;
		try {
			// Read once, so the whole loop either migrates every contact or none.
			boolean isColorUpgrade = GlobalSettingsAgent
					.getSingletonObject().getDoImageColorUpgrade();
			contactsArray = new JSONArray();
			SWIGTYPE_p__KN_ERROR appErrorKey = CdeApi.new_KN_ERROR();
			// The array is sized from this count, so only contactCount entries are requested from
			// KN_GetAllContactsInfo.
			int contactCount = getNumberOfCdeContacts();
			if (contactCount == 0)
				Logger.d(logTag,
						"------ getStoredContacts(): No Contacts Present ------");
			else {
				KN_MemberInfo_Array memberInfoArray = new KN_MemberInfo_Array(
						contactCount);
				// Every slot gets its own KN_MemberInfo before the native call, giving it objects
				// to fill in place.
				for (int i = 0; i < contactCount; i++) {
					memberInfoArray.setitem(i, new KN_MemberInfo());
				}
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,
						Logger.PLT_to_CDE, "CALLED getStoredContacts");
				CdeApi.KN_GetAllContactsInfo(contactCount, memberInfoArray.cast(),
						appErrorKey);

				int cdeErrorCode = CdeApi.get_enum_KN_ERROR(appErrorKey);
				KN_ERROR errorCode = KN_ERROR.swigToEnum(cdeErrorCode);
				if (errorCode != KN_ERROR.KN_SUCCESS) {
					Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE,
							Logger.CDE_to_PLT,
							"Failed getStoredContacts--> errorCode:"
									+ cdeErrorCode);
				} else {
					for (int i = 0; i < contactCount; i++) {
						JSONObject memberInfo = new JSONObject();
						KN_MemberInfo cdeContact = memberInfoArray.getitem(i);
						KN_MemberIdentity info = cdeContact.getMemberIdentity();
						String mdn = info.getPhoneNumber();
						// Members without a phone number are skipped, so the result can be shorter
						// than contactCount.
						if(mdn == null || mdn.length() == 0){
							continue;
						}
						memberInfo.put("subsName", info.getName());
						memberInfo.put("mdn", info.getPhoneNumber());
						memberInfo.put("presence", presenceStatusToInt(cdeContact
								.getMembericontype()));
						memberInfo.put("subscriptionType", memberTypeToInt(cdeContact
								.getMembertype()));
						memberInfo.put("favorite", isFavorite(info.getUri()));
						memberInfo.put("teluri", info.getUri());
						// contactType is the ordinal of the corp enum, so it depends on that
						// enum's declaration order.
						memberInfo.put("contactType", cdeContact.getMemberCorp().ordinal());
						String telUri = info.getUri();
						int colorInt = 0;
						ImageColorDBHelper dbHelper = ImageColorDBHelper.getSingletonObject();
						// Reads the stored avatar bytes and color string, deletes that row, then
						// re-stores the data in the new form below.
						if (isColorUpgrade) {
							// Colors and Avatars need to be migrated from Database to cache
							// get the avatar
							byte[] imageByte = dbHelper
									.getAvataronUpgrade(telUri);
							// get the color
							String colorString = dbHelper
									.getColorOnUpgrade(telUri);
							// delete the color and image
							dbHelper.deleteImageColorEntry(telUri);

							Logger.d(logTag,
									"----- colorString is ----"
											+ colorString + "--data----"
											+ imageByte);
							if (colorString == null)
								colorString = "";

							// Black or an empty string maps to 0, blue to 1, brown to 2, green to
							// 6 and purple to 8. Any other string keeps 0, so a stored ENUM_PURPLE
							// string becomes 8.
							if (colorString.equals(EnumColor.ENUM_BLACK.toString())
									|| colorString.equals(""))
								colorInt = 0;

							else if (colorString.equals(EnumColor.ENUM_BLUE
									.toString()))
								colorInt = 1;

							else if (colorString.equals(EnumColor.ENUM_BROWN
									.toString()))
								colorInt = 2;

							else if (colorString.equals(EnumColor.ENUM_GREEN
									.toString()))
								colorInt = 6;

							else if (colorString.equals(EnumColor.ENUM_PURPLE
									.toString()))
								colorInt = 8;

							// Stays null when no avatar bytes were stored.
							Bitmap bitmap = null;
							if (imageByte != null)
								bitmap = POCMisc.getInstance().getImageBitmap(
										imageByte);

							// Serves both as the cached image's file name and as the avatar value
							// stored in the database.
							long timeStamp = System.currentTimeMillis();
							// migrate the avatar and color to cache

							if (bitmap != null
									&& (!colorString.equals("") || colorString
											.equals(""))) {
								// With a bitmap, the image is saved under the timestamp name and
								// the timestamp is recorded with the color. Without a bitmap but
								// with a color, 0 is stored as the avatar. With neither, the
								// deleted row is not recreated.
								ImageUtils.saveToInternalStorage(bitmap,
										"" + timeStamp);
								// The timestamp used as the file name is saved to database
								dbHelper.storeImageAndColor(telUri,
										timeStamp, colorInt);
							}

							else if (bitmap == null
									&& !colorString.equals("")) {
								dbHelper.storeImageAndColor(telUri,
										Long.parseLong("0"), colorInt);
							}

							// verifying if the data is indeed stored in
							// cache
							String path = GlobalSettingsAgent.getSingletonObject()
									.getImagePath() + timeStamp + ".png";
							// Only used to log whether an image file exists at the timestamp path;
							// it does not change the result.
							File file = new File(path);
							if (file.exists()) {
								Logger.d(logTag,
										"----- Image is private path----");
							} else {
								Logger.d(logTag,
										"----- No Image is private path----");
							}

						}

						// Read after the migration step, so the migrated color and avatar are what
						// get returned.
						memberInfo.put("color", dbHelper.getColor(telUri));
						memberInfo.put("avatar", String.valueOf(dbHelper
								.getAvatar(telUri)));
						KN_MEMBER_PRIVILEGE privilegeType = cdeContact
								.getMPrivilege();
						// Privileges other than normal, supervisor or dispatcher, including null,
						// are reported as invalid.
						int enum_privilege = EnumMemberPrivilege.ENUM_PRIVILEGE_INVALID
								.getInt();
						if (privilegeType == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_NORMAL)
							enum_privilege = EnumMemberPrivilege.ENUM_PRIVILEGE_NORMAL
									.getInt();
						else if (privilegeType == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_SUPERVISOR)
							enum_privilege = EnumMemberPrivilege.ENUM_PRIVILEGE_SUPERVISOR
									.getInt();
						else if (privilegeType == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_DISPATCHER)
							enum_privilege = EnumMemberPrivilege.ENUM_PRIVILEGE_DISPATCHER
									.getInt();

						memberInfo.put("privilegeType", enum_privilege);

						contactsArray.put(memberInfo);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return contactsArray;
	}

	/**
	 * Delete the contacts from the database.
	 * @param deletionList
	 * @return EnumErrorType status of the delete operation.
	 */
	@Override
	public EnumErrorType deleteContacts(String[] deletionList) {
		// A null or empty list fails without calling the native layer; the array length is passed
		// as the member count.
		if(deletionList == null)
			return EnumErrorType.ENUM_FAILURE;
		if(deletionList.length == 0)
			return EnumErrorType.ENUM_FAILURE;
		try{
			SWIGTYPE_p__KN_ERROR appErrorKey = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED deleteContacts");
			CdeApi.KN_DeleteMembers(selfNumber, deletionList.length,
					deletionList, appErrorKey);
			int resultkey = CdeApi.get_enum_KN_ERROR(appErrorKey);
			Logger.e(logTag, "KN_DeleteContacts Error code: " + resultkey);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED deleteContacts--> errorCode:"+resultkey);
			KN_ERROR error = KN_ERROR.swigToEnum(resultkey);
			// Only KN_SUCCESS is reported as success; every other native code, or an exception,
			// gives ENUM_FAILURE.
			if (error == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;
			}

		}catch (Exception e) {
			e.printStackTrace();
		}

		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * Modify the name of the contact.
	 * @param name [String]. Name of the contact to be modified.
	 * @param telUri [String]. TelUri of the contact to be modified.
	 * @return EnumErrorType status of the operation.
	 */
	@Override
	public EnumErrorType updateContactInfo(String name, String telUri) {
		try{
			// Both the name and the URI are required; a null in either returns failure before the
			// native call.
			if (telUri == null || name == null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			Logger.d(logTag, "Calling CDE API to Update contact. Name=" + name + ", TelUri=" + telUri);

			SWIGTYPE_p__KN_ERROR appErrorKey = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED updateContactInfo");
			CdeApi.KN_SetMemberName(selfNumber, telUri, name, appErrorKey);
			int errorCode = CdeApi.get_enum_KN_ERROR(appErrorKey);
			Logger.e(logTag, "KN_SetMemberName Error code: " + errorCode);
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED updateContactInfo--> errorCode:"+errorCode);
			KN_ERROR error = KN_ERROR.swigToEnum(errorCode);

			// Any native code other than success becomes ENUM_FAILURE, without distinguishing the
			// reason.
			if (error == KN_ERROR.KN_SUCCESS) {
				return EnumErrorType.ENUM_SUCCESS;
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}
	
	@Override
	public PocContact getNewPocContactInstance(){
		// The new contact starts with the normal privilege and public subscription type set by
		// PocContact's field initialisers.
		return new PocContact();
	}
	
	/**
	 * A positive native result means favorite. Zero, a negative value or an exception gives false,
	 * and the error holder is never read.
	 */
	private static boolean isFavorite(String telUri){
		try{
			SWIGTYPE_p__KN_ERROR appErrorKey = CdeApi.new_KN_ERROR();
			int result = CdeApi.KN_IsFavorite(telUri,appErrorKey);
			if(result > 0)
				return true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns null when the lookup fails or throws, so callers must handle a missing name.
	 */
	public String getAdhocPariciapantsName(String telUri){
		String partName = null;
		try{
			SWIGTYPE_p__KN_ERROR appErrorKey = CdeApi.new_KN_ERROR();
			KN_MemberInfo contactInfo = new KN_MemberInfo();
			CdeApi.KN_GetMemberInfo(selfNumber, telUri, contactInfo, appErrorKey);
			int errorCode = CdeApi.get_enum_KN_ERROR(appErrorKey);
			Logger.e(logTag, "---- KN_GetMemberInfo : "+ errorCode);
			KN_ERROR getMemberInfoReturn = KN_ERROR.swigToEnum(errorCode);

			if(getMemberInfoReturn == KN_ERROR.KN_SUCCESS){
				partName = contactInfo.getMemberIdentity().getName();
				Logger.e(logTag, "---- Name of the Participant: "+ partName);
			}
		}catch (Exception e) {
			Logger.e(logTag, "Error in getAdhocPariciapantsName() : "+e.getMessage());
		}
		return partName;
	}
	
	/**
	 * Builds the same keys as getStoredContacts, minus privilegeType and plus ChangeType, which
	 * carries the caller's value through. Color and avatar are looked up by the telUri argument
	 * rather than the URI the native layer returns.
	 */
	public JSONObject getContactFromCDE(String telUri , int changeType){
		try{
			JSONObject memberInfo = new JSONObject();
			SWIGTYPE_p__KN_ERROR appErrorKey = CdeApi.new_KN_ERROR();
			KN_MemberInfo contactInfo = new KN_MemberInfo();
			CdeApi.KN_GetMemberInfo(selfNumber, telUri, contactInfo, appErrorKey);
			int errorCode = CdeApi.get_enum_KN_ERROR(appErrorKey);
			Logger.e(logTag, "---- KN_GetMemberInfo : "+ errorCode);
			KN_ERROR getMemberInfoReturn = KN_ERROR.swigToEnum(errorCode);
	
			// A failed lookup or a JSONException returns null; other exceptions are not caught and
			// propagate.
			if(getMemberInfoReturn == KN_ERROR.KN_SUCCESS){
				KN_MemberIdentity info = contactInfo.getMemberIdentity();
				memberInfo.put("subsName", info.getName());
				memberInfo.put("mdn", info.getPhoneNumber());
				memberInfo.put("presence", presenceStatusToInt(contactInfo
						.getMembericontype()));
				memberInfo.put("subscriptionType", memberTypeToInt(contactInfo
						.getMembertype()));
				memberInfo.put("favorite", isFavorite(info.getUri()));
				memberInfo.put("teluri", info.getUri());
				memberInfo.put("ChangeType", changeType);
				memberInfo.put("contactType", contactInfo.getMemberCorp().ordinal());
				ImageColorDBHelper dbHelper = ImageColorDBHelper
				.getSingletonObject();
				
				memberInfo.put("color", dbHelper.getColor(telUri));
				memberInfo.put("avatar", String.valueOf(dbHelper
						.getAvatar(telUri)));
				
				return memberInfo;
			}
		}catch(JSONException e){
			return null;
		}
		return  null;
		
	}

}
