/*
 * Broadcast receiver tied to a StartupActivity; its onReceive returns without acting on any intent
 * it is given.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravera.ttalk.StartupActivity;

public final class NoOpReceiver extends BroadcastReceiver
{
    final StartupActivity activity;

    public NoOpReceiver(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
    }
}
