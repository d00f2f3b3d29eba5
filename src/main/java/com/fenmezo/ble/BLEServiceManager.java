/*
 * Holds one shared BLE state: the bound BluetoothLeService, the chosen device address, the
 * connected and floor-from-BLE flags, and receivers for PTT and device-discovered broadcasts.
 * setContext must be called before any method that binds, broadcasts, registers or tears down,
 * because all of these use the stored context. connectBLEOnLogin picks bonded LE devices,
 * registers gattReceiver and broadcasts the discovered action locally. closeResources undoes this
 * by disconnecting, unregistering, announcing the PTT disconnect, and stopping and unbinding the
 * service. Static accessors give other classes access to the private fields of a given instance.
 */
package com.fenmezo.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;

import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

import java.util.Set;

import unnamed.BleDeviceDiscoveredReceiver;
import unnamed.BleServiceConnection;

public class BLEServiceManager {

	protected static final String TAG = BLEServiceManager.class.getName();

	public static final String DEVICE_ADDRESS = "ble.deviceaddress";

	private static BLEServiceManager instance = null;

	/**
	 * Created with the manager and unregistered in closeResources; getPttEventReceiver hands it to
	 * callers.
	 */
	private final BLEPTTEventReceiver pttEventReceiver = new BLEPTTEventReceiver();

	private boolean floorAcquiredFromBLE = false;

	private BluetoothLeService bluetoothLeService;

	private boolean bleConnected = false;

	private String deviceAddress = null;
	
	private Context context = null;
	/**
	 * Code to manage Service lifecycle.
	 */

	public final ServiceConnection mBLEServiceConnection = new BleServiceConnection(this);

	/**
	 * Returns the value just assigned, null included.
	 */
	public static BluetoothLeService setBluetoothLeService(
			BLEServiceManager bleServiceManager, BluetoothLeService service) {
		return bleServiceManager.bluetoothLeService = service;
	}

	public static boolean bindBLEService(BLEServiceManager bleServiceManager) {
		Intent gattServiceIntent = new Intent(bleServiceManager.context, BluetoothLeService.class);
		// BIND_AUTO_CREATE creates the service if it is not running; the result is false when the
		// bind cannot be made.
		final boolean result = bleServiceManager.context.bindService(gattServiceIntent, 
				bleServiceManager.mBLEServiceConnection, Context.BIND_AUTO_CREATE);
		return result;
	}

	public static BluetoothLeService getBluetoothLeService(
			BLEServiceManager bleServiceManager) {
		return bleServiceManager.bluetoothLeService;
	}

	public static Context getContext(BLEServiceManager bleServiceManager) {
		return bleServiceManager.context;
	}

	public static BLEPTTEventReceiver getPttEventReceiver(
			BLEServiceManager bleServiceManager) {
		return bleServiceManager.pttEventReceiver;
	}

	/**
	 * This function is used to make the Constructor Private.
	 */
	private BLEServiceManager(){
	}

	/**
	 * This functionis used to get the
	 * @return instance of the BLEServiceManager.
	 */
	public static BLEServiceManager getInstance(){
		// The instance is created on first call, and the context is not set here; it must be
		// supplied through setContext.
		if(instance == null){
			instance = new BLEServiceManager();
		}
		return instance;
	}

	/**
	 * This function is used get the Intent filter for the BLE.
	 * @return intent with BLE actions.
	 */
	public static IntentFilter getIntentFilter(){

		// The three PTT actions that BLEPTTEventReceiver handles.
		final IntentFilter intentFilter = new IntentFilter();


		intentFilter.addAction("com.bravera.ttalk.action.ble_ptt_connected");
		intentFilter.addAction("com.bravera.ttalk.action.ble_ptt_disconnected");
		intentFilter.addAction("com.bravera.ttalk.action.ble_ptt_button");

		return intentFilter;
	}
	
	/**
	 * This function is used to set the context.
	 * @param context
	 */
	public void setContext(Context context){
		this.context = context;
	}

	public String getDeviceAddress() {
		return deviceAddress;
	}

	public void setDeviceAddress(String deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	/**
	 * Sent through the local broadcast helper, so only receivers registered through it, such as
	 * gattReceiver, receive the intent.
	 */
	public void broadcastUpdate(final String action) {
		Logger.d(TAG, "Broadcasting intent after device discovered ");
		final Intent intent = new Intent(action);
		PocBroadcastManagerUtils.sendLocalBroadcast(context,intent);
		Logger.d(TAG, "Broadcasted intent after device discovered ");
	}

	public void closeResources(){
		// Cleared first so isBLEConnected reads false during and after teardown.
		this.bleConnected = false;
		// Each step has its own try, so one failure does not stop the later steps.
		try
		{
			disConnectBLEService();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		unregisterGATTReceiver();

		try
		{
			// The disconnect action is sent before pttEventReceiver is unregistered.
			broadcastUpdate("com.bravera.ttalk.action.ble_ptt_disconnected");
			PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(context, pttEventReceiver);  
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try
		{
			context.stopService(new Intent(context,BluetoothLeService.class));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try
		{
			context.unbindService(mBLEServiceConnection);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void connectBLEOnLogin() {

		// BluetoothDevice.getType exists from API 18, so older releases skip the scan.
		if (Build.VERSION.SDK_INT < 18)
			return;

		final BluetoothAdapter bluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();

		Set<BluetoothDevice> pairedDeviceList = bluetoothAdapter.getBondedDevices();

		for (BluetoothDevice pairedDevice : pairedDeviceList) {
			if (pairedDevice != null) 
			{
				// Only devices of type LE qualify, so dual-mode devices are skipped. With two LE
				// devices the address ends as the second one's, and the registration and broadcast
				// run twice.
				if (pairedDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE)
				{
					setDeviceAddress(pairedDevice.getAddress());
					registerGattUpdateReceiver();

					broadcastUpdate("com.bravera.ttalk.action.ble_device_discovered");
				}
			}
		}
	}

	public  void unregisterGATTReceiver()  {
		try
		{
			// Failures are only logged, so teardown continues.
			PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(context, gattReceiver);    
		}
		catch (Exception e)
		{
			Logger.d(TAG,"Exception thrown while unregistering GATT receiver ex= "+e.toString());
		}
	}

	// Receives the BLE device discovered event and binds the BLE service.
	private final BroadcastReceiver gattReceiver = new BleDeviceDiscoveredReceiver(this);


	public void disConnectBLEService(){
		// The reference is cleared even if disconnect throws, so a second call does nothing.
		if(bluetoothLeService != null)
		{
			try
			{
				bluetoothLeService.disconnect();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			bluetoothLeService = null;		
		}
	}

	public  void registerGattUpdateReceiver()  {
		final IntentFilter intentFilter = new IntentFilter();
		// Listens only for the device-discovered action, which connectBLEOnLogin broadcasts right
		// after this call.
		intentFilter.addAction("com.bravera.ttalk.action.ble_device_discovered");
		PocBroadcastManagerUtils.registerLocalBroadcastReceiver(context, gattReceiver,
				intentFilter);
	}


	public boolean isBLEConnected() {
		return bleConnected;
	}


	public void setBLEConnected(boolean bleConnected) {
		this.bleConnected = bleConnected;
	}

	public boolean isFlooracquiredFromBLE() {
		return floorAcquiredFromBLE;
	}

	/**
	 * Written by BLEPTTEventReceiver.handleCallFloor for each press or release it passes on.
	 */
	public void setFlooracquiredFromBLE(boolean floorAcquiredFromBLE) {
		this.floorAcquiredFromBLE = floorAcquiredFromBLE;
	}
}
