package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumCallDirection;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.calls.PocBgcDR;

/**
 * One record of a call history thread.
 */
public interface IPocCallDetailRecord {
	public abstract EnumCallDirection getCallDirection();

	public abstract long getCallDuration();

	public abstract long getCallTime();

	public abstract EnumCallType getCallType();

	public abstract long getThreadID();

	public abstract String getOriginator();

	/**
	 * Null for records that are not broadcast group calls.
	 */
	public abstract PocBgcDR getBGCDR();

	public abstract boolean isBGCStatsAvailable();
}
