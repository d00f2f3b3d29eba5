/*
 * Gives the app one shared manager for placing calls, floor control, personal alerts and call
 * history, passing each request to static native CdeApi functions. Every native call writes its
 * result into a freshly allocated SWIGTYPE_p__KN_ERROR out-parameter, which is read back with
 * get_enum_KN_ERROR and turned into an EnumErrorType, a call-id string or a stored last error. The
 * call-starting methods fill a KN_CallInfo, call KN_MakeCall and, on success, set the static
 * outgoing-call flag. The history readers first ask the native layer for a count, allocate that
 * many native records, fetch them, and map each record's type, direction and flags into
 * PocCallEntry or PocCallDetailRecord objects. Those objects are appended to the two Vectors that
 * the iterator and collection fields are built over.
 */
package com.fenmezo.calls;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_CALL_HIST_REC_DIR;
import com.kn.jni.KN_CALL_HIST_REC_FLAGS;
import com.kn.jni.KN_CALL_HIST_REC_TYPE;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallHistCallParticipants;
import com.kn.jni.KN_CallHistRec;
import com.kn.jni.KN_CallHistRecDetails;
import com.kn.jni.KN_CallHistRecDetailsNew_Array;
import com.kn.jni.KN_CallHistRecNew_Array;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_Delivery_Report;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_MemberIdentity_Struct_Array;
import com.kn.jni.KN_UI_CALL_SCREEN;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;
import com.kn.jni.unsigned_intp;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumCallDirection;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.api.interfaces.IPocCallDetailRecord;
import com.fenmezo.contacts.ContactsManager;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import java.util.Vector;

import unnamed.CallDetailRecordIterator;
import unnamed.CallHistoryEntryIterator;
import unnamed.CallListCollection;
import unnamed.CallQueueCollection;

public class CallsManager implements ICallsManager{

	// ===========================================================
	// Fields
	// ===========================================================
	private static KN_ERROR lastKnownErrorCode = KN_ERROR.KN_SUCCESS; 
	// Check if this is outgoing call or not
	private static boolean outgoingCall = false;
	
	/**
	 * Created lazily by getSingletonObject; the private constructor leaves that method as the only
	 * way to obtain a manager.
	 */
	private static CallsManager instance = null;
	/**
	 * Holds PocCallEntry objects appended by getCallhistory and getUpdatedRecordDetails. It is a
	 * raw Vector, so readers get plain Objects back.
	 */
	private final Vector callHistoryEntries = new Vector();
	/**
	 * Holds PocCallDetailRecord objects appended by getCallDetailRecords and
	 * getUpdatedRecordDetails.
	 */
	private final Vector callDetailRecords = new Vector();
	/**
	 * The iterators and collections are built with a reference to this manager during field
	 * initialisation. Because the fields are final, a manager keeps the same four objects for its
	 * whole life.
	 */
	private final IIterator detailRecordIterator = new CallDetailRecordIterator(this);
	private final IIterator callHistoryIterator = new CallHistoryEntryIterator(this);
	/**
	 * getCallhistory returns firstLevelHistory and getCallDetailRecords returns
	 * secondLevelHistory, on both the success and the failure paths.
	 */
	private final ICollection firstLevelHistory = new CallListCollection(this);
	private final ICollection secondLevelHistory = new CallQueueCollection(this);
	
	/**
	 * Returns the manager's own Vector rather than a copy, so anything a caller adds or removes
	 * changes what the history methods have built.
	 */
	public static Vector getCallDetailRecordList(CallsManager callsManager){
		return callsManager.callDetailRecords;
	}
	
	/**
	 * Like getCallDetailRecordList, this hands out the live list that getCallhistory fills.
	 */
	public static Vector getCallHistoryEntryList(CallsManager callsManager){
		return callsManager.callHistoryEntries;
	}
	/**
	 * getUpdatedRecordDetails calls these accessors on itself to reset the iterators after
	 * clearing the lists.
	 */
	public static IIterator getCallHistoryIterator(CallsManager callsManager){
		return callsManager.callHistoryIterator;
	}
	public static IIterator getDetailRecordIterator(CallsManager callsManager){
		return callsManager.detailRecordIterator;
	}

	// ===========================================================
	// Constructors
	// ===========================================================
	private CallsManager(){	}
	
	/**
	 * Synchronized so that two threads arriving while instance is still null cannot each construct
	 * a manager. The static error code and outgoing flag are shared by all callers either way.
	 */
	public static synchronized CallsManager getSingletonObject(){
		if(null == instance){
			instance = new CallsManager();
		}
		return instance;
	}
	

	/**
	 * Returns the thread count that the native layer writes through a pointer. The error code is
	 * only logged, never checked, so the returned value is used whether or not the query
	 * succeeded. An exception leaves the result at 0.
	 */
	public int getNumberOfCallHistoryEntries() {
		int nCount = 0;
		try {	
			// Each native call gets its own fresh error holder, which the native function fills
			// and get_enum_KN_ERROR reads back.
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			intp number = new intp();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getNumberOfCallHistoryEntries");
			// number.cast() passes the address of the native int, so the count is written into
			// number rather than returned.
			CdeApi.KN_GetNumOfCallHistThreads(number.cast(), errorCode);
			Logger.d("com.fenmezo.calls.CallsManager", "KN_GetNumOfCallHistThreads: Error code: " + CdeApi.get_enum_KN_ERROR(errorCode));
			Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getNumberOfCallHistoryEntries--> errorCode:" + errorCode);
			
			Logger.d("com.fenmezo.calls.CallsManager", "Call History Count: " + number.value());
			nCount = number.value();
		} catch (Exception ex) {			
			ex.printStackTrace();
		}	
		// A 0 result can mean an empty history or a thrown exception. getCallhistory treats both
		// cases as nothing to load.
		return nCount;		
	}
	
