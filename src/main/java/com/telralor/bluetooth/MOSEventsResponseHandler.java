/*
 * Turns call and floor events from the app into ACKs and requests sent through the
 * MOSBluetoothServer singleton. Every handler first reads the test-support setting from
 * GlobalSettingsAgent and does nothing unless it equals 1; handlers that send something also abort
 * with a log line when the server instance is null. A static floorActive flag is set by
 * call-connect, incoming-call and floor granted or taken events, and cleared by outgoing-call
 * success, disconnect and floor idle. It decides whether an idle floor is reported as the end of a
 * talk burst. Successful outgoing-call ACKs are handed to a MosAckSenderThread instead of being
 * sent inline.
 */
package com.telralor.bluetooth;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumFloorStatus;
import com.fenmezo.api.interfaces.ICallsManager;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import unnamed.MosAckSenderThread;

public class MOSEventsResponseHandler {

	/**
	 * Created eagerly, so getInstance needs no locking and returns the same object every time.
	 */
	private static final MOSEventsResponseHandler instance = new MOSEventsResponseHandler();

	/**
	 * Shared across calls: true while a talk permit is granted or another party holds the floor.
	 * Only the ENUM_FLOOR_IDLE branch reads it.
	 */
	private static boolean floorActive = false;

	private MOSEventsResponseHandler() {

	}

	public static MOSEventsResponseHandler getInstance() {
		return instance;
	}

	/**
	 * MOSEventHandler calls this with MOS_EVENT_SUCCESS for a private call; statusCode chooses
	 * between an inline error ACK and the sender thread.
	 */
	public void handleMosOutgoingCallEvent(EnumCallType callType, EnumMosAckStatusCode statusCode) {

		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() != 1) {
			return;
		}

		MOSBluetoothServer mosServer = MOSBluetoothServer.getSingletonInstance();

		if (mosServer == null) {
			Logger.d("com.telralor.bluetooth.MOSEventsResponseHandler",
					"----- handleMosOutgoingCallEvent() >> mosServer is null; Aborting!");
			return;
		}

