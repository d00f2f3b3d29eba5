/*
 * Static helpers that turn contacts, groups, call history, call alerts, favorite results and
 * talk-group settings into org.json payloads. Most methods wrap one JSONObject in a one-element
 * JSONArray. A JSONException is caught inside each method, so the caller gets an empty or partly
 * filled result rather than an exception. The two history builders read parent call entries and
 * their detail records through the calls manager from AppInterfaceFactory, then call
 * clearHistoryObjects once the walk is done. The only field is the log tag, so calls share no
 * state of their own.
 */
package com.bravera.ttalk.util;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumCampingState;
import com.fenmezo.api.EnumGroupAttrType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.api.interfaces.IPoCContact;
import com.fenmezo.api.interfaces.IPocGroup;
import com.fenmezo.calls.PocBgcDR;
import com.fenmezo.calls.PocCallDetailRecord;
import com.fenmezo.calls.PocCallEntry;
import com.fenmezo.groups.PocGroupMember;
import com.bravera.ttalk.dataholder.PoCAlert;
import com.bravera.ttalk.db.ImageColorDBHelper;
import com.bravera.ttalk.interfaces.INativeContact;
import com.bravera.ttalk.interfaces.INativeContactMember;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static conversion methods and the log tag, so it keeps no per-call state between
 * conversions.
 */
public class JSONObjectData {

	/**
	 * Log tag passed to every Logger call in this class.
	 */
	private static final String TAG = "com.bravera.ttalk.util.JSONObjectData";

	//Converts native contact data into JSON data
	public static JSONArray getNativeContactsArray(ICollection array) {
		
		// A null collection yields null, not an empty array, so callers must handle both a null
		// and an empty result.
		if(array == null) return null;
		
		// The size is read once and items are fetched by index, so the loop assumes the collection
		// does not change while it runs.
		int arraySize = array.size();
		JSONArray rootContacts = new JSONArray();
		JSONObject jsonContact = null;
		JSONArray numbers = null;
		JSONObject number = null;
		String name = null;
		String id = null;
		
		for(int i = 0; i < arraySize ; i++) {
			
			// The cast assumes every item is an INativeContact; any other type throws
			// ClassCastException, which the JSONException handler below does not catch.
			INativeContact contact = (INativeContact) array.getItemAt(i);
			jsonContact = new JSONObject();
			numbers = new JSONArray();
			
			// The try sits inside the loop, so a JSONException affects one contact only: the trace
			// is printed and the partly filled object is still appended below.
			try {
				
				name = contact.getName();
				jsonContact.put("displayName", name);
				id = contact.getContactId();
				jsonContact.put("id", id);
				
				//A single iterator is taken from the members collection and used for every pass
				IIterator memberItr = contact.getMembers().iterator();
				while(memberItr.hasNext()) {
					
					// A new object is made for each member, so a contact with two numbers gives
					// phoneNumbers [{"value":n1},{"value":n2}].
					number = new JSONObject();
					INativeContactMember telUri = (INativeContactMember) memberItr.getNext();
					String num = telUri.getNumber();
					
					number.put("value", num);
					numbers.put(number);
				}
				
				// If the contact has no members and no error occurs, phoneNumbers is still
				// written, as an empty array.
				jsonContact.put("phoneNumbers", numbers);
				}
				catch (JSONException e)
						{
					      e.printStackTrace();
						}
				
				rootContacts.put(jsonContact);
			}
			
			// Holds one object per input item, in collection order; an empty collection gives [].
			return rootContacts;
		}
	
	//Returns INCOMING call data in a JSONArray form
	public static JSONArray getInComingCallData(String displayName,String mdn, String originatorName, long callId, int callType ,String id){
		
		JSONObject InComingCall = null;
		JSONArray inComingCallArray = null;
		
		try {
			
			// The array is created before the keys are set and filled only after all of them
			// succeed, so a JSONException returns an empty array, not null.
			inComingCallArray = new JSONArray();
			InComingCall = new JSONObject();

			InComingCall.put("displayName", displayName);
			InComingCall.put("mdn", mdn);
			InComingCall.put("originatorName", originatorName);
			// The long call id is stored as a JSON number; the id parameter goes out under the key
			// groupId.
			InComingCall.put("callId", callId);
			InComingCall.put("callType", callType);
			InComingCall.put("groupId", id);

			inComingCallArray.put(InComingCall);
			Logger.d(TAG, "getInComingCallData JSON array :: " + inComingCallArray);

		} catch (JSONException e) {
			Logger.d(TAG, e);
		}

		return inComingCallArray;
	}
	
