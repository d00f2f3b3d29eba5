package com.bravera.ttalk.interfaces;

import com.fenmezo.api.interfaces.ICollection;

/**
 * Contacts are told apart by getContactId, which the Javadoc calls unique.
 */
public interface INativeContact{

	/**  This shall return the unique id of contact 
	 * 
	 */
	String getContactId();
	

	/**  This shall return the list of contact members
	 * 
	 */	
	ICollection getMembers();
	
	
	String getName();
}