	/**
	 * All three delete methods use KN_ClearAllCallHistRecs. deleteCallHistoryThread passes a
	 * thread id, deleteThreadRecord adds a record id, and this method passes neither.
	 */
	public EnumErrorType deleteCallHistory(){
		try{
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED deleteCallHistory");
            CdeApi.KN_ClearAllCallHistRecs(null, null, errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED deleteCallHistory--> errorCode:" + error);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_ClearAllCallHistRecs: " + error);
            // Only KN_SUCCESS maps to ENUM_SUCCESS. Every other native code, and any exception,
            // falls through to ENUM_FAILURE.
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
			if(cdeError == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
			
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * A null threadId is not rejected here; it reaches the native call exactly as the null in
	 * deleteCallHistory does.
	 */
	public EnumErrorType deleteCallHistoryThread(String threadId){
		try{
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED deleteCallHistoryThread");
            CdeApi.KN_ClearAllCallHistRecs(threadId, null, errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_ClearAllCallHistRecs: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED deleteCallHistoryThread--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            if(cdeError == KN_ERROR.KN_SUCCESS)
				return EnumErrorType.ENUM_SUCCESS;
			
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;		
	}

	/**
	 * Narrows the delete to a single record inside the thread by passing its id through a native
	 * unsigned int holder.
	 */
	public EnumErrorType deleteThreadRecord(String threadId, long rec_id){
		try{
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			unsigned_intp callId = new unsigned_intp();
			// assign stores rec_id in the native holder before cast() passes that holder's
			// address. For example, rec_id 17 reaches the native call as a pointer to 17.
			callId.assign(rec_id);
	  		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED deleteThreadRecord");
            CdeApi.KN_ClearAllCallHistRecs(threadId, callId.cast(), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_ClearAllCallHistRecs: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED deleteThreadRecord--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            if(cdeError == KN_ERROR.KN_SUCCESS)
            		return EnumErrorType.ENUM_SUCCESS;
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return EnumErrorType.ENUM_FAILURE;		
	}
		
	/**
	 * Reports the static code that the make*Call methods reset to KN_SUCCESS at the start of each
	 * attempt and overwrite on failure. It therefore describes only the latest call attempt; the
	 * floor, end-call and alert methods never touch it.
	 */
	public KN_ERROR getLastKnownErrorCode(){
		Logger.d("com.fenmezo.calls.CallsManager", "mLastKnownErrorCode = " + lastKnownErrorCode);
		return lastKnownErrorCode;
	}
	
	/**
	 * Returns the new call's id as a decimal string. The result is null for a null thread id, a
	 * native failure or any exception, so callers should check getLastKnownErrorCode to tell these
	 * apart.
	 */
	public String makePreArrangedGroupCall(String groupThreadId, String groupName, int enumCallScreen){
		String sCallId = null;
		try{
			// The reset comes before the null check, so a rejected null thread id returns null
			// while the stored error still reads KN_SUCCESS.
			lastKnownErrorCode = KN_ERROR.KN_SUCCESS;
			if(null == groupThreadId )
				return null;
			
			// The group is addressed by its thread id alone. The member list is a single empty
			// KN_MemberIdentity with a count of 0, unlike the ad hoc call, which sends real
			// members.
			KN_CallInfo callInfo = new KN_CallInfo();
			callInfo.setCalltype(KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL);
			callInfo.setPCalledPartyId(groupThreadId);
			callInfo.setPMemberIdentity(new KN_MemberIdentity());
			callInfo.setPMemCount(0);
			// The display name is optional; when it is null, only a log line is written and no
			// name is set on callInfo.
			if(groupName == null){
				Logger.d("com.fenmezo.calls.CallsManager", "------ Group Name is Null ------");
			}
			else
				callInfo.setDisplayName(groupName);
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			unsigned_intp callId = new unsigned_intp();
			Logger.d_call(Logger.caller_PLT, Logger.CSK1, Logger.PLT_to_CDE, "CALLED makePreArrangedGroupCall");
            // swigToEnum converts the int screen code. A value with no matching constant throws
            // IllegalArgumentException, which the catch turns into a null return with the stored
            // error left at KN_SUCCESS.
            CdeApi.KN_MakeCall(callInfo, callId.cast(), KN_UI_CALL_SCREEN.swigToEnum(enumCallScreen), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "makePreArrangedGroupCall: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED makePreArrangedGroupCall--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            // On success the flag is set first, then the native id becomes a decimal string;
            // native id 42 becomes "42", which acquireFloor and endCall later parse with
            // Long.decode.
            if( cdeError == KN_ERROR.KN_SUCCESS ) {
				setOutgoingCall(true);
				sCallId = Long.toString(callId.value());
			}else{
				// The failure code is kept for getLastKnownErrorCode, while the method itself
				// returns null.
				lastKnownErrorCode = KN_ERROR.swigToEnum(error);
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}	
		return sCallId;		
	}
	
	/**
	 * Builds the same request as makePrivateCallFromHistory, but never sets a display name.
	 */
	public String makePrivateCall(String threadId, int enumCallScreen){
		String sCallId = null;
		try{
			lastKnownErrorCode = KN_ERROR.KN_SUCCESS;
			if(null == threadId )
				return null;
			
			KN_CallInfo callInfo = new KN_CallInfo();
			callInfo.setCalltype(KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL);
			callInfo.setPCalledPartyId(threadId);
			callInfo.setPMemberIdentity(new KN_MemberIdentity());
			callInfo.setPMemCount(0);
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			unsigned_intp callId = new unsigned_intp();
			Logger.d_call(Logger.caller_PLT, Logger.CSK1, Logger.PLT_to_CDE, "CALLED makePrivateCall");
            CdeApi.KN_MakeCall(callInfo, callId.cast(), KN_UI_CALL_SCREEN.swigToEnum(enumCallScreen), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_MakeCall: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED makePrivateCall--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            if( cdeError == KN_ERROR.KN_SUCCESS ) {
				setOutgoingCall(true);
				sCallId = Long.toString(callId.value());
			}else{
				lastKnownErrorCode = KN_ERROR.swigToEnum(error);
			}
			
		}catch (Exception ex) {			
			ex.printStackTrace();
		}	
		return sCallId;		
	}
	
	/**
	 * Starts a call to an arbitrary list of contact URIs and returns the call id, with the same
	 * null and error rules as the other make*Call methods.
	 */
	public String makeAdhocGroupCall(String[] sContacts, int enumCallScreen){
		String sCallId = null;
		try {			
			lastKnownErrorCode = KN_ERROR.KN_SUCCESS;
			// A null or empty contact list is rejected before any native memory is allocated.
			if(sContacts == null || sContacts.length == 0){
				return null;
			}
			
			// Allocates one native identity per contact and stores each URI at the matching index.
			// With two contacts, slots 0 and 1 are filled and the member count becomes 2. No
			// called-party id is set for this call type.
			KN_MemberIdentity_Struct_Array mi = new KN_MemberIdentity_Struct_Array(sContacts.length);
			KN_MemberIdentity modInstance;
			for(int i=0; i<sContacts.length; i++){
				modInstance = new KN_MemberIdentity();
				modInstance.setUri(sContacts[i]);
				mi.setitem(i, modInstance);
			}		

			KN_CallInfo callInfo = new KN_CallInfo();
			callInfo.setCalltype(KN_CALL_TYPE.KN_ADHOC_GROUP_CALL);
			// The native side receives a pointer and a separate count, so the count must match the
			// array length set above.
			callInfo.setPMemberIdentity(mi.cast());
			callInfo.setPMemCount(sContacts.length);
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			unsigned_intp callId = new unsigned_intp();
			Logger.d_call(Logger.caller_PLT, Logger.CSK1, Logger.PLT_to_CDE, "CALLED makeAdhocGroupCall");
            CdeApi.KN_MakeCall(callInfo, callId.cast(), KN_UI_CALL_SCREEN.swigToEnum(enumCallScreen), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_MakeCall: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED makeAdhocGroupCall--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            if( cdeError == KN_ERROR.KN_SUCCESS ) {
				setOutgoingCall(true);
				sCallId = Long.toString(callId.value());
			}else{
				lastKnownErrorCode = KN_ERROR.swigToEnum(error);
			}
		}catch (Exception ex) {			
			ex.printStackTrace();
		}
		return sCallId;		
	}
	
	/**
	 * Long.decode accepts decimal, "0x"-prefixed hex and leading-zero octal. The ids produced by
	 * the make*Call methods are plain decimal strings. A non-numeric id throws
	 * NumberFormatException, which the catch turns into ENUM_FAILURE.
	 */
	public EnumErrorType acquireFloor(String sCallId){
		try {
			if(sCallId == null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			Logger.d("com.fenmezo.calls.CallsManager", "CDE acquireFloor - Long.decode(callId) : " + Long.decode(sCallId));
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED acquireFloor");
            CdeApi.KN_AcquireFloor(Long.decode(sCallId), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_AcquireFloor: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED acquireFloor--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            if(cdeError == KN_ERROR.KN_SUCCESS) {
                return EnumErrorType.ENUM_SUCCESS;
            }
            else if(cdeError == KN_ERROR.KN_POC_TOO_FREQUENT_FLR_REQUESTS){
            		return EnumErrorType.ENUM_TOO_MANY_FLOOR_REQUESTS;
            }
		}catch (Exception ex) {			
			ex.printStackTrace();
		}	
		return EnumErrorType.ENUM_FAILURE;
	}

	/**
	 * The id is parsed the same way as in acquireFloor. Besides success, only an unknown call id
	 * has its own result; every other native code becomes ENUM_FAILURE.
	 */
	public EnumErrorType endCall(String sCallId){
		try {
			if(sCallId == null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED endCall");
            CdeApi.KN_EndCall(Long.decode(sCallId), (short)0, errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_EndCall: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED endCall--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
        
            if(cdeError == KN_ERROR.KN_SUCCESS)
            		return EnumErrorType.ENUM_SUCCESS;
            else if (cdeError == KN_ERROR.KN_INVALID_CALL_ID){
            		return EnumErrorType.ENUM_INVALID_CALL_ID;
            }
            
		}catch (Exception ex) {			
			ex.printStackTrace();
		}	
		return EnumErrorType.ENUM_FAILURE;
	}
		
	/**
	 * Only success and failure are distinguished here; a null id, a parse error and every
	 * non-success native code all give ENUM_FAILURE.
	 */
	public EnumErrorType releaseFloor(String sCallId){
		try {
			if(sCallId == null) {
				return EnumErrorType.ENUM_FAILURE;
			}
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			Logger.d("com.fenmezo.calls.CallsManager", "CDE releaseFloor - Long.decode(callId) : " + Long.decode(sCallId));
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED releaseFloor");
            CdeApi.KN_ReleaseFloor(Long.decode(sCallId), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_ReleaseFloor: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED releaseFloor--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
        
            if(cdeError == KN_ERROR.KN_SUCCESS)
            		return EnumErrorType.ENUM_SUCCESS;
            
		}catch (Exception ex) {			
			ex.printStackTrace();
		}	
		return EnumErrorType.ENUM_FAILURE;
	}
	
	/**
	 * Maps five member-state native errors to their own results. The message id that the native
	 * layer writes into ipaMsgId is only used in the log line.
	 */
	public EnumErrorType sendInstantPersonalAlert(String threadId, int enumCallScreen){
		try {
			if(null == threadId )
				return EnumErrorType.ENUM_FAILURE;

			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			unsigned_intp ipaMsgId = new unsigned_intp();
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED sendInstantPersonalAlert");
            CdeApi.KN_SendInstantPersonalAlert(threadId, ipaMsgId.cast(), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "------------------- KN_SendInstantPersonalAlert Error Code: " + error + "IPA Sent ID"+ipaMsgId);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED sendInstantPersonalAlert--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            if ( cdeError == KN_ERROR.KN_SUCCESS)
            		return EnumErrorType.ENUM_SUCCESS;
            else if(cdeError == KN_ERROR.KN_MEMBER_DND)
            	return EnumErrorType.ENUM_MEMBER_DND;
            else if (cdeError == KN_ERROR.KN_MEMBER_OFFLINE)
            	return EnumErrorType.ENUM_MEMBER_OFFLINE;
        	else if (cdeError == KN_ERROR.KN_MEMBER_NOT_EXISTS) {
            	return EnumErrorType.ENUM_MEMBER_NOT_EXISTS;
        	}
        	else if (cdeError == KN_ERROR.KN_CDF_SUBSCRIBER_DEACTIVATED) {
            	return EnumErrorType.ENUM_CDF_SUBSCRIBER_DEACTIVATED;
        	}
	    	else if (cdeError == KN_ERROR.KN_USER_TEMPORARY_UNAVAILABLE) {
	    		return EnumErrorType.ENUM_USER_TEMPORARY_UNAVAILABLE;
	    	}
            
		}catch (Exception ex) {			
			ex.printStackTrace();
		}	
		return EnumErrorType.ENUM_FAILURE;
	}

	// Test Case to count number of thread Id
	public static int testKN_GetNumOfCallHistThreadedCallRecs(String sthreadId){
		// **************************** Call Thread Count *******************************************
		SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
		// Unlike the instance methods, nothing here catches exceptions, so a failure propagates to
		// getCallDetailRecords, whose catch handles it. The error code is only logged, and the
		// count is returned unchecked.
		intp number = new intp();
		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED testKN_GetNumOfCallHistThreadedCallRecs");
        CdeApi.KN_GetNumOfCallHistThreadedCallRecs(sthreadId, number.cast(), errorCode);
        Logger.d("com.fenmezo.calls.CallsManager", "KN_GetNumOfCallHistThreadedCallRecs: Error code: " + CdeApi.get_enum_KN_ERROR(errorCode));
        Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED testKN_GetNumOfCallHistThreadedCallRecs--> errorCode:" + CdeApi.get_enum_KN_ERROR(errorCode));
		
		Logger.d("com.fenmezo.calls.CallsManager", "Call Thread Count: " + number.value());
		// getCallDetailRecords uses this value both to size its native array and as the capacity
		// passed to the fetch.
		return number.value();
	}
	
	/**
	 * The native function returns the size directly instead of through an out-parameter, and there
	 * is no try/catch around it.
	 */
	public int getMaxNoOfAllowedParticipantsForQuickGroupCall() {
		int nSize = 0;
		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getMaxNoOfAllowedParticipantsForQuickGroupCall");
        nSize = CdeApi.KN_GetMaxAdhocGrpSizeValue();
		Logger.d("com.fenmezo.calls.CallsManager", "--- KN_GetMaxAdhocGrpSizeValue: " + nSize );
		Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getMaxNoOfAllowedParticipantsForQuickGroupCall--> size:" + nSize);
		
		return nSize;
	}


	/**
	 * Builds the same request as makePrivateCall, but also sets the display name when one is
	 * given.
	 */
	public String makePrivateCallFromHistory(String threadId, String displayName, int enumCallScreen) {
		String sCallId = null;
		try{
			lastKnownErrorCode = KN_ERROR.KN_SUCCESS;
			if(null == threadId )
				return null;
			
			KN_CallInfo callInfo = new KN_CallInfo();
			callInfo.setCalltype(KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL);
			callInfo.setPCalledPartyId(threadId);
			callInfo.setPMemberIdentity(new KN_MemberIdentity());
			callInfo.setPMemCount(0);
			if(displayName != null)
				callInfo.setDisplayName(displayName);
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			unsigned_intp callId = new unsigned_intp();
			Logger.d_call(Logger.caller_PLT, Logger.CSK1, Logger.PLT_to_CDE, "CALLED makePrivateCallFromHistory");
            CdeApi.KN_MakeCall(callInfo, callId.cast(), KN_UI_CALL_SCREEN.swigToEnum(enumCallScreen), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "KN_MakeCall: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED makePrivateCallFromHistory--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            if( cdeError == KN_ERROR.KN_SUCCESS ) {
				setOutgoingCall(true);
				sCallId = Long.toString(callId.value());
			}else{
				lastKnownErrorCode = KN_ERROR.swigToEnum(error);
			}
			
		}catch (Exception ex) {			
			ex.printStackTrace();
		}	
		return sCallId;		
	}
	
	/**
	 * Reads the static flag shared by all callers. Within this class the flag is only ever set to
	 * true, by each successful make*Call.
	 */
	public boolean isOutgoingCall() {
		Logger.d("com.fenmezo.calls.CallsManager", "------------isOutgoingCall(): " + outgoingCall);
		return outgoingCall;
	}

	public void setOutgoingCall(boolean outgoingCall) {
		// The class name is needed because the parameter shadows the static field; a bare
		// assignment would only change the parameter.
		CallsManager.outgoingCall = outgoingCall;
		Logger.d("com.fenmezo.calls.CallsManager", "------------setOutgoingCall(): " + outgoingCall);
	}	
	
	/**
	 * Entries are appended to callHistoryEntries. The iterator reset at the start empties that
	 * list, as IIterator's reset does, so each call rebuilds it.
	 */
	public ICollection getCallhistory(EnumCallType callType){
		try{
			callHistoryIterator.reset();
			// A count of 0, whether from an empty history or a failed count query, returns at once
			// without calling the native fetch.
			int nCallHistCount = getNumberOfCallHistoryEntries();
			if(nCallHistCount == 0){
				return this.firstLevelHistory;
			}
			
			// The native array has exactly nCallHistCount slots. Each slot is filled with an empty
			// record before the fetch, and getitem reads the records back by index afterwards.
			KN_CallHistRecDetailsNew_Array array = new KN_CallHistRecDetailsNew_Array(nCallHistCount);
			KN_CallHistRecDetails record;
			
			for(int i=0 ;i<nCallHistCount; i++){
				array.setitem(i, new KN_CallHistRecDetails());
			}
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
	  		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getCallhistory");
            // The count is passed as the array's capacity. The error is only logged, so after a
            // failed fetch the loop still walks the records that were filled in above.
            CdeApi.KN_GetAllCallHistThreads(nCallHistCount, array.cast(), errorCode);
            Logger.d("com.fenmezo.calls.CallsManager", "KN_GetCallHistoryEntries Error code: " + CdeApi.get_enum_KN_ERROR(errorCode));
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getCallhistory--> errorCode:" + CdeApi.get_enum_KN_ERROR(errorCode));
            
            
			
            Logger.d("com.fenmezo.calls.CallsManager", "**************** Details ****************");
			for(int i=0 ;i<nCallHistCount; i++){
				// Null records and records whose call record is null are logged and skipped, so
				// they never become entries.
				record = array.getitem(i);
				if(record == null) {
					Logger.d("com.fenmezo.calls.CallsManager", "--- record = null ----");
				}
				else{
	            KN_CallHistRec callHistRec = record.getCallRec();
	            
	      		if(callHistRec == null){
					Logger.d("com.fenmezo.calls.CallsManager", "--- callHistRec = null ----");
				}
	      		else{
	      			Logger.d("com.fenmezo.calls.CallsManager", "--- Thread ID = " + callHistRec.getThreadId());
	      			// Any record type other than the four checked below keeps this default and is
	      			// treated as a one-to-one private call.
	      			EnumCallType type = EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
	            KN_CALL_HIST_REC_TYPE historyRecType = callHistRec.getRecordType();
	            if(historyRecType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_CALL){
	    				type = EnumCallType.ENUM_ADHOC_GROUP_CALL;
	    			} else if(historyRecType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_CALL){
	    				type = EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL;
	    			} else if(historyRecType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_IPA){
	    				type = EnumCallType.ENUM_INSTANT_PERSONAL_ALERT;
	    			} else if(historyRecType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_BGC_CALL){
	    				type = EnumCallType.ENUM_BROADCAST_GROUP_CALL;
	    			}
	            
	            // ENUM_ANY_CALL_TYPE keeps every record; any other filter keeps only records of
	            // that type. For example, with the filter ENUM_ADHOC_GROUP_CALL, a GROUP_CALL
	            // record maps to ENUM_PRE_ARRANGED_GROUP_CALL and is skipped.
	            if(callType == type || callType == EnumCallType.ENUM_ANY_CALL_TYPE){
	            		KN_CALL_HIST_REC_DIR recDir = callHistRec.getCallDir();
	      			// A record with no direction is skipped entirely and never reaches the entry
	      			// list.
	      			if(recDir == null){
						Logger.d("com.fenmezo.calls.CallsManager", "--- recDir = null ----");
					}
	      			else {
					
					long nId = callHistRec.getId();
					long timestamp = callHistRec.getTimeStamp();
					
					// MISSED is the fallback, kept whenever the direction is neither IN nor OUT.
					EnumCallDirection callDir = EnumCallDirection.ENUM_MISSED;
					
					KN_CALL_HIST_REC_FLAGS recFlag = null;
					
					// Instant Personal Alerts
					if(type !=	EnumCallType.ENUM_INSTANT_PERSONAL_ALERT){		
						try{	
							recFlag = callHistRec.getFlags();	
						}catch (IllegalArgumentException ex){	
							Logger.e("com.fenmezo.calls.CallsManager", "--- IllegalArgumentException; No record Flag ---");
						}	
					}
					
					// With a flag: IN plus MISSED gives MISSED, IN with any other flag gives
					// RECEIVED, and OUT gives DIALLED. Without a flag: IN gives RECEIVED and OUT
					// gives DIALLED, so a flag-less incoming record is never reported as missed.
					if(recFlag != null){							
						if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN){
							
							if(recFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_CALL_MISSED){
								callDir = EnumCallDirection.ENUM_MISSED;
							} else{
								callDir = EnumCallDirection.ENUM_RECEIVED;
							}
						}
						else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT){							
							callDir = EnumCallDirection.ENUM_DIALLED;	
						}						
					}
					else{
						if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN){
							callDir = EnumCallDirection.ENUM_RECEIVED;
						}	
						else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT){							
							callDir = EnumCallDirection.ENUM_DIALLED;	
						}						
					}

					// The native timestamp is multiplied by 1000 to fill the millisecond field, so
					// 1700 becomes 1700000.
					PocCallEntry pEntry = new PocCallEntry(type);
					pEntry.setCallId(Long.toString(nId));
					pEntry.setCallDirection(callDir);
					pEntry.setTimestampInMsec(timestamp*1000);
					pEntry.setThreadId(callHistRec.getThreadId());
					
					String sThreadId = callHistRec.getThreadId(); // Thread ID
					// Check for originator and group name
					// Originator can be found only in case of Received Calls
	      				if(callDir == EnumCallDirection.ENUM_RECEIVED || callDir == EnumCallDirection.ENUM_MISSED){
	      					String knhh = record.getParticipants().getDisplayName();
	      					Logger.d("com.fenmezo.calls.CallsManager", "-----Call History name is ------- " +knhh);
	      					// A null or empty display name falls back to the thread id with "tel:"
	      					// removed, so "tel:+100" becomes the originator "+100".
	      					if(knhh!=null && !knhh.equals("")){
	      						pEntry.setOriginator(knhh);
	      					}else{
	      						Logger.d("com.fenmezo.calls.CallsManager", "-- ENUM_RECEIVED; originator = null ----");
	      						String phnNo = pEntry.getThreadId();
								if(phnNo!=null)
									phnNo = phnNo.replace("tel:", "");
	      						pEntry.setOriginator(phnNo);
	      					}
	      					
	      					pEntry.setOriginatorId(sThreadId);
	      					// Only private calls and alerts get a phone number. "tel:+" is removed
	      					// here, so "tel:+100" becomes "100", without the plus sign that the
	      					// originator keeps.
	      					if(type == EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL 
	  				    			|| type == EnumCallType.ENUM_INSTANT_PERSONAL_ALERT){  				    			
	  				    			// Remove tel: for Phone Number
	  				    			if(sThreadId!=null){
	  				    				sThreadId = sThreadId.replace("tel:+", "");
	  				    				pEntry.setPhoneNumber(sThreadId);
	  				    			}
	  				    		}
	      					
	      					// The group name comes from the same display name, and the group id is
	      					// the thread id. Because only null is checked, an empty display name
	      					// becomes an empty group name.
	      					if(type == EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL
	  				    			|| type == EnumCallType.ENUM_BROADCAST_GROUP_CALL){
	      						if(knhh!=null){
	      							Logger.d("com.fenmezo.calls.CallsManager", "--- Pre-Group call ; originator -----" + knhh);
	      							pEntry.setGroupname(knhh);
	      							pEntry.setGroupId(pEntry.getThreadId());
	      						}
	  				    		}
	      					
	      				}else if(callDir == EnumCallDirection.ENUM_DIALLED){
	      					
	      					// For dialled records, the called-party id is always the thread id.
	      					// The called party is the display name, even when that name is null.
	      					KN_CallHistCallParticipants participants = record.getParticipants();
	      					String displayName = participants.getDisplayName();
	      					Logger.d("com.fenmezo.calls.CallsManager", "-----Call History name is ------- " +displayName);
	      					
	      					pEntry.setCalledPartyId(sThreadId);
		      				pEntry.setCalledParty(displayName);			      					
			      				
			      			// Private Call
			      			if(type == EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL
					    			|| type == EnumCallType.ENUM_INSTANT_PERSONAL_ALERT){  				    			
					    		// Remove tel: for Phone Number
			      				if ( displayName != null) {
			      					sThreadId = sThreadId.replace("tel:", "");
			      				pEntry.setPhoneNumber(sThreadId);
			      			}
			      		}
			      		// Pre-Group Call
			      			else if(type == EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL
					    			|| type == EnumCallType.ENUM_BROADCAST_GROUP_CALL){
			      				if(displayName != null){
			      					Logger.d("com.fenmezo.calls.CallsManager", "--- Pre-Group call ; Called Party -----" + displayName);
			      					pEntry.setGroupname(displayName);	
			      					pEntry.setGroupId(sThreadId);
			      			}
			      		}
			      		// Ad Hoc Call
				      else if(type == EnumCallType.ENUM_ADHOC_GROUP_CALL){
				    	  // Ad hoc participant ids come from the participants' union via getU().
				    	  // Each non-null id is resolved to a name through ContactsManager,
				    	  // falling back to the id itself, and then has "tel:" removed.
				    	  String[] pContacts = participants.getU().getAdhocCallParticipantIds();
				    	  
				    	  if(pContacts != null){
				    		  int cSize = pContacts.length;
				    		  // The contacts interface is looked up once per record and cast to
				    		  // ContactsManager; an object of another class would throw
				    		  // ClassCastException, which the outer catch logs.
				    		  ContactsManager contactsManager = (ContactsManager)AppInterfaceFactory
				    		  											.getSingletonFactory()
				    		  											.getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE); 
				    		  for(int i1=0; i1<cSize; i1++){
				    			  if(pContacts[i1] != null){									    				  
				    				  try{
				    					  String pName = contactsManager.getAdhocPariciapantsName(pContacts[i1]);
				    					  if(pName == null)
				    						  pName = new String(pContacts[i1]);
				    					  pEntry.addParticipant(pName.replace("tel:", "")); // Replace all tel: (if any)
				    				  }catch (NullPointerException nEx) {
										nEx.printStackTrace();
				    				  }
				    				  // This runs outside the try, so an id is still recorded when
				    				  // the name lookup throws NullPointerException. The
				    				  // participant-name and participant-id lists can then differ
				    				  // in length.
				    				  pEntry.addParticipantId(pContacts[i1]);
				    			  }
				    		  }
				    	  }//end of if
				      }
	      			} // end of Originating Record
					
					// Only records that pass every check are appended, and they keep the order of
					// the native array.
					callHistoryEntries.add(pEntry);
	      			}
	      		}
			}	
			}
			}
		} catch (Exception ex) {
			// An exception stops the loop but keeps any entries already appended, and the same
			// collection is still returned below.
			Logger.d("com.fenmezo.calls.CallsManager", ex);
		}	
		return firstLevelHistory;
	}

	public ICollection getCallDetailRecords(String threadId){
		try{
			// Unlike getCallhistory, there is no early return for a count of 0: a zero-length
			// array is allocated and the native fetch still runs.
			detailRecordIterator.reset();
			Logger.d("com.fenmezo.calls.CallsManager", "testKN_GetCallHistThreadedCallRecs: " + threadId);	
			int nThreadCount = testKN_GetNumOfCallHistThreadedCallRecs(threadId);
			KN_CallHistRecNew_Array array = new KN_CallHistRecNew_Array(nThreadCount);
			KN_CallHistRec record;
			
			for(int i=0 ;i<nThreadCount; i++){
				array.setitem(i, new KN_CallHistRec());
			}
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
	  		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getCallDetailRecords");
            // threadId selects the thread, and nThreadCount is both the array length and the
            // maximum number of records the fetch may write.
            CdeApi.KN_GetCallHistThreadedCallRecs(threadId, nThreadCount, array.cast(), errorCode);
            Logger.d("com.fenmezo.calls.CallsManager", "KN_GetCallHistThreadedCallRecs Error code: " + CdeApi.get_enum_KN_ERROR(errorCode));
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getCallDetailRecords--> errorCode:" + CdeApi.get_enum_KN_ERROR(errorCode));
            
			
			Logger.d("com.fenmezo.calls.CallsManager", "**************** Details **************** Thread Count " + nThreadCount);
			long id;
			// Declared outside the loop and reset at the start of each record.
			boolean bgcStats = false;
			for(int i=0 ;i<nThreadCount; i++) {
				bgcStats = false;
				record = array.getitem(i);
				if(record!=null){
				
				KN_CALL_HIST_REC_DIR recDir = record.getCallDir();
		
				// A record with no direction is skipped and adds nothing to the list.
				if(recDir == null){
					Logger.d("com.fenmezo.calls.CallsManager", "--- recDir = null ----");
				}
				else{
					EnumCallType type = EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
					KN_CALL_HIST_REC_TYPE recType = record.getRecordType();
					
					if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_CALL){
						type = EnumCallType.ENUM_ADHOC_GROUP_CALL;
					} else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_CALL){
						type = EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL;
					} else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_IPA){
						type = EnumCallType.ENUM_INSTANT_PERSONAL_ALERT;
					} else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_BGC_CALL){
						type = EnumCallType.ENUM_BROADCAST_GROUP_CALL;
					}
					
						// The record's own id serves both as the delivery-report key and as the
						// value stored through setThreadID below.
						id = record.getId();
					
					PocCallDetailRecord pocCallDetailRecord = new PocCallDetailRecord(type);
					// The record is appended before its fields are set. If a later step throws,
					// the partly filled record stays in the list and the outer catch ends the
					// loop.
					callDetailRecords.add(pocCallDetailRecord);
					// The caller name is applied whatever the direction; getUpdatedRecordDetails,
					// by contrast, blanks the originator for dialled records.
					String callerName = record.getCallerName();
					if(callerName!=null){
						pocCallDetailRecord.setOriginator(callerName);
					}
					KN_CALL_HIST_REC_FLAGS recFlag = null;
					EnumCallDirection callDir = EnumCallDirection.ENUM_MISSED;
					// Instant Personal Alerts
					if(type !=	EnumCallType.ENUM_INSTANT_PERSONAL_ALERT){		
						try{	
							recFlag = record.getFlags();	
						}catch (IllegalArgumentException ex){	
							Logger.e("com.fenmezo.calls.CallsManager", "--- IllegalArgumentException; No record Flag ---");
						}	
					}
					
					if(recFlag!=null){
						if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN){
							
							if(recFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_CALL_MISSED){
								callDir = EnumCallDirection.ENUM_MISSED;
								
							} else {
								callDir = EnumCallDirection.ENUM_RECEIVED;
							}
						}
						else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT){							
							callDir = EnumCallDirection.ENUM_DIALLED;	
							// The broadcast-statistics flag is only noticed on outgoing records;
							// on incoming records it just counts as a non-missed flag.
							if(recFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_BGC_STATS_RECVD){
								bgcStats = true;
							}
						}
						
					}else {
						if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN){
							callDir = EnumCallDirection.ENUM_RECEIVED;
						}	
						else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT){							
							callDir = EnumCallDirection.ENUM_DIALLED;	
						}
					}

					
					// The delivery report is fetched only when the feature switch is on, the
					// record is a broadcast call and this outgoing record carries a
					// BGC_STATS_RECVD flag.
					if(GlobalSettingsAgent.IS_BGC_FEATURE_ENABLED && 
							type == EnumCallType.ENUM_BROADCAST_GROUP_CALL
							&& bgcStats){
						// Get Failure count
						getDeliveryReport(threadId, id, pocCallDetailRecord);
					}

					// The duration is stored as given, while the time is multiplied by 1000 in the
					// same way as the entry timestamps in getCallhistory.
					pocCallDetailRecord.setCallDirection(callDir);
					pocCallDetailRecord.setCallType(type);
					pocCallDetailRecord.setCallDuration(record.getDurationInSecs());
					pocCallDetailRecord.setCallTime(record.getTimeStamp()*1000);
					pocCallDetailRecord.setThreadID(id);
					
				}
				}
				
			}			
		}catch (Exception ex){
			Logger.d("com.fenmezo.calls.CallsManager", ex);	
		}
		// The collection is returned on both the success and the exception paths.
		return secondLevelHistory;
	}
	
	public void getUpdatedRecordDetails(int recordIndex){
		try{
			// Removing any objects from call history list
		    // Before adding the object 
			getCallHistoryEntryList(this).clear();
			getCallHistoryIterator(this).reset();
			
			// Removing detail objects from call history detail list
			// Before adding the object
			getCallDetailRecordList(this).clear();
			getDetailRecordIterator(this).reset();
			
			KN_CallHistRecDetails record = new KN_CallHistRecDetails();
			
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
	  		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED getUpdatedRecordDetails");
            // The native layer fills a single Java-allocated details struct for the given index.
            // The error code is only logged and not checked.
            CdeApi.KN_GetCallHistRecDetails(recordIndex, record, errorCode);
            Logger.d("com.fenmezo.calls.CallsManager", "KN_GetCallHistRecDetails Error code: " + CdeApi.get_enum_KN_ERROR(errorCode));
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED getUpdatedRecordDetails--> errorCode:" + CdeApi.get_enum_KN_ERROR(errorCode));
				
            // There is no null check here. A null call record throws NullPointerException, which
            // the final catch prints, and both lists then stay empty.
            KN_CallHistRec callHistRec = record.getCallRec();
            
            EnumCallType type = EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
            
            KN_CALL_HIST_REC_TYPE historyRecType = callHistRec.getRecordType();
            if(historyRecType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_CALL){
    				type = EnumCallType.ENUM_ADHOC_GROUP_CALL;
    			} else if(historyRecType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_CALL){
    				type = EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL;
    			} else if(historyRecType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_IPA){
    				type = EnumCallType.ENUM_INSTANT_PERSONAL_ALERT;
    			} else if(historyRecType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_BGC_CALL){
    				type = EnumCallType.ENUM_BROADCAST_GROUP_CALL;
    			}
            
      		KN_CALL_HIST_REC_DIR recDir = callHistRec.getCallDir();
      			// A null direction is only logged; processing goes on, and since null is neither
      			// IN nor OUT, the entry ends up MISSED.
      			if(recDir == null){
					Logger.d("com.fenmezo.calls.CallsManager", "--- recDir = null ----");
				}
      			
					
					long nId = callHistRec.getId();
					long timestamp = callHistRec.getTimeStamp();
					
					EnumCallDirection callDir = EnumCallDirection.ENUM_MISSED;
					boolean bgcStats = false;
					KN_CALL_HIST_REC_FLAGS recFlag = null;
					
					// Instant Personal Alerts
					if(type !=	EnumCallType.ENUM_INSTANT_PERSONAL_ALERT){		
						try{	
							recFlag = callHistRec.getFlags();	
						}catch (IllegalArgumentException ex){	
							Logger.e("com.fenmezo.calls.CallsManager", "--- IllegalArgumentException; No record Flag ---");
						}	
					}
					
					if(recFlag != null){							
						if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN){
							
							if(recFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_CALL_MISSED){
								callDir = EnumCallDirection.ENUM_MISSED;
							} else{
								callDir = EnumCallDirection.ENUM_RECEIVED;
							}
						}
						else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT){							
							callDir = EnumCallDirection.ENUM_DIALLED;	
							if(recFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_BGC_STATS_RECVD) {
								bgcStats = true;
							}
						}						
					}
					else{
						if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN){
							callDir = EnumCallDirection.ENUM_RECEIVED;
						}	
						else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT){							
							callDir = EnumCallDirection.ENUM_DIALLED;	
						}						
					}

					PocCallEntry pEntry = new PocCallEntry(type);
					pEntry.setCallId(Long.toString(nId));
					pEntry.setCallDirection(callDir);
					pEntry.setTimestampInMsec(timestamp*1000);
					pEntry.setThreadId(callHistRec.getThreadId());
					
					String sThreadId = callHistRec.getThreadId(); // Thread ID
					Logger.d("com.fenmezo.calls.CallsManager", "-----Call History callingPartId is ------- " +sThreadId);
					// Check for originator and group name
	      				if(callDir == EnumCallDirection.ENUM_RECEIVED || callDir == EnumCallDirection.ENUM_MISSED){
	      					String knhh = record.getParticipants().getDisplayName();
	      					Logger.d("com.fenmezo.calls.CallsManager", "-----Call History name is ------- " +knhh);
	      					if(knhh!=null && !knhh.equals("")){
	      						pEntry.setOriginator(knhh);
	      						pEntry.setCalledParty(knhh);
	      					} else {
	      						Logger.d("com.fenmezo.calls.CallsManager", "-- ENUM_RECEIVED; originator = null ----");
	      						String phnNo = pEntry.getThreadId();
								if(phnNo!=null)
									phnNo = phnNo.replace("tel:", "");
	      						pEntry.setCalledParty(phnNo);
	      						pEntry.setOriginator(phnNo);
	      					}
	      					
	      					// Here the originator id and called-party id are set only for private
	      					// calls and alerts, and only when the thread id is non-null.
	      					if(type == EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL 
	  				    			|| type == EnumCallType.ENUM_INSTANT_PERSONAL_ALERT){  				    			
	  				    			// Remove tel: for Phone Number
	      						if(sThreadId!=null){
	      							pEntry.setPhoneNumber(sThreadId.replace("tel:+", ""));
	      							pEntry.setOriginatorId(sThreadId);
	      							pEntry.setCalledPartyId(sThreadId);
	      						}
	      					}
	      					
	      					if(type == EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL
	  				    			|| type == EnumCallType.ENUM_BROADCAST_GROUP_CALL){
	      						if(knhh!=null){
	      							Logger.d("com.fenmezo.calls.CallsManager", "--- Pre-Group call ; originator -----" + knhh);
	      							pEntry.setGroupname(knhh);
	      							pEntry.setGroupId(pEntry.getThreadId());
	      						}
	      					}
	      					
	      				}else if(callDir == EnumCallDirection.ENUM_DIALLED){
	      					
	      					KN_CallHistCallParticipants participants = record.getParticipants();
	      					Logger.d("com.fenmezo.calls.CallsManager", "-----participants size ------- " +participants.getNumOfAdhocParticipants());
	      					String displayName = participants.getDisplayName();
	      					Logger.d("com.fenmezo.calls.CallsManager", "-----Call History name is ------- " +displayName);
	      					
	      					// The originator is blanked only when a display name exists; both ids
	      					// are set to the thread id in every case.
	      					if(displayName!=null)
	      						pEntry.setOriginator("");
		      				pEntry.setOriginatorId(sThreadId);
		      				pEntry.setCalledPartyId(sThreadId);
		      				pEntry.setCalledParty(displayName);
			      				
			      			// Private Call
			      			if(type == EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL
					    			|| type == EnumCallType.ENUM_INSTANT_PERSONAL_ALERT){  				    			
					    		// Remove tel: for Phone Number
				      				if(displayName!=null)
				      					pEntry.setPhoneNumber(sThreadId.replace("tel:", ""));
			      		}
			      		// Pre-Group Call
			      			else if(type == EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL
					    			|| type == EnumCallType.ENUM_BROADCAST_GROUP_CALL){
			      				if(displayName != null){
			      					Logger.d("com.fenmezo.calls.CallsManager", "--- Pre-Group call ; Called Party -----" + displayName);
			      					pEntry.setGroupname(displayName);	
			      					pEntry.setGroupId(sThreadId);
			      			}
			      		}
			      		// Ad Hoc Call
				      else if(type == EnumCallType.ENUM_ADHOC_GROUP_CALL){
				    	  String[] pContacts = participants.getU().getAdhocCallParticipantIds();
				    	  
				    	  if(pContacts != null){
				    		  int cSize = pContacts.length;
				    		  ContactsManager contactsManager = (ContactsManager)AppInterfaceFactory
				    		  											.getSingletonFactory()
				    		  											.getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE); 
				    		  for(int i=0; i<cSize; i++){
				    			  if(pContacts[i] != null){									    				  
				    				  try{
				    					  String pName = contactsManager.getAdhocPariciapantsName(pContacts[i]);
				    					  if(pName == null)
				    						  pName = new String(pContacts[i]);
				    					  pEntry.addParticipant(pName.replace("tel:", "")); // Replace all tel: (if any)
				    				  }catch (NullPointerException nEx) {
										nEx.printStackTrace();
				    				  }
				    				  pEntry.addParticipantId(pContacts[i]);
				    			  }
				    		  }
				    	  }//end of if
				      }
	      			} // end of Originating Record
					