	//	Returns contact data JSONArray when there is a presence status change
	public static JSONArray getContactPresenceChangeData( String teluri, int presence ) { 
		
		JSONObject contactPresenceObject = null;
		JSONArray contactPresenceArray = null;
		try{  
			// As in the incoming-call builder, a failure while setting keys leaves the returned
			// array empty.
			contactPresenceArray = new JSONArray();
			contactPresenceObject = new JSONObject();

			contactPresenceObject.put( "teluri", teluri );
			contactPresenceObject.put("presence", presence);
			contactPresenceArray.put(contactPresenceObject);
			Logger.d(TAG, "Presence change Array = " + contactPresenceArray);
		}
		catch ( JSONException e ){ 
			Logger.d(TAG, e);
		}
		return contactPresenceArray;
	}

	//Returns Individual contact info in the JSONArray
	public static JSONArray getContactJsonArray(IPoCContact c) { 
		
		// Read outside the try, so a null contact or a null tel URI throws NullPointerException
		// here or at the prefix check, uncaught.
		String telUri = c.getTelUri();
		JSONObject person = null;
		JSONArray contactArray = null;
		
		try {    
			
			contactArray = new JSONArray();
			person = new JSONObject();
			person.put("subsName", c.getName());
			// Only mdn drops the "tel:" prefix, e.g. "tel:5551234" becomes "5551234"; teluri below
			// still holds the raw value with the prefix.
			if(telUri.startsWith("tel:")){ 
				telUri = telUri.substring(4);
			}
			person.put("mdn", telUri);
			// Presence, subscription and privilege enums are sent as their getInt() codes.
			person.put("presence", c.getPresence().getInt());
			person.put("subscriptionType", c.getSubscriptionType().getInt());
			person.put("favorite", c.isFavourite() );
			person.put("teluri", c.getTelUri());
			person.put("privilegeType", c.getMemberPrivilegeType().getInt());
			// Color and avatar are written as decimal strings, not JSON numbers.
			person.put("color", Integer.toString(c.getColor()));
			person.put("avatar", Long.toString(c.getAvatar()));
			contactArray.put(person);
			Logger.d(TAG, "Contact JSON array = " + contactArray.toString());
		}
		catch ( JSONException e ){ 
			Logger.d(TAG, e);
		}
		
		return contactArray;
	}
	
