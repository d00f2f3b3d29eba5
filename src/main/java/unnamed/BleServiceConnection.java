/*
 * Completes the BLE service bind made through BLEServiceManager. On connect it stores the local
 * BluetoothLeService in the manager, initializes it, registers the manager's PTT event receiver
 * and, when a device address is known, starts the connection. On disconnect it clears the stored
 * service and unregisters that receiver.
 */
package unnamed;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.fenmezo.ble.BLEServiceManager;
import com.fenmezo.ble.BluetoothLeService;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

/**
 * Ble service connection class.
 * <p>
 *
 */
public final class BleServiceConnection implements ServiceConnection
{

    /** Member variable 'mBleServiceManagerObj' for BLEServiceManager. */
    final BLEServiceManager mBleServiceManagerObj;


    /**
     * Constructor of BleServiceConnection class.
     *
     * @param pBleServiceManagerObj A reference to BLEServiceManager.
     */
    public BleServiceConnection(final BLEServiceManager pBleServiceManagerObj)
    {
        this.mBleServiceManagerObj = pBleServiceManagerObj;
    }

    @Override
    public void onServiceConnected(final ComponentName pName,
            final IBinder pServiceBinder)
    {
        // The cast expects a BluetoothLeService.LocalBinder, as a same-process bind returns; any
        // other binder type would throw ClassCastException here.
        BLEServiceManager.setBluetoothLeService(mBleServiceManagerObj,
                ((BluetoothLeService.LocalBinder) pServiceBinder).getService());

        BluetoothLeService bleService = BLEServiceManager.getBluetoothLeService(mBleServiceManagerObj);

        // A failed initialize is only logged; the receiver registration and connect attempt below
        // still run.
        if (!bleService.initialize())
        {
            Log.e(BLEServiceManager.class.getCanonicalName(),
                    "Unable to initialize Bluetooth");
        }

        // register the PTT event receiver
        IntentFilter promFilter = BLEServiceManager.getIntentFilter();
        PocBroadcastManagerUtils.registerLocalBroadcastReceiver(BLEServiceManager.getContext(mBleServiceManagerObj),
                BLEServiceManager.getPttEventReceiver(mBleServiceManagerObj),
                promFilter);

        // With no device address nothing connects, but the service stays bound and the receiver
        // stays registered.
        if (mBleServiceManagerObj.getDeviceAddress() != null)
        {

            // perform the actual connect
            BluetoothLeService bleServiceObj = BLEServiceManager.getBluetoothLeService(mBleServiceManagerObj);
            // This reuses the service stored above, and only the result of the connect request is
            // logged here.
            boolean bleConnectionResult = bleServiceObj.connect(mBleServiceManagerObj.getDeviceAddress());
            Logger.d(BLEServiceManager.class.getCanonicalName(),
                    "Connect request result=" + bleConnectionResult);
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName pName)
    {
        BLEServiceManager.setBluetoothLeService(mBleServiceManagerObj, null);
        // The service reference is cleared first, so it stays null even if unregistering throws;
        // the exception is printed and swallowed.
        try
        {
            // un-register the PTT event receiver
            PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(BLEServiceManager.getContext(mBleServiceManagerObj),
                    BLEServiceManager.getPttEventReceiver(mBleServiceManagerObj)
                    );
        }
        catch (Exception pEx)
        {
            pEx.printStackTrace();
        }
    }
}
