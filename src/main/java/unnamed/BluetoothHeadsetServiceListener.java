/*
 * Handles binding of the Bluetooth headset profile proxy. The proxy is stored on the
 * BluetoothHeadsetHandler, then the first non-null connected device has voice recognition stopped
 * and restarted, and that device is stored on the handler too. Disconnection is only logged.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.fenmezo.audio.BluetoothHeadsetHandler;
import com.bravera.ttalk.util.Logger;

public final class BluetoothHeadsetServiceListener implements BluetoothProfile.ServiceListener {

    final BluetoothHeadsetHandler handler;

    public BluetoothHeadsetServiceListener(BluetoothHeadsetHandler handler) {
        this.handler = handler;
    }

    @Override public final void onServiceDisconnected(int profile) {
        Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceDisconnected()");
    }

    @Override public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected()");

        // With a null proxy nothing is stored on the handler and only a log line is written.
        if (proxy != null) {
            BluetoothHeadsetHandler.setProfileProxy(handler, proxy);

            //check for connected devices
            BluetoothHeadset headset = (BluetoothHeadset) proxy;

            // The break after the first non-null device means at most one device is restarted and
            // stored; an empty device list stores no device.
            for (BluetoothDevice device : headset.getConnectedDevices()) {
                if (device != null) {
                    Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected() >> Starting voice recognition");

                    // Voice recognition is stopped, the calling thread sleeps 100 ms, then it is
                    // started again; an interrupt during the sleep is only printed and the restart
                    // still runs.
                    headset.stopVoiceRecognition(device);

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    boolean result = headset.startVoiceRecognition(device);

                    Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected() >> Is retrial success = " + result);

                    // The device is stored whether startVoiceRecognition returned true or false.
                    BluetoothHeadsetHandler.setDevice(handler, device);
                    break;
                }
            }
        } else {
            Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected() >> profile proxy is null.");
        }
    }

}
