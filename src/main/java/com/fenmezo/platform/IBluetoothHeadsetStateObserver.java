package com.fenmezo.platform;

/**
 * Observer notified whenever the Bluetooth headset state changes.
 */
public interface IBluetoothHeadsetStateObserver {
	
	/**
	 * 
	 * @param state the new Bluetooth headset state
	 */
	public void onReceive(EnumBluetoothHeadsetState state);
	
}
