/*
 * Switches the activity to portrait, but only when the current configuration is landscape (2). It
 * then requests SCREEN_ORIENTATION_PORTRAIT (1) and logs it; an activity already in portrait keeps
 * its requested orientation.
 */
package unnamed;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

public final class PortraitOrientationRunnable
    implements Runnable
{
    final StartupActivity activity;

    public PortraitOrientationRunnable(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void run()
    {
        if (activity.getResources().getConfiguration().orientation == 2)
        {
            activity.setRequestedOrientation(1);
            Logger.d("com.bravera.ttalk.StartupActivity", "---------System Orientation is SCREEN_ORIENTATION_PORTRAIT ");
        }
    }
}
