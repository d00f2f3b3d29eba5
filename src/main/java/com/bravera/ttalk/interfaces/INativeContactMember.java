package com.bravera.ttalk.interfaces;

/**
 * The number is a String, so a leading plus sign or zeros are kept.
 */
public interface INativeContactMember {
	/**  This shall return the  contact membernumber 
	 * 
	 */
	String getNumber();
}
