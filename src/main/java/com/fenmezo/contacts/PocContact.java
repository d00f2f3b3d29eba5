package com.fenmezo.contacts;

import com.fenmezo.api.EnumMemberPrivilege;
import com.fenmezo.api.EnumMemberType;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.interfaces.IPoCContact;
import com.fenmezo.internal.PoCAddressBookEntryDataHolder;
import com.test.TestPresenceGetter;
import com.bravera.ttalk.db.ImageColorDBHelper;

public class PocContact extends PoCAddressBookEntryDataHolder implements IPoCContact 
{

	/**
	 * New contacts default to normal privilege and public subscription until set.
	 */
	private EnumMemberPrivilege memberPrivilege = EnumMemberPrivilege.ENUM_PRIVILEGE_NORMAL;
	
	protected EnumMemberType mSubscriptionType = EnumMemberType.ENUM_PUBLIC_SUBSCRIPTION;
	/**
	 * Modifies the contact instance to mark it as a favourite.
	 * @param isFavourite
	 */
	@Override
	public void setFavourite(boolean isFavourite)
	{
		mIsFavourite = isFavourite;
	}
	
	/**
	 * Sets the name of the contact instance.
	 * @param name A String containing the name of the contact.
	 */
	@Override
	public void setName(String name)
	{
		// A null name is ignored and the previous name kept.
		if(name != null)
			mName = new String(name);
	}

	/**
	 * Sets the number for the contact.
	 * @param id String containing the MDN number.
	 */
	@Override
	public void setNumber(String id)
	{
		// Writes the same field getId returns; a null number is ignored.
		if(id != null)
			mId = new String(id);
	}
	
	@Override
	public void setNANPNumber(String NANP){
		if(NANP != null){
			mNANP = new String(NANP);
		}
	}
	
	/**
	 * Returns the Avatar associated with the contact instance.
	 */
	@Override
	public long getAvatar()
	{
		// Read from the database on each call by tel URI, so it depends on setTelUri having been
		// called first.
		return ImageColorDBHelper.getSingletonObject().getAvatar(mTelUri);
	}
	
	/**
	 * Returns the Avatar color associated with the contact instance.
	 */
	@Override
	public int getColor()
	{
		// Read from the database on each call by tel URI, so it depends on setTelUri having been
		// called first.
		return ImageColorDBHelper.getSingletonObject().getColor(mTelUri);		
	}
	
	@Override
	public String getId()
	{
		return mId;
	}
	
	/**
	 * Returns the name of the contact instance.
	 * @return Name of the contact.
	 */
	@Override
	public String getName()
	{
		return mName;
	}
	
	/**
	 * Returns the favorite status of the contact instance.
	 * @return true indicates Marked as a favorite. false not marked as a Favorite.
	 */
	@Override
	public boolean isFavourite()
	{
		return mIsFavourite;
	}

	/**
	 * Does nothing; getPresence never reflects a value set here.
	 */
	@Override
	public void setPresence(EnumPresence presence)
	{
	}
	
	/**
	 * Returns the presence of the contact instance.
	 * @return Enumeration representing presence of contact instance.
	 */
	@Override
	public EnumPresence getPresence() {
		// Presence is looked up by tel URI on each call rather than stored on the contact.
		EnumPresence presence = TestPresenceGetter.getPresence(mTelUri);
		return presence;
	}

	/**
	 * Returns the Tel URI associated with the contact instance.
	 * @return Tel Uri corresponding to the contact.
	 */
	@Override
	public String getTelUri()
	{
		return mTelUri;
	}

	@Override
	public void setTelUri(String telUri) {
		// A null tel URI is ignored and the previous value kept.
		if(telUri != null)
			mTelUri = new String(telUri);
	}
	
	/**
	 * Associates the contact instance with the subscription type provided.
	 * @param type
	 */
	@Override
	public void setSubscriptionType(EnumMemberType type) {
		// Accepts null with no check, unlike the string setters.
		mSubscriptionType = type;
	}

	/**
	 * Returns the subscription Type of the contact instance.
	 * @return Enumeration of Member Type representing the subscription type of contact.
	 */
	@Override
	public EnumMemberType getSubscriptionType() {
		return mSubscriptionType;
	}

	/**
	 * Associates the contact instance with the privilege type provided.
	 * @param privilege
	 */
	public void setMemberPrivilegeType(EnumMemberPrivilege privilege)
	{
		// Accepts null with no check.
		memberPrivilege = privilege;
	}
	
	/**
	 * Returns the Privilege type of the contact instance.
	 * @return Enumeration of Member Privilege representing the privilege.
	 */
	@Override
	public EnumMemberPrivilege getMemberPrivilegeType()
	{
		return memberPrivilege;
	}
	@Override
	public String getNANPNumber(){
		return mNANP;
	}
}
