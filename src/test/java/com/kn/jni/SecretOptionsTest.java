/*
 * Walks one logged-in AppHost through the secret menu's SecretOptionPlugin actions and checks
 * where each value goes. Targets include the SECRET shared preferences, the engine's static
 * logLevel and cell, and the two custom XML files in the app's files directory. Others are the
 * platform's current and home network codes and DeviceSpecificConfiguration. The steps share state
 * and run in order, since getSecretDefaultData near the end must show every value set before it.
 * Effects expected at once are asserted right after the answer; later ones are awaited with
 * awaitThat, or with await for a page callback.
 */
package com.kn.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.bravera.ttalk.AppHost;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The engineering (secret) menu, once the page has let the user in with its password: each option is
 * stored in the SECRET preferences or in the engine's configuration files, and those for the engine
 * reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretOptionsTest {
	@Test
	public void eachOptionIsStoredAndTheEngineGetsItsOwn() throws Exception {
		AppHost host = new AppHost().loggedIn();
		Context app = RuntimeEnvironment.getApplication();
		SharedPreferences secret = app.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
		// The files configuration options are written to. read() gives "" until a file exists.
		File custom = new File(app.getFilesDir(), "kn_up_custom.xml");
		File fenmezo = new File(app.getFilesDir(), "kn_up_custom_fenmezo.xml");

		// the log level, and logging off and on, reach the engine
		assertEquals("S01 n1", host.answer("SecretOptionPlugin", "logLevel", "[1]"));
		// logLevel 1 is stored under log.level and reaches the engine as level 1.
		assertEquals(1, secret.getInt("log.level", 0));
		assertEquals(1, CdeApiJNI.logLevel);
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "logEnable", "[false]"));
		assertFalse(secret.getBoolean("logger.enable", true));
		// Disabling logging drops the engine's level to 0, and enabling it sets 3 rather than the
		// 1 stored before.
		assertEquals(0, CdeApiJNI.logLevel);
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "logEnable", "[true]"));
		assertEquals(3, CdeApiJNI.logLevel);
		// the log file: nothing written while it is off
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "logPrintLogfile", "[false]"));
		// With the log file off, logPrintConsole adds nothing, so the log's length is the same
		// before and after.
		int size = AppHost.log().length();
		host.answer("SecretOptionPlugin", "logPrintConsole", "[false]");
		assertEquals(size, AppHost.log().length());
		host.answer("SecretOptionPlugin", "logPrintLogfile", "[true]");
		host.answer("SecretOptionPlugin", "logPrintConsole", "[false]");
		// Once the file is back on, the same action's line appears past the old length.
		assertTrue(AppHost.log().substring(size).contains("LOG_PRINT_CONSOLE Plugin"));

		// fake roaming: the cell typed in stands for the device's own, and the engine is told
		host.call("SecretOptionPlugin", "fakeMenuSettings", "[true]");
		// fakeMenuSettings went by call, so the stored flag is awaited instead of the answer being
		// checked.
		host.awaitThat(() -> secret.getBoolean("fake.roaming", false), "fake roaming stored");
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "mccmnc", "[[{\"mcc\":\"234\",\"mnc\":\"15\",\"lac\":\"12\",\"cellid\":\"34\"}]]"));
		// The typed cell reaches the engine as mcc;mnc;lac;cell id, here 234;15;12;34, and its MCC
		// also becomes the platform's current MCC.
		host.awaitThat(() -> "234;15;12;34".equals(CdeApiJNI.cell), "the cell reaches the engine");
		assertEquals("15", secret.getString("mnc", ""));
		assertEquals("34", secret.getString("cell_id", ""));
		assertEquals("234", DroidApiManager.getInstance().getCurrentMCC());
		host.call("SecretOptionPlugin", "fakeMenuSettings", "[false]");
		// With fake roaming off, the device's own cell goes to the engine, so the check only asks
		// that the value differ from the typed one.
		host.awaitThat(() -> !"234;15;12;34".equals(CdeApiJNI.cell), "the device's own cell reaches the engine");
		assertFalse(secret.getBoolean("fake.roaming", true));

		// the server's addresses go to the engine's configuration file; one left blank changes nothing
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "configuration", "[[{\"smsAdd\":\"1234\",\"url\":\"10.0.0.1\",\"wifi\":\"10.0.0.2\"}]]"));
		// The Wi-Fi entry is awaited, and the other entries are then expected in the same file.
		host.awaitThat(() -> read(custom).contains("<server-url-wifi>10.0.0.2</server-url-wifi>"), "the Wi-Fi server written");
		String config = read(custom);
		assertTrue(config, config.contains("<server-smsaddr>1234</server-smsaddr>") && config.contains("<ims-url>10.0.0.1</ims-url>")
				&& config.contains("<inet-url>10.0.0.1</inet-url>"));
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "configuration", "[[{\"smsAdd\":\"5678\",\"url\":\" \",\"wifi\":\"10.0.0.3\"}]]"));
		// An unchanged file gives nothing to wait for, so a fixed pause lets any write land before
		// the compare.
		Thread.sleep(300);
		assertEquals(config, read(custom));

		// substring(4) drops the "S01 " prefix, leaving the JSON array.
		JSONArray mail = new JSONArray(host.answer("SecretOptionPlugin", "savemailconfig", "[[{\"emailId\":\"ops@example.com\",\"psswrd\":\"pw\"}]]").substring(4));
		assertEquals("ops@example.com", mail.getJSONObject(0).getString("newEmailID"));
		assertEquals("ops@example.com", secret.getString("com.bravera.ttalk.autolog.publisher.email.address", ""));
		host.awaitThat(() -> read(fenmezo).contains("<auto_log_publish_email_id>ops@example.com</auto_log_publish_email_id>"), "the address in the file");
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "imsRestriction", "[1]"));
		// Checked right after the answer, where the email address above had to be awaited.
		assertTrue(read(fenmezo).contains("<ims-restriction>1</ims-restriction>"));
		assertEquals(1, secret.getInt("ims.restriction.enabled", 0));
		// The value goes in as the string "2" and comes back as n2. The preference keeps "2", and
		// the menu data below shows autolog as the number 2.
		assertEquals("S01 n2", host.answer("SecretOptionPlugin", "autopublish", "[\"2\"]"));
		assertEquals("2", secret.getString("autoLogPublish", ""));

		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "allowWifiActivation", "[true]"));
		assertEquals(1, secret.getInt("wifi.activation.allowed", 0));
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "fakelte", "[true]"));
		assertTrue(secret.getBoolean("fakelte", false));
		// cstdToolSetting answers n101 rather than sOK.
		assertEquals("S01 n101", host.answer("SecretOptionPlugin", "cstdToolSetting", "[true]"));
		assertTrue(secret.getBoolean("cstd.tool.preference", false));

		// audio debugging: the modes typed in replace the device's while it is on
		host.answer("SecretOptionPlugin", "audiodebug", "[true]");
		// Audio debug goes on first. While it is on, the mode, stream and source typed in are what
		// DeviceSpecificConfiguration returns.
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "audiomode", "[2]"));
		host.call("SecretOptionPlugin", "audiostream", "[0]");
		host.call("SecretOptionPlugin", "audiosource", "[1]");
		assertTrue(secret.getBoolean("audio.debug", false));
		assertEquals(2, DeviceSpecificConfiguration.getAudioModeType());
		assertEquals(0, DeviceSpecificConfiguration.getAudioStreamType());
		assertEquals(1, DeviceSpecificConfiguration.getAudioSource());

		// fake cross-carrier: the home network typed in stands for the SIM's
		host.call("SecretOptionPlugin", "fakeCrossCarrierSettings", "[true]");
		host.awaitThat(() -> secret.getBoolean("fake.crosscarrier", false), "fake cross-carrier stored");
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "setCrossCarrierInfo",
				"[[{\"homemcc\":\"311\",\"homemnc\":\"480\",\"homesid\":\"1\",\"homenid\":\"2\",\"deviceType\":\"3\"}]]"));
		// Waits for the page's success callback before the home codes are read.
		host.await("SecretMenuCB.onSuccessSetCrossCarrierInfo(\"\")");
		// With fake cross-carrier on, homeMCC and homeMNC answer the typed 311 and 480.
		assertEquals("S01 s311", host.answer("GenericPlugin", "homeMCC", "[]"));
		assertEquals("S01 s480", host.answer("GenericPlugin", "homeMNC", "[]"));
		assertEquals("3", secret.getString("device_Type", ""));

		// what the menu shows when it opens again
		JSONObject shown = new JSONArray(host.answer("SecretOptionPlugin", "getSecretDefaultData", "[]").substring(4)).getJSONObject(0);
		// The whole object is compared as one string, so key order matters. fakemenu is false
		// because fake roaming was turned off above, yet mcc, mnc, lac and cellid keep 234, 15, 12
		// and 34. configInfo is the custom file's path, JSON-quoted.
		assertEquals("{\"fakemenu\":false,\"loggerenable\":true,\"cstdtool\":true,\"emailId\":\"ops@example.com\",\"psswrd\":\"pw\","
				+ "\"autolog\":2,\"logLevel\":1,\"mcc\":\"234\",\"mnc\":\"15\",\"lac\":\"12\",\"cellid\":\"34\",\"fakeCrossCarrierSettings\":true,"
				+ "\"homemcc\":\"311\",\"homemnc\":\"480\",\"homesid\":\"1\",\"homenid\":\"2\",\"deviceType\":\"3\",\"configInfo\":" + JSONObject.quote(custom.getPath())
				+ ",\"audioDebug\":true,\"audioMode\":2,\"audioSource\":1,\"audioStream\":0}", shown.toString());

		// the configuration copied from the SD card: the files the card does not hold stay as they were
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The card's PTT folder gets only the certificate file.
		File card = new File(APIAgent.getInstance().getSDcardStoragePath(), "PTT");
		card.mkdirs();
		Files.write(new File(card, "kn_kodiakincludedcacert.pem").toPath(), "card".getBytes(StandardCharsets.UTF_8));
		// Kept to show that the copy leaves files the card lacks as they were.
		String customKept = read(custom), fenmezoKept = read(fenmezo);
		assertEquals("S01 sOK", host.answer("SecretOptionPlugin", "copyConfigfromsdcard", "[[]]"));
		// The certificate lands in the files directory with the card's content, "card".
		host.awaitThat(() -> "card".equals(read(new File(app.getFilesDir(), "kn_kodiakincludedcacert.pem"))), "the card's file copied");
		assertEquals(customKept, read(custom));
		assertEquals(fenmezoKept, read(fenmezo));
	}

	/**
	 * Reads a file as UTF-8. A missing file gives "" instead of an exception, so a contains(...)
	 * condition is simply false until the file is written.
	 */
	static String read(File f) {
		try {
			return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}
}
