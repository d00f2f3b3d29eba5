package com.fenmezo.kap.accessory;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.fenmezo.kap.accesory.interfaces.EnumEventAck;
import com.fenmezo.kap.accesory.interfaces.EnumEventAckStatus;
import com.fenmezo.kap.accesory.interfaces.EnumEventRequests;
import com.bravera.ttalk.util.Logger;

import java.util.UUID;

import unnamed.AcceptThread;
import unnamed.ConnectedThread;

/*
 * As server, it listens for BT connections
 * Relays incoming messages from remote BT device to the app
 * Sends messages to remote BT device
 */
public class KapAccessoryBluetoothServer {
	
   /**
    * Read once at construction. It is null on hardware without Bluetooth; the constructor only
    * logs that, and callers of getAdapterOf() must handle null.
    */
   private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
   private static Context appContext = null;
   /**
    * This is the standard Serial Port Profile UUID. getSppUuid() returns this field, while
    * getAccessoryUuid() returns sppUuid, so select by getter rather than by field name.
    */
   private static final UUID kapServiceUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
   private static final UUID sppUuid = UUID.fromString("40ef2fa0-befc-11e3-90ef-0002a5d5c51b");
   public int mDelay = 0;
   
   private AcceptThread acceptThread;
   private ConnectedThread connectedThread;
	
   private int state;
   
   public static final int STATE_NONE = 0;       // we're doing nothing
   public static final int STATE_LISTEN = 1;     // now listening for incoming connections
   public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
   public static final int STATE_CONNECTED = 3;  // now connected to a remote device
   /**
    * connected() reports BT_CONN_STATE_RECONNECT instead of BT_CONN_STATE_CONNECTED when the
    * server is in this state.
    */
   public static final int STATE_DROPED = 4;
   
   /** 
    * Singleton instance
    */
   private static final KapAccessoryBluetoothServer instance = new KapAccessoryBluetoothServer();
   
   /**
    * Every call replaces the stored application context; the returned instance is always the same
    * one.
    */
   public static KapAccessoryBluetoothServer getSingletonInstance(Context context) 
   {
	   	appContext = context; 
	   	return instance; 
   }
   
   private KapAccessoryBluetoothServer() {
	   if(bluetoothAdapter == null) {
		  Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- KapAccessoryBluetoothServer() >> Warning! Adapter is NULL; BT not supported -----");
	   }
	   state = STATE_NONE;
   }
   
   public static BluetoothAdapter getAdapterOf(KapAccessoryBluetoothServer server) {
	   return server.bluetoothAdapter;
   }
   
   public static UUID getAccessoryUuid() {
	   return sppUuid;
   }
   
   public static void setStateOf(KapAccessoryBluetoothServer server, int state) {
	   server.setState(state);
   }
   
   public static int getStateOf(KapAccessoryBluetoothServer server) {
	   return server.state;
   }
   
   public static UUID getSppUuid() {
	   return kapServiceUuid;
   }
   
   /**
    * Any int is accepted. Unknown values are logged as undefined but still stored.
    */
   private synchronized void setState(int state) {
	   switch(state) {
	   		case STATE_NONE: 
	   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- setState() >> BT SERVER NOT YET STARTED -----");
	   			break;
	   		case STATE_LISTEN: 
	   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- setState() >> LISTENING FOR INCOMMING CONNECTION -----");
	   			break;
	   		case STATE_CONNECTING: 
	   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- setState() >> INITIATING OUTGOING CONNECTION -----");
	   			break;
	   		case STATE_CONNECTED: 
	   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- setState() >> CONNECTED TO REMOTE DEVICE -----");
	   			break;
	   		case STATE_DROPED:
	   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- setState() >> CONNECTION TO REMOTE DEVICE DROPPED -----");
	   			break;
	   		default: 
	   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- setState() >> KAP BT server connection state is  UNDEFINED -----");
	   }
	   this.state = state;	   
   }
   
