/*
 * Holds one phone number for a contact. A null passed to setNumber is ignored, so the previous
 * number stays.
 */
package com.fenmezo.pim.contacts;

import com.bravera.ttalk.interfaces.INativeContactMember;

public class NativeContactMember implements INativeContactMember {
	private String number = null;

	public void setNumber(String aNumber) {
		if (aNumber != null) {
			number = new String(aNumber);
		}
	}

	@Override
	public String getNumber() {
		return number;
	}
}
