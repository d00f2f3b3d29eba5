/*
 * Reacts to the app-stop broadcast in three steps: it may post an offline presence notification,
 * then clears any call alert notification, then asks the activity to stop its service. Other
 * actions are only logged, and any exception is caught and logged, so onReceive does not throw.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.api.EnumPresence;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.AppNotificationMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class AppStopReceiver extends BroadcastReceiver
{
    final StartupActivity activity;

    public AppStopReceiver(StartupActivity startupactivity)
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
            // The extra defaults to true when it is missing, so a sender that leaves it out still
            // gets the offline notification if the client is activated.
            boolean flag = intent.getBooleanExtra("com.bravera.ttalk.extra.app_stop", true);
            if (s != null)
            {
                Logger.d("com.bravera.ttalk.StartupActivity", (new StringBuilder(" --- mAppStopReceiver --- ")).append(s).toString());
                if (s.equals("com.bravera.ttalk.action.app_stop"))
                {
                    Logger.d("com.bravera.ttalk.StartupActivity", " --- APP EXIT --- ");
                    // The offline notification needs both the flag and an activated client. The
                    // alert clearing and the service kill below run either way.
                    if (flag && GlobalSettingsAgent.getSingletonObject().isClientActivated())
                        AppNotificationMgr.showPresenceNotification(activity.getApplicationContext(), EnumPresence.ENUM_PRESENCE_OFFLINE, true);
                    AppNotificationMgr.clearCallAlertNotification(activity.getApplicationContext());
                    activity.killAppService();
                }
            }
        }
        catch (Exception exception)
        {
            Logger.d("com.bravera.ttalk.StartupActivity", exception);
        }
    }
}