					// The entry is appended before the detail record is built. If the detail step
					// throws, the entry list keeps one element and the detail list stays empty.
					getCallHistoryEntryList(this).add(pEntry);
	      			
	      			// **************************************  Creating detail record *********************
	      			long id = callHistRec.getId();
	      			
					// The detail record is built from the same native record and direction.
					// Dialled calls get an empty originator; other calls get the caller name when
					// it is non-null.
					PocCallDetailRecord pocCallDetailRecord = new PocCallDetailRecord(type);
					pocCallDetailRecord.setCallDirection(callDir);
					
					if(callDir == EnumCallDirection.ENUM_DIALLED)
						pocCallDetailRecord.setOriginator("");
					else {
						String callerName = callHistRec.getCallerName();
						if(callerName!=null){
							pocCallDetailRecord.setOriginator(callerName);
						}
					}
					
					// The delivery report is keyed by the record's own thread id here, whereas
					// getCallDetailRecords uses the thread id it was given.
					if(GlobalSettingsAgent.IS_BGC_FEATURE_ENABLED &&
							type == EnumCallType.ENUM_BROADCAST_GROUP_CALL
							&& bgcStats){
						// Get Failure count
						getDeliveryReport(callHistRec.getThreadId(), id, pocCallDetailRecord);
					}
					
