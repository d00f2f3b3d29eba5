package com.telralor.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

import java.util.UUID;

import unnamed.BluetoothAcceptThread;
import unnamed.BluetoothConnectedThread;

/**
 * MOS Server class to handle bluetooth connectivity between MOS App(Headset) and the client(eg StartupActivity)
 * 
 * @see unnamed.BluetoothAcceptThread
 * @see unnamed.BluetoothConnectedThread
 */

public class MOSBluetoothServer implements IMOSCmdAcknoledgementObeserver {
	public static final String EXTRA_MOS_EVENT_TYPE = "com.fenmezo.extra.mos.event.type";
	public static final String MOS_EVENT_ACTION = "com.fenmezo.mos.event.actions";
	public static final String EVENT_PRIVATE_CALL = "poc.btevent.private_call";
	public static final String EVENT_GROUP_CALL = "poc.btevent.group_call";
	public static final String EVENT_FLOOR_REQUESTED = "poc.btevent.floor_requested";
	public static final String EVENT_FLOOR_RELEASE= "poc.btevent.floor_release";
	public static final String EVENT_END_CALL= "poc.btevent.end_call";
	
	/**
	 * Messages go out only in STATE_CONNECTED. Both the senders and write check this.
	 */
	public static final int STATE_NONE = 0; // MOS server is not yet started
	public static final int STATE_LISTEN = 1; // MOS server is listening for an incoming connection
	public static final int STATE_CONNECTING = 2; // MOS server is initiating an outgoing connection
	public static final int STATE_CONNECTED = 3; // MOS server is connected to remote device
		
	// Events to be sent to Headset
	public static final int PRIVATE_CALL = 3;
	public static final int GROUP_CALL = 4;
	/**
	 * Sent as the EA value when answering FLOOR_REQUESTED_ACK.
	 */
	public static final int FLOOR_GRANTED = 5;
	public static final int FLOOR_RELEASE= 6;
	public static final int END_CALL= 7;
	public static final int TALK_PERMIT = 8;
	public static final int FIRST_PACKET_RECEIVED = 9;
	public static final int TALK_BUSRT_END = 10;
	
	
	// Error codes
	public static final int SUCCESS = 0;
	/**
	 * Together with SUCCESS, these are the SC values for the four EnumMosAckStatusCode entries.
	 */
	public static final int FAILED = 1;
	public static final int NO_CONTACT = 2;
	public static final int NO_GROUP = 3;
	
	// SPP UUID of the MOS server
	private static final UUID sppUuid	= UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");
	public static final int INVALID_EVENT = -1;	
	
	// Listening thread to accept incoming connection from remote device eg. MOS client
	private BluetoothAcceptThread acceptThread;
	
	// Communication thread to send & receive messages to & from the remote device eg. MOS client
	private BluetoothConnectedThread connectedThread;
		
	// Local Bluetooth adapter
	private final BluetoothAdapter bluetoothAdapter;
	
	// Debugging tag
	private static final String className = "com.telralor.bluetooth.MOSBluetoothServer";
	
	/**
	 * Changed only through setState, which runs under the instance lock.
	 */
	private int state;
	public static int mDelay = 4300;
	
	/**
	 * Each getSingletonInstance(Context) call replaces this value, so the last caller wins. The
	 * no-argument getter returns null until it is set.
	 */
	private static Context appContext= null;
	
	public static BluetoothAdapter getBluetoothAdapter(MOSBluetoothServer server){
		return server.bluetoothAdapter;
	}
	
	public static UUID getSppUuid(){
		return sppUuid;
	}
	public static int getServerState(MOSBluetoothServer server){
		return server.state;
	}
	
	public static Context getAppContext(){
		return appContext;
	}
	
	private MOSMessageHandler messageHandler	= null;
	public static MOSMessageHandler getMessageHandler(MOSBluetoothServer server){
		return server.messageHandler;
	}
	
	// Singleton instance to be called for getting MOS Server instance 
	private static final MOSBluetoothServer instance = new MOSBluetoothServer();
		
	/**
	 * MOS server constructor
	 */	
	private MOSBluetoothServer(){
		// getDefaultAdapter returns null on a device without Bluetooth. The constructor only logs
		// that case, so bluetoothAdapter can be null.
		this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if(null == bluetoothAdapter)
			Logger.e(className, "------MOSBluetoothServer() >> Bluetooth Not Supported!", bluetoothAdapter);
		state = STATE_NONE;
		// Obtained once here. Every outgoing message takes its SI and VI values from this handler.
		messageHandler = MOSMessageHandler.getBtMsgHandlerInstance();
	}

	/**
	 * This api stores the application context and returns the MOS server instance
	 * 
	 * @param context, Application context for the Class from which this Method is invoked.
	 */	
	public static MOSBluetoothServer getSingletonInstance(Context context){
		appContext	= context;
		return instance;
	}
	