   /**
    * Logs on every call, so polling this produces one log line per read.
    */
   public synchronized int getState() {
	  switch(state) {
	        case STATE_NONE: 
	        	Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- getState() >> BT SERVER NOT YET STARTED -----");
      			break;
		    case STATE_LISTEN: 
		    	Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- getState() >> LISTENING FOR INCOMMING CONNECTION -----");
		    	break;
		    case STATE_CONNECTING: 
		    	Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- getState() >> INITIATING OUTGOING CONNECTION -----");
		    	break;
		    case STATE_CONNECTED: 
		    	Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- getState() >> CONNECTED TO REMOTE DEVICE -----");
		    	break;
		    case STATE_DROPED: 
		    	Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- getState() >> CONNECTION TO REMOTE DEVICE DROPPED -----");
		    	break;
		    default: 
		    	Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- getState() >> KAP BT server connection state is  UNDEFINED -----");
      }
      return state;
   }

   
   /**
    * It creates new thread to listen for incoming connections from BT accessory and returns control
    */
   public synchronized void startKapBTServer() 
   {
	   Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- startKapBTServer() ----- ");
	   if (connectedThread != null) 
	   {connectedThread.cancel(); connectedThread = null;}

       if (acceptThread == null) 
       {
           acceptThread = new AcceptThread(this);
           acceptThread.start();
       }
       else {
    	   Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- startKapBTServer() >> Accept thread is not NULL; Not starting it ----- ");
       }
       this.setState(STATE_LISTEN);
   }
   
   /**
    * Starts the ConnectedThread to begin managing a Bluetooth connection
    * 
    * @param socket  The BluetoothSocket on which the connection was made
    * @param device  The BluetoothDevice that has been connected
    */
   public synchronized void connected(BluetoothSocket socket, BluetoothDevice device) 
   {
	   Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- connected() -----");
	   // Cancel any thread currently running a connection
       if (connectedThread != null) {connectedThread.cancel(); connectedThread = null;}
       // Cancel the accept thread because we only want to connect to one device
       if (acceptThread   != null) {acceptThread.cancel(); acceptThread = null;}
       // Start the thread to manage the connection and perform transmissions
       connectedThread = new ConnectedThread(this, socket);
       connectedThread.start();
       // Report a reconnect if the previous connection was dropped, else a new connection
       if(STATE_DROPED == this.state)
       {
           KapAccessoryApiManager.getInstance().onReceiveKapEvent(KapAccessoryApiManager.EVENT_BT_CONN_STATE_CHANGED, KapAccessoryApiManager.getInstance().getConnectionID(), 
      		   																  KapAccessoryApiManager.BT_CONN_STATE_RECONNECT);
       }else
       {
           KapAccessoryApiManager.getInstance().onReceiveKapEvent(KapAccessoryApiManager.EVENT_BT_CONN_STATE_CHANGED, KapAccessoryApiManager.getInstance().getConnectionID(), 
					   																  KapAccessoryApiManager.BT_CONN_STATE_CONNECTED);
       }
       this.setState(STATE_CONNECTED);
   }
   
   
   /**
    * A DISCONNECTED event is always reported, even if no thread was running.
    */
   public synchronized void stopKapBtServer() 
   {
	   Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- stopKapBtServer() >> Stoping KAP BT server -----");
       this.setState(STATE_NONE);
       if (connectedThread != null) {connectedThread.cancel(); connectedThread = null;}
       if (acceptThread   != null) {acceptThread.cancel(); acceptThread = null;}
       // Indicate BT device connection state change
       KapAccessoryApiManager.getInstance().onReceiveKapEvent(KapAccessoryApiManager.EVENT_BT_CONN_STATE_CHANGED, KapAccessoryApiManager.getInstance().getConnectionID(), 
					   																  KapAccessoryApiManager.BT_CONN_STATE_DISCONNECTED);
   }
   
