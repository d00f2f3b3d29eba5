/*
 * Binds the BLE service through BLEServiceManager when the app's BLE-device-discovered broadcast
 * arrives. Any other action is ignored, and the bind result is only logged, so a failed bind is
 * not retried here.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.ble.BLEServiceManager;
import com.bravera.ttalk.util.Logger;

/**
 * BLE device discovered broadcast receiver class.
 * <p>
 *
 */
public final class BleDeviceDiscoveredReceiver extends BroadcastReceiver
{

    /** Member variable 'mBleServiceManagerObj' for BLEServiceManager. */
    final BLEServiceManager mBleServiceManagerObj;

    /**
     * Constructor of BleDeviceDiscoveredReceiver class.
     *
     * @param pBleServiceManagerObj A reference to BLEServiceManager.
     */
    public BleDeviceDiscoveredReceiver(final BLEServiceManager pBleServiceManagerObj)
    {
        super();
        this.mBleServiceManagerObj = pBleServiceManagerObj;
    }

    @Override
    public void onReceive(final Context pContext, final Intent pIntent)
    {
        String action = pIntent.getAction();

        // The constant string is the receiver of equals, so an Intent with a null action just
        // fails the test instead of throwing.
        if ("com.bravera.ttalk.action.ble_device_discovered".equals(action))
        {
            Logger.d(BLEServiceManager.class.getCanonicalName(),
                    "BLE service binding  ");

            // The manager given at construction is the one bound, and the returned boolean is only
            // logged.
            boolean bleServiceBindStatus = BLEServiceManager.bindBLEService(mBleServiceManagerObj);
            Logger.d(BLEServiceManager.class.getCanonicalName(),
                    "BLE service binded = " + bleServiceBindStatus);
        }
    }
}
