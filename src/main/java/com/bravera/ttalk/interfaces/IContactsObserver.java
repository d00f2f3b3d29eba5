package com.bravera.ttalk.interfaces;

import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.interfaces.IPoCContact;

import java.util.Vector;

/**
 * Results and failures both arrive through these callbacks, told apart by EnumErrorType.
 * contactAddResponse takes a raw Vector, so the compiler checks no element type and
 * implementations must cast each element. The explicit public modifiers change nothing, since
 * interface methods are always public.
 */
public interface IContactsObserver {
	
	/** 
	 *  This will be invoked to notify completion of add contact operation.
	 *  
	 *  @param contacts Contains list of added contacts.
	 *  @param error Contains response error type.
 	 **/
	void contactAddResponse(Vector contacts, EnumErrorType error);
	
	
	/** 
	 *  This will be invoked to notify completion of delete contact operation.
	 *  
	 *  @param userIds Contains array of string representing user ids.
	 *  @param error Contains response error type.
 	 **/
	void contactDeleteResponse(String[] userIds, EnumErrorType error);
	
	/** 
	 *  This will be invoked to notify completion of contact rename operation.
	 *  
	 *  @param contact Contains the renamed contact.
	 *  @param oldName Contains the previous name of the contact.
	 *  @param error Contains response error type.
 	 **/
	void contactRenamedResponse(IPoCContact contact, String oldName, EnumErrorType error);

	/** 
	 * This will be invoked on getting response from server of IPA set by user
     *
     *  @param errorType Contains response error type.
 	 **/
    public void ipaSentCallBack(EnumErrorType errorType);
	
	/** 
	 *  This will be invoked to update contact presence status
	 *
 	 *  @param contactId.
	 *  @param presence.
 	 **/
	public void updateContactPresenceStatus(String contactId,EnumPresence presence);
}
