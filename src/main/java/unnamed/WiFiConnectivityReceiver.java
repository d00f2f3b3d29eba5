package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

/** This class listens to Connectivity Change
 * Updates the WiFi network info in a separate thread When Wifi Is Connected
 * 
 */
public final class WiFiConnectivityReceiver extends BroadcastReceiver {
	
	final APIAgent apiAgent;
	
	public WiFiConnectivityReceiver(APIAgent agent) {
		this.apiAgent = agent;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		try {
				String action = intent.getAction();
				if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					
					// The Wi-Fi lookup runs on a new named thread so onReceive returns at once.
					// Each connectivity broadcast starts its own thread.
					Thread wiFiStateUpdateThread = new Thread(new WiFiStateUpdateRunnable(this, context));
					wiFiStateUpdateThread.setName("wiFiConnectivityReceiver");
					wiFiStateUpdateThread.start();
				}			  
			} catch (Exception ex) {
				// Exceptions are only logged; the broadcast is otherwise ignored.
				Logger.d("com.fenmezo.platform.APIAgent", ex);
			}	
	}
}