					pocCallDetailRecord.setCallType(type);
					pocCallDetailRecord.setCallDuration(callHistRec.getDurationInSecs());
					pocCallDetailRecord.setCallTime(timestamp*1000);
					pocCallDetailRecord.setThreadID(id);
					
					// Adding the detail record last means the detail list is filled only after
					// every earlier step has succeeded.
					getCallDetailRecordList(this).add(pocCallDetailRecord);
			
					Logger.d("com.fenmezo.calls.CallsManager", "------ Exit getUpdatedRecordDetails------");
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	
	/**
	 * Returns the same collection that getCallhistory fills and returns.
	 */
	public ICollection getFirstLevelHistroyCollection() {
	    return firstLevelHistory;
	}
	
	public ICollection getSecondLevelHistroyCollection() {
	    return secondLevelHistory;
	}

	/**
	 * Clears both collections together, and only when both are non-null.
	 */
	public void clearHistoryObjects() {
		if(this.firstLevelHistory != null && this.secondLevelHistory!= null) {
			this.firstLevelHistory.clear();
			this.secondLevelHistory.clear();
		}
	}
	
	/**
	 * Fills the broadcast delivery counts on a detail record. On any non-success code the record
	 * is left untouched, so its stats-available flag keeps whatever value it already had.
	 */
	public void getDeliveryReport(String threadId, long id, IPocCallDetailRecord pocCallDetailRecord){
		try{
		SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
		KN_Delivery_Report deliveryRep = new KN_Delivery_Report();
		Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.UI_to_CDE, "CALLED KN_GetDeliveryReport");
        // The native layer fills the Java-allocated report for the given thread and record id.
        CdeApi.KN_GetDeliveryReport(threadId, id, deliveryRep, errorCode);
		int error = CdeApi.get_enum_KN_ERROR(errorCode);
		Logger.d_call(Logger.caller_CDE, Logger.plugin_CDE, Logger.CDE_to_UI, "RETURNED ->" + "KN_GetDeliveryReport " + error);
		KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
        // The cast assumes a PocCallDetailRecord; any other IPocCallDetailRecord would throw
        // ClassCastException, which the catch prints, leaving the record without statistics.
        if ( cdeError == KN_ERROR.KN_SUCCESS ){
        		((PocCallDetailRecord)pocCallDetailRecord).setIsBGCStatsAvailable(true);
        		((PocCallDetailRecord)pocCallDetailRecord).setBGCFailureMissed(deliveryRep.getNoOfFailCntMissed());
        		((PocCallDetailRecord)pocCallDetailRecord).setBGCFailureOffline(deliveryRep.getNoOfFailCntOffline());
        		((PocCallDetailRecord)pocCallDetailRecord).setBGCFailureReject(deliveryRep.getNoOfFailCntRejected());
        		((PocCallDetailRecord)pocCallDetailRecord).setBGCFailureUnavailable(deliveryRep.getNoOfFailCntUnavailable());
        		((PocCallDetailRecord)pocCallDetailRecord).setBGCSuccess(deliveryRep.getNoOfSuccessfulCalls());
        		((PocCallDetailRecord)pocCallDetailRecord).setTotalMemCount(deliveryRep.getTotalCount());
        		Logger.d("com.fenmezo.calls.CallsManager", "--- getDeliveryReport error code:"+error);
        }
		}catch (Exception ex) {			
			ex.printStackTrace();
		}	
	}

	/**
	 * Builds the same request as makePreArrangedGroupCall and follows the same null, error and
	 * outgoing-flag rules. Only the call type differs.
	 */
	public String makeBroadcastGroupCall(String groupThreadId, String groupName,int enumCallScreen) {
		String sCallId = null;
		try{
			// The reset comes before the null check, so a null group thread id returns null while
			// the stored error still reads KN_SUCCESS.
			lastKnownErrorCode = KN_ERROR.KN_SUCCESS;
			if(null == groupThreadId )
				return null;
			
			KN_CallInfo callInfo = new KN_CallInfo();
			callInfo.setCalltype(KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL);
			callInfo.setPCalledPartyId(groupThreadId);
			callInfo.setPMemberIdentity(new KN_MemberIdentity());
			callInfo.setPMemCount(0);
			if(groupName == null){
				Logger.d("com.fenmezo.calls.CallsManager", "------ Group Name is Null ------");
			}
			else
				callInfo.setDisplayName(groupName);
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			unsigned_intp callId = new unsigned_intp();
			Logger.d_call(Logger.caller_PLT, Logger.CSK1, Logger.PLT_to_CDE, "CALLED makeBroadcastGroupCall");
            CdeApi.KN_MakeCall(callInfo, callId.cast(), KN_UI_CALL_SCREEN.swigToEnum(enumCallScreen), errorCode);
            int error = CdeApi.get_enum_KN_ERROR(errorCode);
            Logger.e("com.fenmezo.calls.CallsManager", "makeBroadcastGroupCall: " + error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED makeBroadcastGroupCall--> errorCode:" + error);
            KN_ERROR cdeError = KN_ERROR.swigToEnum(error);
            // On success the flag is set and the native id becomes a decimal string; on failure
            // the code is stored for getLastKnownErrorCode.
            if( cdeError == KN_ERROR.KN_SUCCESS ) {
				setOutgoingCall(true);
				sCallId = Long.toString(callId.value());
			}else{
				lastKnownErrorCode = KN_ERROR.swigToEnum(error);
			}
		}catch (Exception ex) {			
			ex.printStackTrace();
		}	
		return sCallId;		
	}
}
