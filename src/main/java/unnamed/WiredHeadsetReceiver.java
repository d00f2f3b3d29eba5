/*
 * Releases a held floor when a wired headset disconnects. It acts on the wired accessory
 * state-change broadcast when the state extra matches EnumWiredHeadsetState's disconnected value;
 * it then clears the shared floor flag and releases with argument 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.EnumWiredHeadsetState;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;

public final class WiredHeadsetReceiver extends BroadcastReceiver
{
    final StartupActivity activity;

    public WiredHeadsetReceiver(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equalsIgnoreCase("com.bravera.ttalk.action.wired_accessary_state_changed"))
        {
            String s = intent.getExtras().getString("com.bravera.ttalk.extra.wired_accessary_state_key");
//            hand set disconnect
            if (s.equalsIgnoreCase(EnumWiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED.toString()))
            {
                if (GlobalSettingsAgent.isAcquireFloor)
                {
                    // The flag is cleared first, so a repeated disconnect finds it false and does
                    // not release again; BluetoothDisconnectReceiver does the same with argument
                    // 2.
                    GlobalSettingsAgent.isAcquireFloor = false;
                    StartupActivity.releaseFloor2(1);
                }
            }
        }
    }
}
