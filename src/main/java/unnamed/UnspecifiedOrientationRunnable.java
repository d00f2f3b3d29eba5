/*
 * Releases any orientation lock by requesting SCREEN_ORIENTATION_UNSPECIFIED (-1), undoing the
 * requests from the landscape and portrait runnables, and logs the change.
 */
package unnamed;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

public final class UnspecifiedOrientationRunnable
    implements Runnable
{
    final StartupActivity activity;

    public UnspecifiedOrientationRunnable(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void run()
    {
        activity.setRequestedOrientation(-1);
        Logger.d("com.bravera.ttalk.StartupActivity", "---------System Orientation to  SCREEN_ORIENTATION_UNSPECIFIED ");
    }
}