	//Returns group details JSON Array
	public static JSONArray getGroupOpJsonArray( IPocGroup grp ){
		
		ICollection memberArr = null;
		JSONArray memberJsonArr = null;
		JSONObject groupDetails = null;
		JSONArray parentArray=null;
		
		try {
			
			parentArray = new JSONArray();
			groupDetails = new JSONObject();
			// A null group leaves the returned array empty.
			if (grp != null)
			{
				groupDetails.put("groupName", grp.getName());
				groupDetails.put("id", grp.getId());
				groupDetails.put("favorite", grp.isFavourite());
				groupDetails.put("subscriptionType", grp.getSubscriptionType().getInt());
				groupDetails.put("privilegeType", grp.getPrivilegeType().getInt());
				groupDetails.put("color", Integer.toString(grp.getColor()));
				groupDetails.put("avatar", Long.toString(grp.getAvatar()));
				
				memberArr = grp.getMembers();
				
				// When the members collection is null, memberJsonArr stays null, and the org.json
				// put of a null value removes the key, so "members" and "memb" are both absent.
				if ( null != memberArr ) { 
					
					memberJsonArr = new JSONArray();
					
					//For broadcast groups the member count is given independent of the group members collection
					if( grp.getGroupAttrType().getInt() == EnumGroupAttrType.ENUM_GRP_ATTR_BROADCAST.ordinal() ) {
						
						groupDetails.put( "memb", grp.getGroupMemberCount() );

					} else {
						
						// Counts every entry, including the null entries skipped below, so memb
						// can be larger than the length of the members array; e.g. 3 entries with
						// one null gives memb 3 and two member objects.
						groupDetails.put( "memb", memberArr.size() );
					}
					
					//Add the members into the group members json array
					IIterator itr = memberArr.iterator();
					
					while(itr.hasNext()) {
						
						// The cast assumes every entry is a PocGroupMember.
						PocGroupMember modelmember = (PocGroupMember) itr.getNext();
						
						if(modelmember != null) {
							
							JSONObject member= new JSONObject();
							member.put( "subsName", modelmember.getName() );
							// mdn here holds the member id, whereas the contact builder derives
							// mdn from the tel URI.
							member.put( "mdn", modelmember.getId() );
							member.put( "presence", modelmember.getPresence().getInt() );
							member.put( "privilegeType", modelmember.getMemberPrivilegeType().getInt()  );
							member.put( "avatar", "" );
							member.put( "teluri", modelmember.getTelUri() );
							member.put("color", Integer.toString(modelmember.getColor()));
							member.put("avatar", Long.toString(modelmember.getAvatar()));
							memberJsonArr.put(member);
						}
					}
				}
				groupDetails.put("members", memberJsonArr );
				parentArray.put(groupDetails);
				Logger.d(TAG, "Group ADD / EDIT JSONARRAY :: " + parentArray );
			}
		}
		catch( JSONException e ) {
			Logger.d(TAG, e);
		}
		
		return parentArray;
	}
	

