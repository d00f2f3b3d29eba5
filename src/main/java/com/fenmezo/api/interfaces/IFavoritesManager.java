/*
 * Manages favorite contacts and groups, each read back as its own ICollection.
 */
package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumErrorType;

public interface IFavoritesManager {
	/**
	 * Tells addFavorite and removeFavorite whether the id names a contact or a group.
	 */
	public enum EnumFavType {
		EnumFavIsContact, EnumFavIsGroup;

		private EnumFavType() {
		}
	}

	public abstract ICollection getFavoritesContacts();

	public abstract ICollection getFavoritesGroups();

	public abstract EnumErrorType addFavorite(String id, EnumFavType eFavType);

	public abstract EnumErrorType removeFavorite(String id, EnumFavType eFavType);
}
