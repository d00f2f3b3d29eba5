/*
 * Runs one long scenario on a logged-in host. First the alert tone, speaker and Wi-Fi settings are
 * checked by their effect. Then each SETTINGS row is set, read back, and read again after the
 * settings singletons are rebuilt from storage, and finally restoreSettings must bring back the
 * defaults. Playback is observed by hooking Robolectric's DataSource and ShadowMediaPlayer, so the
 * first 64 bytes of what plays can be compared with the asset.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.SettingsMgr;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.EnumPTTKeyFeatureAction;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.audio.AudioChannelModeController;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_PRESENCE_STATUS;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The user's settings: each is read back, survives a restart, acts where the app routes it, and restoreSettings undoes them. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {
	/** setter, value, its answer; getter, its answer after the setter, and after restoreSettings (the default). */
	static final String[][] SETTINGS = {
		{"setBluetooth", "false", "sOK", "isBluetoothEnabled", "f", "t"},
		{"setVibrateAlert", "false", "sOK", "isVibrateAlertEnabled", "f", "t"},
		{"setAudibleAlert", "false", "sOK", "isAudibleAlertEnabled", "f", "t"},
		{"setAlertRepeat", "\"1\"", "s1", "getAlertRepeatMode", "n1", "n0"},
		{"setIpaAlert", "false", "sOK", "isIpaAlertEnabled", "f", "t"},
		{"setMissCallAlert", "false", "sOK", "isMissCallAlertEnabled", "f", "t"},
		{"setAvatar", "true", "sOK", "isAvatarEnabled", "t", "f"},
		{"setGrpCntColor", "false", "sOK", "isGrpCntColorEnabled", "f", "t"},
		{"setAutoStart", "false", "sOK", "isAutoStartEnabled", "f", "t"},
		{"setSpeakerEnable", "false", "sOK", "isSpeakerEnabled", "f", "t"},
		{"setVolKeyAsPttKey", "true", "sOK", "isVolKeyAsPttKeyEnabled", "t", "f"},
		{"setContactSortType", "\"2\"", "s2", "getContactSortType", "n2", "n0"},
		{"setHideOfflineContact", "true", "sOK", "isHideOfflineContactEnabled", "t", "f"},
		{"setPrivacyMode", "\"0\"", "s0", "getPrivacyMode", "n0", "n1"},
		{"setUseWiFi", "true", "sOK", "isUseWiFiEnabled", "t", "f"},
	};

	@Test
	public void eachSettingReadsBackSurvivesARestartActsAndIsRestored() throws Exception {
		AppHost host = new AppHost().loggedIn();
		Context app = RuntimeEnvironment.getApplication();

		// the alert tone: the one the user picks from the page's list plays
		List<DataSource> played = new CopyOnWriteArrayList<>();
		// Robolectric keys a file-descriptor source by what this returns. Reading 64 bytes from
		// the offset lets the played tone be matched to its asset by content.
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			try {
				FileInputStream in = new FileInputStream(fd);
				in.getChannel().position(offset);
				return head(in);
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		});
		// Records every source the player is given. MediaInfo(100, 0) gives it a 100 ms length and
		// no preparation delay, so playback can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		String tones = host.await("AppSettingsCB.setAlertToneData(");
		// Strips the callback name and parentheses to get the JSON array. Entry 1 is the tone that
		// the index "1" below selects.
		String tone = new JSONArray(tones.substring(tones.indexOf('(') + 1, tones.lastIndexOf(')'))).getJSONObject(1).getString("alertName");
		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "setSelectedAlertTone", "[\"1\"]"));
		host.awaitThat(() -> !played.isEmpty(), "a tone played");
		// The sources are equal only when both were built from the same 64-byte head, which ties
		// index 1 to that asset file.
		assertEquals(DataSource.toDataSource(head(app.getAssets().open("alert_tones/" + tone))), played.get(0));

		// the speaker: a call's audio goes to the speaker only while the setting is on
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		CdeApiJNI.serverSubscriber("+12125550111", "Bob", KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		// Each pass places a new server call after changing the setting, so the speakerphone state
		// seen is the one set for that call.
		for (boolean speaker : new boolean[] {true, false}) {
			host.call("SettingsMgrPlugin", "setSpeakerEnable", "[" + speaker + "]");
			host.page.clear();
			long call = CdeApiJNI.serverCall("+12125550111", "Bob", null);
			host.await("CallStatusCB.callConnected");
			host.awaitThat(() -> audio.isSpeakerphoneOn() == speaker, "speakerphone " + speaker);
			// Awaiting the disconnect keeps this call's callbacks from reaching the next pass.
			CdeApiJNI.serverEnd(call);
			host.await("CallStatusCB.callDisconnected");
		}

		// use Wi-Fi: with Wi-Fi up the engine moves to it only while the setting is on
		IPocEngineManager engine = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
		host.wifi(true);
		// Wi-Fi being up does not move the engine while the setting is still off.
		assertEquals(EnumBearerType.ENUM_NETWORK_BEARER_3G, engine.getBearerType());
		host.call("SettingsMgrPlugin", "setUseWiFi", "[true]");
		host.awaitThat(() -> engine.getBearerType() == EnumBearerType.ENUM_NETWORK_BEARER_WIFI, "the engine on Wi-Fi");
		host.call("SettingsMgrPlugin", "setUseWiFi", "[false]");
		host.awaitThat(() -> engine.getBearerType() == EnumBearerType.ENUM_NETWORK_BEARER_3G, "the engine back on mobile data");

		// each setting read back by its getter, and again after a restart
		for (String[] s : SETTINGS) {
			// Each setter's answer is checked against its row: the setters with a numbered choice
			// echo it, for example "s1" for setAlertRepeat, and the others answer "sOK".
			assertEquals(s[0], "S01 " + s[2], host.answer("SettingsMgrPlugin", s[0], "[" + s[1] + "]"));
		}
		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "setCallReconnectEnable", "[false]"));
		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "setLockScreenAction", "[true]"));
		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "setRSMKeyAction", "[{\"slotId\":2,\"selectedAction\":\"1\",\"uri\":\"tel:+12125550111\"}]"));
		// Pass 0 reads what was just set, and pass 1 reads it after reloadSettings has rebuilt the
		// singletons from storage. The reload at the end of pass 1 is not read back here, but
		// restoreSettings below runs on those rebuilt objects.
		for (int restart = 0; restart < 2; restart++) {
			for (String[] s : SETTINGS) {
				assertEquals(s[3], "S01 " + s[4], host.answer("SettingsMgrPlugin", s[3], "[]"));
			}
			JSONObject data = settingsData(host);
			assertEquals(false, data.getBoolean("callreconnectenabled"));
			assertEquals("1", data.getString("selectedTone"));
			assertEquals(true, data.getBoolean("lockScreenAction"));
			assertEquals(true, data.getBoolean("volkeyaspptkeyenabled"));
			// The uri set for slotId 2 is read from entry 1 of slotData. After restoreSettings the
			// same entry reads "NA".
			assertEquals("tel:+12125550111", data.getJSONArray("slotData").getJSONObject(1).getString("uri"));
			reloadSettings(app);
		}

		// the PTT key's current action: 0 normal, 1 open PTT, any other number call a contact
		String[][] slots = {{"0", "ENUM_ACTION_NORMAL"}, {"1", "ENUM_ACTION_OPEN_PTT"}, {"4", "ENUM_ACTION_CALL_CONTACT"}};
		for (String[] s : slots) {
			// The static PTT_KEY_CURRENTMODE is read right after each answer, so the plugin must
			// have set it by the time it replies.
			assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "setCurrentslotAction", "[\"" + s[0] + "\"]"));
			assertEquals(EnumPTTKeyFeatureAction.valueOf(s[1]), GlobalSettingsAgent.PTT_KEY_CURRENTMODE);
		}
		assertEquals("F09 sError", host.answer("SettingsMgrPlugin", "setCurrentslotAction", "[\"open\"]"));

		// After the restore, every row's getter must give the default in its last column.
		assertEquals("S01 t", host.answer("SettingsMgrPlugin", "restoreSettings", "[]"));
		for (String[] s : SETTINGS) {
			assertEquals(s[3], "S01 " + s[5], host.answer("SettingsMgrPlugin", s[3], "[]"));
		}
		JSONObject data = settingsData(host);
		assertEquals(true, data.getBoolean("callreconnectenabled"));
		assertEquals("0", data.getString("selectedTone"));
		assertEquals(false, data.getBoolean("lockScreenAction"));
		assertEquals("NA", data.getJSONArray("slotData").getJSONObject(1).getString("uri"));

		// the tutorial opens in the browser; the camera takes an avatar; a temporary avatar is removed
		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "showTutorial", "[[{\"tutorialLink\":\"http://example.com/tutorial\"}]]"));
		// started() drains every activity launched so far, so the IMAGE_CAPTURE lookup below sees
		// only what came after the tutorial.
		Intent view = started(Intent.ACTION_VIEW);
		assertEquals("http://example.com/tutorial", view.getDataString());
		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "selectAvatarImageVia", "[1]"));
		assertTrue(started("android.media.action.IMAGE_CAPTURE") != null);
		// The file is made by hand under the image path, so clearTempAvatar("tmp") is checked
		// against <imagePath>tmp.png.
		java.io.File avatar = new java.io.File(GlobalSettingsAgent.getSingletonObject().getImagePath() + "tmp.png");
		avatar.getParentFile().mkdirs();
		assertTrue(avatar.createNewFile());
		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "clearTempAvatar", "[\"tmp\"]"));
		assertTrue(!avatar.exists());
	}

	/**
	 * Skips the four-character status prefix, such as "S01 ", and takes the single object in the
	 * answer's array.
	 */
	static JSONObject settingsData(AppHost host) throws Exception {
		return new JSONArray(host.answer("SettingsMgrPlugin", "getSettingsData", "[]").substring(4)).getJSONObject(0);
	}

	/** The activity the app started last with this action, among those started since the last look. */
	static Intent started(String action) {
		Intent found = null;
		// Keeps the last match while draining the queue, so each call uses up all pending starts,
		// and it returns null when none match.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			found = action.equals(i.getAction()) ? i : found;
		}
		return found;
	}

	/**
	 * Makes a single read of at most 64 bytes. ISO-8859-1 maps each byte to one char, so equal
	 * strings mean equal bytes. At end of stream read gives -1 and the String constructor throws.
	 */
	static String head(InputStream in) throws IOException {
		byte[] b = new byte[64];
		return new String(b, 0, in.read(b), StandardCharsets.ISO_8859_1);
	}

	/** The settings objects as a new start of the program makes them: new, given the context as StartupActivity does, reading what is stored. */
	static void reloadSettings(Context app) throws Exception {
		// Sets each class's private static instance field to null by reflection, so the next
		// access builds a new object that reads what is stored.
		for (Class<?> c : new Class<?>[] {SettingsMgr.class, GlobalSettingsAgent.class, AudioChannelModeController.class}) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		GlobalSettingsAgent.getSingletonObject().setAppContext(app);
		GlobalSettingsAgent.getSingletonObject().setImagePath();
		SettingsMgr.getSingletonObject().setApplicationContext(app);
	}
}