		// A failed request is acknowledged at once with the failing status code; only pre-arranged
		// group and one-to-one private calls have an error ACK, so other call types send nothing.
		if (statusCode != EnumMosAckStatusCode.MOS_EVENT_SUCCESS) {
			// error in service request, send an error ACK
			if (callType == EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL){
				mosServer.onSendMosAck(EnumMosEventAck.GROUP_CALL_ACK, statusCode);
			}
			else if (callType == EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL){
				mosServer.onSendMosAck(EnumMosEventAck.PRIVATE_CALL_ACK, statusCode);
			}
			
		} else {
			// service request is success, send the ACK from a separate thread
			floorActive = false;
			// With the flag cleared, a new MosAckSenderThread gets this handler, the call type and
			// the server; each successful request starts its own thread.
			MosAckSenderThread mosAckSender = new MosAckSenderThread(this, callType
					, mosServer);
			mosAckSender.start();
		}
	}

	/**
	 * Unlike the other handlers it sends nothing and needs no server; it only marks the floor
	 * active, which lets a later ENUM_FLOOR_IDLE send a talk-burst-end request.
	 */
	public void handleMosIncomingCallEvent() {
		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() == 1) {
			floorActive = true;
		}
	}

	public void handleMosFloorStatusEvent(EnumFloorStatus floorStatus) {

		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() != 1) {
			return;
		}

		MOSBluetoothServer mosServer = MOSBluetoothServer.getSingletonInstance();

		if (mosServer == null) {
			Logger.d("com.telralor.bluetooth.MOSEventsResponseHandler",
					"----- handleMosFloorStatusEvent() >> mosServer is null; Aborting!");
			return;
		}

		// Example: GRANTED sets the flag and sends TALK_PERMIT_REQ; a following IDLE sends the
		// talk-burst-end request and clears it; a second IDLE sends nothing. TAKEN only sets the
		// flag, and any other status leaves it unchanged.
		if (floorStatus == EnumFloorStatus.ENUM_FLOOR_GRANTED) {
			// set flag that talk permit is granted
			floorActive = true;
			// send talk permit request
			mosServer.onSendMosRequest(EnumMosEventRequests.TALK_PERMIT_REQ);
		} else if (floorStatus == EnumFloorStatus.ENUM_FLOOR_TAKEN) {
			// other party has taken the floor
			floorActive = true;
		} else if (floorStatus == EnumFloorStatus.ENUM_FLOOR_IDLE) {
			if (floorActive) {
				// talk permit is active send talk burst end event
				mosServer.onSendMosRequest(EnumMosEventRequests.TALK_BUSRT_END_REQ);
			}
			// Cleared whether or not it was set, so repeated idle reports produce at most one end
			// request.
			floorActive = false;
		}
	}

	public void handleMosCallDisconnectEvent() {

		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() != 1) {
			return;
		}

		// Only clears the flag; no message goes to the server on disconnect.
		floorActive = false;

	}

	public void handleMosCallConnectedEvent() {

		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() != 1) {
			return;
		}

		MOSBluetoothServer mosServer = MOSBluetoothServer.getSingletonInstance();

		if (mosServer == null) {
			Logger.d("com.telralor.bluetooth.MOSEventsResponseHandler",
					"----- handleMosCallConnectedEvent() >> mosServer is null; Aborting!");
			return;
		}

		// The calls manager tells whether this side placed the call: an outgoing call is treated
		// as holding the talk permit at once, while an incoming one goes through
		// handleMosIncomingCallEvent, which re-checks the setting and only marks the floor active.
		ICallsManager mCallsMgr = (ICallsManager) AppInterfaceFactory
				.getSingletonFactory().getInterfaceObject(
						EnumAppInterface.ENUM_CALLS_INTERFACE);
		
		if(mCallsMgr.isOutgoingCall()){
			
			// talk permit is granted
			floorActive = true;
			// send talk permit request
			mosServer.onSendMosRequest(EnumMosEventRequests.TALK_PERMIT_REQ);
			
		}else{
			// incoming call connected
			this.handleMosIncomingCallEvent();
		}
	}
	
	/**
	 * Sends the end-call ACK with success status and leaves floorActive unchanged.
	 */
	public void handleMosCallEndedEvent() {

		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() != 1) {
			return;
		}

		MOSBluetoothServer mosServer = MOSBluetoothServer.getSingletonInstance();

		if (mosServer == null) {
			Logger.d("com.telralor.bluetooth.MOSEventsResponseHandler",
					"----- handleMosCallEndedEvent() >> mosServer is null; Aborting!");
			return;
		}

		// send end call ACK
		mosServer.onSendMosAck(EnumMosEventAck.END_CALL_ACK, EnumMosAckStatusCode.MOS_EVENT_SUCCESS);
	}

	
	/**
	 * Called by MOSEventHandler after the UI has been told of a floor request; replies with a
	 * success FLOOR_REQUESTED_ACK and does not change floorActive.
	 */
	public void handleMosAcquireFloorEvent() {
		
		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() != 1) {
			return;
		}

		MOSBluetoothServer mosServer = MOSBluetoothServer.getSingletonInstance();

		if (mosServer == null) {
			Logger.d("com.telralor.bluetooth.MOSEventsResponseHandler",
					"----- handleMosAcquireFloorEvent() >> mosServer is null; Aborting!");
			return;
		}

		mosServer.onSendMosAck(EnumMosEventAck.FLOOR_REQUESTED_ACK, EnumMosAckStatusCode.MOS_EVENT_SUCCESS);
	}
	
	/**
	 * Called by MOSEventHandler after the key-release UI call; replies with a success
	 * FLOOR_RELEASE_ACK and leaves floorActive for the floor-idle status to clear.
	 */
	public void handleMosReleaseFloorEvent() {
		
		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() != 1) {
			return;
		}

		MOSBluetoothServer mosServer = MOSBluetoothServer.getSingletonInstance();

		if (mosServer == null) {
			Logger.d("com.telralor.bluetooth.MOSEventsResponseHandler",
					"----- handleMosReleaseFloorEvent() >> mosServer is null; Aborting!");
			return;
		}

		// send floor release ACK
		mosServer.onSendMosAck(EnumMosEventAck.FLOOR_RELEASE_ACK, EnumMosAckStatusCode.MOS_EVENT_SUCCESS);
	}

	/**
	 * Sends a request rather than an ACK each time it is called while the setting is on; it keeps
	 * no state of its own.
	 */
	public void handleMosFirstPacketReceived() {
		
		if (GlobalSettingsAgent.getSingletonObject()
				.IsMetricoTestSupportEnabled() != 1) {
			return;
		}

		MOSBluetoothServer mosServer = MOSBluetoothServer.getSingletonInstance();

		if (mosServer == null) {
			Logger.d("com.telralor.bluetooth.MOSEventsResponseHandler",
					"----- handleMosFirstPacketReceived() >> mosServer is null; Aborting!");
			return;
		}

		// send first packet received request
		mosServer.onSendMosRequest(EnumMosEventRequests.FIRST_PACKET_RECEIVED_REQ);
	}

}
