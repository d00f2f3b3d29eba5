/*
 * Toggles the floor on a PTT-down broadcast. When the global flag shows no floor request, it asks
 * to acquire one; otherwise it asks to release it. The same second argument, 3, is used in both
 * cases. Any exception, including a null action, is caught and only logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

public final class PttDownKeyReceiver extends BroadcastReceiver {

	public PttDownKeyReceiver(StartupActivity startupactivity) {
		this.activity=startupactivity;
	}

	public final void onReceive(Context context, Intent intent) {
		try {

			// Any other action is ignored, and the action is compared without regard to letter
			// case.
			if (intent.getAction().equalsIgnoreCase(
					"com.bravera.ttalk.action.device_ptt_down_keypressed")) {
				if (GlobalSettingsAgent.isAcquireFloor == false) {
					// In PKA mode the first argument is the keyguard's restricted-input state;
					// otherwise it is the screen-off setting.
					if (POCMisc.getInstance().isPKAModeSet()) {
						StartupActivity.acquireFloor2(KeyGaurdManager.getInstance()
								.inKeyguardRestrictedInputMode(), 3);
					} else {
						StartupActivity.acquireFloor2(GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF, 3);
					}
				} else {
					StartupActivity.releaseFloor2(3);
				}
			}
		} catch (Exception e) {
			Logger.e("com.bravera.ttalk.StartupActivity", "Error!", e);
		}

	}

	final StartupActivity activity;
}
