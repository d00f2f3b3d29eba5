/*
 * Base holder for call-record fields: call type, time, originator, called party, group, phone
 * number, thread id and direction. Subclasses set these directly because every field is protected;
 * direction starts as ENUM_DIR_UNKNOWN rather than null.
 */
package com.fenmezo.internal;

import com.fenmezo.api.EnumCallDirection;
import com.fenmezo.api.EnumCallType;

public class PocCallEntryHolder {
	protected EnumCallType mCallType;
	protected long mTimeInMsec;
	protected String mOriginatorUri = null;
	protected String mCallId = null;
	protected String mTimestamp = null;
	protected String mOriginator = null;
	protected String mCalledParty = null;
	protected String mCalledPartyUri = null;
	protected String mGroupname = null;
	protected String mGroupId = null;
	protected EnumCallDirection mCallDirection = EnumCallDirection.ENUM_DIR_UNKNOWN;
	protected String mPhoneNumber = null;
	protected String mThreadId = null;
	
	public PocCallEntryHolder() {
	}
}
