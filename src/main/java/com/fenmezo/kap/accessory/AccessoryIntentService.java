/*
 * Handles accessory request strings forwarded by AccessoryEventsReceiver. onHandleIntent stores
 * its context in AccessoryUtils and has the MessageHandler singleton parse the string. It then
 * reads the parsed fields back through that handler's getters, so the parse must come before the
 * reads. Until the UI state and the BT/IPC init state both pass, every event except init gets a
 * failure ack broadcast. The init event is validated and acknowledged through the transport
 * manager. Other events are rebroadcast locally with their event type as the action, with extra
 * data for call setup and IPA.
 */
package com.fenmezo.kap.accessory;

import android.app.IntentService;
import android.content.Intent;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.kap.accesory.interfaces.EnumEventAck;
import com.fenmezo.kap.accesory.interfaces.EnumEventAckStatus;
import com.fenmezo.kap.accesory.interfaces.EnumTransportInterface;
import com.fenmezo.kap.accesory.interfaces.IAccessoryConstants;
import com.fenmezo.kap.accesory.interfaces.ITransportManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.UIEventStateMachine;

/**
 * This service class is used to get incoming accessory messages from poc
 * application and handle it.
 */
public class AccessoryIntentService extends IntentService {
	private final String logTag = "com.fenmezo.kap.accessory.AccessoryIntentService";

