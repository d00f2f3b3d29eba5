/*
 * Runnable that writes one message string through the KapAccessoryBluetoothServer singleton,
 * obtained from the application context of KapAccessoryApiManager's static context. A null context
 * only logs a warning and sends nothing; any Exception from getting the server or writing is
 * caught and logged with its message, so the message is dropped without notice to the caller.
 */
package unnamed;

import com.fenmezo.kap.accessory.KapAccessoryApiManager;
import com.fenmezo.kap.accessory.KapAccessoryBluetoothServer;
import com.bravera.ttalk.util.Logger;

public final class SendKapMessageTask implements Runnable{
	public SendKapMessageTask(KapAccessoryApiManager manager, String message) {
        this.manager=manager;
        this.message=message;
    }
	final KapAccessoryApiManager manager; final String message;

	@Override
	public final void run()
	{
		try
		{
			if (KapAccessoryApiManager.getContext() != null)
			{
				KapAccessoryBluetoothServer kapBtServer =
						KapAccessoryBluetoothServer.getSingletonInstance(KapAccessoryApiManager.getContext().getApplicationContext());

				kapBtServer.writeBtMsgGeneric(message);
			}
			else
			{
				Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager","----- sendBtKapMasg() >> Warning! Context is NULL----");
			}
		}
		catch (Exception e)
		{
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryApiManager","----- sendBtKapMasg() >> Error! while writing KAP message ----"+e.getMessage());
			e.printStackTrace();
		}
	}
}
