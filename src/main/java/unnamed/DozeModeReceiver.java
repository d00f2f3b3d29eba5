/*
 * Requests a forced logout through the JS lifecycle callback in one case only. The device must be
 * in doze (idle) mode, the app must not be exempt from battery optimisation, and the app must have
 * finished its init.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

/** Receiver for doze mode and also to handle for ignore background call */
public final class DozeModeReceiver extends BroadcastReceiver {
   final StartupActivity activity;

    public DozeModeReceiver(StartupActivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		Logger.d(getClass().getSimpleName(), "-----DozemodeReceiver : OnReceive() --------" + intent.getAction());
		// isDeviceIdleMode and isIgnoringBatteryOptimizations exist from API 23; the exemption is
		// checked for the activity's own package.
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		final boolean isDeviceIdle = powerManager.isDeviceIdleMode();
		Logger.d(getClass().getSimpleName(), "-----isDeviceIdle :  --------" + isDeviceIdle);
		final boolean isIgnoringBackgroundRestirction = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
		Logger.d(getClass().getSimpleName(), "-----isIgnoringBatteryOptimizations for  " + activity.getPackageName() + " :  --------" + isIgnoringBackgroundRestirction);
		// Both conditions must hold: an exempt app stays logged in while the device is idle, and a
		// non-idle device triggers nothing. Before app init, the logout is also skipped.
		if (isDeviceIdle && !isIgnoringBackgroundRestirction) {
			boolean isAppInit = POCMisc.getInstance().getAppInit();
			if (isAppInit) {
				Logger.d(getClass().getSimpleName(), "-----Called Logout -----");
                JavascriptInterface.getInstance().callJSFunction(
                        "javascript: CdeLifeCycleCB.forceLogoutReqCB()");
			}
		}
	}
}
