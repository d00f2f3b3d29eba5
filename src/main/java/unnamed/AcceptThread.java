/*
 * Runs a Bluetooth RFCOMM listener for the accessory server. The constructor opens a server socket
 * registered under a service name and UUID chosen by a global setting. run() then blocks in
 * accept() in a loop until the server's state reads 3 or accept fails. Each accepted socket is
 * checked against the server's state under the server's monitor, then either closed or passed to
 * server.connected with its remote device. cancel() closes the listening socket, which makes a
 * blocked accept() throw and ends the loop, so it is how the thread is stopped from outside.
 */
package unnamed;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import com.fenmezo.kap.accessory.KapAccessoryBluetoothServer;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import java.io.IOException;

public final class AcceptThread
extends Thread
{
	/**
	 * Null when listening could not be started; run() then fails on its first accept() and exits,
	 * and cancel() skips the close.
	 */
	private final BluetoothServerSocket serverSocket;

	final KapAccessoryBluetoothServer server;

	/**
	 * Only opens the listening socket; nothing is accepted until the thread is started. On an
	 * IOException the server's state is set to 0 before the thread ever runs.
	 */
	public AcceptThread(KapAccessoryBluetoothServer server)
	{
		this.server = server;
		BluetoothServerSocket tmp = null;
		try
		{
			// Above SDK 9 without the CSTDTOOL setting, the insecure listen call is used with the
			// SPP UUID. With the setting, both branches use the secure call with the accessory
			// UUID, so only the non-CSTDTOOL path differs by SDK level.
			if (Build.VERSION.SDK_INT > 9)
			{
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- AcceptThread:AcceptThread() >> Using insecure BT connection -----" );
				if (GlobalSettingsAgent.isCSTDTOOLSupported())
					tmp = KapAccessoryBluetoothServer.getAdapterOf(server).listenUsingRfcommWithServiceRecord
						("ExamplePoCCstdTool",
								KapAccessoryBluetoothServer.getAccessoryUuid());
				else
					tmp = KapAccessoryBluetoothServer.getAdapterOf(server).listenUsingInsecureRfcommWithServiceRecord
						("ExamplePoCApplication",
								KapAccessoryBluetoothServer.getSppUuid() );
			}
			else
			{
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- AcceptThread:AcceptThread() >> Using secure BT connection -----" );
				if (GlobalSettingsAgent.isCSTDTOOLSupported())
					tmp = KapAccessoryBluetoothServer.getAdapterOf(server).listenUsingRfcommWithServiceRecord
					("ExamplePoCCstdTool",
							KapAccessoryBluetoothServer.getAccessoryUuid());
				else
					tmp = KapAccessoryBluetoothServer.getAdapterOf(server).listenUsingRfcommWithServiceRecord
					("ExamplePoCApplication",
							KapAccessoryBluetoothServer.getSppUuid() );
			}
		}
		catch (IOException e)
		{
			Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
					"----- AcceptThread:AcceptThread() >> Error! listen for secure RFCOMM Bluetooth socket  failed--- " + e.getMessage() );
			KapAccessoryBluetoothServer.setStateOf(server, 0);
			tmp = null;
		}
		if (tmp == null)
		{
			Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
					"----- AcceptThread:AcceptThread() >> Warning! KAP BT ServerSocket is null -----" );
		}
		serverSocket = tmp;
	}

	public final void run()
	{
		setName("AcceptThread");

		BluetoothSocket socket = null;
		// The state is re-read on each pass, but a change to 3 is only seen after accept()
		// returns, so stopping a blocked thread needs cancel().
		while (KapAccessoryBluetoothServer.getStateOf(server) != 3)
		{
			try
			{
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- AcceptThread:run() >> Establishing BT connection -----" );
				socket = serverSocket.accept();
			}
			catch (IOException e)
			{
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- AcceptThread:run() >> Error! accept() failed ----" + e.getMessage() );
				e.printStackTrace();
				break;
			}
			catch (NullPointerException e)
			{
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- AcceptThread:run() >> Error! server socket is null ----" + e.getMessage() );
				e.printStackTrace();
				break;
			}
			catch (Exception e)
			{
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- AcceptThread:run() >> Error! ----" + e.getMessage() );
				e.printStackTrace();
				break;
			}
			if (socket != null)
			{
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- AcceptThread:run() >> BT Connection established -----" );
				// Holding the server's monitor makes the state check and the hand-off one step for
				// any other code that locks the same object.
				synchronized (server)
				{
					switch (KapAccessoryBluetoothServer.getStateOf(server))
					{
						// In states 0 and 3 the new connection is not wanted and is closed at
						// once; the loop then goes on and ends only if the state is 3.
						case 0:
						case 3:
							try
							{
								socket.close();
								Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
										"----- AcceptThread:run() >> New unwanted socket closed -----" );
							}
							catch (IOException e)
							{
								Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
										"----- AcceptThread:run() >> Could not close unwanted socket" + e.getMessage() );
							}
							break;
						// In states 1, 2 and 4 the socket is handed over and the loop keeps
						// accepting further connections; a failure in connected leaves only the
						// switch, not the loop.
						case 1:
						case 2:
						case 4:
							Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
									"----- AcceptThread:run() >> Starting connected thread -----" );
							try
							{
								server.connected(socket,
										socket.getRemoteDevice());
							}
							catch (Exception e)
							{
								Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
										"----- AcceptThread:run() >> Error! while starting connected thread -----" + e.getMessage() );
								e.printStackTrace();
								break;
							}
						default:
					}
				}
			}
			else
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- AcceptThread:run() >> Warning! Not starting Connected thread; KAP BT Socket is null------" );
		}
	}


	/**
	 * Meant to be called from another thread: closing the socket aborts a pending accept() with an
	 * IOException, which run() treats as the end of its loop.
	 */
	public final void cancel()
	{
		try
		{
			if (serverSocket != null)
				serverSocket.close();
			Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
					"----- AcceptThread:cancel() >> Currently connected KAP BT server socket closed -----" );
		}
		catch (IOException e)
		{
			Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
					"----- AcceptThread:cancel() >> Error! while closing of KAP BT server socket ----" + e.getMessage() );
		}
	}

}
