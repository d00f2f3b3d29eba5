package com.fenmezo.platform;

/**
 * State of the wired headset: connected or disconnected.
 */
public enum EnumWiredHeadsetState {

	/** The enum wired headset connected. */
	ENUM_WIRED_HEADSET_CONNECTED,


	/** The enum wired headset disconnected. */
	ENUM_WIRED_HEADSET_DISCONNECTED,

	

}