	//Returns History records as a JSONArray in the Initial state
	//All the data is returned in this case
	public static JSONArray getHistoryRecordsJsonArrayInitial(){ 
		
		// Created before the try, so a JSONException part way through returns the records already
		// appended instead of null.
		JSONArray finalArray = null;	//final array holding the parent and details
		finalArray = new JSONArray();	
		
		try {
		
		//Get the interface objects
		Logger.d(TAG, "-----Entry getHistoryRecordsJsonArrayInitial ----");
		
		// The factory returns a generic interface object; the cast assumes the calls slot holds an
		// ICallsManager.
		ICallsManager callsimpl = (ICallsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
				EnumAppInterface.ENUM_CALLS_INTERFACE);

		//Get the History collection
		ICollection historyCollection = callsimpl.getCallhistory(EnumCallType.ENUM_ANY_CALL_TYPE);

		Logger.d(TAG, "-----History records collection size() : " + historyCollection.size());
		
		IIterator historyCollectionIter = historyCollection.iterator();
		PocCallEntry historyRecord = null;
		JSONObject historyRecordParentNode = null; 	//Parent node of the history data


			// Each non-null entry becomes one parent node; null entries are skipped, and their
			// fresh object is discarded.
			while ( historyCollectionIter.hasNext() ) {    //Iterate over the history collection

				historyRecord = (PocCallEntry)historyCollectionIter.getNext();
				EnumCallType historyRecordType; //Label/name of the history object
				historyRecordParentNode = new JSONObject();   //To store the details of parent and nested details	

				if (historyRecord != null) {

					historyRecordParentNode.put("timeStamp", Long.toString(historyRecord.getTimestampInMsec()));

					historyRecordType = historyRecord.getCallType();
					
					//Get the singleton helper object
					ImageColorDBHelper imageColorSingleton = ImageColorDBHelper.getSingletonObject();

					// Color and avatar are looked up by thread id only for group, alert and
					// private calls; any other type, such as broadcast, gets neither key in this
					// builder.
					switch(historyRecordType) {

					case ENUM_PRE_ARRANGED_GROUP_CALL :
					case ENUM_ADHOC_GROUP_CALL :{ 
						
						historyRecordParentNode.put("color", Integer.toString( imageColorSingleton.getColor( historyRecord.getThreadId() ) ) );
						historyRecordParentNode.put("avatar", Long.toString( imageColorSingleton.getAvatar( historyRecord.getThreadId() ) ) );

						break;
					}

					case ENUM_INSTANT_PERSONAL_ALERT : 
					case ENUM_ONE_TO_ONE_PRIVATE_CALL : { 
					
						historyRecordParentNode.put("color",  Integer.toString( imageColorSingleton.getColor( historyRecord.getThreadId() ) ) );
						historyRecordParentNode.put("avatar", Long.toString( imageColorSingleton.getAvatar( historyRecord.getThreadId() ) ) );

						break;
					}
					}

					historyRecordParentNode.put("calltype", historyRecordType.getInt());
					historyRecordParentNode.put("callDirection", historyRecord.getCallDirection().getInt());
					historyRecordParentNode.put("calledParty", historyRecord.getCalledParty());
					historyRecordParentNode.put("groupName", historyRecord.getGroupname());
					historyRecordParentNode.put("calledPartyId", historyRecord.getCalledPartyId());
					historyRecordParentNode.put("callId", historyRecord.getCallId());
					// Here id is always the group id, whatever the call type; the idle builder
					// uses the originator id for alerts and private calls.
					historyRecordParentNode.put("id", historyRecord.getGroupId());
					
					historyRecordParentNode.put("originator" , historyRecord.getOriginator());
					historyRecordParentNode.put("originatorId" , historyRecord.getOriginatorId());
					
					historyRecordParentNode.put("phoneNumber", historyRecord.getPhoneNumber());
					historyRecordParentNode.put("threadId", historyRecord.getThreadId());
					
					final String[] participants_array = historyRecord.getParticipants();
					final String[] participants_ids_array = historyRecord.getParticipantIds();

					// The participants key is written only when both arrays exist. The loop runs
					// over the ids length and reads names with the same index, so the names array
					// must be at least as long as the ids array.
					if(participants_array != null && participants_ids_array != null) {

						Logger.d(TAG, "History Participants Not NULL!!");

						final int len = participants_ids_array.length;
						JSONArray participants =  new JSONArray();

						for( int p = 0; p < len; p++ ) {

							JSONObject participantElement = new JSONObject();
							participantElement.put("name", participants_array[p]);
							participantElement.put("id", participants_ids_array[p]);
							participants.put(participantElement);
						}
						historyRecordParentNode.put("participants", participants);
					}

					//Get the Detail collection
					ICollection historyDetailCollection = callsimpl.getCallDetailRecords(historyRecord.getThreadId());
					PocCallDetailRecord historyDetailRecord = null; //Store a child node of the history detail collection

					JSONArray detailArray = new JSONArray();	//JSONArray to the data of the whole detail collection
					IIterator historyDetailCollectionIter = historyDetailCollection.iterator();

					Logger.d(TAG, "History-detail records collection size() : "+historyDetailCollection.size());

						// A null detail record still adds an empty {} to details, unlike the
						// parent loop, which drops null entries.
						while( historyDetailCollectionIter.hasNext() ) {

							historyDetailRecord = (PocCallDetailRecord)historyDetailCollectionIter.getNext();   //Get one detail record from the detail collection
							JSONObject detailObject = new JSONObject();

							if ( historyDetailRecord != null ) {	//null-check

								// A delivery report is added only when the feature flag is on,
								// this detail is itself a broadcast call, stats are available, and
								// the report object is non-null.
								if ( ( GlobalSettingsAgent.IS_BGC_FEATURE_ENABLED ) && historyDetailRecord.getCallType() == EnumCallType.ENUM_BROADCAST_GROUP_CALL  && historyDetailRecord.isBGCStatsAvailable() ) {

									//Add these into the json object
									JSONObject deliveryReport = new JSONObject();
									PocBgcDR bgcDeliveryReport = historyDetailRecord.getBGCDR(); 
									
									if ( bgcDeliveryReport != null ) {
										
										deliveryReport.put("success", bgcDeliveryReport.getSuccessCount());
										deliveryReport.put("failure", bgcDeliveryReport.getFailureReject() );
										deliveryReport.put("total", bgcDeliveryReport.getTotalMemCount());
										
										detailObject.put("delivery_report", deliveryReport);
									}
								}

								// Duration and call time are written as strings, while
								// timeStampOrig below keeps the raw long as a number.
								detailObject.put("callDuration", Long.toString(historyDetailRecord.getCallDuration()));
								detailObject.put("timeStampOne", Long.toString(historyDetailRecord.getCallTime()));
								detailObject.put("timeStampTwo", Long.toString(historyDetailRecord.getCallTime()));
								detailObject.put("threadId", historyDetailRecord.getThreadID());
								detailObject.put("callDirection", historyDetailRecord.getCallDirection().getInt());
								detailObject.put("callType", historyDetailRecord.getCallType().getInt());
								detailObject.put("originator", historyDetailRecord.getOriginator());
								detailObject.put("timeStampOrig", historyDetailRecord.getCallTime());

							} //End of null check for detail record

							detailArray.put(detailObject);      //Finally add the detail record to the details array

						} //End of while loop over details

					historyRecordParentNode.put("details", detailArray);

					finalArray.put(historyRecordParentNode);

				}	//End of IF check for Calllentry

			} //End of while loop on CallEntries

		//Clear history threads
		ICallsManager callsImpl = (ICallsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
				EnumAppInterface.ENUM_CALLS_INTERFACE);
		// Runs only after every entry has been converted; an earlier JSONException skips straight
		// to the catch, so in that case the history objects are not cleared.
		callsImpl.clearHistoryObjects();

		} catch (JSONException e) {
			Logger.d(TAG, e);
		}

		//Return the History threads JSONArray
		return finalArray;
	}

