package com.fenmezo.platform;

/**
 * Observer notified whenever the wired headset state changes.
 */
public interface IWireHeadsetSateObserver {
	
	/**
	 * 
	 * @param state the new wired headset state
	 */
	public void onReceive(EnumWiredHeadsetState state);
	
}
