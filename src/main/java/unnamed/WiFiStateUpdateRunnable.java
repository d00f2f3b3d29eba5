/*
 * Runs off the broadcast thread for WiFiConnectivityReceiver. For each Wi-Fi entry in CONNECTED
 * state, it copies the agent's SSID, signal strength and link speed into the shared
 * NetworkInfoHolder, storing the numbers as strings and fixing the network type to 802.11. When
 * Wi-Fi is not connected, this runnable leaves earlier values in place.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.NetworkInfoHolder;
import com.bravera.ttalk.util.Logger;

final class WiFiStateUpdateRunnable implements Runnable {
	
	final Context context;
	final WiFiConnectivityReceiver receiver; 
	WiFiStateUpdateRunnable(final WiFiConnectivityReceiver rec, final Context context){
		this.receiver=rec;
		this.context = context;
	}
	
	@Override
	public final void run() {
		final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();
		// The loop does not stop at the first match, so several connected Wi-Fi entries would each
		// write the same fields.
		for (int i = 0; i < netInfo.length; i++) {
			if (netInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
			    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
			    	Logger.d("com.fenmezo.platform.APIAgent", "----- mWiFiConnectivityReceiver:onReceive() >> TYPE_WIFI State.CONNECTED ----- ");
			    	NetworkInfoHolder.getInstance().setWIFI_SSID(this.receiver.apiAgent.getWifiSSID());
					NetworkInfoHolder.getInstance().setWIFI_NW_TYPE("802.11");
					NetworkInfoHolder.getInstance().setWIFI_STRENGTH(String.valueOf(APIAgent.getAgentWifiStrength(receiver.apiAgent)));
					NetworkInfoHolder.getInstance().setWIFI_LINK_SPEED(String.valueOf(APIAgent.getAgentWifiLinkSpeed(receiver.apiAgent)));													}
			    }
		}
		
	}

}
