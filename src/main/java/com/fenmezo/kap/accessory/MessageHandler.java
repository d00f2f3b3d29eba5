/*
 * Parses semicolon-separated KEY=VALUE messages from an accessory into one shared, process-wide
 * instance, and builds the reply strings sent back. messageParser stores each recognised key (ET,
 * VI, SI, TI, AT, MN, FC, FR, CT, IN, UR, CV) in a field, and the getters read those fields back.
 * onSendAck and onSendRequest echo the last parsed SI, VI and TI, so a message must be parsed
 * before a reply that should carry its identifiers is built. onSendRequest also checks the FR bit
 * mask, so FR must arrive before outgoing requests are wanted. Every reply ends with ";" and a
 * carriage return.
 */
package com.fenmezo.kap.accessory;

import com.fenmezo.kap.accesory.interfaces.EnumEventAck;
import com.fenmezo.kap.accesory.interfaces.EnumEventAckStatus;
import com.fenmezo.kap.accesory.interfaces.EnumEventRequests;
import com.fenmezo.kap.accesory.interfaces.EnumTransportInterface;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.Logger;


/**
 * Singleton whose fields hold the state of the most recently parsed messages; a new message
 * overwrites only the fields whose keys it carries.
 */
public class MessageHandler {

	private static final String TAG = "com.fenmezo.kap.accessory.accessory";

	private MessageHandler() {}

	/**
	 * Created lazily by getMsgHandlerInstance, which is synchronized so concurrent first calls
	 * share one instance.
	 */
	private static MessageHandler instance = null; 

	/**
	 * Holds an intent action string chosen by setEventType, or "NONE" when the ET code is unknown
	 * or an EA key was seen.
	 */
	private String  eventType = "NONE"; 
	private final String  ackType = "NONE"; 
	/**
	 * SI, VI and TI start at -1 until a message supplies them, so a reply built before any parse
	 * carries -1 for each.
	 */
	private int     sessionIdentifier = -1; 
	private int     versionIdentifier = -1;
	private int     transactionIdentifier = -1;
	/**
	 * Stays null until an AT of 1, 2 or 3 arrives; other AT codes leave the previous value.
	 */
	private String   accessoryType = null; 
	private String   modelName = null; 
	private long	featureCapabilities = -1;
	/**
	 * Bit mask from the FR key; IsFeaturesRequested tests single bits of it. The initial -1 has
	 * every bit set.
	 */
	private long 	featuresRequested = -1;
	/**
	 * Selects how IN and UR are read: 0 or 1 gives a single entry, 2 gives the full list.
	 */
	private int 	callType = 0;
	/**
	 * Raw comma-separated IN value; parsed into ints only when getIndex or getAdhocGroupCallIndex
	 * is called.
	 */
	private String  indexValues = null;
	private String  uriList = null;
	private String clientVersion = null;
	private EnumTransportInterface interfaceType = EnumTransportInterface.ENUM_INVALID_INTERFACE;

	public static synchronized MessageHandler getMsgHandlerInstance() {

		if ( instance == null ) {
			instance = new MessageHandler();
		}
		return instance;
	}





