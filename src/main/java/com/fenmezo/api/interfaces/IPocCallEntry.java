/*
 * Read-only view of a call history thread: its originator, called party or group, call type,
 * direction, time and phone number.
 */
package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumCallDirection;
import com.fenmezo.api.EnumCallType;

/**
 * One call history thread. Participants are kept only for ad hoc group calls.
 */
public interface IPocCallEntry {
	public abstract String getCallId();

	public abstract EnumCallType getCallType();

	public abstract String getGroupname();

	public abstract String getGroupId();

	public abstract String getOriginator();

	public abstract String getOriginatorId();

	public abstract String[] getParticipants();

	public abstract String[] getParticipantIds();

	public abstract long getTimestampInMsec();

	public abstract EnumCallDirection getCallDirection();

	public abstract String getCalledParty();

	public abstract String getCalledPartyId();

	public abstract String getPhoneNumber();

	/**
	 * The id is a String here, while IPocCallDetailRecord.getThreadID returns a long.
	 */
	public abstract String getThreadId();
}
