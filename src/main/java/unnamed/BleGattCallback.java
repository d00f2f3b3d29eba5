/*
 * Takes a BLE push-to-talk button through its GATT stages and turns them into local broadcasts. A
 * connect starts service discovery. Discovery finds one service by a fixed UUID, announces the
 * button as connected and reads a characteristic. A successful read turns on notifications both
 * locally and on the device, and each later notification is broadcast as a button event. A
 * disconnect announces the loss, disconnects the service, closes all BLE resources and pauses
 * briefly.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.fenmezo.ble.BLEServiceManager;
import com.fenmezo.ble.BluetoothLeService;
import com.bravera.ttalk.util.Logger;

import java.util.UUID;

/**
 * Ble gatt callback class.
 * <p>
 *
 */
public final class BleGattCallback extends BluetoothGattCallback
{

    /** Member variable 'mBleServiceObj' for BluetoothLeService. */
    final BluetoothLeService mBleServiceObj;

    /**
     * Constructor of BleGattCallback class.
     *
     * @param pBleService A reference to BluetoothLeService.
     */
    public BleGattCallback(final BluetoothLeService pBleService)
    {
        this.mBleServiceObj = pBleService;
    }

    @Override
    public void onConnectionStateChange(final BluetoothGatt pGatt, final int pStatus,
            final int pNewState)
    {
        // Only CONNECTED and DISCONNECTED are handled, so intermediate states such as CONNECTING
        // pass through with no action.
        if (pNewState == BluetoothProfile.STATE_CONNECTED)
        {

            Logger.d(BluetoothLeService.getLogTag(),
                    "Connected to GATT server, and trying to discover service");

            // Discovery is asynchronous: the result arrives later in onServicesDiscovered, and
            // this boolean only says whether the request was started.
            boolean value = BluetoothLeService.getBluetoothGatt(mBleServiceObj).discoverServices();

            Logger.d(BluetoothLeService.getLogTag(),
                    "Attempting to start service discovery:" + value);

        }
        else if (pNewState == BluetoothProfile.STATE_DISCONNECTED)
        {
            Logger.d(BluetoothLeService.getLogTag(),
                    "Disconnected from GATT server,trying to close Gatt connection.");

            /* Notify that the BLE PTT button disconnected */

            BluetoothLeService.sendBroadcastUpdate(mBleServiceObj, "com.bravera.ttalk.action.ble_ptt_disconnected", null);
            // The disconnected broadcast goes out before the service disconnects and resources
            // close, so listeners hear of the loss even if the cleanup below throws.
            mBleServiceObj.disconnect();

            try
            {

                Logger.d(BluetoothLeService.getLogTag(), "Trying to close all BLE resources");
                // Any exception while closing resources is logged and swallowed, so the callback
                // still reaches the pause below.
                BLEServiceManager.getInstance().closeResources();
                Logger.d(BluetoothLeService.getLogTag(), "Closed all BLE resources");
            }
            catch (Exception pExp)
            {
                Logger.d(BluetoothLeService.getLogTag(),
                        "exception on attempting to close resources excep:" + pExp.toString());
                pExp.printStackTrace();
            }

            try
            {
                Thread.sleep(200L);
            }
            catch (InterruptedException pException)
            {
                pException.printStackTrace();
            }
        }
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt pGatt, final int pStatus)
    {
        if (pStatus == BluetoothGatt.GATT_SUCCESS)
        {
            // Services are scanned in the order the GATT server reported them. The loop stops at
            // the first one whose UUID string matches, ignoring letter case.
            for (BluetoothGattService service : pGatt.getServices())
            {
                Logger.d(BluetoothLeService.getLogTag(),
                        "Service: " + service.getUuid());

                if ("89A8591D-BB19-485B-9F59-58492BC33E24".equalsIgnoreCase(service.getUuid().toString()))
                {
                    /* Notify that the BLE PTT button connected */

                    BluetoothLeService.sendBroadcastUpdate(mBleServiceObj, "com.bravera.ttalk.action.ble_ptt_connected", null);

                    // The characteristic is looked up with the UUID from getServiceUuid, the same
                    // value that onCharacteristicRead compares against.
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(BluetoothLeService.getServiceUuid());

                    // The read result comes back through onCharacteristicRead, which is where
                    // notifications are turned on.
                    pGatt.readCharacteristic(characteristic);

                    Logger.d(BluetoothLeService.getLogTag(),
                            "Read Charecteristics ");

                    break;
                }
            }
        }
        else
        {
            Logger.d(BluetoothLeService.getLogTag(),
                    "onServicesDiscovered received: " + pStatus);
        }
    }

    @Override
    public void onCharacteristicRead(final BluetoothGatt pGatt,
            final BluetoothGattCharacteristic pCharacteristic, final int pStatus)
    {
        Logger.d(BluetoothLeService.getLogTag(), "onCharacteristicRead()>>> ");

        if (pStatus == BluetoothGatt.GATT_SUCCESS)
        {
            Logger.d(BluetoothLeService.getLogTag(), "onCharacteristicRead()>>> BluetoothGatt.GATT_SUCCESS ");

            // Reads of any other characteristic end here without further action; only the expected
            // UUID leads on to notification setup.
            if (BluetoothLeService.getServiceUuid().equals(pCharacteristic.getUuid()))
            {
                if ((BluetoothLeService.getBluetoothAdapter(mBleServiceObj) != null)
                        && BluetoothLeService.getBluetoothGatt(mBleServiceObj) != null)
                {

                    // Enabling notification locally only has the Android stack deliver changes;
                    // the descriptor write below asks the device itself to send them.
                    BluetoothLeService.getBluetoothGatt(mBleServiceObj).setCharacteristicNotification(pCharacteristic, true);

                    BluetoothGattDescriptor descriptor;

                    if (BluetoothLeService.getServiceUuid().equals(pCharacteristic.getUuid()))
                    {
                        // The descriptor at this fixed UUID is set to ENABLE_NOTIFICATION_VALUE.
                        // Once it is written, the device's value changes arrive in
                        // onCharacteristicChanged.
                        descriptor = pCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));

                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        BluetoothLeService.getBluetoothGatt(mBleServiceObj).writeDescriptor(descriptor);
                    }

                }
                else
                {
                    Logger.d(BluetoothLeService.getLogTag(),
                            "BluetoothAdapter not initialized");
                }

                Logger.d(BluetoothLeService.getLogTag(),
                        "onCharacteristicRead()>>> CharacteristicNotification set ");
            }
        }
    }

    @Override
    public void onCharacteristicChanged(final BluetoothGatt pGatt,
            final BluetoothGattCharacteristic pCharacteristic)
    {
        Logger.d(BluetoothLeService.getLogTag(), "onCharacteristicChanged()>>>");

        // Each notification is forwarded with the characteristic itself, leaving it to the
        // receiver to read its value.
        BluetoothLeService.sendBroadcastUpdate(mBleServiceObj, "com.bravera.ttalk.action.ble_ptt_button", pCharacteristic);

        Logger.d(BluetoothLeService.getLogTag(),
                "onCharacteristicChanged()>>> characteristic broadcasted ");
    }
}