	/**
	 * This api returns the MOS server instance, or null if no context has been set yet
	 * 
	 * @see instance
	 */	
	public static MOSBluetoothServer getSingletonInstance(){
		Logger.d(className, "----- getSingletonInstance() -----");
		
		if(null == appContext){
			Logger.d(className, "-----getSingletonInstance() >> mContext is null; Aborting! ----");
			return null;
		}
		else return instance;
	}
	
	/**
	 * This api sets the current connection state of the MOS server
	 * 
	 * @param newState, newState to be set for the MOS server
	 */	
	private synchronized void setState(int newState){
		// The switch only logs. Any value, including an undefined one, is still stored.
		switch (newState) {
		case STATE_NONE:
			Logger.d(className, "-----setState() >> MOS SERVER NOT YET STARTED");
			break;
		case STATE_LISTEN:
			Logger.d(className, "-----setState() >> MOS SERVER LISTENING FOR INCOMMING CONNECTION");
			break;
		case STATE_CONNECTING:
			Logger.d(className, "-----setState() >> MOS SERVER INITIATING OUTGOING CONNECTION");
			break;
		case STATE_CONNECTED:
			Logger.d(className, "-----setState() >> MOS SERVER CONNECTED TO REMOTE DEVICE");
			break;
		default:
			Logger.d(className, "-----setState() >> MOS SERVER STATE UNDEFINED");
			break;
		}
		state = newState;
	}

	/**
	 * This api Gets the current connection state between Headset and MOSBluetoothServer
	 * 
	 * @see 	STATE_NONE
	 * @see		STATE_LISTEN
	 * @see		STATE_CONNECTING
	 * @see		STATE_CONNECTED
	 */	

	public synchronized int getState(){
		Logger.d(className, "----- getState() ----");
		return state;
	}
		
	/**
	 * This api starts the MOS server listening for incoming connections
	 */		
	public synchronized void startMosBluetoothServer(){
		// Drops any live connection. A new accept thread starts only if none exists, so repeated
		// calls never open a second listener.
		Logger.d(className, "----- startMosBluetoothServer() ----");
		
		// Cancel the thread currently handling a connection
		if(null != connectedThread){
			connectedThread.cancel();
			connectedThread = null;
		}
		
		// Start the thread to listen on a BluetoothServerSocket //
		if(null == acceptThread){
			acceptThread = new BluetoothAcceptThread(this);
			acceptThread.start();
		}
		
		setState(STATE_LISTEN);
	}
		
	/**
	 * This api starts managing a connection that has been made with the headset
	 * 
	 * @param	socket, BluetoothSocket on which the connection was made
	 * @param	device, BluetoothDevice that has been associated successfully with the headset
	 */		
	public synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
		Logger.d(className, "----- connected() -----");

