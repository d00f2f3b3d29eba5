/*
 * Decides how start-up goes on from the first telephony service-state report, and acts only while
 * the activity is still its first instance. It logs the state, marks the instance as not first,
 * and stops listening. If the phone is in service or Wi-Fi is up, it runs the activity's init.
 * Otherwise it waits for the network: it registers the initial mobile-network listener and the
 * local event receiver, moves the UI event state machine to state 3, and registers the app-stop
 * receiver when one exists. Any exception is caught and logged.
 */
package unnamed;

import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.UIEventStateMachine;

public final class ServiceStateListener extends PhoneStateListener
{
    final StartupActivity activity;

    public ServiceStateListener(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
    public final void onServiceStateChanged(ServiceState servicestate)
    {
        try
        {
            if (StartupActivity.isFirstInstance())
            {
                int i = servicestate.getState();
                // States 0 to 3 are ServiceState IN_SERVICE, OUT_OF_SERVICE, EMERGENCY_ONLY and
                // POWER_OFF. The switch only logs; the decision below uses i again.
                switch (i)
                {
                    case 0:
                        Logger.d("com.bravera.ttalk.StartupActivity", "------------ STATE_IN_SERVICE -----------");
                        break;

                    case 1:
                        Logger.d("com.bravera.ttalk.StartupActivity", "------------ STATE_OUT_OF_SERVICE -----------");
                        break;

                    case 2:
                        Logger.d("com.bravera.ttalk.StartupActivity", "------------ STATE_EMERGENCY_ONLY -----------");
                        break;

                    case 3:
                        Logger.d("com.bravera.ttalk.StartupActivity", "------------ STATE_POWER_OFF -----------");
                        break;

                    default:
                        break;
                }
                // The instance is marked here, before the branch, so PocServiceConnection, which
                // checks the same first-instance state, does not also start initialisation.
                StartupActivity.markNotFirstInstance();
                TelephonyManager telephonymanager = (TelephonyManager)activity.getSystemService("phone");
                if (telephonymanager != null)
                    telephonymanager.listen(this, 0);
                // Example: out of service (1) with Wi-Fi up still runs init now, while out of
                // service without Wi-Fi falls through to the waiting setup.
                if (i == 0 || DroidApiManager.getInstance().isWifiUp())
                {
                    StartupActivity.runDoInit(activity);
                    Logger.d("com.bravera.ttalk.StartupActivity", "MainActivity doInit STATE_IN_SERVICE");
                    return;
                }
                DroidApiManager.getInstance().registerMobileNetworkStateListenerInitial();
                IntentFilter intentfilter = new IntentFilter();
                intentfilter.addAction("com.bravera.ttalk.action.first_time_network_up_initial");
                PocBroadcastManagerUtils.registerLocalBroadcastReceiver(activity.getApplicationContext(), StartupActivity.getLocalEventReceiver(activity), intentfilter);
                UIEventStateMachine.getSingletonInstance().setState(3);
                // The app-stop receiver is registered only on the waiting path, because the init
                // path has already returned.
                if (StartupActivity.getAppStopReceiver(activity) != null)
                {
                    Logger.d("com.bravera.ttalk.StartupActivity", "----- Registering App Stop Listener ----");
                    IntentFilter intentfilter1 = new IntentFilter();
                    intentfilter1.addAction("com.bravera.ttalk.action.app_stop");
                    PocBroadcastManagerUtils.registerLocalBroadcastReceiver(activity.getApplicationContext(), StartupActivity.getAppStopReceiver(activity), intentfilter1);
                }
            }
        }
        catch (Exception exception)
        {
            Logger.d("com.bravera.ttalk.StartupActivity", exception);
        }
    }
}
