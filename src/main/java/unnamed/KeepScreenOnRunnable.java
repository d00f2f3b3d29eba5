/*
 * Sets the keep-screen-on window flag (bit 128, FLAG_KEEP_SCREEN_ON) on the activity and logs
 * success; ClearScreenOnRunnable removes the same flag.
 */
package unnamed;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

public final class KeepScreenOnRunnable
    implements Runnable
{
    final StartupActivity activity;

    public KeepScreenOnRunnable(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void run()
    {
        activity.getWindow().addFlags(128);
        Logger.d("com.bravera.ttalk.StartupActivity", "------------Success in keepScreenOn-----");
    }
}
