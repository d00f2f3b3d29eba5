/*
 * Sends acknowledgements and requests to the accessory over the transport that MessageHandler
 * currently reports. For Bluetooth it writes through the KapAccessoryBluetoothServer singleton;
 * for IPC it starts AccessoryAckService with an intent that carries the enum values as strings.
 * One lazily created instance holds the application context, and setApplicationContext must be
 * called before either send, because both sends pass that context on. Requests are sent only when
 * AccessoryUtils reports its Bt/IPC init state as true, while acks are not gated. Any other
 * interface type is only logged.
 */
package com.fenmezo.kap.accessory.transport;

import android.content.Context;
import android.content.Intent;

import com.fenmezo.kap.accesory.interfaces.EnumEventAck;
import com.fenmezo.kap.accesory.interfaces.EnumEventAckStatus;
import com.fenmezo.kap.accesory.interfaces.EnumEventRequests;
import com.fenmezo.kap.accesory.interfaces.EnumTransportInterface;
import com.fenmezo.kap.accesory.interfaces.ITransportManager;
import com.fenmezo.kap.accessory.AccessoryAckService;
import com.fenmezo.kap.accessory.AccessoryUtils;
import com.fenmezo.kap.accessory.KapAccessoryBluetoothServer;
import com.fenmezo.kap.accessory.MessageHandler;
import com.bravera.ttalk.util.Logger;

public class TransportManager implements ITransportManager {

	/**
	 * Created on the first call to getSingletonObject and shared by every caller after that.
	 */
	private static TransportManager singletonInstance = null;
	/**
	 * This field is refetched from the server's singleton on each Bluetooth send, so it only holds
	 * the most recent lookup.
	 */
	private static KapAccessoryBluetoothServer btServer = null;
	private Context applicationContext = null;

	private TransportManager() {
	}

	public void setApplicationContext(Context context) {
		applicationContext = context;
	}

	/**
	 * Synchronized so that concurrent first calls create just one instance.
	 */
	public static synchronized TransportManager getSingletonObject() {
		if (singletonInstance == null) {
			singletonInstance = new TransportManager();
		}

		return singletonInstance;
	}

	@Override
	public void sendAck(EnumEventAck ack, EnumEventAckStatus eventStatus) {

		Logger.d("com.fenmezo.kap.accessory.transport.TransportManager",
				"----- sendAck() >> ACK = " + ack + "; Status = "
						+ eventStatus + " -----");

		// The type is read fresh on every call, so a change in MessageHandler applies to the very
		// next ack.
		switch (getTransportInterfaceType()) {
		case ENUM_BT_INTERFACE:
			Logger.d(
					"com.fenmezo.kap.accessory.transport.TransportManager",
					"----- sendAck() >> ENUM_BT_INTERFACE -----");
			btServer = KapAccessoryBluetoothServer
					.getSingletonInstance(applicationContext);
			btServer.writeAck(ack, eventStatus);
			break;

		case ENUM_IPC_INTERFACE:
			Logger.d(
					"com.fenmezo.kap.accessory.transport.TransportManager",
					"----- sendAck() >> ENUM_IPC_INTERFACE -----");
			// A null applicationContext would fail here or at startService, which is why the
			// context must be set first.
			Intent intent = new Intent(applicationContext,
					AccessoryAckService.class);
			intent.setAction("accessory_ack");
			// The service receives the enum constants through their toString values, not as enum
			// objects.
			intent.putExtra("accessory_event", ack.toString());
			intent.putExtra("accessory_event_status", eventStatus.toString());
			applicationContext.startService(intent);
			break;

		default:
			Logger.d(
					"com.fenmezo.kap.accessory.transport.TransportManager",
					"----- sendAck() >> ENUM_INVALID_INTERFACE -----");
			break;

		}
	}

	@Override
	public void sendRequest(EnumEventRequests requestType) {

		Logger.d("com.fenmezo.kap.accessory.transport.TransportManager",
				"----- sendRequest() >> Request type = " + requestType
						+ " -----");

		// The context is handed to AccessoryUtils before its init state is read.
		AccessoryUtils.getInstance().setcontext(applicationContext);

		// When the init state is false, the request is dropped without any log line.
		if (AccessoryUtils.getInstance().getBtIpcInitState()) {

			switch (getTransportInterfaceType()) {
			case ENUM_BT_INTERFACE:
				Logger.d(
						"com.fenmezo.kap.accessory.transport.TransportManager",
						"----- sendRequest() >> ENUM_BT_INTERFACE -----");
				btServer = KapAccessoryBluetoothServer
						.getSingletonInstance(applicationContext);
				btServer.writeRequest(requestType);
				break;

			case ENUM_IPC_INTERFACE:
				Logger.d(
						"com.fenmezo.kap.accessory.transport.TransportManager",
						"----- sendRequest() >> ENUM_IPC_INTERFACE -----");
				Intent intent = new Intent(applicationContext,
						AccessoryAckService.class);
				// IPC requests use a different action and extra key than acks, so the service can
				// tell the two apart.
				intent.setAction("poc_notification");
				intent.putExtra("poc_notification_type", requestType.toString());
				applicationContext.startService(intent);
				break;

			default:
				Logger.d(
						"com.fenmezo.kap.accessory.transport.TransportManager",
						"----- sendRequest() >> ENUM_INVALID_INTERFACE -----");
				break;

			}

		}
	}

	@Override
	public EnumTransportInterface getTransportInterfaceType() {
		// The transport choice is left to MessageHandler, so both send methods follow whatever
		// interface it currently holds.
		return MessageHandler.getMsgHandlerInstance().getInterfaceType();
	}

}