	//Returns History records as a JSONArray in the Idle state
	public static JSONArray getHistoryRecordsJsonArrayIdle() {

		JSONArray finalArray = null;	// final array holding the parent and details
		// Starts empty, so an error before the loop returns [] and an error inside it returns the
		// entries finished so far.
		finalArray = new JSONArray();	// Blank json array

		try {

		ICallsManager callsimpl = (ICallsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
				EnumAppInterface.ENUM_CALLS_INTERFACE);

		// Reads the first-level collection, which needs no call-type filter, unlike the initial
		// builder.
		ICollection historyCollection = callsimpl.getFirstLevelHistroyCollection();

		Logger.d(TAG, "History records collection size() : "+historyCollection.size());
		IIterator historyCollectionIter = historyCollection.iterator();
		PocCallEntry historyRecord = null;
		JSONObject historyRecordParentNode = null; 	//Parent node of the history data

			// Loop over the history collection
			while( historyCollectionIter.hasNext() ) {
				
				historyRecord = (PocCallEntry)historyCollectionIter.getNext();
				EnumCallType historyRecordType; // Label/name of the history object
				
				historyRecordParentNode = new JSONObject(); 	// To store the details of parent and nested details

				if (historyRecord != null) {

					historyRecordParentNode.put("timeStamp", Long.toString(historyRecord.getTimestampInMsec()));
					historyRecordType = historyRecord.getCallType();
					
					//Get the singleton helper object
					ImageColorDBHelper imageColorSingleton = ImageColorDBHelper.getSingletonObject();

					// Add the data based on history collection First level type (Group or Private)
					switch(historyRecordType) {

					case ENUM_PRE_ARRANGED_GROUP_CALL : 
					case ENUM_BROADCAST_GROUP_CALL :	//Merged the Pre-arranged and Broadcast group call
					case ENUM_ADHOC_GROUP_CALL :{ 

						historyRecordParentNode.put("color", Integer.toString( imageColorSingleton.getColor( historyRecord.getThreadId() ) ) );
						historyRecordParentNode.put("avatar", Long.toString( imageColorSingleton.getAvatar( historyRecord.getThreadId() ) ) );
						historyRecordParentNode.put("id", historyRecord.getGroupId());

						break;
					}

					case ENUM_INSTANT_PERSONAL_ALERT : 
					case ENUM_ONE_TO_ONE_PRIVATE_CALL : { 

						historyRecordParentNode.put("color",  Integer.toString( imageColorSingleton.getColor( historyRecord.getThreadId() ) ) );
						historyRecordParentNode.put("avatar", Long.toString( imageColorSingleton.getAvatar( historyRecord.getThreadId() ) ) );
						historyRecordParentNode.put("id", historyRecord.getOriginatorId());

						break;
					}
					}

					historyRecordParentNode.put("calltype", historyRecordType.getInt());
					historyRecordParentNode.put("callDirection", historyRecord.getCallDirection().getInt());
					historyRecordParentNode.put("calledParty", historyRecord.getCalledParty());
					historyRecordParentNode.put("groupName", historyRecord.getGroupname());
					historyRecordParentNode.put("calledPartyId", historyRecord.getCalledPartyId());
					historyRecordParentNode.put("callId", historyRecord.getCallId());
					
					historyRecordParentNode.put("originator" , historyRecord.getOriginator());
					historyRecordParentNode.put("originatorId" , historyRecord.getOriginatorId());
					
					historyRecordParentNode.put("phoneNumber", historyRecord.getPhoneNumber());
					historyRecordParentNode.put("threadId", historyRecord.getThreadId());
					
					final String[] participants_array = historyRecord.getParticipants();
					final String[] participants_ids_array = historyRecord.getParticipantIds();

					// Same pairing rule as in the initial builder: the ids length bounds the loop,
					// and names are read at the same index.
					if(participants_array != null && participants_ids_array != null) {

						Logger.d(TAG, "History Participants Not NULL!!");
						final int len = participants_ids_array.length;
						JSONArray participants =  new JSONArray();

						for( int p = 0; p < len; p++ ) {

							JSONObject participantElement = new JSONObject();
							participantElement.put("name", participants_array[p]);
							participantElement.put("id", participants_ids_array[p]);
							participants.put(participantElement);

						}	//End for-loop

						historyRecordParentNode.put("participants", participants);
						
					} else {		//Created blank JSONArray
						
						// Unlike the initial builder, this one always writes participants, as []
						// when either array is missing.
						historyRecordParentNode.put("participants", new JSONArray());
					}

					// Get the Detail collection
					ICollection historyDetailCollection = callsimpl.getSecondLevelHistroyCollection();

					PocCallDetailRecord historyDetailRecord = null; // Store a child node of the history detail collection

					JSONArray detailArray = new JSONArray();	// JSONArray to the data of the whole detail collection
					IIterator historyDetailCollectionIter = historyDetailCollection.iterator();

					Logger.d(TAG, "History-detail records collection size() : "+historyDetailCollection.size());

						while( historyDetailCollectionIter.hasNext() ) {

							historyDetailRecord = (PocCallDetailRecord)historyDetailCollectionIter.getNext();   //Get one detail record from the detail collection

							JSONObject detailObject = new JSONObject();

							if ( historyDetailRecord != null ) {	// null-check

								//Add color, avatar and id based on the parent call type
								switch(historyRecordType) {
								case ENUM_PRE_ARRANGED_GROUP_CALL :
								case ENUM_ADHOC_GROUP_CALL :{

									detailObject.put("color", Integer.toString( imageColorSingleton.getColor( historyRecord.getThreadId() ) ) );
									detailObject.put("avatar", Long.toString( imageColorSingleton.getAvatar( historyRecord.getThreadId() ) ) );
									detailObject.put("id", historyRecord.getGroupId());

									break;
								}

								case ENUM_BROADCAST_GROUP_CALL : {

									detailObject.put("color", Integer.toString( imageColorSingleton.getColor( historyRecord.getThreadId() ) ) );
									detailObject.put("avatar", Long.toString( imageColorSingleton.getAvatar( historyRecord.getThreadId() ) ) );
									detailObject.put("id", historyRecord.getGroupId());

									// Unlike the initial builder, the detail's own call type is
									// not checked here; the flag, stats availability and a
									// non-null report are enough.
									if ( ( GlobalSettingsAgent.IS_BGC_FEATURE_ENABLED ) && historyDetailRecord.isBGCStatsAvailable() ) {

										//Add these into the json object
										PocBgcDR bgcDeliveryReport = historyDetailRecord.getBGCDR(); 
										if ( bgcDeliveryReport != null )  { 
											
											JSONObject deliveryReport = new JSONObject();
											deliveryReport.put("success", bgcDeliveryReport.getSuccessCount());
											deliveryReport.put("failure", bgcDeliveryReport.getFailureReject());
											deliveryReport.put("total", bgcDeliveryReport.getTotalMemCount());
											detailObject.put("delivery_report", deliveryReport);
										}
									}
									break;
								}

								case ENUM_INSTANT_PERSONAL_ALERT : 
								case ENUM_ONE_TO_ONE_PRIVATE_CALL : { 

									detailObject.put("color", Integer.toString( imageColorSingleton.getColor( historyRecord.getThreadId() ) ) );
									detailObject.put("avatar", Long.toString( imageColorSingleton.getAvatar( historyRecord.getThreadId() ) ) );
									detailObject.put("id", historyRecord.getOriginatorId());
									break;
								}
								}

								detailObject.put("callDuration", Long.toString(historyDetailRecord.getCallDuration()));
								detailObject.put("timeStampOne", Long.toString(historyDetailRecord.getCallTime()));
								detailObject.put("timeStampTwo", Long.toString(historyDetailRecord.getCallTime()));
								detailObject.put("threadId", historyDetailRecord.getThreadID());
								detailObject.put("callDirection", historyDetailRecord.getCallDirection().getInt());
								detailObject.put("callType", historyDetailRecord.getCallType().getInt());
								detailObject.put("originator", historyDetailRecord.getOriginator());
								detailObject.put("timeStampOrig", historyDetailRecord.getCallTime());

							} 	// End of null check for detail record

							// As before, a null detail record still adds an empty object.
							detailArray.put(detailObject);   //Add the detail record to the details array

						} // End of while loop over details

					historyRecordParentNode.put("details", detailArray);

					finalArray.put(historyRecordParentNode);

				}	//End of If-check on Call Record

			} //End of while loop on CallEntries

		Logger.d(TAG, "History Threads = " + finalArray + " Array length=" + finalArray.length());
		//Clear history threads
		
		ICallsManager callsImpl = (ICallsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
				EnumAppInterface.ENUM_CALLS_INTERFACE);
		
		// Clearing happens after the array is fully built and logged, so the returned JSON no
		// longer depends on the cleared objects.
		callsImpl.clearHistoryObjects();
		Logger.d(TAG, "------------Clear History objects-----------" );

		} catch (JSONException e) {
			Logger.d(TAG, e);
		}

		//Return the json array
		return finalArray;
	}

