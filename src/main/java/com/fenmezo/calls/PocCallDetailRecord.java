/*
 * A call detail record that reads and writes direction, duration, start time, type, thread id and
 * originator in fields inherited from PocCallDetailRecordHolder. Broadcast group calls also get a
 * PocBgcDR created by the constructor. The BGC setters pass their values to that object. For any
 * other call type they do nothing.
 */
package com.fenmezo.calls;

import com.fenmezo.api.EnumCallDirection;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.interfaces.IPocCallDetailRecord;
import com.fenmezo.internal.PocCallDetailRecordHolder;

// class to store call details--
public class PocCallDetailRecord extends PocCallDetailRecordHolder
		implements IPocCallDetailRecord {
	/**
	 * Created only by the constructor, and only for ENUM_BROADCAST_GROUP_CALL; no later method
	 * creates or clears it.
	 */
	PocBgcDR bgcDr = null;
	public PocCallDetailRecord(EnumCallType callType)
	{
		if(callType == EnumCallType.ENUM_BROADCAST_GROUP_CALL)
		bgcDr = new PocBgcDR();
	}

	public EnumCallDirection getCallDirection() {
		return mCallDirection ;
	}
	
	public void setCallDirection(EnumCallDirection  callDir) {
		mCallDirection = callDir;
	}


	public long getCallDuration() {
		return mThreadDuration ;
	}
	public void setCallDuration(long lDuration) {
		mThreadDuration = lDuration;
	}
	
	public long getCallTime() {
		return mThreadTime;
	}
	public void setCallTime(long lTime) {
		mThreadTime = lTime;
	}
	
	public EnumCallType getCallType() {
		return mCallType ;
	}
	/**
	 * Changing the type here does not create or drop bgcDr, so a record built as a non-broadcast
	 * call never gains BGC stats.
	 */
	public void setCallType(EnumCallType  callType) {
		mCallType = callType;
	}
	
	public long getThreadID() {
		return mThreadID ;
	}
	public void setThreadID(long lID) {
		mThreadID = lID;
	}
	
	public String getOriginator() {
		return mCallOriginator ;
	}
	public void setOriginator(String  originator) {
		mCallOriginator = originator;
	}

	
	
	/*************** BGC Stats Related****************/
	public void setBGCSuccess(int successCount)
	{
		// For non-broadcast records the value is dropped silently, with no error; every BGC setter
		// below follows this pattern.
		if(bgcDr != null)
		{
		bgcDr.setSuccessCount(successCount);
		}
	}

	
	
	public void setBGCFailureReject(int failureReject)
	{
		if(bgcDr != null)
		{
		bgcDr.setFailureReject(failureReject);
		}
	}

	public void setBGCFailureMissed(int failureMissed)
	{
		if(bgcDr != null)
		{
		bgcDr.setFailureMissed(failureMissed);
		}
	}

	public void setBGCFailureUnavailable(int failureUnavailable)
	{
		if(bgcDr != null)
		{
		bgcDr.setFailureUnavailable(failureUnavailable);
		}
	}

	public void setBGCFailureOffline(int failureOffline)
	{
		if(bgcDr != null)
		{
		bgcDr.setFailureOffline(failureOffline);
		}
	}

	public void setTotalMemCount(int totalCount)
	{
		if(bgcDr != null)
		{
		bgcDr.setTotalMemCount(totalCount);
		}
	}

	/**
	 * Returns null for records not constructed as broadcast group calls, so callers must check
	 * before using it.
	 */
	public PocBgcDR getBGCDR()
	{
		return bgcDr;
	}
	
	public void setIsBGCStatsAvailable(boolean available)
	{
		if(bgcDr != null)
		{
			bgcDr.setIsBGCStatsAvailable(available);
		}
	}
	
	/**
	 * Gives false both when there is no stats object and when the flag was never set, so the two
	 * cases look the same to callers.
	 */
	public boolean isBGCStatsAvailable()
	{
		boolean status = false;
		if(bgcDr != null)
		{
			status = bgcDr.getIsBGCStatsAvailable();
		}
		
		return status;
	}

}
