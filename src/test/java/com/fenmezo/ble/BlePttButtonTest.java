/*
 * Sets up a Robolectric Bluetooth adapter with one bonded LE device whose GATT service holds a
 * readable, notifying key characteristic, then logs in with the BLE service bindable and makes a
 * call. It waits for the app to open a GATT client to the device, makes the service discoverable
 * and reports the connection as successful, and checks the subscription. Key presses are played by
 * changing the characteristic value and calling the app's GATT callback directly; each must reach
 * the page as a key event, after which the page's floor request is checked.
 */
package com.fenmezo.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

/**
 * A paired BLE PTT button: at login the app binds its BLE service and connects to the button, finds
 * its PTT service and subscribes to the key; pressing and letting go take and release the floor of a
 * call the page made.
 */
@RunWith(RobolectricTestRunner.class)
public class BlePttButtonTest {
	@Test
	public void buttonTakesAndReleasesTheFloor() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice button = adapter.getRemoteDevice("00:11:22:33:44:77");
		shadowOf(button).setType(BluetoothDevice.DEVICE_TYPE_LE);
		shadowOf(adapter).setBondedDevices(Collections.singleton(button));
		BluetoothGattCharacteristic key = new BluetoothGattCharacteristic(UUID.fromString("894C8042-E841-461C-A5C9-5A73D25DB08E"),
				BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		// The Client Characteristic Configuration descriptor from the Bluetooth standard;
		// subscribing to notifications writes its enable value, which is checked below.
		key.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
				BluetoothGattDescriptor.PERMISSION_WRITE));
		BluetoothGattService ptt = new BluetoothGattService(UUID.fromString("89A8591D-BB19-485B-9F59-58492BC33E24"),
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		ptt.addCharacteristic(key);

		// The BLE service is made bindable before logging in, since login is when the app binds
		// it.
		AppHost host = new AppHost();
		host.bindable(BluetoothLeService.class);
		host.loggedIn();
		host.privateCall("+12125550111", "Bob");
		// Releasing first and waiting for status 6 puts the floor in the same state each later
		// release is checked against.
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,");

		// Idles the main looper for up to 10 seconds until the app has opened a GATT client to the
		// button.
		for (long end = System.currentTimeMillis() + 10000; shadowOf(button).getBluetoothGatts().isEmpty() && System.currentTimeMillis() < end; ) {
			host.idle();
		}
		BluetoothGatt gatt = shadowOf(button).getBluetoothGatts().get(0);
		shadowOf(gatt).addDiscoverableService(ptt);
		// The service is added before the connection is reported, so a discovery run after
		// connecting can find it.
		shadowOf(button).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		host.await(" PlatformSpec.pttKeySupportType(4)");
		key.setValue(new byte[] {0});
		// After an incoming read of the key, the subscription is checked: the descriptor must hold
		// the notification enable value.
		shadowOf(gatt).readIncomingCharacteristic(key);
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, key.getDescriptors().get(0).getValue());

		// Clearing the page record lets the await below match only output caused by this press.
		host.page.clear();
		key.setValue(new byte[] {1});
		// The changed value goes straight to the app's GATT callback, as a notification would; 1
		// must arrive as a press, and 0 further down as a release.
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, key);
		host.await("PlatformSpec.pttKeyPressed([{\"isPhoneScreenLocked\":false,\"accessoryType\":2}])");
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,");

		host.page.clear();
		key.setValue(new byte[] {0});
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, key);
		host.await("PlatformSpec.pttKeyReleased([{\"isPhoneScreenLocked\":false,\"accessoryType\":2}])");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,");
	}
}
