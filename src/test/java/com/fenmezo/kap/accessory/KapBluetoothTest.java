package com.fenmezo.kap.accessory;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A KAP accessory (a remote speaker mic) links up over Bluetooth: the engine has the app listen for
 * it on RFCOMM, the accessory's KAP commands reach the engine, which acknowledges each on the socket
 * and hands it to the app; its PTT key takes and releases the floor of a call the page made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.RfcommListeners.class)
public class KapBluetoothTest {
	@Test
	public void accessoryDrivesTheCallOverRfcomm() throws IOException {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		AppHost host = new AppHost().loggedIn();
		host.privateCall("+12125550111", "Bob");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,");

		BluetoothDevice rsm = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, rsm));
		BluetoothSocket link = host.rfcommConnect(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"), rsm);

		send(link, "ET=100;AT=3;MN=RSM7;FC=1;FR=126;SI=7;VI=1;TI=1;");
		assertTrue(host.awaitWritten(link, ";SI=7;VI=1;TI=1;SC=0;\r").startsWith("EA=100;CV="));
		host.await(" PlatformSpec.pttKeySupportType(6)");

		host.page.clear();
		send(link, "ET=102;SI=7;VI=1;TI=2;");
		host.awaitWritten(link, "EA=102;SI=7;VI=1;TI=2;SC=0;\r");
		host.await("PlatformSpec.pttKeyPressed([{\"accessoryType\":2,\"isPhoneScreenLocked\":false}])");
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,");

		host.page.clear();
		send(link, "ET=103;SI=7;VI=1;TI=3;");
		host.awaitWritten(link, "EA=103;SI=7;VI=1;TI=3;SC=0;\r");
		host.await("PlatformSpec.pttKeyReleased([{\"accessoryType\":2,\"isPhoneScreenLocked\":false}])");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,");

		send(link, "ET=104;SI=7;VI=1;TI=4;");
		host.awaitWritten(link, "EA=104;SI=7;VI=1;TI=4;SC=0;\r");
		host.await("AppCallHandler.endCall()");
	}

	private static void send(BluetoothSocket link, String kap) throws IOException {
		shadowOf(link).getInputStreamFeeder().write(kap.getBytes(StandardCharsets.UTF_8));
	}
}
