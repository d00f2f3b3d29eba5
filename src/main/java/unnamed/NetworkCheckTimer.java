/*
 * Polls for a valid network every 2 seconds for up to 10 seconds. It calls
 * StartupActivity.runNetworkCheck once, either as soon as a network is found or when the time runs
 * out without one.
 */
package unnamed;

import android.os.CountDownTimer;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

public final class NetworkCheckTimer extends CountDownTimer {
    private boolean networkFound = false;
    final StartupActivity activity;

    /**
     * Ignores the byte argument and delegates to the private constructor.
     */
    public NetworkCheckTimer(StartupActivity activity, byte b) {
        this(activity);
    }

    private NetworkCheckTimer(StartupActivity activity) {
		super(10000, 2000);
        this.activity = activity;
		Logger.d(StartupActivity.class.getName(), "----- Force3GUpTimer constructor called -----");
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		if (networkFound) {
			Logger.d(StartupActivity.class.getName(), "mForce3GUpTimer --------- Timer is Stopped --------");
		} else if (!DroidApiManager.getInstance().pocAppHasValidNetwork()) {
			Logger.d(StartupActivity.class.getName(), "mForce3GUpTimer ------- POC does not have valid network ----------");
		} else {
			// The flag is set and the timer cancelled so polling stops. Because cancel also keeps
			// onFinish from running, runNetworkCheck is not called a second time.
			networkFound = true;
			cancel();
			Logger.d(StartupActivity.class.getName(), "mForce3GUpTimer --------- POC has valid network ---------");
			StartupActivity.runNetworkCheck(activity);
		}
	}

	@Override
	public final void onFinish() {
		Logger.d(StartupActivity.class.getName(), "mForce3GUpTimer --------- onFinish ---------");
		if (!networkFound) {
			Logger.d(StartupActivity.class.getName(), "mForce3GUpTimer --------- Call callAppinit() ---------");
			StartupActivity.runNetworkCheck(activity);
		} else {
			// Clears the flag so the next run of this instance polls again.
			networkFound = false;
		}
	}

}
