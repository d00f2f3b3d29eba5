package com.fenmezo.internal;

import com.fenmezo.api.EnumCallDirection;
import com.fenmezo.api.EnumCallType;

/**
 * Holder for call detail record fields. Only the direction has a non-null default,
 * ENUM_DIR_UNKNOWN; the call type and originator start null and the numbers start at 0.
 */
public class PocCallDetailRecordHolder {
	protected EnumCallType mCallType;
	protected EnumCallDirection mCallDirection = EnumCallDirection.ENUM_DIR_UNKNOWN;
	protected long mThreadDuration;
	protected long mThreadTime;
	protected long mThreadID;
	protected String mCallOriginator = null;
	
	public PocCallDetailRecordHolder() {
	}
}
