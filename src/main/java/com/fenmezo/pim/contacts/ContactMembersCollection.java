/*
 * Holds the phone-number members of one contact in a Vector. The iterator is created once in the
 * constructor, and iterator() returns that same object on every call, so all callers share its
 * position. The static getMembers gives that iterator access to the backing vector.
 */
package com.fenmezo.pim.contacts;

import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IIterator;
import com.bravera.ttalk.interfaces.INativeContactMember;

import java.util.Vector;

import unnamed.ContactMembersIterator;

public class ContactMembersCollection implements ICollection {
	private Vector members = null;

	private ContactMembersIterator membersIterator = null;

	// Gives the iterator access to the members.
	public static Vector getMembers(ContactMembersCollection collection) {
		return collection.members;
	}

	public ContactMembersCollection() {
		members = new Vector();
		membersIterator = new ContactMembersIterator(this, (byte) 0);
	}

	@Override
	public void clear() {
	}

	@Override
	public boolean contains(Object arg0) {
		return members.contains(arg0);
	}

	@Override
	public Object getItemAt(int index) {
		int vectorsize = members.size();
		Object member = null;

		// An index at or past the size gives null instead of throwing. For example, index 2 on a
		// one-element collection returns null.
		if (vectorsize > 0 && index < vectorsize)
			member = members.elementAt(index);

		return member;
	}

	@Override
	public boolean isEmpty() {
		return members.isEmpty();
	}

	public IIterator iterator() {
		return membersIterator;
	}

	@Override
	public int size() {
		return members.size();
	}

	public void add(Object aContactMember) {
		// The cast means that an argument which is not an INativeContactMember throws
		// ClassCastException, and nothing is added.
		members.add((INativeContactMember) aContactMember);
	}
}
