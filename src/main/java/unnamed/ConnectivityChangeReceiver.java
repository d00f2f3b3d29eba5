/*
 * Turns the system connectivity-change broadcast into an app-local broadcast announcing that the
 * network is up. On each CONNECTIVITY_ACTION it scans every network. The first mobile or Wi-Fi
 * network found in CONNECTED state triggers one local broadcast through the agent's context, and
 * then the scan stops.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

/** This class receives the Connectivity Change
 *  Action Broadcast from Android Framework
 */
public final class ConnectivityChangeReceiver extends BroadcastReceiver {
	
	final  APIAgent apiAgent;
	public ConnectivityChangeReceiver(APIAgent agent) {
		this.apiAgent = agent;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		try {
			final String action = intent.getAction();
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();
				// The flag is set once a broadcast is sent, so at most one local broadcast goes
				// out per received intent, even when mobile and Wi-Fi are both connected.
				boolean isIgnoreBroadCast = false;
				for (int i = 0; i < netInfo.length; i++) {
					Logger.d("com.fenmezo.platform.APIAgent", "------- mMobileNetworkStateListenerInitial: NetworkInfo.Type = ----" + netInfo[i].getType());
					Logger.d("com.fenmezo.platform.APIAgent", "------- mMobileNetworkStateListenerInitial: NetworkInfo.State = ----" + netInfo[i].getState());
					// Other network types pass through the switch untouched, and the loop moves on
					// to the next entry.
					switch (netInfo[i].getType()) {
					case ConnectivityManager.TYPE_MOBILE:
					case ConnectivityManager.TYPE_WIFI:
						if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
							Intent broadcastIntent = new Intent();
							broadcastIntent.setAction("com.bravera.ttalk.action.first_time_network_up_initial");
							PocBroadcastManagerUtils.sendLocalBroadcast(APIAgent.getAgentContext(apiAgent), broadcastIntent);
							   isIgnoreBroadCast = true;
						}
						break;
					}
					if (isIgnoreBroadCast) {
						Logger.d("com.fenmezo.platform.APIAgent", "---- Breaking From Loop ---");
						break;
					}
				}
				Logger.d("com.fenmezo.platform.APIAgent", "---- After Loop -------");
			}
		} catch (final Exception e) {
			// Exceptions, such as the one a null action would raise, are printed and do not leave
			// onReceive.
			e.printStackTrace();
		}
	}
}
