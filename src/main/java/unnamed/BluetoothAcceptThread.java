/*
 * Listens for incoming RFCOMM connections for the server object and hands each accepted socket to
 * it. The constructor opens the listening socket once, secure below SDK 10 and insecure otherwise,
 * and keeps it in a final field. run loops on a blocking accept until the server state reads 3.
 * Any accept failure asks the server to start again and ends the loop, leaving any restart to that
 * call. cancel closes the listening socket, which makes a pending accept in run throw.
 */
package unnamed;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import com.telralor.bluetooth.MOSBluetoothServer;
import com.bravera.ttalk.util.Logger;

import java.io.IOException;

public final class BluetoothAcceptThread extends Thread {
	public BluetoothAcceptThread(MOSBluetoothServer mosbluetoothserver) {
		this.server = mosbluetoothserver;
		Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
				"----- AcceptThread: AcceptThread() -----");
		BluetoothServerSocket bluetoothserversocket = null;
		try {
			// The insecure listen call only exists on the adapter from API level 10, so older
			// releases can open only the secure variant.
			if (Build.VERSION.SDK_INT < 10) {
				Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
						"-----AcceptThread: AcceptThread() >> Create a listening, secure RFCOMM Bluetooth socket-------");
				bluetoothserversocket = MOSBluetoothServer
						.getBluetoothAdapter(server)
						.listenUsingRfcommWithServiceRecord(
								"MosPocInterface",
								MOSBluetoothServer.getSppUuid());
			} else {
				Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
						"-----AcceptThread: AcceptThread() >> Create a listening, insecure RFCOMM Bluetooth socket-------");
				bluetoothserversocket = MOSBluetoothServer
						.getBluetoothAdapter(server)
						.listenUsingInsecureRfcommWithServiceRecord(
								"MosPocInterface",
								MOSBluetoothServer.getSppUuid());
			}
		} catch (IOException ioexception) {
			Logger.d(
					"com.telralor.bluetooth.MOSBluetoothServer",
					(new StringBuilder())
							.append("-----AcceptThread: AcceptThread() >> Creation of a listening RFCOMM Bluetooth socket failed")
							.append(ioexception.getMessage()).toString());
			// On failure the constructor still completes with a null socket. run then fails on its
			// first accept and goes through the NullPointerException branch below.
			bluetoothserversocket = null;
		}
		// The final field is set exactly once, through the local, whichever branch ran.
		mmServerSocket = bluetoothserversocket;
		if (mmServerSocket == null) {
			Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
					"-----AcceptThread: AcceptThread() >> mmServerSocket is NULL -----");
		}
	}

	public final void run() {
		Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
				(new StringBuilder())
						.append("----- AcceptThread:run() -----")
						.append(this).toString());
		setName("AcceptThread");
		do {
			// This check runs without the server lock. The locked re-check below decides what
			// happens to a socket accepted while the state changed.
			if (MOSBluetoothServer.getServerState(server) == 3) {
				break;
			}
			
			BluetoothSocket bluetoothsocket;
			try {
				Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
						(new StringBuilder())
								.append("----- AcceptThread:run() >> Establishing BT connection")
								.append(this).toString());
				// Blocks until a remote device connects or cancel closes the listening socket.
				bluetoothsocket = mmServerSocket.accept();
			} catch (IOException ioexception) {
				Logger.d(
						"com.telralor.bluetooth.MOSBluetoothServer",
						(new StringBuilder())
								.append("----- AcceptThread:run() >> accept() failed")
								.append(ioexception.getMessage())
								.toString());

				// The server is asked to start again before the loop is left, so this thread ends
				// after any failure.
				server.startMosBluetoothServer();
				break;
			} catch (NullPointerException npe) {
				// Reached when the listening socket could not be created in the constructor.
				Logger.d(
						"com.telralor.bluetooth.MOSBluetoothServer",
						(new StringBuilder())
								.append("----- AcceptThread:run() >> server socket is null")
								.append(npe.getMessage()).toString());
				server.startMosBluetoothServer();
				break;
			} catch (Exception exception) {
				Logger.d(
						"com.telralor.bluetooth.MOSBluetoothServer",
						(new StringBuilder())
								.append("----- AcceptThread:run() >> Error!!")
								.append(exception.getMessage()).toString());
				server.startMosBluetoothServer();
				break;
			}
			if (bluetoothsocket != null) {
				Logger.d(
						"com.telralor.bluetooth.MOSBluetoothServer",
						(new StringBuilder())
								.append("----- AcceptThread:run() >> BT Connection established")
								.append(this).toString());
				// Holding the server's lock keeps the state read and the hand-off or close
				// together against other code that synchronizes on the same object.
				synchronized (server) {
					switch (MOSBluetoothServer.getServerState(server)) {
					default:
						break;

					// In states 1 and 2 the socket and its remote device go to the server, and the
					// loop returns to accept another connection.
					case 1:
					case 2:
						Logger.d(
								"com.telralor.bluetooth.MOSBluetoothServer",
								"----- AcceptThread:run() >> Starting connected thread");
						server.connected(bluetoothsocket, bluetoothsocket
								.getRemoteDevice());
						break;

					// In states 0 and 3 the new socket is closed here. A close failure is only
					// logged.
					case 0:
					case 3:
						try {
							bluetoothsocket.close();
							Logger.d(
									"com.telralor.bluetooth.MOSBluetoothServer",
									"----- AcceptThread:run() >> New unwanted socket closed");
						} catch (IOException closeexception) {
							Logger.e(
									"com.telralor.bluetooth.MOSBluetoothServer",
									"----- AcceptThread:run() >> Could not close unwanted socket",
									closeexception);
						}
						break;
					}
				}
			}
		} while (true);
	}

	/**
	 * Does nothing if no listening socket was created. Otherwise closing it makes a blocked accept
	 * in run throw, so run calls startMosBluetoothServer and exits.
	 */
	public final void cancel() {
		if (mmServerSocket == null) {
			return;
		}
		try {
			mmServerSocket.close();
			Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
					"----- AcceptThread:cancel() >> Current connected server socket closed");
		} catch (IOException ioexception) {
			Logger.d("com.telralor.bluetooth.MOSBluetoothServer",
					(new StringBuilder())
							.append("----- AcceptThread:cancel() >> Failed to close Server socket ----")
							.append(ioexception.getMessage()).toString());
		}
	}

	private final BluetoothServerSocket mmServerSocket;
	final MOSBluetoothServer server;
}
