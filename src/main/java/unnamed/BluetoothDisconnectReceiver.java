/*
 * Releases a held floor when a Bluetooth accessory disconnects. It acts only on the accessory
 * state-change action, and only when the state extra names an ACL disconnect and the shared floor
 * flag is set; it then clears the flag and releases with argument 2.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;

public final class BluetoothDisconnectReceiver extends BroadcastReceiver
{
    final StartupActivity activity;

    public BluetoothDisconnectReceiver(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equalsIgnoreCase("com.bravera.ttalk.action.bt_accessory_state_change"))
        {
            String s = intent.getExtras().getString("com.bravera.ttalk.extra.bt_accessary_state_key");

            if (s.equalsIgnoreCase("android.bluetooth.device.action.ACL_DISCONNECTED".toString()))
            {
                if (GlobalSettingsAgent.isAcquireFloor)
                {
                    // The flag is cleared before the release, so a repeated disconnect finds it
                    // false and does not release a second time.
                    GlobalSettingsAgent.isAcquireFloor = false;
                    StartupActivity.releaseFloor2(2);
                }
            }
        }
    }
}
