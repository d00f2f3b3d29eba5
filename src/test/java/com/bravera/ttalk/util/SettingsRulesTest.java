/*
 * Exercises the settings manager and the engineering-option manager against the app's real shared
 * preferences. Before each test every singleton is handed the application context, and the getters
 * are then read back: they give the defaults when nothing is stored and fall back when stored text
 * is not a number. Restore is checked to rewrite every default and all five PTT key slots, and to
 * fail and write nothing once the context is gone. The engineering menu is checked to return
 * exactly to the state first read after several of its options change.
 */
package com.bravera.ttalk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.fenmezo.platform.DroidApiManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the settings and the engineering menu: defaults, what restore writes, how stored text reads back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
	Application app;
	SettingsMgr settings;
	/**
	 * The store the settings write to; tests read raw keys from it, such as the JSON stored for
	 * each PTT key slot.
	 */
	SharedPreferences stored;

	/**
	 * The singletons outlive a test while Robolectric gives each test a new application, so every
	 * manager is pointed at the current context again before each test runs.
	 */
	@Before
	public void givenTheContextAsTheAppDoesAtStart() {
		app = RuntimeEnvironment.getApplication();
		DroidApiManager.getInstance().setApplicationContext(app);
		GlobalSettingsAgent.getSingletonObject().setAppContext(app);
		SettingsMgr.getSingletonObject().setApplicationContext(app);
		AppEngOptionMgr.getInstance().setApplicationContext(app);
		settings = SettingsMgr.getSingletonObject();
		stored = PreferenceManager.getDefaultSharedPreferences(app);
	}

	/**
	 * Shared by the empty-store test and the restore test, so both check the same list of
	 * defaults; a default changed in the code needs changing here only.
	 */
	void assertDefaults() {
		assertTrue(settings.isBTEnabled());
		assertTrue(settings.isVibrateModeEnabled());
		assertTrue(settings.isAudibleAlertEnabled());
		assertEquals(0, settings.getAlertRepeatMode());
		assertTrue(settings.isIPANotificationEnabled());
		assertTrue(settings.isMissedCallNotificationEnabled());
		assertFalse(settings.isAvatarEnabled());
		assertTrue(settings.isColorEnabled());
		assertTrue(settings.isAutoStartEnabled());
		assertFalse(settings.isVolKeyAsPttKeyEnabled());
		assertEquals(0, settings.getContactSortType());
		assertFalse(settings.isHideOfflineContactEnabled());
		assertEquals(1, settings.getPrivacyMode());  // a phone with an earpiece
		assertFalse(settings.isUseWiFiEnabled());  // mobile data is forced, so Wi-Fi is opted into
		assertTrue(settings.isCallReconnectToneEnabled());
		assertEquals(0, settings.getUserSelectedAlert());
		assertFalse(settings.getLockScreenState());
	}

	@Test
	public void nothingStoredReadsAsTheDefaults() {
		assertDefaults();
	}

	@Test
	public void restoreWritesEveryDefaultOverWhatTheUserChanged() throws Exception {
		settings.setBluetoothEnabled(false);
		settings.setVibrateAlertEnabled(false);
		settings.setAudioAlertEnabled(false);
		settings.setAlertRepeatType("2");
		settings.setIPAEnabled(false);
		settings.setMissCallAlertEnabled(false);
		settings.setAvatarEnabled(true);
		settings.setGrpCntColorEnabled(false);
		settings.setAutoStartEnabled(false);
		settings.setVolKeyAsPttKeyEnabled(true);
		settings.setContactSortType("1");
		settings.setHideOfflineContactEnabled(true);
		settings.setPrivacyMode("0");
		GlobalSettingsAgent.getSingletonObject().setUseWifiPref(true);
		settings.setCallReconnectToneEnable(false);
		settings.setUserSelectedAlert("1");
		settings.setLockScreenState(true);
		settings.setSlotAction(new JSONArray("[{\"slotId\":4,\"selectedAction\":\"2\",\"uri\":\"tel:+12125550111\"}]"));
		// Confirms the changes took effect before restoring, with Bluetooth now off and Wi-Fi use
		// now on, so the later defaults check shows restore really rewrote them.
		assertFalse(settings.isBTEnabled() || !settings.isUseWiFiEnabled());

		assertTrue(settings.setDefaultSettings());
		assertDefaults();
		// Restore writes all five slots, not only slot 4 that was set above, each as JSON with its
		// own slot number, action "0" and uri "NA".
		for (int slot = 1; slot <= 5; slot++) {
			JSONObject s = new JSONObject(stored.getString("ptt_key_db_id_" + slot, "{}"));
			assertEquals(slot, s.getInt("slotId"));
			assertEquals("0", s.getString("selectedAction"));
			assertEquals("NA", s.getString("uri"));
		}
	}

	@Test
	public void withoutAContextRestoreFailsAndStoresNothing() {
		// With no context the setter below has nowhere to store and restore returns false; the
		// store is still empty afterwards, so neither call wrote anything.
		settings.setApplicationContext(null);
		settings.setAvatarEnabled(true);
		assertFalse(settings.setDefaultSettings());
		assertTrue(stored.getAll().isEmpty());
	}

	@Test
	public void numbersStoredAsTextReadBackAndFallBackWhenNotNumbers() {
		settings.setAlertRepeatType("1");
		settings.setContactSortType("2");
		settings.setPrivacyMode("0");
		assertEquals(1, settings.getAlertRepeatMode());
		assertEquals(2, settings.getContactSortType());
		assertEquals(0, settings.getPrivacyMode());
		// Text that is not a number does not throw: alert repeat and sort type read back as 0 and
		// privacy mode as 1, the same values the defaults give.
		settings.setAlertRepeatType("always");
		settings.setContactSortType("by name");
		settings.setPrivacyMode("on");
		assertEquals(0, settings.getAlertRepeatMode());
		assertEquals(0, settings.getContactSortType());
		assertEquals(1, settings.getPrivacyMode());
	}

	@Test
	public void theRingerModeDecidesWhetherAnAlertVibratesOrSounds() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		settings.setVibrateAlertEnabled(false);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		assertFalse(settings.shouldAlertVibrate());
		assertTrue(settings.shouldAlertAudioPlay());
		// a phone on vibrate cannot sound: an audible alert vibrates instead
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		assertTrue(settings.shouldAlertVibrate());
		assertFalse(settings.shouldAlertAudioPlay());
		// With the audible alert off as well, a phone on vibrate has no reason to vibrate, because
		// the vibrate setting itself is still off.
		settings.setAudioAlertEnabled(false);
		assertFalse(settings.shouldAlertVibrate());
		settings.setVibrateAlertEnabled(true);
		// A silent ringer blocks both, even after the vibrate setting is turned back on.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertFalse(settings.shouldAlertVibrate());
		assertFalse(settings.shouldAlertAudioPlay());
	}

	@Test
	public void aPttKeySlotIsStoredUnderItsOwnNumberAndOneWithoutIsDropped() throws Exception {
		settings.setSlotAction(new JSONArray("[{\"slotId\":3,\"selectedAction\":\"2\",\"uri\":\"tel:+12125550111\"}]"));
		assertEquals("tel:+12125550111", new JSONObject(stored.getString("ptt_key_db_id_3", "{}")).getString("uri"));
		// An entry without a slotId is dropped, so only the key for slot 3 remains and the store
		// holds one key.
		settings.setSlotAction(new JSONArray("[{\"selectedAction\":\"1\"}]"));
		assertEquals(1, stored.getAll().size());
	}

	@Test
	public void theEngineeringMenuStartsFromItsDefaultsAndGoesBackToThem() throws Exception {
		AppEngOptionMgr secret = AppEngOptionMgr.getInstance();
		// The menu's JSON as first read, kept as text to compare with once defaults are restored.
		String defaults = secret.getSecretSettingsData().toString();
		JSONObject shown = secret.getSecretSettingsData().getJSONObject(0);
		assertFalse(shown.getBoolean("fakemenu"));
		assertTrue(shown.getBoolean("loggerenable"));
		assertEquals(3, shown.getInt("logLevel"));
		assertEquals(0, shown.getInt("autolog"));
		assertFalse(shown.getBoolean("audioDebug"));
		assertEquals(AudioManager.MODE_IN_COMMUNICATION, shown.getInt("audioMode"));

		// log level 4: warnings only
		secret.logLevels(4);
		assertTrue(GlobalSettingsAgent.IS_WARNINGS_ENABLED);
		assertFalse(GlobalSettingsAgent.IS_DEBUG_ENABLED || GlobalSettingsAgent.IS_INFO_ENABLED || GlobalSettingsAgent.IS_ERROR_ENABLED);
		secret.setMccMnc("234", "15", "12", "34");
		secret.setIsAudioDebugging(true);
		secret.setAudioModePref(AudioManager.MODE_IN_CALL);
		secret.setCstdToolSupportPreference(true);
		// Waits until mcc shows up in the SECRET preferences, so the writes made above have landed
		// before defaults are restored.
		while (!"234".equals(app.getSharedPreferences("SECRET", 0).getString("mcc", ""))) {
			Thread.sleep(10);
		}
		assertEquals(4, secret.getSecretSettingsData().getJSONObject(0).getInt("logLevel"));

		assertTrue(secret.setDefaultSecretValues());
		// Restore must undo every change, log level 4 and the audio options included, so the whole
		// JSON text equals the first reading.
		assertEquals(defaults, secret.getSecretSettingsData().toString());
	}
}
