/*
 * Starts app initialisation once the service binds, but only for the first instance, which it
 * marks as no longer first before going on. With Wi-Fi up or a ready SIM, init runs at once. For
 * an unknown, absent or locked SIM, it instead registers the initial mobile-network listener and
 * the activity's local event receiver for the initial network-up action, and InitialNetUpReceiver
 * finishes start-up later. Other SIM states are only logged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

public final class PocServiceConnection
    implements ServiceConnection
{
    final StartupActivity activity;

    public PocServiceConnection(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
        Logger.d("com.bravera.ttalk.StartupActivity", "---- omServiceDisconnected ----");
    }

    /**
     *
     * @param componentname
     * @param ibinder
     */
    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        if (StartupActivity.isFirstInstance())
        {
            // Marking the instance before any branch means a later reconnect, or
            // ServiceStateListener, skips this start-up path.
            StartupActivity.markNotFirstInstance();
            if (DroidApiManager.getInstance().isWifiUp())
            {
                StartupActivity.runDoInit(activity);
            }
            else
            {
                TelephonyManager telephonymanager = (TelephonyManager)activity.getSystemService("phone");
                int i = telephonymanager.getSimState();
                Logger.d("com.bravera.ttalk.StartupActivity", (new StringBuilder("---- getSimState() ----")).append(i).toString());
                // The values are TelephonyManager SIM_STATE constants: 5 is READY, and 0 to 4 are
                // UNKNOWN, ABSENT, PIN_REQUIRED, PUK_REQUIRED and NETWORK_LOCKED. Any other state
                // goes to the default case and starts nothing.
                switch (i)
                {
                    default:
                        Logger.d("com.bravera.ttalk.StartupActivity", "---- Default OnServiceConnected ----");
                        break;

                    case 5:
                        StartupActivity.runDoInit(activity);
                        break;

                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        DroidApiManager.getInstance().registerMobileNetworkStateListenerInitial();
                        IntentFilter intentfilter = new IntentFilter();
                        intentfilter.addAction("com.bravera.ttalk.action.first_time_network_up_initial");
                        PocBroadcastManagerUtils.registerLocalBroadcastReceiver(activity.getApplicationContext(), StartupActivity.getLocalEventReceiver(activity), intentfilter);
                        break;
                }
            }
        }
    }
}
