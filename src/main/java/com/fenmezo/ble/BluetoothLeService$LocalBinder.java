package com.fenmezo.ble;

import android.os.Binder;

/**
 * Gives bound clients in the same process direct access to the service instance.
 */
public class BluetoothLeService$LocalBinder extends Binder {

	final BluetoothLeService service;
	public BluetoothLeService$LocalBinder(BluetoothLeService paramLocalBinder) {
		service = paramLocalBinder;
	}
	public BluetoothLeService getService() {
		return service;
	}
}
