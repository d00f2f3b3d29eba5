/*
 * Tracks the flip open or closed state from configuration-change broadcasts by reading the
 * activity's hard-keyboard-hidden setting. It updates the shared GlobalSettingsAgent flags and the
 * secondary display, then reports the flip state to the JS layer. Any exception is caught and
 * logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.SecondaryDisplayNotificationManager;

/**
 * 
 * To listen to Broadcast for Flip state change
 * 
 */
public final class FlipStateReceiver extends BroadcastReceiver {
    final StartupActivity activity;

    public FlipStateReceiver(StartupActivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(Context arg0, Intent intent) {

		try {

			if (intent.getAction().equalsIgnoreCase(Intent.ACTION_CONFIGURATION_CHANGED)) {
				// The configuration is read from the activity's resources, not from the intent.
				switch (activity.getResources().getConfiguration().hardKeyboardHidden) {
				case Configuration.HARDKEYBOARDHIDDEN_NO:
					Logger.d(StartupActivity.class.getName(), "..... Flip state Opened...");
					GlobalSettingsAgent.IS_FLIP_OPENED = true;
					GlobalSettingsAgent.IS_ALERT_POSTED = false;
					// Opening the flip during an active PTT call brings the main activity back,
					// unless a GSM call is in progress.
					if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE && !POCMisc.getInstance().isDeviceOnGSMCall()) {
						StartupActivity.relaunchMainActivity(activity);
					}
					break;
				case Configuration.HARDKEYBOARDHIDDEN_YES:
					Logger.d(StartupActivity.class.getName(), "..... Flip state Closed....");
					GlobalSettingsAgent.IS_FLIP_OPENED = false;
                    // Closing the flip sends the task to the background. The secondary display
                    // then shows notification 1 during a PTT call, or gets its usual handling
                    // otherwise.
                    activity.moveTaskToBack(true);
					if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE) {
						SecondaryDisplayNotificationManager.getInstance().notifySubLcdDisplay(1);
					} else {
						SecondaryDisplayNotificationManager.getInstance().handleSubLcdNotitification();
					}
					break;
				}
				// This runs for every configuration change. If hardKeyboardHidden has neither
				// value above, the earlier flag value is sent unchanged.
				String jsCalback2 = "javascript: PlatformSpec.setFlipState(" + GlobalSettingsAgent.IS_FLIP_OPENED + ")";
				JavascriptInterface.getInstance().callJSFunction(jsCalback2);
			}
		} catch (Exception e) {
			Logger.e(StartupActivity.class.getName(), "Error!", e);
		}
	}
}
