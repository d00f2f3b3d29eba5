package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumErrorType;

public interface IFavoritesManager {
	public abstract ICollection getFavoritesContacts();

	public abstract ICollection getFavoritesGroups();

	/**
	 * eFavType tells whether id names a contact or a group.
	 */
	public abstract EnumErrorType addFavorite(String id, IFavoritesManager$EnumFavType eFavType);

	public abstract EnumErrorType removeFavorite(String id, IFavoritesManager$EnumFavType eFavType);
}
