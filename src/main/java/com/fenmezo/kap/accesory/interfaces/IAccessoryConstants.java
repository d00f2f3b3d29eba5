/*
 * Shared string keys for the accessory message path: intent actions, the names of the extras that
 * carry payloads, and the event names that parsed requests are compared against.
 * AccessoryEventsReceiver matches ACCESSORY_INTENT_ACTION_FILTER and passes the
 * ACCESSORY_REQUEST_KEY extra on to AccessoryIntentService. That service compares the parsed event
 * type with the request actions and rebroadcasts each event with its type as the intent action.
 * Replies go out as local broadcasts on EPTT_INTENT_ACTION_FILTER, with the response string under
 * ACCESSORY_REQUEST_KEY.
 */
package com.fenmezo.kap.accesory.interfaces;

public interface IAccessoryConstants {
	
	// -- Accesory intent
	// Intent action filter 
	static final String ACCESSORY_INTENT_ACTION_FILTER 			=	"kod.accessory";
	/**
	 * Action of the local broadcasts that carry response strings back under the
	 * ACCESSORY_REQUEST_KEY extra.
	 */
	static final String EPTT_INTENT_ACTION_FILTER 			=	"kod.poc";	
	// Request action 
	static final String ACCESSORY_ACTION_INVALID				    =	"poc.kap.action.invalid";
	/**
	 * The only event let through before setup completes; the intent service answers it through the
	 * transport manager and never rebroadcasts it.
	 */
	static final String ACCESSORY_ACTION_INIT				    	=	"poc.kap.action.Init";
	/**
	 * Call setup rebroadcasts get index, call type and URI extras, chosen by the parsed call type.
	 */
	static final String ACCESSORY_ACTION_PTT_CALL_SETUP 			=	"poc.kap.action.ptt_call_setup";
	static final String ACCESSORY_ACTION_PTT_KEY_DOWN 				=	"poc.kap.action.ptt_key_down";
	static final String ACCESSORY_ACTION_PTT_KEY_UP    				=	"poc.kap.action.ptt_key_up"; 
	static final String ACCESSORY_ACTION_PTT_END_CALL   			=	"poc.kap.action.ptt_end_call";
	/**
	 * Rebroadcast with index and URI extras but no call type.
	 */
	static final String ACCESSORY_ACTION_SEND_IPA	      			=	"poc.kap.action.send_ipa";
	static final String ACCESSORY_ACTION_PTT_JOG_DIAL_UP	   		=	"poc.kap.action.ptt_jog_dial_up";
	static final String ACCESSORY_ACTION_PTT_JOG_DIAL_DOWN    		=	"poc.kap.action.ptt_jog_dial_down";
	static final String ACCESSORY_ACTION_PTT_EMERGENCY				=	"poc.kap.action.ptt_emergency"; 
	static final String ACCESSORY_ACTION_SPEAKER_ON  				=	"poc.kap.action.speaker_on";
	static final String ACCESSORY_ACTION_SPEAKER_OFF     			=	"poc.kap.action.speaker_off";
	static final String ACCESSORY_ACTION_PRESENCE_DND       		=	"poc.kap.action.presence_dnd";
	static final String ACCESSORY_ACTION_PRESENCE_AVAILABLE   		=	"poc.kap.action.presence_available";
	static final String ACCESSORY_ACTION_LOGOUT  					=	"poc.kap.action.logout";
	// Response 
	static final String ACCESSORY_ACK_REGISTER_SUCCESS				=	"poc.ack.register_success";
	static final String ACCESSORY_ACK_REGISTER_FAILED				=	"poc.ack.register_failed";
	static final String ACCESSORY_ACK_INCOMING_CALL					=	"poc.ack,incoming_call";
	static final String ACCESSORY_ACK_IPA_RECEIVED				    =	"poc.ack.ipa_received";
	static final String ACCESSORY_ACK_TALK_PERMITTED				=	"poc.ack.talk_permitted";
	static final String ACCESSORY_ACK_FIRST_AUDIO_PACKET	    	=	"poc.ack.first_audio_packet";
	static final String ACCESSORY_ACK_TALK_BURST_ENDED			    =	"poc.ack.talk_burst_ended";
	static final String ACCESSORY_ACK_CALL_ENDED					=	"poc.ack.call_ended";
	static final String ACCESSORY_ACK_VOLUME_UP	        		=	"poc.ack.volume_up";
	static final String ACCESSORY_ACK_VOLUME_DOWN           		=	"poc.ack.volume_down";
	static final String ACCESSORY_ACK_WAKEUP    					= 	"poc.ack.wakeup";
	static final String ACCESSORY_ACK_SLEEP					    	=   "poc.ack.sleep";	
	static final String ACCESSORY_ACK_ACCESSORY_QUERY				=	"poc.ack.accessory_query";
	
	// MultiFunction Key Press
	static final String ACCESSORY_MULTIFUNCTION_KEY_PRESS 			=	"poc.kap.action.multifunction.key_pressed";

	// poc parameters 
	static final String ACCESSORY_REQUEST_KEY 					=	"kodevent";
	/**
	 * Extra names the intent service uses when it rebroadcasts parsed events.
	 */
	static final String ACCESSORY_KEY_URI    			 		=	"accessory_key_uri";
	static final String ACCESSORY_KEY_INDEX 					=   "accessory_key_index";
	static final String ACCESSORY_KEY_CALL_TYPE 				=	"accessory_key_call_type";
	
	// Accessory Send messages
	static final String ACCESSORY_ACTION_ACK 					=	"accessory_ack";
	static final String ACCESSORY_ACTION_EVENT 					=	"accessory_event";
	static final String ACCESSORY_ACTION_EVENT_STATUS 			=	"accessory_event_status";
	/**
	 * Action of notification intents; the EnumEventRequests constant name travels under the next
	 * extra.
	 */
	static final String ACCESSORY_ACTION_NOTIFICATION 			=	"poc_notification";
	static final String ACCESSORY_ACTION_NOTIFICATION_TYPE 		=	"poc_notification_type";
}
