/*
 * A plain contact record made of a display name, a contact id and a member collection. The
 * collection is created in the constructor, so getMembers never returns null.
 */
package com.fenmezo.pim.contacts;

import com.fenmezo.api.interfaces.ICollection;
import com.bravera.ttalk.interfaces.INativeContact;
import com.bravera.ttalk.interfaces.INativeContactMember;

public class NativeContact implements INativeContact {

	private String name = null;

	private String contactId = null;

	private ContactMembersCollection members = null;

	public NativeContact() {
		members = new ContactMembersCollection();
	}

	public void setName(String aName) {
		// A null name is ignored and the earlier value is kept. A non-null name is stored as a new
		// String copy.
		if (aName != null) {
			name = new String(aName);
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ICollection getMembers() {
		return members;
	}

	public void addMember(INativeContactMember aNativeMember) {
		if (members != null) {
			members.add(aNativeMember);
		}
	}

	@Override
	public String getContactId() {
		return this.contactId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
}
