/*
 * Clears the window flag mask 0x680080, which includes the keep-screen-on bit 128. Before that, it
 * turns off the lock-screen alert mode unless the device needs flag clearing and alerts are still
 * queued.
 */
package unnamed;

import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PoCAlertQueue;

public final class ClearWindowFlagsRunnable
    implements Runnable
{
    final StartupActivity activity;

    public ClearWindowFlagsRunnable(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void run()
    {
        // While a device requires flag clearing and PoCAlertQueue still holds alerts, the
        // lock-screen alert mode stays on. PocAlertDisplayRunnable reads that mode to report the
        // lock state.
        if (!DeviceSpecificConfiguration.isClearFlagsRequired() || PoCAlertQueue.getSingletonObject().size() == 0)
            KeyGaurdManager.getInstance().setAlertOnLockScreen(false);
        activity.getWindow().clearFlags(0x680080);
        Logger.d("com.bravera.ttalk.StartupActivity", "In clearWindowFlags");
    }
}
