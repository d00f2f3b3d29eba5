/*
 * Tags a list element as a contact, a group, or a member shown inside a group.
 */
package com.bravera.ttalk.interfaces;

public enum EnumListElementType {
	ENUM_ELEMENT_IS_CONTACT,
	ENUM_ELEMENT_IS_GROUP,
	ENUM_ELEMENT_IS_GROUP_MEMBER
};
