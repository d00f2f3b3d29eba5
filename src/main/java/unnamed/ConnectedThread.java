/*
 * Serves one accepted Bluetooth socket. run() reads up to 100 bytes at a time and hands each chunk
 * to the API manager as event 3, while write() sends bytes back on the same socket from the
 * caller's thread. When a read fails, the thread ends. Unless the server's state is 0 or 1, it
 * first sets the state to 4, reports event 1 for the current connection and restarts the server so
 * it listens again.
 */
package unnamed;

import android.bluetooth.BluetoothSocket;

import com.fenmezo.kap.accessory.KapAccessoryApiManager;
import com.fenmezo.kap.accessory.KapAccessoryBluetoothServer;
import com.bravera.ttalk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ConnectedThread
extends Thread
{
	private final BluetoothSocket socket;
	private final InputStream inputStream;
	private final OutputStream outputStream;
	
	final KapAccessoryBluetoothServer server;

	/**
	 * Stream errors are only logged, leaving the stream fields null; the first read then throws
	 * and run() takes its failure path.
	 */
	public ConnectedThread(KapAccessoryBluetoothServer server, BluetoothSocket socket)
	{
		this.server = server;
		Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
				"----- ConnectedThread:ConnectedThread() -----" );
		this.socket = socket;
		InputStream tmpIn = null;
		OutputStream tmpOut = null;

		// Get the BluetoothSocket input and output streams
		try
		{
			tmpIn = socket.getInputStream();
			tmpOut = socket.getOutputStream();
		}
		catch (IOException e)
		{
			Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
					"----- ConnectedThread:ConnectedThread() >> Error! while creating input/output stream associated with BT socket----" + e.getMessage() );
		}
		inputStream = tmpIn;
		outputStream = tmpOut;
	}

	public final void run()
	{
		Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
				"----- ConnectedThread:run() >> Begin mConnectedThread -----" );
		int numBytes = 0; // bytes returned from read();
		// Keep listening to the InputStream while connected
		while (true)
		{
			String inputBuffer;
			try
			{
				// Read from the inputStream
				byte[] inputBufferBytes = new byte[100];
				numBytes = inputStream.read(inputBufferBytes);
				// The string always covers all 100 bytes in the platform default charset,
				// including any not filled by this read, so numBytes is passed alongside it; for a
				// 5-byte read the event gets a 100-char string and 5.
				inputBuffer = new String(inputBufferBytes);
			}
			catch (Exception e)
			{
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
						"----- ConnectedThread:run() >> Error! while reading buffer -----" + e.getMessage() );
				// Start the service over to restart listening mode
				if ((KapAccessoryBluetoothServer.getStateOf(server) != 0) &&
						(KapAccessoryBluetoothServer.getStateOf(server) != 1))
				{
					Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
							"----- ConnectedThread:run() >> Restarting KAP BT server as is Connection Dropped--------" );
					KapAccessoryBluetoothServer.setStateOf(server, 4);
					KapAccessoryApiManager.getInstance().onReceiveKapEvent(1, KapAccessoryApiManager.getInstance().getConnectionID(), 2);
					server.startKapBTServer();
				}
				break;
			}
			KapAccessoryApiManager.getInstance().onReceiveKapEvent (3,
					inputBuffer , numBytes );
		}
	}


	public final void write(byte[] buffer)
	{
		try
		{
			outputStream.write(buffer);
			outputStream.flush();
                        
		}
		catch (IOException e)
		{
			Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
					"----- ConnectedThread:write() >> Error! during write/flush -----" + e.getMessage() );
		}
	}


	/**
	 * Closing the socket from another thread makes the blocked read throw, which sends run() into
	 * its failure path.
	 */
	public final void cancel()
	{
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
			Logger.e ( "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer",
					"----- ConnectedThread:cancel() >> Error! while closing BT socket ----" + e.getMessage() );
		}
	}

}
