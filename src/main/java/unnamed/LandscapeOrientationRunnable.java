/*
 * Locks the activity to its current orientation. For either a landscape (2) or portrait (1)
 * configuration it requests orientation 14, SCREEN_ORIENTATION_LOCKED, and logs which one it saw;
 * any other configuration value leaves the requested orientation unchanged.
 */
package unnamed;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

public final class LandscapeOrientationRunnable
    implements Runnable
{
    final StartupActivity activity;

    public LandscapeOrientationRunnable(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void run()
    {
        if (activity.getResources().getConfiguration().orientation == 2)
        {
            activity.setRequestedOrientation(14);
            Logger.d("com.bravera.ttalk.StartupActivity", "---------System Orientation is ORIENTATION_LANDSCAPE ");
        }
        else
        if (activity.getResources().getConfiguration().orientation == 1)
        {
            activity.setRequestedOrientation(14);
            Logger.d("com.bravera.ttalk.StartupActivity", "---------System Orientation is ORIENTATION_PORTRAIT ");
        }
    }
}
