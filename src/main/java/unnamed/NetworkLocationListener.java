/*
 * Network-provider counterpart of GpsLocationListener. Each non-null fix records its time and its
 * formatted coordinates with the GPS flag false, marks network location as requested and bumps the
 * network counter. When network is marked requested, the fix has accuracy, a location manager
 * exists and the count is three or more, it resets the counter, cancels the threshold alarm and
 * unregisters only the network listener, so any GPS listener keeps running.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

public final class NetworkLocationListener implements LocationListener {
	
	final APIAgent apiAgent;
	
	public NetworkLocationListener(APIAgent agent) {
		this.apiAgent = agent;
	}
	
	@Override
	public final void onLocationChanged(final Location location) {
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "---------- mNetLocationListener onLocationChanged ----------- ");
			if (null != location) {
				final double lattitude = location.getLatitude();
				final double longitude = location.getLongitude();
				APIAgent.setNetworkFixTime(apiAgent, location.getTime());
				APIAgent.formatCoordinatesFor(apiAgent, lattitude, longitude, false);
				APIAgent.setNetworkRequested(apiAgent);
				APIAgent.incrementNetworkCount(apiAgent);
			}

			final boolean hasAccuracy = location.hasAccuracy();
			Logger.d("com.fenmezo.platform.APIAgent", "--------- Network CO-Ordinates Has Accuracy :- " + hasAccuracy);
			if (APIAgent.isNetworkRequested(apiAgent)) {
				if (hasAccuracy && (APIAgent.getLocationManager(apiAgent) != null)) {
					// Example: the first two fixes are only counted; the third accurate one
					// reaches 3 and ends network updates.
					if (APIAgent.getNetworkCount(apiAgent) >= 3) {
						APIAgent.resetNetworkCount(apiAgent);
						apiAgent.cancelLocationThresholdAlarm();
						Logger.d("com.fenmezo.platform.APIAgent", "----------Unregistetred mNetLocationListener ----------- " + APIAgent.getNetworkCount(apiAgent));
						if (APIAgent.getNetworkListener(apiAgent) != null) {
							APIAgent.getLocationManager(apiAgent).removeUpdates(APIAgent.getNetworkListener(apiAgent));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 

	/**
	 * Provider and status callbacks are not used.
	 */
	@Override
	public final void onProviderDisabled(String arg0) {
		
	}
	
	@Override
	public final void onProviderEnabled(String arg0) {

	}

	@Override
	public final void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}

}
