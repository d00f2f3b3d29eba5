package com.fenmezo.kap.accessory;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import unnamed.StartKapBtServerTask;
import unnamed.ReleaseKapBtServerTask;
import unnamed.SendKapMessageTask;
import unnamed.ReceivedBtEventTask;

/*
 * Provides KAP specific API for the app and KAP accessory to send data from 
 * the app to KAP accessory via EBT-IPC framework
 */
public class KapAccessoryApiManager {

	/**
	 * Eagerly created singleton. Its context and connection ID are static, so every caller shares
	 * them.
	 */
	private static final KapAccessoryApiManager instance = new KapAccessoryApiManager();
	/**
	 * Handle returned by initiateBtRfcommConnection() and attached to server events until
	 * setConnectionID() replaces it.
	 */
	private static String connectionID = "12345";
	private static Context context = null;
	
	
	/*
	 * Event types passed to onReceiveKapEvent()
	 */
	public static final int EVENT_BT_INVALID = 0;
	public static final int EVENT_BT_CONN_STATE_CHANGED = 1;
	public static final int EVENT_BT_STATE_CHANGED = 2;
	public static final int EVENT_BT_MSG_RECEIVED = 3;
		
	/*
	 * BT connection modes
	 */
	public static final int BT_CONN_MODE_INVALID = -1;
	/* device own server socket for communication with ebt accessory*/
	public static final int BT_CONN_MODE_SERVER = 1;
	/* other device has created server socket and device connects to it*/
	public static final int BT_CONN_MODE_CLIENT = 2;
		
	/*
	 * Used to indicate connection state b/w EBT accessory and the device
	 */
	public static final int BT_CONN_STATE_INVALID = -1;
	/* indicate EBT connection has been released*/
	public static final int BT_CONN_STATE_DISCONNECTED = 0;
	/* indicate EBT connection is up*/
	public static final int BT_CONN_STATE_CONNECTED = 1;
	/* indicate EBT connection has been dropped*/
	public static final int BT_CONN_STATE_DROPPED = 2;
	/*indicate EBT accessory has connected again after dropping the connection*/
	public static final int BT_CONN_STATE_RECONNECT = 3;
		
	/*
	 * Following values are used to indicate phone's bluetooth connection status
	 * to the ePTT accessory 
	 */   
	public static final int BT_STATE_INVALID = -1;
	/**
	 * These values match the strings from getCurrentBtState(): "1" is connected and "0" is
	 * disconnected.
	 */
	public static final int BT_STATE_CONNECTED = 1; 		/*host device is connected*/
	public static final int BT_STATE_DISCONNECTED = 0; 	/*host device is NOT connected*/
	
	public static Context getContext() {
		return context;
	}

	private KapAccessoryApiManager(){}
	
	public void setContext(Context context) {
		KapAccessoryApiManager.context = context;
	}
	
	public static KapAccessoryApiManager getInstance(){
		return instance;
	}
	
	/*
	 * @Param connectionMode : indicates in which BT connection mode RFCOMM connection
	 * has to be established, e.g., server or client mode.
	 * Only server socket mode is implemented; in that mode the BT server on the device
	 * is started in a separate thread.
	 * 
	 * Returns the connection-handle associated with the RFCOMM connection.
	 */
	public String initiateBtRfcommConnection(final int connectionMode) 
	{
		Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", 
			"----- initiateBtRfcommConnection() >> Connection Mode = " + connectionMode + "-----");
		
