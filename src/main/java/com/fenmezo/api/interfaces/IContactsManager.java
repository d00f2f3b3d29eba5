/*
 * Declares contact storage operations. Stored contacts come back as a JSONArray, and changes
 * report an EnumErrorType.
 */
package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumErrorType;
import com.fenmezo.contacts.PocContact;

import java.util.Vector;

import org.json.JSONArray;

public interface IContactsManager {
	public abstract JSONArray getStoredContacts();
	
	public abstract PocContact getNewPocContactInstance();

	/**
	 * Takes a raw Vector, so the element type is not checked at compile time.
	 */
	public abstract EnumErrorType addContacts(Vector contactProfile);

	public abstract EnumErrorType updateContactInfo(String contactID, String contactName);

	public abstract EnumErrorType deleteContacts(String[] selectedContacts);
}
