/*
 * One entry of a call list. It keeps ids, names, parties, timestamps and direction in inherited
 * holder fields. String setters store a new String copy and ignore null, so once a value is set it
 * cannot be cleared back to null. Only adhoc group calls get participant name and id lists. The
 * add methods skip all other entries, and the getters turn each list into an array, or null when
 * there is nothing to return.
 */
package com.fenmezo.calls;

import com.fenmezo.api.EnumCallDirection;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.interfaces.IPocCallEntry;
import com.fenmezo.internal.PocCallEntryHolder;

import java.util.Vector;

// class to store call details--
public class PocCallEntry  extends PocCallEntryHolder implements IPocCallEntry 
{
	// participant lists, only kept for adhoc group calls
	private Vector participants = null;
	/**
	 * Names and ids are filled by separate add calls, and a null is skipped in each. Index i in
	 * one list matches index i in the other only if callers add both in step.
	 */
	private Vector participantIds = null;
    
	public PocCallEntry(EnumCallType _callType) {
		
		// The call type is set only here, so whether the participant lists exist is fixed when the
		// entry is built.
		mCallType = _callType;
		
		if(mCallType == EnumCallType.ENUM_ADHOC_GROUP_CALL)
		{
			participants = new Vector();
			participantIds = new Vector ();
		}
	}
	
	//**HELPER Fns
	public void setCallId(String _nCallId) {
		// A null argument leaves any earlier value in place. The other String setters in this
		// class do the same.
		if(_nCallId != null)
			this.mCallId = new String(_nCallId);
	}
	
	public String getCallId() {
		return mCallId;
	}
	
	public EnumCallType getCallType() {
		return mCallType;
	}

	public void setGroupname(String _sGroupname) {
		if(_sGroupname != null)
			this.mGroupname = new String(_sGroupname);
	}

	public String getGroupname() {
		return mGroupname;
	}
	
	public void setGroupId(String _sGroupId) {
		if(_sGroupId != null)
			this.mGroupId = new String(_sGroupId);
	}
	

	public String getGroupId() {
		return mGroupId;
	}

	public void setOriginator(String _sOriginator) {
		if(_sOriginator != null)
			this.mOriginator = new String(_sOriginator);
	}

	public String getOriginator() {
		return mOriginator;
	}
	
	public void setOriginatorId(String  _sOriginatorId)
	{
		if(_sOriginatorId != null)
			this.mOriginatorUri = new String(_sOriginatorId);
	}

	public String getOriginatorId() {
		return mOriginatorUri;
	}
	
	public String[] getParticipants() {
		
		// Returns null, not an empty array, both for non-adhoc entries and when no names were
		// added. For example, after adding "a" then "b" it returns a length-2 array in that order.
		String[] strArray = null;
		
		try{
			if (participants == null || participants.size() == 0) return strArray;

			int nLen = participants.size();
			strArray = new String[nLen];
			for(int i=0;i<nLen;i++)
			{
				// Only addParticipant fills this private list, and it adds Strings only, so the
				// cast holds. Any exception prints a stack trace and gives a null result.
				String str = (String)participants.elementAt(i);
				strArray[i] = str;
			}

		}catch(Exception _e)
		{
			_e.printStackTrace();
			strArray = null;
		}
		return strArray;
	}

	public String[] getParticipantIds() {

		String[] strArray;
		// Works the same way as getParticipants, including returning null when there are no
		// entries.
		strArray = null;
		try{
			
			if (participantIds == null || participantIds.size() == 0) 
				return strArray;

			int nLen = participantIds.size();
			strArray = new String[nLen];
			for(int i=0;i<nLen;i++)
			{
				String str = (String)participantIds.elementAt(i);
				strArray[i] = str;
			}

		}catch(Exception _e)
		{
			_e.printStackTrace();
			strArray = null;
		}
		return strArray;
	}
	

	public void setUniversalTimestamp(String _sTimeStamp) {
		if(_sTimeStamp != null)
			this.mTimestamp = new String(_sTimeStamp);
	}
	
	/**
	 * Stored apart from the string timestamp. Neither setter updates the other, so callers must
	 * keep them consistent.
	 */
	public void setTimestampInMsec(long _sTimeInMsec) {
		this.mTimeInMsec = _sTimeInMsec;
	}
	
	public long  getTimestampInMsec() {
		return this.mTimeInMsec;
	}
	
	public String getUniversalTimestamp() {
		return mTimestamp;
	}
	
	public EnumCallDirection getCallDirection() {
		return this.mCallDirection;
	}
	
	public void setCallDirection(EnumCallDirection _mCallDirection) {
		this.mCallDirection = _mCallDirection;
	}
	
	public void setCalledParty(String _sCalledParty) {
		if(_sCalledParty != null)
			this.mCalledParty = new String(_sCalledParty);
	}

	public String getCalledParty() {
		return this.mCalledParty;
	}
	
	public void setCalledPartyId(String  _sCalledPartyId)
	{
		if(_sCalledPartyId != null)
			this.mCalledPartyUri = new String(_sCalledPartyId);
	}
	
	public String getCalledPartyId() {
		return this.mCalledPartyUri;
	}
	
	public void setPhoneNumber(String _sPhoneNumber) {
		if(_sPhoneNumber != null)
			this.mPhoneNumber = new String(_sPhoneNumber);
	}

	public String getPhoneNumber() {
		return this.mPhoneNumber;
	}

	public void setThreadId(String _sThreadId) {
		if(_sThreadId != null)
			this.mThreadId = new String(_sThreadId); 
	}
	
	/**
	 * Does nothing for non-adhoc entries and for null names. Duplicates are kept, so the same name
	 * can appear twice in getParticipants.
	 */
	public void addParticipant(String  _str)
	{
		try{
		if(participants != null)
		  if(_str != null)
		   participants.add(_str);
		}
		catch(Exception _e)
		{
			_e.printStackTrace();
		}
	}
	
	public void addParticipantId(String _strId)
	{
		try{
			
		if(participantIds != null)
			  if(_strId != null)
		   participantIds.add(_strId);
		}
		catch(Exception _e)
		{
			_e.printStackTrace();
		}
		
	}
	
	public String getThreadId() {
		return this.mThreadId ;
	}

}
