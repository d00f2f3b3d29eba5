package com.fenmezo.api.interfaces;

public enum IFavoritesManager$EnumFavType {
		/**
		 * Constant order fixes ordinal(): EnumFavIsContact is 0 and EnumFavIsGroup is 1.
		 */
		EnumFavIsContact, EnumFavIsGroup;

		private IFavoritesManager$EnumFavType() {
		}
	}
