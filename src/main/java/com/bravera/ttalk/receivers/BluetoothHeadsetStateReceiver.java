/*
 * Follows Bluetooth headset connection changes and keeps DroidApiManager's headset flag in step.
 * On each connect or disconnect it calls AudioChannelModeController.onBtConnectivityChanged and
 * forwards the event to a single static observer. registerObserver replaces any earlier observer,
 * and unregisterBluetoothHeadsetStateObserver clears it. Connecting and disconnecting are only
 * logged.
 */
package com.bravera.ttalk.receivers;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.audio.AudioChannelModeController;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.fenmezo.platform.IBluetoothHeadsetStateObserver;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public class BluetoothHeadsetStateReceiver extends BroadcastReceiver  
{  
    /**
     * Static, so the registration does not depend on which receiver instance gets the broadcast;
     * only one observer is held at a time.
     */
    private static IBluetoothHeadsetStateObserver observer = null;

    @Override
    public void onReceive(Context context, Intent intent)  
    {  
        try  
        {  
            String action = intent.getAction();  
            Logger.d("com.bravera.ttalk.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> action: " + action + "-----");

            if (action != null && action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))
            {
                // A missing state extra defaults to disconnected, which runs the disconnect branch
                // below.
                int connectionState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);

                if (connectionState == BluetoothHeadset.STATE_CONNECTING)
                {
                    Logger.d("com.bravera.ttalk.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE CONNECTING-----");
                }  
                else if (connectionState == BluetoothHeadset.STATE_CONNECTED)
                {
                    Logger.d("com.bravera.ttalk.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE CONNECTED-----");
                    // The flag is updated before the controller and the observer are notified.
                    DroidApiManager.getInstance().setBluetoothHeadsetState(true);
                    AudioChannelModeController.getInstance().onBtConnectivityChanged();
                    
                    // Connect events reach the observer only when Bluetooth is enabled in global
                    // settings, while disconnect events are forwarded regardless. An observer can
                    // therefore see a disconnect without a matching connect.
                    if (GlobalSettingsAgent.getSingletonObject().isBTEnabled() && observer != null)
                        observer.onReceive(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                }
                else if (connectionState == BluetoothHeadset.STATE_DISCONNECTING)
                {
                    Logger.d("com.bravera.ttalk.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE DISCONNECTING-----");
                }
                else if (connectionState == BluetoothHeadset.STATE_DISCONNECTED)
                {
                    Logger.d("com.bravera.ttalk.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE DISCONNECTED-----");
                    DroidApiManager.getInstance().setBluetoothHeadsetState(false);
                    AudioChannelModeController.getInstance().onBtConnectivityChanged();

                    if (observer != null)
                        observer.onReceive(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                }
            }
        }  
        catch(Exception e)  
        {  
            // Any failure is logged and swallowed, so the broadcast finishes normally.
            Logger.d("com.bravera.ttalk.receivers.BluetoothHeadsetStateReceiver", e);
        }  
    }  

    /**
     * Passing null has the same effect as unregistering.
     */
    public static void registerObserver(IBluetoothHeadsetStateObserver observer)
    {
        BluetoothHeadsetStateReceiver.observer = observer;
    }

    /**
     * After this, headset events still update the flag and the audio controller but are no longer
     * forwarded.
     */
    public static void unregisterBluetoothHeadsetStateObserver()
    {
        if (observer != null)
            observer = null;
    }
}
