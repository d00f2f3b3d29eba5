package com.fenmezo.internal;

/**
 * The base class that holds the common properties of members
 * and groups
 *
 */
public class PoCAddressBookEntryDataHolder {
	protected String mId;
	protected String mNANP;
	protected String mTelUri;
	protected String mName;
	protected boolean mIsFavourite;

	/**
	 * All fields start as null or false, and setters that ignore null leave them that way.
	 */
	public PoCAddressBookEntryDataHolder() {
		mId = null;
		mNANP = null;
		mTelUri = null;
		mName = null;
		mIsFavourite = false;
	}
}
