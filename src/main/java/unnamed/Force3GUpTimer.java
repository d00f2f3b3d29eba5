/*
 * Counts down 15 seconds, logging on each 2-second tick. At the end it registers for keeping
 * mobile high priority up, unless Wi-Fi use is enabled and Wi-Fi is up.
 */
package unnamed;

import android.os.CountDownTimer;

import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class Force3GUpTimer extends CountDownTimer {
    final APIAgent agent;

    public Force3GUpTimer(final APIAgent agent) {
        // The timer runs 15000 ms in total, with 2000 ms between ticks.
        super(15000L, 2000L);
        this.agent = agent;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        Logger.d("com.fenmezo.platform.APIAgent", "mForce3GUpTimerAfterAeroplaneModeOff --------- 2 Secs elapsed --------");
    }

    @Override
    public final void onFinish() {
        Logger.d("com.fenmezo.platform.APIAgent", "mForce3GUpTimerAfterAeroplaneModeOff --------- onFinish ---------");
        // The condition reduces to "Wi-Fi use disabled, or Wi-Fi not up". For example, Wi-Fi use
        // enabled with Wi-Fi up skips registration; every other combination registers.
        if (!GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() || GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() && !DroidApiManager.getInstance().isWifiUp())
        {
            DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
        }
    }
}
