/*
 * Reacts to the airplane-mode broadcast. When the mode turns on, it unregisters the mobile
 * high-priority registration; when it turns off, it starts the agent's drift timer.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.Logger;

public final class AirplaneModeReceiver extends BroadcastReceiver {

    final APIAgent agent;

    public AirplaneModeReceiver(final APIAgent agent) {
        super();
        this.agent = agent;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if ((intent.getAction()).equals("android.intent.action.AIRPLANE_MODE")) {
            // A missing "state" extra counts as airplane mode off, which takes the timer branch.
            final boolean isAirplaneMode = intent.getBooleanExtra("state", false);
            Logger.d("com.fenmezo.platform.APIAgent", (new StringBuilder()).append("------- mAeroplaneModeListener mode state = ----:").append(isAirplaneMode).toString());
            if (isAirplaneMode) {
                Logger.d("com.fenmezo.platform.APIAgent", "---- isAirplaneMode on disable the hirpi ------");
                DroidApiManager.getInstance().unRegisterForKeeingMobileHighPriorUp();
            } else {
                Logger.d("com.fenmezo.platform.APIAgent", "---- isAirplaneMode off start hirpi if needed ------");
                APIAgent.getDriftTimer(agent).start();
            }
        }
    }
}
