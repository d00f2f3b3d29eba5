/*
 * Clears the window's keep-screen-on flag (bit 128, FLAG_KEEP_SCREEN_ON) on the activity, undoing
 * KeepScreenOnRunnable, and logs success.
 */
package unnamed;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

public final class ClearScreenOnRunnable
    implements Runnable
{
    final StartupActivity activity;

    public ClearScreenOnRunnable(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void run()
    {
        activity.getWindow().clearFlags(128);
        Logger.d("com.bravera.ttalk.StartupActivity", "------------Success in clearScreenOn-----");
    }
}
