/*
 * Handles messages posted to the activity's handler, acting only on what == 2. If no network init
 * is pending, it starts a ContactsRefreshTask, using the thread-pool executor on API 11 and later
 * and the default execute before that. If init is pending, it marks the launch as pending in the
 * activity instead. Other message codes are ignored, and exceptions are logged.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

public final class StartupHandler extends Handler
{
    final StartupActivity activity;

    public StartupHandler(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        try
        {
            switch (message.what)
            {
                case 2:
                    if (!StartupActivity.isNetworkInitPending(activity))
                        if (Build.VERSION.SDK_INT >= 11)
                            (new ContactsRefreshTask(activity, (byte)0)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {null});
                        else
                            (new ContactsRefreshTask(activity, (byte)0)).execute(new Void[0]);
                    else
                        StartupActivity.setPendingLaunch(activity, true);
                    break;
            }
        }
        catch (Exception exception)
        {
            Logger.d("com.bravera.ttalk.StartupActivity", exception);
        }
    }
}
