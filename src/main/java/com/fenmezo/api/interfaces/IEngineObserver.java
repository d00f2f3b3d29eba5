/*
 * Defines the callbacks that engine events are delivered through.
 * IPocEngineManager.setEngineObserver takes an implementation of this interface. The callbacks
 * cover operation results, group and contact database updates, presence, call state, alerts,
 * history, upgrade notices, TGSc list outcomes and KAP events. Most payloads arrive as enums, JSON
 * or arrays rather than model objects.
 */
package com.fenmezo.api.interfaces;

import com.fenmezo.api.EnumAlertType;
import com.fenmezo.api.EnumCallDisconnectReason;
import com.fenmezo.api.EnumCallStatus;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumCollection;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumFloorStatus;
import com.fenmezo.api.EnumHistoryOperationType;
import com.fenmezo.api.EnumKapCallType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.EnumUserType;
import com.fenmezo.kap.accesory.interfaces.EnumCdeKapEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IEngineObserver 
{

    public abstract void operationStatus(EnumOperation operation, EnumErrorType errorType);
    
    public abstract void OnGroupDbUpdate(int iNumUpdates, JSONArray groupsList);

	public abstract void OnContactDbUpdate(JSONArray namesListJSONArray);

	/**
	 * Takes two arrays of numbers and presence states plus a separate count, numberOfSuch.
	 */
	public abstract void onContactPresenceChange(String phoneNumber[], int iPresenceState[], int numberOfSuch);

	public abstract void refreshCollection(ICollection collectionData, EnumCollection collectionType);

	public abstract void onSelfPresenceChange(EnumPresence presenceType, boolean historyThreadExists);

	/**
	 * The call ID here is a long, while ICallsManager takes String call IDs.
	 */
	public abstract void onCallStatusChange(long callID, EnumCallStatus currentCallStatus, EnumFloorStatus floorState, EnumCallDisconnectReason callDisconnectReason, EnumUserType userType);

	/**
	 * The call ID arrives as a long, l_callID, next to the call type and title.
	 */
	public abstract void incomingCall(String callingPartyName, String callingPartyNumber, String GroupId, long l_callID, EnumCallType callType, String callTitle);

	public abstract void onTalkerChanged(long callID, String talkerOrFloorHeldPartyCalledNumber);

	public abstract void outgoingCall(String calledPartyName, String calledPartyNumber, long l_callID);

	public abstract void pocAlertFrom(String userName, String userNumber, String alterText, EnumAlertType alertType, EnumCallType callType);

	public abstract void pocPagerMsgInfo(String pagertext, String userName);

	public abstract void OnGroupDelete(String groupName, EnumErrorType errorGroupAlive);

	public abstract void onHistoryUpadted(String phoneNumber, long totalcount, EnumHistoryOperationType operation);

	public abstract void onClientUpgradNotificationReceived(JSONObject notificationObject, int notificationAlertCount);

	/**
	 * Success delivers a JSONObject, while the failure callback below delivers only a String.
	 */
	public void OnTGSListOperationSuccess(JSONObject object);
	
	public void onTGSCListOpergetationFailure(String object);
	
	/**
	 * Target IDs arrive as an int array alongside the event type, call type and message text.
	 */
	public void OnKapBtMsgReceivedCB(EnumCdeKapEvent eventType  , EnumKapCallType kapCallType, 
			int[] targetIDs, String msg);
}