	/**
	 * Splits pCmd on ";" and each part on "=", then stores the value by key. For "ET=102;SI=5" the
	 * event type becomes the key-down action and sessionIdentifier 5. A non-numeric value for a
	 * numeric key throws NumberFormatException out of the method, leaving keys earlier in the
	 * message already applied.
	 */
	public int messageParser(String pCmd, int pCmdLen) {

		if (pCmd != null) 
		{
			// Trimming strips a trailing carriage return or spaces so the last pair's value parses
			// as a number.
			pCmd = pCmd.trim();
			String urMessage = ("UR");
			// A message without a UR key clears the previous URI list. Every other field keeps its
			// value from earlier messages when its key is absent.
			if (!(pCmd.startsWith(urMessage + "=") || pCmd.contains(";" + urMessage + "="))) 
				uriList = null;
			// String.split drops trailing empty strings, so a message ending in ";" yields no
			// extra empty part.
			String pcmdparts[] = pCmd.split(";");   

			for (int i = 0; i < pcmdparts.length; i++) {
				if (pcmdparts[i] == null && pcmdparts[i] == " ") 
					continue; 

				// Only exactly two pieces are accepted: "MN=" gives one piece and "MN=a=b" gives
				// three, and both are logged and skipped, keeping the old value.
				String msgPair[]= pcmdparts[i].split("=");
				if(msgPair.length == 2) 
				{
					String pParamValue = msgPair[0];
					String pEventTypeValue = msgPair[1];

					Logger.i(TAG, "getEventType(): pParamvalue " + msgPair[0] + " pEventTypeValue " + msgPair[1]);
					if (pParamValue.equals("ET")) 
					{     
						int    pEventType1 = Integer.parseInt(pEventTypeValue);
						setEventType(pEventType1);   
					}

					else if (pParamValue.equals("VI")) 
					{
						versionIdentifier = Integer.parseInt(pEventTypeValue);
					}

					else if (pParamValue.equals("SI")) 
					{  
						sessionIdentifier = Integer.parseInt(pEventTypeValue);
					}

					else if (pParamValue.equals("TI")) 
					{  
						transactionIdentifier = Integer.parseInt(pEventTypeValue);
					}

					else if (pParamValue.equals("EA")) 
					{
						// An EA key, whatever its value, sets the event type to "NONE" through
						// setEventType's default branch.
						int pEventType = -1;
						setEventType(pEventType);
					}


					else if (pParamValue.equals("AT")) {
						int pAccessoryType = Integer.parseInt(pEventTypeValue);  
						Logger.i(TAG, "Accessory Type -- pAccessoryType " + pAccessoryType);

						// Codes outside 1 to 3 match no case and leave accessoryType as it was.
						switch(pAccessoryType) {
						case 1: accessoryType = "CASE";
						break;
						case 2: accessoryType = "TOOLS";
						break;
						case 3: accessoryType = "RSM";
						break;
						}
					}
					else if ( pParamValue.equals("MN"))
					{
						modelName = pEventTypeValue; 
					}

					else if ( pParamValue.equals("FC"))
					{
						featureCapabilities = Long.parseLong(pEventTypeValue);
					}

					else if(pParamValue.equals("FR"))
					{
						featuresRequested = Long.parseLong(pEventTypeValue);
					}

					else if(pParamValue.equals("CT"))
					{
						callType = Integer.parseInt(pEventTypeValue);
					}

					else if(pParamValue.equals("IN"))
					{
						indexValues = pEventTypeValue;
					}
					else if(pParamValue.equals("UR"))
					{
						uriList = pEventTypeValue;
					}
					else if(pParamValue.equals("CV"))
					{
						clientVersion = pEventTypeValue;
					}
					else 
					{
						Logger.i(TAG, "No Match found");
					}
				}
				else
				{
					Logger.i(TAG, "MsgData is not good");
				}
			}
		}
		return 0;
	}






