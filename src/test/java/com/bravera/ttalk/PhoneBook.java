/*
 * Serves contact data from an in-memory list of rows, each row one data item of a raw contact: a
 * name, a phone number or a photo. add builds the rows. query answers every URI from the same
 * rows, fills the projected columns, and keeps rows whose named columns equal the selection
 * arguments in order. On RawContacts only the first row per contact id is returned, so each
 * contact appears once. The write methods change nothing.
 */
package com.bravera.ttalk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays Android's contacts provider (authority com.android.contacts) for the app under the host:
 * raw contacts with their name, phone and photo data rows, answered on RawContacts,
 * RawContactsEntity and Data, filtered by the "column=?" terms of a query's selection.
 */
public class PhoneBook extends ContentProvider {
	/**
	 * Rows are keyed by column name; a contact's id serves as both _id and RAW_CONTACT_ID on each
	 * of its rows.
	 */
	private final List<Map<String, Object>> rows = new ArrayList<>();

	/** A raw contact with its structured name, phone numbers and, when given, a photo. */
	public PhoneBook add(long id, String given, String family, byte[] photo, String... numbers) {
		// data1 holds the display name, data2 the given name and data3 the family name, as
		// StructuredName lays them out.
		row(id, StructuredName.CONTENT_ITEM_TYPE, given + " " + family, given, family, null);
		for (String number : numbers) {
			// data1 holds the number and data2 the phone type.
			row(id, Phone.CONTENT_ITEM_TYPE, number, Phone.TYPE_MOBILE, null, null);
		}
		if (photo != null) {
			// The photo bytes go in data15, the Photo.PHOTO column.
			row(id, Photo.CONTENT_ITEM_TYPE, null, null, null, photo);
		}
		return this;
	}

	private void row(long id, String mime, Object data1, Object data2, Object data3, byte[] data15) {
		Map<String, Object> r = new HashMap<>();
		r.put("_id", id);
		r.put(ContactsContract.Data.RAW_CONTACT_ID, id);
		// The data id is the 1-based position in the list, so it is unique across contacts. For
		// example, add(7, "A", "B", null, "1", "2") as the first call gives ids 1, 2 and 3.
		r.put(ContactsContract.RawContactsEntity.DATA_ID, rows.size() + 1);
		r.put(ContactsContract.Data.MIMETYPE, mime);
		r.put("data1", data1);
		r.put("data2", data2);
		r.put("data3", data3);
		r.put("data15", data15);
		rows.add(r);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		boolean rawContacts = uri.equals(ContactsContract.RawContacts.CONTENT_URI);
		// A null projection returns only _id.
		String[] columns = projection != null ? projection : new String[] {"_id"};
		List<String> terms = new ArrayList<>();
		// Only "column = ?" terms are read, and all must hold; other operators and OR are ignored.
		Matcher m = Pattern.compile("(\\w+)\\s*=\\s*\\?").matcher(selection == null ? "" : selection);
		while (m.find()) {
			terms.add(m.group(1));
		}
		MatrixCursor cursor = new MatrixCursor(columns);
		Set<Object> seen = new HashSet<>();
		for (Map<String, Object> r : rows) {
			// seen.add is false for an _id already returned, which drops repeat rows of a contact
			// on RawContacts.
			boolean match = !rawContacts || seen.add(r.get("_id"));
			for (int i = 0; i < terms.size(); i++) {
				// Values are compared as text, so a long id 7 matches the argument "7" and a
				// missing value matches only "null".
				match &= String.valueOf(r.get(terms.get(i))).equals(selectionArgs[i]);
			}
			if (match) {
				Object[] values = new Object[columns.length];
				for (int i = 0; i < columns.length; i++) {
					// A projected column the row lacks yields null.
					values[i] = r.get(columns[i]);
				}
				cursor.addRow(values);
			}
		}
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
