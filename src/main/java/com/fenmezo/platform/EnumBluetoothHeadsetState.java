package com.fenmezo.platform;

/**
 * State of the Bluetooth headset: connected or disconnected.
 */
public enum EnumBluetoothHeadsetState {

	/** The enum bluetooth headset connected. */
	ENUM_BLUETOOTH_HEADSET_CONNECTED,


	/** The enum bluetooth headset disconnected. */
	ENUM_BLUETOOTH_HEADSET_DISCONNECTED,

}