	/**
	 * Codes 100 to 113 each select one action string; any other code, including the -1 passed for
	 * EA, resets eventType to "NONE".
	 */
	private void setEventType(int pEventType) {

		// maps the received ET code to the matching intent action
		switch(pEventType) {
		case 100:   Logger.d(TAG, "in setEventType(): Setting ET = PTT Key Down");
		eventType = "poc.kap.action.Init";
		break;
		case 101:    Logger.d(TAG, "in setEventType(): Setting ET = PTT Call Setup");
		eventType = "poc.kap.action.ptt_call_setup";
		break;
		case 102:    Logger.d(TAG, "in setEventType(): Setting ET = PTT Key Down");
		eventType = "poc.kap.action.ptt_key_down";
		break;
		case 103:    Logger.d(TAG, "in setEventType(): Setting ET = PTT Key Up");
		eventType = "poc.kap.action.ptt_key_up";
		break;
		case 104:    Logger.d(TAG, "in setEventType(): Setting ET = End call");
		eventType = "poc.kap.action.ptt_end_call";
		break;
		case 105:    Logger.d(TAG, "in setEventType(): Setting ET = End call");
		eventType = "poc.kap.action.send_ipa";
		break;
		case 106:    Logger.d(TAG, "in setEventType(): Setting ET = JOG DIAL UP");
		eventType = "poc.kap.action.ptt_jog_dial_up";
		break;
		case 107:    Logger.d(TAG, "in setEventType(): Setting ET = JOG DIAL DOWN");
		eventType = "poc.kap.action.ptt_jog_dial_down";
		break;
		case 108:    Logger.d(TAG, "in setEventType(): Setting ET = EMERGENCY");
		eventType = "poc.kap.action.ptt_emergency";
		break;
		case 109:    Logger.d(TAG, "in setEventType(): Setting ET = EMERGENCY");
		eventType = "poc.kap.action.speaker_on";
		break;
		case 110:    Logger.d(TAG, "in setEventType(): Setting ET = EMERGENCY");
		eventType = "poc.kap.action.speaker_off";
		break;
		case 111:    Logger.d(TAG, "in setEventType(): Setting ET = EMERGENCY");
		eventType = "poc.kap.action.presence_dnd";
		break;
		case 112:    Logger.d(TAG, "in setEventType(): Setting ET = EMERGENCY");
		eventType = "poc.kap.action.presence_available";
		break;
		case 113:    Logger.d(TAG, "in setEventType(): Setting ET = EMERGENCY");
		eventType = "poc.kap.action.logout";
		break;
		default:    eventType = "NONE";
		break;

		}
	}


	/////////////////////// Getters ////////////////////////////////////////////////////////////        

	//Get Event type.  
	public String getEventType() {      
		return eventType;

	}   

	//Get Acknowledgement type
	public String getAckType() {
		Logger.d(TAG, "in getEventType(): Event type = NONE");    
		return ackType;
	}
	

	public int getSessionIdentifier() {
		Logger.d(TAG, "in getSessionIdentifier(): SI = " + sessionIdentifier);
		return sessionIdentifier;
	}

	public int getVersionIdentifier() {
		Logger.d(TAG, "in getVersionIdentifier(): VI = " + versionIdentifier);
		return      versionIdentifier;
	}

	public int getTransactionIdentifier() {
		Logger.d(TAG, "in getTransactionIdentifier(): TI = " + transactionIdentifier);
		return     transactionIdentifier;
	}

	public String   getAccessoryType()  {
		Logger.d(TAG, "in getAccessoryType(): AT = " + accessoryType);
		return accessoryType;
	}      

	public String   getModelName()  {
		Logger.d(TAG, "in getModelName(): MN = " + modelName);
		return      this.modelName;
	}

	public long getFeatureCapabilities() {
		Logger.d(TAG, "in getFeatureCapabilities(): FC = " + featureCapabilities);
		return      featureCapabilities;
	}
	public long getFeaturesRequested()
	{
		Logger.d(TAG, "in getFeaturesRequested(): FC = " + featuresRequested );
		return      featuresRequested;
	}