		// Only server mode with a context set starts anything. Client mode or a null context falls
		// to the else branch and returns the same handle without starting a server.
		if(connectionMode == BT_CONN_MODE_SERVER && context != null) {
			try {
				// Calls service implementations in a worker thread
			    Thread thread = new Thread(new StartKapBtServerTask(this));
			    // The server starts asynchronously, so the handle is returned before the listening
			    // socket exists. Exceptions raised by the worker thread itself are not seen here.
			    thread.setName("initBtRfComm");
			    thread.start();
			} catch (Exception e) {
				Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- initiateBtRfcommConnection() >> Error! -----" + e.getMessage());
				e.printStackTrace();
			}
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- initiateBtRfcommConnection() >> Handle = " + connectionID + "-------");
			return connectionID; 
		}
		else {
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- initiateBtRfcommConnection() >> Warning! Context is NULL;  Handle = " + connectionID + "-------");			
		}
		return connectionID;
	}
	
	/* 
	 * Sets the connectionID variable within this class
	 */
	public void setConnectionID(final String localBtAddr) {
		// Static field, so the new value is also used by later KapAccessoryBluetoothServer events
		// for any connection.
		connectionID = localBtAddr;
	}
	
	public String getConnectionID() {
		return connectionID;
	}

	/*
	 * Return current BT state in string format (i.e., "0"--> Disconnected or
	 * "1"-->Connected)
	 */
	public String getCurrentBtState(){
		// Only the HEADSET profile is checked. The result is "0" when there is no adapter, when
		// SDK_INT is below 14, when the profile is in any state other than connected, or when an
		// exception occurs.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		int currentState = 0;
	    if (mBluetoothAdapter != null)
        {
            /*
             * getProfileConnectionState() is available from API level 14
             */
            if(android.os.Build.VERSION.SDK_INT >= 14) {
            	try{
                    currentState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
		            if (currentState == BluetoothProfile.STATE_CONNECTED)
		            {
		            	Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- getCurrentBtState() >> BT device State = STATE_CONNECTED-----");
		            	return "1";
		            }
            	}catch (Exception e) {
            		Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- getCurrentBtState() >> Error! While fetching BT connection state ----" + e.getMessage());
                    e.printStackTrace();
            	}
            }		            
        }
		return "0";
	}
	
	/*
	 * Terminates BT RFCOM connection with an accessory
	 */
	public void releaseBtRfcommConnection(String connHandle){
		// connHandle is only logged; which connection gets released is decided by
		// ReleaseKapBtServerTask.
		Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- releaseBtRfcommConnection() >> Handle = " + connHandle + " ----");
		try {
			// Calls service implementations in a worker thread
			Thread thread = new Thread(new ReleaseKapBtServerTask(this));
			thread.setName("releaseRfComm");
			thread.start();
		} catch (Exception e) {
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- releaseBtRfcommConnection() >> Error! ----" + e.getMessage());
			e.printStackTrace();
		}		
	}
	
	/*
	 * Used by the app to send messages to an appropriate accessory device over EBT link	
	 * @Param <msg>: message to be sent 
	 * 			
	 */
	public void sendBtKapMasg(String connectionHandle, String msg, int msgLen){
		Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- sendBtKapMasg() ----");
		try {
			// Calls service implementations in a worker thread
			Thread thread = new Thread(new SendKapMessageTask(this, msg));
			thread.setName("sendKapMasg");
			thread.start();
		} catch (Exception e) {
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- sendBtKapMasg() >> Error! ----" + e.getMessage());
			e.printStackTrace();
		}		
	}
	
	/*
	 * Handles a KAP BT event in a new worker thread and returns control to the caller
	 * 
	 * @Param <eventType>: indicate what type of event has occurred (EVENT_BT_*)
	 * 
	 * @Param <connectionHandle>: handle of RFCOMM connection the event relates to
	 * 
	 * @Param <connectiontype>: connection or BT state value for the event
	 */
	public void onReceiveKapEvent(int eventType, String connectionHandle, int connectiontype) { 
		Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- onReceiveBtEvent() ----");
		try {
			// Calls service implementations in a worker thread
		    Thread thread = new Thread(new ReceivedBtEventTask(this, eventType, connectionHandle, connectiontype));
		    thread.setName("rcvdKapBtEvent");
		    thread.start();
		} catch (Exception e) {
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- onReceiveBtEvent() >> Error!----" + e.getMessage());
			e.printStackTrace();
		}		
	}
	
	/*
	 * Sends the BT connected state to the KAP accessory upon successful login
	 */
	public void onLoginSendBtConnectedState() { 
		Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- onLoginSendBtConnectedState() ----");
		try {
			// In CST-DT-OOL mode an adapter in STATE_ON counts as "connected". The method returns
			// here whether or not anything was sent.
			if(GlobalSettingsAgent.isCSTDTOOLSupported() == true) {				
				BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
				if(ba == null) {
					Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- onReceiveBtEvent(): Bluetooth adapter instance in NULL ----");
					return;
				}
				if(ba.getState() == BluetoothAdapter.STATE_ON) {
					this.onReceiveKapEvent(KapAccessoryApiManager.EVENT_BT_STATE_CHANGED, "", KapAccessoryApiManager.BT_STATE_CONNECTED);
				}
				return;
			}
			
			/* Without CST-DT-OOL support the BT headset connection state is used
			 */
			if(DroidApiManager.getInstance().getBluetoothHeadsetState() == EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) {
				this.onReceiveKapEvent(KapAccessoryApiManager.EVENT_BT_STATE_CHANGED, "", KapAccessoryApiManager.BT_STATE_CONNECTED);
			}
			
		} catch (Exception e) {
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- onReceiveBtEvent() >> Error!----" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/*
	 * This message is sent to KAP accessory upon network disconnect so that accessory should know properly the 
	 * current state of the host device being connected or disconnected
	 */
	public void onNwDownSendBtDisconnectedState() { 
		Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- onNwDownSendBtDisconnectedState() ----");
		try {
			// A disconnected state is sent only if BT currently looks connected (adapter on, or
			// headset connected); when BT is already off nothing is sent.
			if(GlobalSettingsAgent.isCSTDTOOLSupported() == true) {				
				BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
				if(ba == null) {
					Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- onReceiveBtEvent(): Bluetooth adapter instance in NULL ----");
					return;
				}
				if(ba.getState() == BluetoothAdapter.STATE_ON) {
					this.onReceiveKapEvent(KapAccessoryApiManager.EVENT_BT_STATE_CHANGED, "", KapAccessoryApiManager.BT_STATE_DISCONNECTED);
				}
				return;
			}
			if(DroidApiManager.getInstance().getBluetoothHeadsetState() == EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) {
				this.onReceiveKapEvent(KapAccessoryApiManager.EVENT_BT_STATE_CHANGED, "", KapAccessoryApiManager.BT_STATE_DISCONNECTED);
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager", "----- onNwDownSendBtDisconnectedState() >> Error!----" + e.getMessage());
			e.printStackTrace();
		}
	}
	
} // End of Class KapAccessoryApiManager
