/*
 * Runnable that prepares a Looper on the running thread, resets the KapAccessoryBluetoothServer
 * singleton, and starts it when the default Bluetooth adapter is enabled and the server reports
 * state 0.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.fenmezo.kap.accessory.KapAccessoryApiManager;
import com.fenmezo.kap.accessory.KapAccessoryBluetoothServer;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.util.Logger;

public final class StartKapBtServerTask implements Runnable{
	public StartKapBtServerTask(KapAccessoryApiManager manager) {
        this.manager=manager;
    }
	final KapAccessoryApiManager manager;
@Override public final void run()
{
    try
    {
        // Looper.prepare throws if this thread already has a Looper, and that exception lands in
        // the catch below, so the server is only started on a thread without one yet.
        Looper.prepare();//Call looper.prepare() to prepare the looper for this thread
        KapAccessoryBluetoothServer kapBtServer =
                KapAccessoryBluetoothServer.getSingletonInstance(KapAccessoryApiManager.getContext().getApplicationContext());
        
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        
        kapBtServer.reset();

        // On devices whose configuration asks for it, a 200 ms pause separates the reset from the
        // state check.
        if(DeviceSpecificConfiguration.isDelayRequiredOnBTConnection())
        {
            Thread.sleep(200);
        }

        if (btAdapter.isEnabled() && (kapBtServer != null))
        {
            // Any non-zero state only logs a warning and leaves the server as it is.
            if (kapBtServer.getState() == 0)
            {
                kapBtServer.startKapBTServer();
            }
            else
            {
                Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager",
                        "----- initiateBtRfcommConnection() >> Warning! STATE_NONE--------");
            }
        }
        else
        {
            Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager",
                    "----- initiateBtRfcommConnection() >> Warning! Bluetooth is disabled --------");
        }
    }
    catch (Exception e)
    {
        // A null context, a missing adapter or any other Exception ends here and is logged with
        // its message, so nothing escapes run.
        Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager","----- initiateBtRfcommConnection() >> Error! while starting KAP BT sever -----" + e.getMessage());
        e.printStackTrace();
    }
}
}