   /**
    * Stop all threads
    */
   public void reset() {
   	    Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- reset() -----");
       	// stopKapBtServer() always reports a disconnect event, so reset() does too.
       	this.stopKapBtServer();
        acceptThread = null;
        this.setState(STATE_NONE);
   }
   
   /**
    * Sends an ACK for the given event to the connected accessory
    */
   public void writeAck(EnumEventAck ack, EnumEventAckStatus sts) {
       // Nothing is written when the handler returns null or an empty string. The bytes use the
       // platform default charset.
       String msgAck= MessageHandler.getMsgHandlerInstance().onSendAck(ack, sts);
	   if(msgAck != null && msgAck.length() > 0) {
		 		try {
		 			// write() returns without an exception when the server is not connected, so
		 			// the log line below does not prove the ACK reached the accessory.
		 			write(msgAck.getBytes());
				   Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeAck() >> Ack has been sent = " + msgAck);
		 		}catch (Exception e) {
		 			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeAck() >> Error! while sending ACK to KAP BT accessory-----" + e.getMessage());
			   		e.printStackTrace();
		 		}
	 		}
	   		else
	   		{
	   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeAck() >> Warning! ACK not sent; either ACK is NULL or of length zero -----");
	   		}
	 }
		
   /**
    * Sends a KAP event request to the connected accessory
    */
   public void writeRequest(EnumEventRequests requestType) {
       String msgRequest = MessageHandler.getMsgHandlerInstance().onSendRequest(requestType); 
       if(msgRequest != null && msgRequest.length() > 0) {
   		 		try {
   		 			write(msgRequest.getBytes());
				   Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeRequest() >> Request has been sent = " + msgRequest);
   		 		}catch (Exception e) {
   		 			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeRequest() >> Error! while sending KAP event to KAP accessory ----- " + e.getMessage());
			   		e.printStackTrace();
   		 		}
   	 	}
   		else
   		{
   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeRequest() >> Warning! KAP event not sent; either event is NULL or of length zero -----");
   		}
   	 }
       
   /*
    * This is generic method used to send any BT message from the app to the KAP accessory.
    * 
    * @Param msg : Message String that needs to be send to the accessory
    */
   public void writeBtMsgGeneric(String msg) {
       if(msg != null && msg.length() > 0) {
   		 		try {
   		 			write(msg.getBytes());
				   Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeBtMsgGeneric() >> KAP bt message sent: " + msg);
   		 			
   		 		}catch (Exception e) {
   		 			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeBtMsgGeneric() >> Error! while sending message to KAP accessory ----- " + e.getMessage());
			   		e.printStackTrace();
   		 		}
   	 	}
   		else
   		{
   			Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- writeBtMsgGeneric() >> Warning! Message not sent; either it is NULL or of length zero -----");
   		}
   	 }
	   
	/**
	 * Write to the ConnectedThread in an unsynchronized manner
	 *
	 * @param out The bytes to write
	 * @see ConnectedThread#write(byte[])
	 */
	private void write(byte[] out) {
	   // Create temporary object
	   ConnectedThread r;
	   // Synchronize a copy of the ConnectedThread
	   synchronized (this) {
	       // Writes are dropped unless the state is exactly STATE_CONNECTED, including while
	       // listening or dropped.
	       if (state != STATE_CONNECTED) 
	       {
	    	   Logger.d("com.fenmezo.kap.accessory.KapAccessoryBluetoothServer", "----- write() >> Warning! KAP BT server is not connected; Aborting -----");
	    	   return;
	       }
	       // The thread reference is copied under the lock, and the write happens outside it. A
	       // blocking socket write then cannot hold the monitor that connected(),
	       // startKapBTServer() and stopKapBtServer() need.
	       r = connectedThread;
	   }
	   // Perform the write unsynchronized
	   r.write(out);
   }

} // End of class KapAccessoryBluetoothServer
