package com.fenmezo.kap.accessory;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

/*
 * Detects BT connection-state change of the device
 */
public class BtDeviceConnectionStateReceiver extends BroadcastReceiver {

	/*
	 * Forwards BT connection-state changes to the KAP accessory API and notifies the UI
	 * on disconnection.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Ensures that instance of KapAccessoryBluetoothServer is created so that
		// it is ready to receive event from BT
		KapAccessoryBluetoothServer.getSingletonInstance(context.getApplicationContext());
		
		String action = intent.getAction();
		
		// A broadcast without an action cannot be classified and is dropped after logging.
		if(action == null)
		{
			Logger.d("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver", "--------------BT action received: NULL-----------");
			return;
		}
		
		if(DeviceSpecificConfiguration.isBLEDeviceIntent(intent) == true)
		{
			// Connection/disconnection of BTLE devices is not handled here
			Logger.d("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver", "--------------BTLE action received: returned-----------");
			return;
		}
		
		Logger.d("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver", "--------------BT action received: " + action + "-----------");
		/* If CST-DT-OOL feature is supported then only CST related BT state change 
		 * (not device specific change), i.e., BluetoothAdapter instead of BluetoothDevice
		 * will be used to detect BT device connection/disconnection state change
		 */	
		if(GlobalSettingsAgent.isCSTDTOOLSupported() == true) {
			// In CST-DT-OOL mode only adapter on/off changes are acted on. ACL and other actions
			// are ignored in this branch.
			if(action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// A missing EXTRA_STATE defaults to STATE_OFF and is reported as a disconnect. The
				// STATE_TURNING_ON and STATE_TURNING_OFF states match neither check and send
				// nothing.
				int turnedOff = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
				if(turnedOff == BluetoothAdapter.STATE_OFF) {
					KapAccessoryApiManager.getInstance().onReceiveKapEvent(
						KapAccessoryApiManager.EVENT_BT_STATE_CHANGED, "", KapAccessoryApiManager.BT_STATE_DISCONNECTED
					);
					// Notify the UI of the BT disconnection
					Intent btIntent = new Intent("com.bravera.ttalk.action.bt_accessory_state_change");
					// The extra carries the triggering action name. Listeners therefore see
					// ACTION_STATE_CHANGED here and ACTION_ACL_DISCONNECTED in the other branch.
					btIntent.putExtra("com.bravera.ttalk.extra.bt_accessary_state_key", action.toString());
					PocBroadcastManagerUtils.sendLocalBroadcast(context, btIntent);
				}
				if(turnedOff == BluetoothAdapter.STATE_ON) {
					KapAccessoryApiManager.getInstance().onReceiveKapEvent(
						KapAccessoryApiManager.EVENT_BT_STATE_CHANGED, "", KapAccessoryApiManager.BT_STATE_CONNECTED
					);
				}
				return;
			}
		} else {
			// ACL events are not filtered by device, so any remote device's link going up or down
			// is reported to the KAP layer.
			if(action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
				KapAccessoryApiManager.getInstance().onReceiveKapEvent(
					KapAccessoryApiManager.EVENT_BT_STATE_CHANGED, "", KapAccessoryApiManager.BT_STATE_DISCONNECTED
				);
				// Notify the UI of the BT disconnection
				Intent btIntent = new Intent("com.bravera.ttalk.action.bt_accessory_state_change");
				btIntent.putExtra("com.bravera.ttalk.extra.bt_accessary_state_key", action.toString());
				PocBroadcastManagerUtils.sendLocalBroadcast(context, btIntent);
				return;
			}
			// A connect is only forwarded to the API manager; only disconnections also broadcast
			// to the UI.
			if(action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
				KapAccessoryApiManager.getInstance().onReceiveKapEvent(
					KapAccessoryApiManager.EVENT_BT_STATE_CHANGED, "", KapAccessoryApiManager.BT_STATE_CONNECTED
				);
			}
		}
	}
	
	
} // End of class
