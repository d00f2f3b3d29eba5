/*
 * Handles GPS location updates for the agent. Each non-null fix stores its time and its formatted
 * coordinates with the GPS flag set, marks GPS as requested and bumps a fix counter. When GPS is
 * marked requested, the fix has accuracy, a location manager exists and the count is three or
 * more, it cancels the threshold alarm, resets the counter and unregisters both the GPS and
 * network listeners.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

public final class GpsLocationListener implements LocationListener {
	
	final APIAgent apiAgent;
	
	public GpsLocationListener(APIAgent apiAgent) {
		this.apiAgent = apiAgent;
	} 
	
	/**
	 * Status and provider changes are ignored by this listener.
	 */
	@Override
	public final void onStatusChanged(final String provider, final int status, final Bundle extras) {
		
	}
	@Override
	public final void onProviderEnabled(final String  provider) {
		
	}	 
	@Override
	public final void onProviderDisabled(final String  provider) {
		
	}	
	
	@Override
	public final void onLocationChanged(final Location location) {
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "----------mLocationListener onLocationChanged ----------- ");
			if (null != location) {
				final double lattitude = location.getLatitude();
				final double longitude = location.getLongitude();
				APIAgent.setGpsFixTime(apiAgent, location.getTime());
				APIAgent.formatCoordinatesFor(apiAgent, lattitude, longitude, true);
				APIAgent.setGpsRequested(apiAgent);
				APIAgent.incrementLocationCount(apiAgent);
			}
			final boolean hasAccuracy = location.hasAccuracy();
			Logger.d("com.fenmezo.platform.APIAgent", "--------- Gps CO-Ordinates Has Accuracy :- " + hasAccuracy);
			if (APIAgent.isGpsRequested(apiAgent) && hasAccuracy) {
				// Example: the third accurate fix raises the count to 3, so updates stop; the
				// first two fixes leave the listeners registered.
				if (APIAgent.getLocationManager(apiAgent) != null && APIAgent.getLocationCount(apiAgent) >= 3) {
					apiAgent.cancelLocationThresholdAlarm();
					APIAgent.resetLocationCount(apiAgent);
					Logger.d("com.fenmezo.platform.APIAgent", "----------Unregistetred mLocationListener ----------- " + APIAgent.getLocationCount(apiAgent));
					if(APIAgent.getGpsListener(apiAgent) != null) {
						APIAgent.getLocationManager(apiAgent).removeUpdates(APIAgent.getGpsListener(apiAgent));
					}
					if (APIAgent.getNetworkListener(apiAgent) != null) {
						APIAgent.getLocationManager(apiAgent).removeUpdates(APIAgent.getNetworkListener(apiAgent));
					}
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

}