	/**
	 * Maps each request type to one bit of featuresRequested, from bit 1 to bit 13 in declaration
	 * order; bit 0 is never read. With FR=6 (binary 110), bits 1 and 2 are set, so the
	 * register-success and register-failed requests return true and the rest return false.
	 */
	public boolean IsFeaturesRequested(EnumEventRequests frRequest)
	{
		boolean bRet = true;
		Logger.d(TAG, "in IsFeaturesRequested(): FR = " + featuresRequested );

		switch(frRequest) {
		case ENUM_EVENT_REGISTER_SUCCESS_REQ:
			bRet = (checkBit(featuresRequested, 1)) ? true : false;
			break;
		case ENUM_EVENT_REGISTER_FAILED_REQ:
			bRet = (checkBit(featuresRequested, 2)) ? true : false;
			break;
		case ENUM_EVENT_INCOMING_CALL_REQ:
			bRet = (checkBit(featuresRequested, 3)) ? true : false;
			break;
		case ENUM_EVENT_IPA_RECEIVED_REQ:
			bRet = (checkBit(featuresRequested, 4)) ? true : false;
			break;
		case ENUM_EVENT_TALK_PERMITTED_REQ:
			bRet = (checkBit(featuresRequested, 5)) ? true : false;
			break;
		case ENUM_EVENT_FIRST_AUDIO_PACKET_REQ:
			bRet = (checkBit(featuresRequested, 6)) ? true : false;
			break;
		case ENUM_EVENT_TALK_BURST_ENDED_REQ:
			bRet = (checkBit(featuresRequested, 7)) ? true : false;
			break;
		case ENUM_EVENT_CALL_ENDED_REQ:
			bRet = (checkBit(featuresRequested, 8)) ? true : false;
			break;
		case ENUM_EVENT_VOLUME_UP_REQ:
			bRet = (checkBit(featuresRequested, 9)) ? true : false;
			break;
		case ENUM_EVENT_VOLUME_DOWN_REQ:
			bRet = (checkBit(featuresRequested, 10)) ? true : false;
			break;
		case ENUM_EVENT_WAKEUP_REQ:
			bRet = (checkBit(featuresRequested, 11)) ? true : false;
			break;
		case ENUM_EVENT_SLEEP_REQ:
			bRet = (checkBit(featuresRequested, 12)) ? true : false;
			break;
		case ENUM_EVENT_ACCESSORY_QUERY_REQ:
			bRet = (checkBit(featuresRequested, 13)) ? true : false;
			break;
		default:
			Logger.e(TAG, "Invalid request parameters recieved! ");
			bRet = false;
			break;
		}
		return bRet; 
	}	

	/**
	 * Shifts 1 left by position as a long, so positions 0 to 63 address each bit of the mask; e.g.
	 * checkBit(8, 3) is true because 8 is 1 shifted left by 3.
	 */
	public static boolean checkBit(long mybyte, int position){
		return(((1L << position) & mybyte) != 0L);      
	}

	public int   getCallType()
	{
		Logger.d(TAG, "in getCallType(): CT = " + callType );
		return callType; 
	}

	/**
	 * For call type 0 or 1 returns the first comma-separated IN entry, e.g. IN="4,7" gives 4; for
	 * any other call type, or when IN was never set, returns 0.
	 */
	public int getIndex()
	{
		Logger.d(TAG, "in getIndex(): IN = " + this.indexValues );

		int location = 0;
		if (indexValues != null)
		{
			String indexarray[] = indexValues.split(",");      
			if(( getCallType() == 0) || ( getCallType() == 1))
				location = Integer.parseInt(indexarray[0]);
		}
		return location; 
	}

	/**
	 * Copies the three known transports into the field; a null argument makes the enum switch
	 * throw NullPointerException.
	 */
	public void setInterfaceType(EnumTransportInterface interfaceType)
	{
		switch(interfaceType)
		{
		case ENUM_BT_INTERFACE:
			this.interfaceType = EnumTransportInterface.ENUM_BT_INTERFACE;
			break;
		case ENUM_IPC_INTERFACE:
			this.interfaceType = EnumTransportInterface.ENUM_IPC_INTERFACE;
			break;
		case ENUM_INVALID_INTERFACE:
			this.interfaceType = EnumTransportInterface.ENUM_INVALID_INTERFACE;
			break;
		default:
			break;
		}
	}

	public EnumTransportInterface getInterfaceType()
	{

		return this.interfaceType;
	}

