/*
 * Runnable wrapper that calls StartupActivity.handleResumeState for the stored activity when it is
 * run.
 */
package unnamed;

import com.bravera.ttalk.StartupActivity;

public final class StartupRunnable
    implements Runnable
{
    final StartupActivity activity;

    public StartupRunnable(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void run()
    {
        StartupActivity.handleResumeState(activity);
    }
}