		// Cancel the thread that's currently handling the accepted connection request
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}
		// Cancel the thread which is contentiously accepting the connection receipt request
		if (acceptThread != null) {
			// Listening stops while a headset is connected. Only startMosBluetoothServer creates a
			// new accept thread.
			acceptThread.cancel();
			acceptThread = null;
		}
		
		// Start the thread to manage the connection, perform transmissions and receive commands from Headset
		connectedThread = new BluetoothConnectedThread(this, socket);
		connectedThread.start();

		// The state is set after the thread starts, and write drops any message sent before the
		// state reads CONNECTED.
		setState(STATE_CONNECTED);
	}
	
	/**
	 * This api stops the current connection state between Headset and MOSBluetoothServer
	 */	
	public synchronized void stop(){
		// Cancels both threads, returns to STATE_NONE and unregisters the command ack observer
		// through StartupActivity.
		Logger.d(className, "------ stop() -----");
		
		
		if(null != connectedThread){
			connectedThread.cancel();
			connectedThread = null;
		}		
		
		// Stop the acceptThread
		if(null != acceptThread){
			acceptThread.cancel();
			acceptThread = null;
		}
		setState(STATE_NONE);
		StartupActivity.unRegisterMosCmdAckObserver();
	}
	
	/**
	 * This api Sends a write request by calling write() on connectedThread
	 * 
	 * @param	out, byte array of message that needs to be sent to remote device by connectedThread
	 */	
	public void write(byte[] out) {
		Logger.d(className, "-----write()-----");
		
		BluetoothConnectedThread thread;
		// Synchronize a copy of the ConnectedThread
		synchronized (this) {
			// Messages are dropped without notice when not connected.
			if (state != STATE_CONNECTED)
				return;
			// Only the reference is taken under the lock, so a blocking write does not hold the
			// lock that connected and stop need.
			thread = connectedThread;
		}
		// Perform the write unsynchronized
		try {
			thread.write(out);
		} catch (Exception e) {
			// Write failures are only logged, and the caller gets no signal.
			Logger.d(className, "-----write() >> Error! --- "+ e.getMessage());
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Only the state changes here. Both thread references are left as they are.
	 */
	public static void connectionLost(MOSBluetoothServer server){
		Logger.d(className, "----- connectionLost() -----");

		server.setState(STATE_LISTEN);
	}
	
	/**
	 * This method sends an acknowledgement message to headset in response to a command event received from headset
	 * @see com.telralor.bluetooth.IMOSCmdAcknoledgementObeserver#onSendMosAck(com.telralor.bluetooth.EnumMosEventAck, com.telralor.bluetooth.EnumMosAckStatusCode)
	 * calls on BluetoothConnectedThread::write
	 */
	@Override
	public void onSendMosAck(EnumMosEventAck event, EnumMosAckStatusCode statusCode) {
		Logger.d(className, "----- onSendAck() -----");
		
		String ackMessage	= new String("");
		String eaString	= "EA=";
		String scString	= "SC=";
		
		// The state can change after this check. write checks again under the lock.
		if(getState() != STATE_CONNECTED){
			Logger.d(className,"----- onSendAck() >> Aborting send ack as MOS server is not connected -----");
			return;
		}
		
		switch(event){
			case PRIVATE_CALL_ACK:
				eaString	+= PRIVATE_CALL;
				break;
			case GROUP_CALL_ACK:
				eaString	+= GROUP_CALL;
				break;
			case FLOOR_REQUESTED_ACK:
				eaString	+= FLOOR_GRANTED;
				break;
			case FLOOR_RELEASE_ACK:
				eaString	+= FLOOR_RELEASE;
				break;
			case END_CALL_ACK:
				eaString	+= END_CALL;
				break;
			default:
				break;
		}
		
		// Example: FLOOR_REQUESTED_ACK with MOS_EVENT_SUCCESS gives
		// "EA=5;SI=<session>;VI=<version>;SC=0;".
		ackMessage = eaString + ";" + "SI="
				+ messageHandler.getSessionIdentifier() + ";" + "VI="
				+ messageHandler.getVersionIdentifier();
		
		switch(statusCode){
			case MOS_EVENT_SUCCESS:
				scString += SUCCESS;
				ackMessage += ";" + scString;
				break;
			case MOS_EVENT_FAILURE:
				scString += FAILED;
				ackMessage += ";" + scString;
				break;
			case NO_CONTACT_PRESENT:
				scString += NO_CONTACT;
				ackMessage += ";" + scString;
				break;
			case NO_GROUP_PRESENT:
				scString += NO_GROUP;
				ackMessage += ";" + scString;
				break;
			default:
				scString += "";
				ackMessage += ";" + scString;
				Logger.d(className, "----- onSendAck() >> Invalid Acknowledgement parameters recieved! ");
				break;
		}
		
		ackMessage += ";";
		if(ackMessage.length() > 0){
			write(ackMessage.getBytes());
			Logger.d(className, "----- onSendAck() >> Acknowledgement is sent: "+ ackMessage);
		}
	}
	
	/**
	 * This method sends a request message to headset
	 * @see com.telralor.bluetooth.IMOSCmdAcknoledgementObeserver#onSendMosRequest(com.telralor.bluetooth.EnumMosEventRequests)
	 * calls on BluetoothConnectedThread::write()
	 */
	@Override
	public void onSendMosRequest(EnumMosEventRequests request) {
		Logger.d(className, "----- onSendRequest() -----");
		
		String requestMessage = new String("");
		
		if(getState() != STATE_CONNECTED){
			Logger.d(className,"----- onSendRequest() >> Aborting send request as MOS server is not connected -----");
			return;
		}
		
		// Example: TALK_PERMIT_REQ gives "ET=8;SI=<session>;VI=<version>;". A trailing ";" is
		// added after the switch.
		switch(request){
			case TALK_PERMIT_REQ:
				requestMessage = "ET=" + TALK_PERMIT + ";" + "SI="
						+ messageHandler.getSessionIdentifier() + ";" + "VI="+ messageHandler.getVersionIdentifier();
				break;
			case FIRST_PACKET_RECEIVED_REQ:
				requestMessage = "ET=" + FIRST_PACKET_RECEIVED + ";" + "SI="
						+ messageHandler.getSessionIdentifier() + ";" + "VI="+ messageHandler.getVersionIdentifier();
				break;
			case TALK_BUSRT_END_REQ:
				requestMessage = "ET=" + TALK_BUSRT_END + ";" + "SI="
						+ messageHandler.getSessionIdentifier() + ";" + "VI="+ messageHandler.getVersionIdentifier();
				break;
			default:
				Logger.e(className, "Invalid request parameters recieved! ");
				break;
		}

		requestMessage += ";";
		if(requestMessage.length() > 0){
			write(requestMessage.getBytes());
			Logger.d(className, "----- onSendRequest() >> Request message is sent: "+ requestMessage);
		}else{
			Logger.d(className, "----- onSendRequest() >> Request message not sent: "+ requestMessage);
		}
	}
}