	/**
	 * Only for call type 2: IN="4,7" becomes {4, 7}. Any other call type or an unset IN returns
	 * null, and a non-numeric entry throws NumberFormatException.
	 */
	public int[] getAdhocGroupCallIndex()
	{ 
		Logger.d(TAG, "in getIndex(): IN = " + this.indexValues );

		int locations[] = null;
		int i =0;
		if (indexValues != null)
		{
			locations = null;
			String indexarray[] = indexValues.split(",");      
			if(getCallType() == 2)
			{ 
				locations = new int[indexarray.length];
				for (i = 0; i < indexarray.length; i++)
				{
					locations[i] = Integer.parseInt(indexarray[i]);         
				}
				return locations;
			}
		}
		return null;

	}
	/**
	 * Only for call type 2 returns every comma-separated UR entry as an array; otherwise null.
	 */
	public  String[]  getAdhocURIList()
	{
		Logger.d(TAG, "in getURIList(): URI = " + this.uriList );
		int i = 0;
		String[] locations = null;
		if (uriList != null)
		{
			// uriList is cleared by messageParser whenever a message lacks UR, so this reflects
			// only the latest message.
			String uriListR[] = uriList.split(",");              
			if(getCallType() == 2)
			{  
				locations = new String[uriListR.length];
				for (i = 0; i < uriListR.length; i++)
				{
					locations[i] = (uriListR[i]);         
				}
				return locations;
			}
		}
		return null;
	}    



	/**
	 * For call type 0 or 1 returns the first UR entry, e.g. UR="a,b" gives "a"; otherwise null.
	 */
	public String getURIList() {
		Logger.d(TAG, "in getURIList(): URI = " + this.uriList );

		String location = null;        
		if (uriList != null)
		{
			String uriListR[] = uriList.split(",");              
			if(( getCallType() == 0) || ( getCallType() == 1))
				location = (uriListR[0]);
		}
		return location;   
	}



	public String   getClientVersion()  {
		Logger.d(TAG, "in getClientVersion(): CV = " + this.clientVersion);
		return      this.clientVersion;
	}


	/**
	 * Builds the reply for an accessory event, e.g. a key-down success with SI=5, VI=1, TI=9 gives
	 * "EA=102;SI=5;VI=1;TI=9;SC=0;" followed by a carriage return.
	 */
	public String onSendAck(EnumEventAck btventack, EnumEventAckStatus ackStatus) {

		Logger.i(TAG, "onSendAck()" + "- EnumBtEventAck "  + btventack.name() +  "EnumBtEventAckStatus" +  ackStatus.name());
		String ack = new String("");

		switch(btventack)    {

		// Only the init acknowledgement appends CV, taken from the platform build version.
		case ENUM_EVENT_INIT_ACK:                   ack = "EA=100" + 
		";CV=" + DroidApiManager.getInstance().getBuildVersion() ;break;
		case ENUM_EVENT_PTT_CALL_SETUP_ACK:         ack = "EA=101"; break;
		case ENUM_EVENT_PTT_KEY_DOWN_ACK:           ack = "EA=102";                break;
		case ENUM_EVENT_PTT_KEY_UP_ACK:             ack = "EA=103";          break;
		case ENUM_EVENT_PTT_END_CALL_ACK:           ack = "EA=104";                    break;
		case ENUM_EVENT_SEND_IPA_ACK:               ack = "EA=105";                    break;
		case ENUM_EVENT_JOG_DIAL_UP_ACK:            ack = "EA=106";                 break;
		case ENUM_EVENT_JOG_DIAL_DOWN_ACK:          ack = "EA=107";               break;
		case ENUM_EVENT_EMERGENCY_ACK:              ack = "EA=108";                   break;
		case ENUM_EVENT_SPEAKER_ON_ACK:             ack = "EA=109";                  break; 
		case ENUM_EVENT_SPEAKER_OFF_ACK:            ack = "EA=110";                 break;
		case ENUM_EVENT_PRESENCE_DND_ACK:           ack = "EA=111";                break;
		case ENUM_EVENT_PRESENCE_AVAILABLE_ACK:     ack = "EA=112";          break;
		case ENUM_EVENT_LOGOUT_ACK:                 ack = "EA=113";                      break;
		default:                                    ack = "EA=";                               break;
		}

		// The identifiers come from the last parsed message, so replies match the accessory's
		// current session and transaction.
		ack += ";" + "SI" + "=" + getSessionIdentifier();  
		ack += ";" + "VI" + "=" + getVersionIdentifier();
		ack += ";" + "TI" + "=" + getTransactionIdentifier();

		switch(ackStatus)
		{
		case ENUM_EVENT_SUCCESS:                    ack += ";" + "SC" + "=" + "0"; break;
		case ENUM_EVENT_FAILURE:                    ack += ";" + "SC" + "=" + "1"; break;
		// An unrecognised status leaves SC with an empty value but still completes the string.
		default:                                    ack += ";" + "SC" + "=" ; 
		Logger.e(TAG, "Invalid Acknowledgement parameters recieved! "); break;
		}

		ack += ";";

		ack += "\r";   
		return ack;
	}

