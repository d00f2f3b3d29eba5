package com.telralor.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Environment;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * With MOS score testing on in the app's custom settings file, a MOS headset connects to the
 * app's MOS Bluetooth server: its floor request and release events are answered on the socket and
 * told to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.RfcommListeners.class)
public class MosBluetoothTest {
	@Test
	public void headsetEventsAreAnsweredAndToldToThePage() throws IOException {
		// the operator's settings, where the app takes them from at start
		File config = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ptt_config");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		config.mkdirs();
		Files.write(new File(config, "kn_up_custom_fenmezo.xml").toPath(), "<pocdefaults id=\"1\"><mos-score-testing>1</mos-score-testing></pocdefaults>".getBytes(StandardCharsets.UTF_8));
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		AppHost host = new AppHost().loggedIn();
		host.pauseAndResume();

		BluetoothSocket link = host.rfcommConnect(UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66"),
				ShadowBluetoothDevice.newInstance("00:11:22:33:44:66"));
		send(link, "ET=5;SI=3;VI=2;");
		host.awaitWritten(link, "EA=5;SI=3;VI=2;SC=0;");
		host.await("PlatformSpec.metricoDownEventHandler([{\"indexVal\":0,\"callType\":0,\"accessoryType\":3}])");
		send(link, "ET=6;SI=3;VI=2;");
		host.awaitWritten(link, "EA=6;SI=3;VI=2;SC=0;");
		host.await("PlatformSpec.pttKeyReleased([{\"accessoryType\":3}])");
	}

	private static void send(BluetoothSocket link, String mos) throws IOException {
		shadowOf(link).getInputStreamFeeder().write(mos.getBytes(StandardCharsets.UTF_8));
	}
}
