package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

/** This class listens to Wifi RSSI changes
 * Updates the WiFi strength and link speed in a separate thread
 * 
 */
public final class WifiRssiReceiver extends BroadcastReceiver {
	
	final APIAgent apiAgent;
	
	public WifiRssiReceiver(APIAgent agent) {
		this.apiAgent = agent;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		try {
				String action = intent.getAction();
				if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
					
					// The lookup runs on a new named thread so onReceive returns at once.
					Thread wifiInfoUpdateThread = new Thread(new WifiInfoUpdateRunnable(this));
					wifiInfoUpdateThread.setName("wifiRssiReceiver");
					wifiInfoUpdateThread.start();
				}			  
			} catch (Exception ex) {
				// Exceptions are only logged; the broadcast is otherwise ignored.
				Logger.d("com.fenmezo.platform.APIAgent", ex);
			}	
	}
}