	/**
	 * Returns null when the accessory did not set the matching FR bit, so callers must check for
	 * null before sending. Otherwise the string is the ET code from 201 to 213 plus SI, VI and TI,
	 * e.g. "ET=203;SI=5;VI=1;TI=9;" and a carriage return.
	 */
	public String onSendRequest(EnumEventRequests btventrequest) {

		Logger.i(TAG, "onSendRequest()- Request Type : " + btventrequest.name()); 
		String request = new String("");
		if (IsFeaturesRequested(btventrequest) == false)
		{
			request = null;
		}
		else
		{
			switch(btventrequest)    {

			case ENUM_EVENT_REGISTER_SUCCESS_REQ:
				request = "ET=201";
				request += ";" + "SI" + "=" + getSessionIdentifier();  
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_REGISTER_FAILED_REQ:
				request = "ET=202";
				request += ";" + "SI" + "=" + getSessionIdentifier();  
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_INCOMING_CALL_REQ:
				request = "ET=203";
				request += ";" + "SI" + "=" + getSessionIdentifier(); 
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_IPA_RECEIVED_REQ:
				request = "ET=204";
				request += ";" + "SI" + "=" + getSessionIdentifier(); 
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_TALK_PERMITTED_REQ:
				request = "ET=205";
				request += ";" + "SI" + "=" + getSessionIdentifier();  
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_FIRST_AUDIO_PACKET_REQ:
				request = "ET=206";
				request += ";" + "SI" + "=" + getSessionIdentifier();  
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_TALK_BURST_ENDED_REQ:
				request = "ET=207";      
				request += ";" + "SI" + "=" + getSessionIdentifier();  
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_CALL_ENDED_REQ:
				request = "ET=208";
				request += ";" + "SI" + "=" + getSessionIdentifier(); 
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;


			case ENUM_EVENT_VOLUME_UP_REQ:
				request = "ET=209";
				request += ";" + "SI" + "=" + getSessionIdentifier(); 
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_VOLUME_DOWN_REQ:
				request = "ET=210";
				request += ";" + "SI" + "=" + getSessionIdentifier();  
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_WAKEUP_REQ:
				request = "ET=211";
				request += ";" + "SI" + "=" + getSessionIdentifier();  
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_SLEEP_REQ:
				request = "ET=212";
				request += ";" + "SI" + "=" + getSessionIdentifier(); 
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			case ENUM_EVENT_ACCESSORY_QUERY_REQ:
				request = "ET=213";
				request += ";" + "SI" + "=" + getSessionIdentifier(); 
				request += ";" + "VI" + "=" + getVersionIdentifier();
				request += ";" + "TI" + "=" + getTransactionIdentifier();
				break;

			default:
				Logger.e(TAG, "Invalid request parameters recieved! ");
				break;
			}
			// Terminator appended in every non-null case, matching the ";" and carriage-return
			// ending of onSendAck.
			request += ";";

			request += "\r";   

		}
		return request;
	}
}
