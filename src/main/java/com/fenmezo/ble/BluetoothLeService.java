/*
 * Bound Android service holding one GATT connection to a BLE device: initialize() gets the
 * adapter, connect() opens or reuses a BluetoothGatt, and the read, notification and service calls
 * forward to it. GATT events go to a callback built with this service, and sendBroadcastUpdate
 * turns a characteristic's first byte into a local broadcast. Once closeBTGatt nulls the gatt, the
 * forwarding methods only log.
 */
package com.fenmezo.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import unnamed.BleGattCallback;

public class BluetoothLeService extends Service {
	private final static String logTag = BluetoothLeService.class
			.getSimpleName();

	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothGatt bluetoothGatt;
	/**
	 * Address of the last connect() request; closing does not clear it, so reuse also requires a
	 * non-null gatt.
	 */
	private String connectedAddress;

	/**
	 * Returned from onBind so clients in the same process can reach this instance directly.
	 */
	private final IBinder binder = new LocalBinder(BluetoothLeService.this);
	
	protected IntentFilter paramIntentFilter;

	private final static UUID serviceUuid = UUID
			.fromString("894C8042-E841-461C-A5C9-5A73D25DB08E");
	
	/**
	 * Built with this service so GATT events can call back into it; passed to connectGatt.
	 */
	private final BluetoothGattCallback gattCallback = new BleGattCallback(BluetoothLeService.this);
	
	public static class LocalBinder extends Binder {

		final BluetoothLeService service;
		public LocalBinder(BluetoothLeService paramLocalBinder) {
			service = paramLocalBinder;
		}
		public BluetoothLeService getService() {
			return service;
		}
	}

	public static String getLogTag() {
		return logTag;
	}

	/**
	 * Only the first byte is sent, widened to a signed int, so 0x01 gives 1 and 0xFF gives -1;
	 * with no characteristic or an empty value the intent carries the action alone.
	 */
	public static void sendBroadcastUpdate(BluetoothLeService paramThis,final String action,
			final BluetoothGattCharacteristic characteristic) {
		final Intent intent = new Intent(action);
		if (characteristic != null) {
			final byte[] data = characteristic.getValue();
			if (data != null && data.length > 0) {

				int d = data[0];
				intent.putExtra("com.bravera.ttalk.extra.ble_ptt_data", d);
				
				Logger.d(logTag, "Data to be broadcast from BLE device is "
						+ d);
			}
		}
		Logger.d(logTag, "broadcastUpdate()>>> Broadcasting Intent action = "
				+ action);
		PocBroadcastManagerUtils.sendLocalBroadcast(paramThis.getApplicationContext(), intent);
	}

	public static BluetoothGatt getBluetoothGatt(BluetoothLeService paramThis) {
		return paramThis.bluetoothGatt;
	}

	public static BluetoothAdapter getBluetoothAdapter(BluetoothLeService paramThis) {
		return paramThis.bluetoothAdapter;
	}

	public static UUID getServiceUuid() {
		return serviceUuid;
	}

	@Override
	public IBinder onBind(Intent paramIntent) {
		return binder;
	}

	@Override
	public boolean onUnbind(Intent paramIntent) {
		// Releases the connection once clients unbind so the GATT client does not outlive its
		// users.
		closeBTGatt();
		return super.onUnbind(paramIntent);
	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
			Logger.d(logTag,
					"--------------- BlutoothLEService onDestroy ------------");
		} catch (Exception localException) {
			Logger.d(
					logTag,
					"---------------Exception thrown while destroying BLE service------------"
							+ localException.toString());
		}
	}
	
	/**
	 * Must return true before connect() works; the manager is cached, but the adapter is fetched
	 * again on each call.
	 */
	public boolean initialize() {
		if (bluetoothManager == null) {

			bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);

			if (bluetoothManager == null) {
				Logger.d(logTag, "Unable to initialize BluetoothManager.");
				return false;
			}
		}
		bluetoothAdapter = bluetoothManager.getAdapter();

		if (bluetoothAdapter == null) {
			Logger.d(logTag, "Unable to obtain a BluetoothAdapter.");
			return false;
		} else {
			return true;
		}
	}

	
	// by using reflections, obtain the device cache and refresh it

	private static boolean refreshDeviceCache(BluetoothGatt gatt) {

		// Looks up a public no-argument refresh method at runtime and returns its result; a
		// missing method, a null gatt or a failed call ends in the catch and gives false.
		try {
			BluetoothGatt localGatt = gatt;

			Class<? extends BluetoothGatt> gattClass = localGatt.getClass();

			Method refreshMethod = gattClass.getMethod("refresh");

			if (refreshMethod != null) {

				boolean success = (Boolean) refreshMethod.invoke(localGatt);

				return success;
			}
		} catch (Exception e) {
			Logger.d(logTag,
					"An exception occured while refreshing device");
		}
		return false;
	}

	public boolean connect(final String address) {
		if ((bluetoothAdapter != null) && (address != null)) {
			// Same address with a live gatt: asks the existing object to reconnect and returns
			// what it reports.
			if ((connectedAddress != null) && (address.equals(connectedAddress))
					&& (bluetoothGatt != null)) {

				Logger.d(logTag,
						"Trying to use an existing mBluetoothGatt for connection.");

				if (bluetoothGatt.connect()) {
					return true;
				} else {
					return false;
				}
			}
			BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);

			if (device == null) {
				Logger.d(logTag,
						"Device not found.  Unable to connect.");
				return false;
			}
			
			// The previous connection is closed first so only one gatt is held; autoConnect false
			// requests a direct connection.
			closeBTGatt();
			bluetoothGatt = device.connectGatt(this, false, gattCallback);

			refreshDeviceCache(bluetoothGatt);

			Logger.d(logTag,
					"Trying to create a new connection.");
			connectedAddress = address;
			// True means only that the attempt started; the outcome arrives through the callback.
			return true;
		} else {
			Logger.d(logTag,
					"BluetoothAdapter not initialized or unspecified address.");
			return false;
		}
	}

	public void disconnect() {
		if ((bluetoothAdapter == null) || (bluetoothGatt == null)) {
			Logger.d(logTag, "BluetoothAdapter not initialized");
			return;
		} else {
			try {
				// Closes rather than just disconnecting, so a later connect() builds a new gatt.
				closeBTGatt();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
	}
	
	public void closeBTGatt() {
		if (bluetoothGatt != null) {
			try {
				bluetoothGatt.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					bluetoothGatt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			bluetoothGatt = null;
		}
	}
	
	public void readCharacteristic(
			android.bluetooth.BluetoothGattCharacteristic characteristic) {
		if ((bluetoothAdapter == null) || (bluetoothGatt == null)) {
			Logger.d(logTag, "BluetoothAdapter not initialized");
			return;
		} else {
			bluetoothGatt.readCharacteristic(characteristic);
			return;
		}
	}
	
	public void setCharacteristicNotification(
			android.bluetooth.BluetoothGattCharacteristic characteristic,
			boolean enabled) {
		if ((bluetoothAdapter == null) || (bluetoothGatt == null)) {
			Logger.d(logTag, "BluetoothAdapter not initialized");
			return;
		} else {
			bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
			return;
		}
	}
	/**
	 * Returns null, not an empty list, when there is no gatt.
	 */
	public List getSupportedGattServices() {
		if (bluetoothGatt == null)
			return null;
		else
			return bluetoothGatt.getServices();
	}
}