	//Returns Incomming call alert info
	public static JSONObject getCallAlertJsonArray(PoCAlert alert, boolean isDeviceLocked) {
		
		// Returns a single JSONObject, not an array, and it is created before the try, so a
		// failure still returns whatever keys were set.
		JSONObject jsArray = new JSONObject();
		
		// This handler catches any Exception, so a null alert or a null enum getter ends the build
		// early without throwing to the caller.
		try 
		{
			jsArray.put("displayName", alert.getDisplayName());
			jsArray.put("teluri", alert.getTelUri());
			jsArray.put("name", alert.getName());
			jsArray.put("alertType", alert.getType().getInt());
			jsArray.put("callType", alert.getCallType().getInt());
			jsArray.put("timeStamp", alert.getPocAlertTimeInMilliSecs());
			// The lock status goes out as the string "true" or "false", not a JSON boolean.
			jsArray.put("deviceLockStatus", String.valueOf(isDeviceLocked));
			// Queue size is read from the alert queue singleton at build time.
			jsArray.put("alertQueueSize", PoCAlertQueue.getSingletonObject().size());
		}
		catch(Exception e) {
			Logger.e(TAG, "Error in getCallAlertJsonArray() :: " + e.getMessage() );
		}
		Logger.d(TAG, "getCallAlertJson = " + jsArray);
		return jsArray;
	}
	