	/**
	 * Constructor
	 */
	public AccessoryIntentService() {
		super("AccessoryIntentService");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)
	 */
	protected void onHandleIntent(Intent intent) {
		String action = null;
		if (intent == null) {
			return;
		}
		action = intent.getAction();
		if (action == null) {
			return;
		}
		// set the app context
		AccessoryUtils.getInstance().setcontext(this);		
		Logger.d(logTag, "------action------" + action);
		/*
		 * Accesory have sent message
		 */
		if (action
				.equals(IAccessoryConstants.ACCESSORY_INTENT_ACTION_FILTER)) {
			try {
				String eventRequest = intent
						.getStringExtra(IAccessoryConstants.ACCESSORY_REQUEST_KEY);
				// A missing request extra makes length() throw, which ends in the catch. A parse
				// result other than 0 drops the request with no reply.
				if (MessageHandler.getMsgHandlerInstance().messageParser(
						eventRequest, eventRequest.length())== 0) {
					String eventType = MessageHandler.getMsgHandlerInstance()
							.getEventType();
					// Non-init events are refused unless the UI state machine reports 2 and
					// AccessoryUtils reports the BT/IPC init state as true; init always passes.
					// Example: a ptt_key_down arriving before a successful init gets a failure ack
					// for its enum and is not rebroadcast.
					if ((UIEventStateMachine.getSingletonInstance().getState()!=2 || !AccessoryUtils.getInstance().getBtIpcInitState()) 
							&& !eventType.equals(IAccessoryConstants.ACCESSORY_ACTION_INIT)) {
						// The failure reply is built from the ack enum that AccessoryUtils returns
						// for the event string, and it is broadcast on EPTT_INTENT_ACTION_FILTER.
						String response = MessageHandler.getMsgHandlerInstance()
								.onSendAck(
										AccessoryUtils.getInstance().getEnumAck(eventType),
										EnumEventAckStatus.ENUM_EVENT_FAILURE);
						Intent broadcastIntent = new Intent(
								IAccessoryConstants.EPTT_INTENT_ACTION_FILTER);
						broadcastIntent
								.putExtra(
										IAccessoryConstants.ACCESSORY_REQUEST_KEY,
										response);
						PocBroadcastManagerUtils.sendLocalBroadcast(getApplicationContext(),
								broadcastIntent);
						return;
					}
					Logger.d(logTag, "------eventType------" + eventType);
					if (eventType != null) {
						// The event string becomes the action of the rebroadcast, so local
						// listeners register for the request action constants.
						Intent broadcastIntent = new Intent(eventType);
						if (eventType
								.equals(IAccessoryConstants.ACCESSORY_ACTION_INIT)) {
							// Init sets the IPC transport before any of its fields are checked.
							MessageHandler
									.getMsgHandlerInstance()
									.setInterfaceType(
											EnumTransportInterface.ENUM_IPC_INTERFACE);
							String mAccessoryType = MessageHandler
									.getMsgHandlerInstance().getAccessoryType();
							String mModelName = MessageHandler
									.getMsgHandlerInstance().getModelName();
							long mFeatureCapabilities = MessageHandler
									.getMsgHandlerInstance()
									.getFeatureCapabilities();
							long mFeaturesRequested = MessageHandler
									.getMsgHandlerInstance()
									.getFeaturesRequested();
							
							// --- Send ack for the init request
							
							if (mAccessoryType == null) {
								((ITransportManager) AppInterfaceFactory
										.getSingletonFactory()
										.getInterfaceObject(
												EnumAppInterface.ENUM_TRANSPORT_INTERFACE))
										.sendAck(
												EnumEventAck.ENUM_EVENT_INIT_ACK,
												EnumEventAckStatus.ENUM_EVENT_FAILURE);
								Logger.d(
										logTag,
										"Fenmezo Accessory Cmd Receiver: "
												+ "mAccessoryType"
												+ mAccessoryType + "EnumEventAck "
												+ EnumEventAck.ENUM_EVENT_INIT_ACK
												+ "EnumEventAckStatus"
												+ EnumEventAckStatus.ENUM_EVENT_FAILURE);
							}

							else if (mModelName == null) {
								((ITransportManager) AppInterfaceFactory
										.getSingletonFactory()
										.getInterfaceObject(
												EnumAppInterface.ENUM_TRANSPORT_INTERFACE))
										.sendAck(
												EnumEventAck.ENUM_EVENT_INIT_ACK,
												EnumEventAckStatus.ENUM_EVENT_FAILURE);
								Logger.d(
										logTag,
										"Fenmezo Accessory Cmd Receiver: "
												+ "mModelName" + mModelName
												+ "EnumEventAck "
												+ EnumEventAck.ENUM_EVENT_INIT_ACK
												+ "EnumEventAckStatus"
												+ EnumEventAckStatus.ENUM_EVENT_FAILURE);
							}

							else if (mFeatureCapabilities == -1) {
								((ITransportManager) AppInterfaceFactory
										.getSingletonFactory()
										.getInterfaceObject(
												EnumAppInterface.ENUM_TRANSPORT_INTERFACE))
										.sendAck(
												EnumEventAck.ENUM_EVENT_INIT_ACK,
												EnumEventAckStatus.ENUM_EVENT_FAILURE);
								Logger.d(
										logTag,
										"Fenmezo Accessory Cmd Receiver: "
												+ "mFeatureCapabilities"
												+ mFeatureCapabilities + "EnumEventAck "
												+ EnumEventAck.ENUM_EVENT_INIT_ACK
												+ "EnumEventAckStatus"
												+ EnumEventAckStatus.ENUM_EVENT_FAILURE);
							}

							else if (mFeaturesRequested == -1) {
								((ITransportManager) AppInterfaceFactory
										.getSingletonFactory()
										.getInterfaceObject(
												EnumAppInterface.ENUM_TRANSPORT_INTERFACE))
										.sendAck(
												EnumEventAck.ENUM_EVENT_INIT_ACK,
												EnumEventAckStatus.ENUM_EVENT_FAILURE);
								Logger.d(
										logTag,
										"Fenmezo Accessory Cmd Receiver: "
												+ "mFeaturesRequested"
												+ mFeaturesRequested + "EnumEventAck "
												+ EnumEventAck.ENUM_EVENT_INIT_ACK
												+ "EnumEventAckStatus"
												+ EnumEventAckStatus.ENUM_EVENT_FAILURE);
							}

							else {
								((ITransportManager) AppInterfaceFactory
										.getSingletonFactory()
										.getInterfaceObject(
												EnumAppInterface.ENUM_TRANSPORT_INTERFACE))
										.sendAck(
												EnumEventAck.ENUM_EVENT_INIT_ACK,
												EnumEventAckStatus.ENUM_EVENT_SUCCESS);
								Logger.d(
										logTag,
										"Fenmezo Accessory Cmd Receiver: "
												+ "EnumEventAck "
												+ EnumEventAck.ENUM_EVENT_INIT_ACK
												+ "EnumEventAckStatus"
												+ EnumEventAckStatus.ENUM_EVENT_SUCCESS);
								AccessoryUtils.getInstance().btIpcInit(true);							
							}
						}

						else if (eventType
								.equals(IAccessoryConstants.ACCESSORY_ACTION_PTT_CALL_SETUP)) {
							int callType = MessageHandler.getMsgHandlerInstance()
									.getCallType();
							// Call types 0 and 1 carry the plain index and URI list; type 2
							// carries the adhoc index and adhoc URI list; any other value is
							// rebroadcast with no extras.
							switch (callType) {
							case 0:
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_INDEX,
												MessageHandler.getMsgHandlerInstance()
														.getIndex());
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_CALL_TYPE,
												callType);
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_URI,
												MessageHandler.getMsgHandlerInstance()
														.getURIList());
								break;
							case 1:
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_INDEX,
												MessageHandler.getMsgHandlerInstance()
														.getIndex());
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_CALL_TYPE,
												callType);
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_URI,
												MessageHandler.getMsgHandlerInstance()
														.getURIList());
								break;
							case 2:
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_INDEX,
												MessageHandler.getMsgHandlerInstance()
														.getAdhocGroupCallIndex());
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_CALL_TYPE,
												callType);
								broadcastIntent
										.putExtra(
												IAccessoryConstants.ACCESSORY_KEY_URI,
												MessageHandler.getMsgHandlerInstance()
														.getAdhocURIList());
								break;
							default:
								break;
							}
						} else if (eventType
								.equals(IAccessoryConstants.ACCESSORY_ACTION_SEND_IPA)) {

							broadcastIntent.putExtra(
									IAccessoryConstants.ACCESSORY_KEY_INDEX,
									MessageHandler.getMsgHandlerInstance().getIndex());
							broadcastIntent.putExtra(
									IAccessoryConstants.ACCESSORY_KEY_URI,
									MessageHandler.getMsgHandlerInstance().getURIList());
						}

						// Init was already answered through the transport manager, so it is not
						// rebroadcast.
						if(!eventType.equals(IAccessoryConstants.ACCESSORY_ACTION_INIT))
							PocBroadcastManagerUtils.sendLocalBroadcast(getApplicationContext(), broadcastIntent);
					}
					// Event type is missing
					else {
						String response = MessageHandler.getMsgHandlerInstance()
								.onSendAck(EnumEventAck.valueOf(eventType),
										EnumEventAckStatus.ENUM_EVENT_FAILURE);
						Intent broadcastIntent = new Intent(
								IAccessoryConstants.EPTT_INTENT_ACTION_FILTER);
						broadcastIntent
								.putExtra(
										IAccessoryConstants.ACCESSORY_REQUEST_KEY,
										response);
						PocBroadcastManagerUtils.sendLocalBroadcast(getApplicationContext(),
								broadcastIntent);
					}
				}

			} catch (Exception e) {
				// Exceptions from parsing, enum lookup or broadcasting are only logged, and the
				// accessory gets no reply.
				Logger.d(logTag, e.toString());
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onDestroy()
	 */
	public void onDestroy() {
		super.onDestroy();
		Logger.d(logTag, "------onDestroy()------");

	}

}
