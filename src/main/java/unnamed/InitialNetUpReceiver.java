/*
 * Resumes a start-up that was waiting for the mobile network. When the initial network-up
 * broadcast arrives, it removes the activity's local event receiver and the initial mobile-network
 * listener, then runs the activity's init. PocServiceConnection and ServiceStateListener register
 * that same receiver for this action when start-up cannot go on yet.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

public final class InitialNetUpReceiver extends BroadcastReceiver
{
    final StartupActivity activity;

    public InitialNetUpReceiver(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        try
        {
            String s = intent.getAction();

            if (s != null)
            {
                Logger.d("com.bravera.ttalk.StartupActivity", (new StringBuilder("---- action = ")).append(s).toString());

                if (s.equals("com.bravera.ttalk.action.first_time_network_up_initial"))
                {
                    Logger.d("com.bravera.ttalk.StartupActivity", "---- mFirstTimeNetworkUpEventListenerInitial Removed Network Down Dialog ----- ");
                    // Both listeners are removed before the init runs, so later broadcasts of this
                    // action no longer reach the receiver and the init runs once per registration.
                    PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(activity.getApplicationContext(), StartupActivity.getLocalEventReceiver(activity));
                    DroidApiManager.getInstance().unregisterMobileNetworkStateListenerInitial();
                    Logger.d("com.bravera.ttalk.StartupActivity", "MainActivity doInit called mFirstTimeNetworkUpEventListenerInitial");
                    StartupActivity.runDoInit(activity);
                }
            }
        }
        catch (Exception exception)
        {
            Logger.d("com.bravera.ttalk.StartupActivity", exception);
        }
    }
}
