/*
 * Distinguishes a favourite that is a single contact from one that is a group.
 */
package com.bravera.ttalk.interfaces;

public enum EnumFavoriteType {
	ENUM_FAVOURITE_CONTACT,
	ENUM_FAVOURITE_GROUP
};
