/*
 * Declares call control for private, pre-arranged group, ad hoc and broadcast calls, plus
 * call-history queries and deletion. The methods that place calls return a String. Floor and
 * end-call operations take a String call ID and report an EnumErrorType. History comes back as
 * ICollection objects at first and second level. The last engine error is exposed as a KN_ERROR.
 */
package com.fenmezo.api.interfaces;

import com.kn.jni.KN_ERROR;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumErrorType;

public interface ICallsManager {

	public abstract String makePrivateCall(String phoneNo, int serviceId);

	public abstract String makePrivateCallFromHistory(String callId,
			String phoneNo, int serviceId);

	public abstract String makePreArrangedGroupCall(String groupId,
			String audiorWipGroupAlias, int priority);

	/**
	 * The participant list is a plain array. Its size can be checked against
	 * getMaxNoOfAllowedParticipantsForQuickGroupCall before calling.
	 */
	public abstract String makeAdhocGroupCall(String[] participantList,
			int priority);

	public abstract String makeBroadcastGroupCall(String broadcastId,
			String broadcastTitle, int priority);

	public abstract EnumErrorType acquireFloor(String callID);

	public abstract EnumErrorType releaseFloor(String callID);

	public abstract EnumErrorType endCall(String callID);

	public abstract int getMaxNoOfAllowedParticipantsForQuickGroupCall();

	public abstract EnumErrorType sendInstantPersonalAlert(String alertStr,
			int groupType);

	public abstract ICollection getCallhistory(EnumCallType callType);

	public abstract EnumErrorType deleteCallHistoryThread(
			String historyThreadID);

	public abstract EnumErrorType deleteCallHistory();

	/**
	 * Takes both the String history thread ID and a separate long thread ID to pick the record.
	 */
	public abstract EnumErrorType deleteThreadRecord(String historyThreadID,
			long threadID);

	public abstract KN_ERROR getLastKnownErrorCode();

	public abstract void clearHistoryObjects();

	public abstract ICollection getCallDetailRecords(String threadID);

	public abstract void getUpdatedRecordDetails(int updateRecordCount);

	public abstract int getNumberOfCallHistoryEntries();

	public abstract ICollection getFirstLevelHistroyCollection();

	public abstract ICollection getSecondLevelHistroyCollection();

	public abstract void setOutgoingCall(boolean isOutgoingCall);

	public abstract boolean isOutgoingCall();

	/**
	 * Declared void, so callers get no value back from this call directly.
	 */
	public abstract void getDeliveryReport(String id, long time,
			IPocCallDetailRecord record);

}
