/*
 * Tracks whether a Bluetooth A2DP audio device is connected and stores the result through
 * DroidApiManager.setBluetoothA2DpState. Two broadcast forms are handled: the standard
 * connection-state action and a sink-state action named by string, each read from its own extras.
 * Connected stores true, disconnected stores false, and the other states are mapped as noted
 * below.
 */
package com.bravera.ttalk.receivers;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.Logger;

public class BluetoothA2dpStateReceiver extends BroadcastReceiver {
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
	 * android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String TAG = "com.bravera.ttalk.receivers.BluetoothStateReceiver";
		int sinkState;
		Logger.i(TAG, "-------------- Bluetooth A2DP ACTION_RECEIVED :"+ action);
		if (action.equalsIgnoreCase(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
	          // A missing state extra defaults to disconnected, so the stored state becomes false.
	          final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 
	        		  BluetoothProfile.STATE_DISCONNECTED);
	          final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
	          Logger.i(TAG, "--------- Bluetooth A2DP device :"+ device.getName() + " address :" + device.getAddress());
	          switch (state) {
	          case BluetoothProfile.STATE_DISCONNECTED:
	        	  Logger.i(TAG, "------- Bluetooth A2DP state Disconnected");
	        	  DroidApiManager.getInstance().setBluetoothA2DpState(
	        			  false);
	            break;
	          // Connecting counts as not yet usable, so it also stores false.
	          case BluetoothProfile.STATE_CONNECTING:
	        	  Logger.i(TAG, "------- Bluetooth A2DP state Connecting");
	        	  DroidApiManager.getInstance().setBluetoothA2DpState(
	        			  false);
	            break;
	          case BluetoothProfile.STATE_CONNECTED:
	        	  Logger.i(TAG, "------- Bluetooth A2DP state Connected");
	        	  DroidApiManager.getInstance().setBluetoothA2DpState(
	        			  true);
	            break;
	          // Disconnecting stores nothing; the earlier value stays until the disconnected event
	          // arrives.
	          case BluetoothProfile.STATE_DISCONNECTING:
	        	  Logger.i(TAG, "------- Bluetooth A2DP state Disconnecting");
	            break;
	          default:
	        	  Logger.i(TAG, "------- default case 1");
	            break;
	            }
		}
		// This is a separate if rather than an else, but an intent carries only one action, so at
		// most one of the two branches runs.
		if (action.equalsIgnoreCase("android.bluetooth.a2dp.action.SINK_STATE_CHANGED")) {
            Logger.i(TAG, "-------------- Bluetooth A2DP ACTION_RECEIVED :"+ action);
		BluetoothDevice a2dpDevice = (BluetoothDevice) intent
					.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
			Logger.i(TAG, "--------Bluetooth A2DP device sinked : "+ a2dpDevice.getName() + " address :"+ a2dpDevice.getAddress());
			// Bundle.getInt returns 0 for an absent key, which equals
			// BluetoothProfile.STATE_DISCONNECTED, so a missing sink state stores false.
			sinkState = intent.getExtras().getInt(
					"android.bluetooth.a2dp.extra.SINK_STATE");
			Logger.i(TAG, "------- Bluetooth A2DP  sink_state :"+ sinkState);
			// Sink states other than connected and disconnected are logged but leave the stored
			// value unchanged.
			if (sinkState == BluetoothProfile.STATE_CONNECTED) {
				Logger.i(TAG, "------- Bluetooth A2DP state Connected");
			DroidApiManager.getInstance().setBluetoothA2DpState(
						true);
			} else if(sinkState == BluetoothProfile.STATE_DISCONNECTED){
				Logger.i(TAG, "------- Bluetooth A2DP state Disconnected");
				DroidApiManager.getInstance().setBluetoothA2DpState(
						false);
				}
	}
	}
}
