/*
 * Runnable that stops the KapAccessoryBluetoothServer singleton, built from the application
 * context of KapAccessoryApiManager's static context. When that context is null it only logs a
 * warning, and any Exception from getting or stopping the server is caught, logged with its
 * message and printed, so none escapes run.
 */
package unnamed;

import com.fenmezo.kap.accessory.KapAccessoryApiManager;
import com.fenmezo.kap.accessory.KapAccessoryBluetoothServer;
import com.bravera.ttalk.util.Logger;

public final class ReleaseKapBtServerTask implements Runnable{
	public ReleaseKapBtServerTask(KapAccessoryApiManager manager) {
        this.manager=manager;
    }
	final KapAccessoryApiManager manager;
	@Override
	public final void run()
	{
		try
		{
			if (KapAccessoryApiManager.getContext() != null)
			{
				KapAccessoryBluetoothServer kapBtServer =
						KapAccessoryBluetoothServer.getSingletonInstance(KapAccessoryApiManager.getContext().getApplicationContext());
				kapBtServer.stopKapBtServer();
			}
			else
			{
				Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager","----- releaseBtRfcommConnection() >> Warning! Context is NULL ----");
			}
		}
		catch (Exception e)
		{
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager","----- releaseBtRfcommConnection() >> Error! while stoping KAP BT server----" + e.getMessage());
			e.printStackTrace();
		}
	}
}