	//Returns Add / Delete favorite to the UI
	public static JSONArray getFavoriteJsonArray(Vector success, Vector failure) {
		
		// Result shape: success ids [a,b] and no failures give
		// [{"success":[{"id":a},{"id":b}]},{"failure":[]}].
		JSONArray parentArray = null;
		JSONArray successChildJsonArray = null;
		JSONObject childObj = null;

		try {
			// Look for success records from platform
			successChildJsonArray = new JSONArray();
			// A null vector throws here; the catch-all below turns any such error into a null
			// return, not an empty array.
			for (int i = 0; i < success.size(); i++) {
				JSONObject childNumObj = new JSONObject();
				childNumObj.put("id", success.get(i));
				successChildJsonArray.put(childNumObj);
			}
			//success array create finished

			//Look for failure record from platform.
			JSONArray failureChildJsonArray = new JSONArray();
			for (int i = 0; i < failure.size(); i++) {
				JSONObject childNumObj = new JSONObject();
				childNumObj.put("id", failure.get(i));
				failureChildJsonArray.put(childNumObj);
			}
			//failure array creation finished

			parentArray = new JSONArray();
			childObj = new JSONObject();
			// putOpt skips null values, but both arrays are always created above, so both keys are
			// always present.
			childObj.putOpt("success", successChildJsonArray);
			JSONObject childObjTwo = new JSONObject();
			childObjTwo.putOpt("failure", failureChildJsonArray);

			parentArray.put(childObj);
			parentArray.put(childObjTwo);

			Logger.d(TAG, "Favorite JSON from Platform to UI = " + parentArray);
		} 
		catch (Exception e) {
			Logger.d(TAG, "Error in getFavoriteJsonArray() :: " + e);
			return null;
		}
		
		return parentArray;
	}
	
