package com.fenmezo.groups;

import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.api.interfaces.IPocGroupMember;

import java.util.Vector;

import unnamed.GroupMembersIterator;

/**
 * Vector-backed collection of group members that hands out a fresh iterator on each call.
 */
public class GroupMembersCollection implements ICollection {
	private Vector members = null;
	

	public GroupMembersCollection() {
		super();
		members = new Vector();
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.ICollection#contains(java.lang.Object)
	 */
	public boolean contains(Object arg0) {
		return members.contains(arg0);
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.ICollection#getItemAt(int)
	 */
	public Object getItemAt(int position) {
		int size = members.size();
		// Returns null when the collection is empty or the position is at or past the end.
		if ((size > 0) && (position < size)) {
			return (Object)members.elementAt(position);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.ICollection#isEmpty()
	 */
	public boolean isEmpty() {
		return members.isEmpty();
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.ICollection#iterator()
	 */
	public IIterator iterator() {
		return new GroupMembersIterator(this, (byte) 0);
	}

	/* (non-Javadoc)
	 * @see com.fenmezo.api.interfaces.ICollection#size()
	 */
	public int size() {
		return members.size();
	}
	public void add(Object member) {
		// The cast throws ClassCastException for an argument that is not an IPocGroupMember, so
		// nothing is stored.
		members.add((IPocGroupMember)member);
	}
	// Intentionally does nothing; members are kept.
	public void clear() {
	}
    /**
     * Returns the backing Vector itself, so changes made through it show up in the collection.
     */
    public static Vector getMemberList(GroupMembersCollection groupmemp) {
        return groupmemp.members;
    }
}
