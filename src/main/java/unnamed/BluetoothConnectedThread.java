/*
 * Serves one accepted Bluetooth socket. The constructor fetches its streams, and run reads blocks
 * from the input stream and passes each to the server's message handler. When the handler then
 * reports an event type, run sends it as a local broadcast. write sends bytes back on the same
 * socket from the caller's thread. A read failure ends run after asking the server to restart, and
 * cancel closes the socket so a blocked read fails.
 */
package unnamed;

import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.telralor.bluetooth.MOSBluetoothServer;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BluetoothConnectedThread extends Thread {

	public BluetoothConnectedThread(MOSBluetoothServer mosbluetoothserver,
			BluetoothSocket bluetoothsocket) {
		this.server = mosbluetoothserver;
		InputStream inputstream = null;
		OutputStream outputstream = null;
		Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
				"----- ConnectedThread: ConnectedThread() -----");
		socket = bluetoothsocket;
		// If getting a stream fails, whatever was obtained so far is kept. A null input stream
		// makes run fail on its first read, which the general catch handles.
		try {
			inputstream = bluetoothsocket.getInputStream();
			outputstream = bluetoothsocket.getOutputStream();
		} catch (IOException ioexception) {
			Logger.d(
					"com.telralor.bluetooth.MOSBluetoothServer",
					(new StringBuilder())
							.append("----- ConnectedThread: ConnectedThread() >> Error in creating temp BT sockets ")
							.append(ioexception.getMessage()).toString());
		}
		mmInStream = inputstream;
		mmOutStream = outputstream;
	}

	public final void run() {
		Logger.i("com.telralor.bluetooth.MOSBluetoothServer",
				"----- ConnectedThread: run() -----");
		do {
			try {

				// Each read gets a fresh 100-byte buffer, so at most 100 bytes arrive per pass.
				// The string is built from the whole buffer, and the read count is passed
				// alongside it.
				byte buffer[] = new byte[100];
				int rcvLen = mmInStream.read(buffer);
				String rcvMsg = (new String(buffer));
				MOSBluetoothServer.getMessageHandler(server).messageParser(rcvMsg, rcvLen);
				// The event type is read back from the handler after parsing. Null means no
				// broadcast is sent.
				String mosEvent = MOSBluetoothServer.getMessageHandler(server).getEventType();
				if (mosEvent!=null) {
					Intent localIntent = new Intent();
					localIntent.setAction("com.fenmezo.mos.event.actions");
					localIntent.putExtra("com.fenmezo.extra.mos.event.type", mosEvent);
					PocBroadcastManagerUtils.sendLocalBroadcast(MOSBluetoothServer.getAppContext(), localIntent);
				}
			} catch (IOException ioexception) {
				// An IOException is treated as the link dropping: the server is told the
				// connection was lost before it is started again.
				Logger.d(
						"com.telralor.bluetooth.MOSBluetoothServer",
						(new StringBuilder())
								.append("----- ConnectedThread: run() >> Connected thread disconnected")
								.append(ioexception.getMessage())
								.toString());

				MOSBluetoothServer.connectionLost(server);
				server.startMosBluetoothServer();
				return;
			} catch (Exception exception) {
				// Any other failure restarts the server without the connection-lost call.
				Logger.d(
						"com.telralor.bluetooth.MOSBluetoothServer",
						(new StringBuilder())
								.append("----- ConnectedThread: run() >> Error!! -----")
								.append(exception.getMessage())
								.toString());

				server.startMosBluetoothServer();
				return;
			}
		} while (true);
	}

	/**
	 * Runs on the caller's thread, not this one. The flush follows each write, and write or flush
	 * failures are only logged.
	 */
	public final void write(byte data[]) {
		try {
			mmOutStream.write(data);
			mmOutStream.flush();
		} catch (IOException ioexception) {
			Logger.d(
					"com.telralor.bluetooth.MOSBluetoothServer",
					(new StringBuilder())
							.append("----- ConnectedThread: write() >>  Exception during write/flush ----")
							.append(ioexception.getMessage()).toString());
		}
	}

	public final void cancel() {
		try {
			socket.close();
		} catch (IOException ioexception) {
			Logger.d(
					"com.telralor.bluetooth.MOSBluetoothServer",
					(new StringBuilder())
							.append("----- ConnectedThread: cancel() >> Failed to close connected thread ----")
							.append(ioexception.getMessage()).toString());
		}
	}

	private final BluetoothSocket socket;
	private final InputStream mmInStream;
	private final OutputStream mmOutStream;
	final MOSBluetoothServer server;
}
