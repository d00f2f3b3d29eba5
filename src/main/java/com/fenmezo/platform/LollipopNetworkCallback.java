/*
 * Network callback that makes whichever network most recently became available the process
 * default, so sockets the app opens after that go over it. Only onAvailable acts; the other
 * callbacks log and defer to the base class. The class targets API level 21 and binds through the
 * static ConnectivityManager.setProcessDefaultNetwork, which affects the whole process.
 */
package com.fenmezo.platform;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.bravera.ttalk.util.Logger;

/*
 * This listener receives system callbacks 
 * when android changes its default network, from API Level 21 (LOLLIPOP).
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopNetworkCallback extends ConnectivityManager.NetworkCallback {

	
	@Override
	public void onAvailable(Network network) {
		
		// Logs the class name of the Network object, not which network arrived.
		Logger.d("com.fenmezo.platform.NetworkCallback", "---------------onAvailable ----------- " + network.getClass().getCanonicalName());
		super.onAvailable(network);
		
		
		// Returns false when binding fails; the result is only logged, and each later onAvailable
		// rebinds to the newer network.
		boolean isSet =ConnectivityManager.setProcessDefaultNetwork(network);
		Logger.d("com.fenmezo.platform.NetworkCallback", "--------------setProcessDefaultNetwork--" + isSet);
	}

	@Override
	public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
		
		super.onCapabilitiesChanged(network, networkCapabilities);
		Logger.d("com.fenmezo.platform.NetworkCallback", "--------------- onCapabilitiesChanged ----------- ");
	}

	@Override
	public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
		Logger.d("com.fenmezo.platform.NetworkCallback", "---------------onLinkPropertiesChanged ----------- ");
		super.onLinkPropertiesChanged(network, linkProperties);
	}

	@Override
	public void onLosing(Network network, int maxMsToLive) {
		Logger.d("com.fenmezo.platform.NetworkCallback", "---------------onLosing ----------- ");
		super.onLosing(network, maxMsToLive);
	}

	@Override
	public void onLost(Network network) {
		Logger.d("com.fenmezo.platform.NetworkCallback", "--------------- onLost ----------- ");
		super.onLost(network);
	}
}
