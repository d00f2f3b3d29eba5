/*
 * Refreshes only the Wi-Fi strength and link speed strings in the shared NetworkInfoHolder,
 * reading them from the agent of the owning WifiRssiReceiver and leaving the SSID and network type
 * as they are.
 */
package unnamed;

import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.NetworkInfoHolder;

/** This Class updates the WiFI-Strength and Wifi Link Speed in NetworkInfoHolder
 */

final class WifiInfoUpdateRunnable implements Runnable {
	
	final WifiRssiReceiver owner;
	
	WifiInfoUpdateRunnable(WifiRssiReceiver owner) {
	this.owner = owner;	
	}
	
	@Override
	public final void run() {
		NetworkInfoHolder.getInstance().setWIFI_STRENGTH(String.valueOf(APIAgent.getAgentWifiStrength(owner.apiAgent)));
		NetworkInfoHolder.getInstance().setWIFI_LINK_SPEED(String.valueOf(APIAgent.getAgentWifiLinkSpeed(owner.apiAgent)));
	}
}