	//Returns TGS data as a JSONArray
	public static JSONArray getTalkGroupJsonArray(int errorCode) {
		
		JSONArray talkGroupArray = null;
		JSONObject talkGroupObj = null;
		
		try {

			talkGroupArray = new JSONArray();
			talkGroupObj = new JSONObject();

			//Refer the global settings
			talkGroupObj.put("tgs_enabled", POCMisc.getInstance().getTgsEnabled());
			// The group id comes from global settings, not from the groups manager as in the
			// initial talk-group builder.
			talkGroupObj.put("talk_group_id", GlobalSettingsAgent.getSingletonObject().getCampGroupId());
			
			// Zero means no error, so errorCode is written only for a non-zero code.
			if (errorCode != 0) {
				talkGroupObj.put("errorCode", errorCode);
			}

			talkGroupArray.put(talkGroupObj);

		}  catch (JSONException e) {
			e.printStackTrace();
		}

		return talkGroupArray;
	}
	
	//Returns TGS data in initial state as JSONArray
	public static JSONArray getTalkGroupJsonArrayInitial() {

		JSONArray talkGroupArray = null;
		JSONObject talkGroupObj = null;
		try {

			talkGroupArray = new JSONArray();
			talkGroupObj = new JSONObject();
			// The cast assumes the groups slot holds an IGroupsManager.
			IGroupsManager groupMgrImp = (IGroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
			EnumCampingState campingstate = groupMgrImp.getCampingState();
			
			// ON and OFF both report the camped group id and differ only in tgs_enabled;
			// NOT_ALLOWED sends false and an empty id.
			if (campingstate == EnumCampingState.ENUM_CAMPING_STATE_ON) {

				talkGroupObj.put("tgs_enabled", true);
				talkGroupObj.put("talk_group_id", groupMgrImp.getCampedGroupId());
			} 
			else 
				if (campingstate == EnumCampingState.ENUM_CAMPING_STATE_OFF) {

					talkGroupObj.put("tgs_enabled", false);
					talkGroupObj.put("talk_group_id", groupMgrImp.getCampedGroupId());
				} 
				else 
					if (campingstate == EnumCampingState.ENUM_CAMPING_STATE_NOT_ALLOWED) {

						talkGroupObj.put("tgs_enabled", false);
						talkGroupObj.put("talk_group_id", "");
					}

			// For any camping state other than the three checked, the appended object has no keys,
			// giving [{}].
			talkGroupArray.put(talkGroupObj);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return talkGroupArray;
	}
	
	
}
