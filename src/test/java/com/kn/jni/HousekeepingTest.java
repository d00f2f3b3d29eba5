/*
 * Drives the page's GenericPlugin and SettingsMgrPlugin actions through a logged-in AppHost and
 * checks where each lands. User moves and app events become counts in the engine's static uiStats,
 * and settings go to its settingStats. Page logs go to poc_ui_logs.txt under the platform's
 * storage path. The rest are effects that Robolectric's shadows record on the keyboard, the
 * activity's task and the activities started. Each count is compared with a snapshot taken just
 * before its call, because uiStats keeps every earlier count.
 */
package com.kn.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.fenmezo.platform.DroidApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** The page's housekeeping calls: where the user is and the page's settings go to the engine's UI statistics, the rest to the Android services they name. */
@RunWith(RobolectricTestRunner.class)
public class HousekeepingTest {
	/**
	 * uiStats keys are a UI component and a UI event joined by a space, as KN_TrackUserAction
	 * names them.
	 */
	static final String SCREEN = "KN_UI_CALLABLE_SCREEN KN_UI_IN_FOCUS", APP = "KN_UI_APP KN_UI_IN_FOCUS";

	@Test
	public void theEngineCountsWhereTheUserIsAndAndroidDoesTheRest() throws Exception {
		AppHost host = new AppHost().loggedIn();
		android.app.Application app = RuntimeEnvironment.getApplication();

		// A copy, so counted() measures only what the next call adds.
		Map<String, Integer> before = new HashMap<>(CdeApiJNI.uiStats);
		// tabTraversal is expected to count one callable-screen focus and one app focus.
		assertEquals("S01 sOK", host.answer("GenericPlugin", "tabTraversal", "[]"));
		assertEquals(1, counted(before, SCREEN));
		assertEquals(1, counted(before, APP));
		before = new HashMap<>(CdeApiJNI.uiStats);
		// Set beforehand so the check after callScreenTraversal shows that this call clears it.
		GlobalSettingsAgent.isAcquireFloor = true;
		// callScreenTraversal counts the screen focus only, not the app focus.
		assertEquals("S01 sOK", host.answer("GenericPlugin", "callScreenTraversal", "[]"));
		assertEquals(1, counted(before, SCREEN));
		assertEquals(0, counted(before, APP));
		assertFalse(GlobalSettingsAgent.isAcquireFloor);
		before = new HashMap<>(CdeApiJNI.uiStats);
		// sendKeepAlive counts the app focus only.
		assertEquals("S01 sOK", host.answer("GenericPlugin", "sendKeepAlive", "[]"));
		assertEquals(0, counted(before, SCREEN));
		assertEquals(1, counted(before, APP));
		// the page's events: 2 (UI ready), and any other number for waiting on the network
		Map<String, Integer> events = new HashMap<>(CdeApiJNI.uiStats);
		assertEquals("S01 sOK", host.answer("GenericPlugin", "trackAppEvent", "[2]"));
		// These counts are awaited rather than asserted at once, so they may land after the answer
		// returns.
		host.awaitThat(() -> counted(events, "KN_EVT_APP_UI_READY") == 1, "UI ready counted");
		assertTrue(GlobalSettingsAgent.IS_UI_READY);
		// 7 stands for any code other than 2.
		assertEquals("S01 sOK", host.answer("GenericPlugin", "trackAppEvent", "[7]"));
		host.awaitThat(() -> counted(events, "KN_EVT_APP_NTWK_WAIT") == 1, "network wait counted");
		// the page's settings, each as its type and value
		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "sendSettingUIStat", "[{\"SettingsType\":0,\"SettingsValue\":1},{\"SettingsType\":17,\"SettingsValue\":0}]"));
		// The page's types 0 and 17 with values 1 and 0 become BLUETOOTH=1 and LOCK_SCREEN=0. A
		// TreeMap sorts the keys so the string compare does not depend on the hash map's order.
		assertEquals("{KN_SETTING_BLUETOOTH=1, KN_SETTING_LOCK_SCREEN=0}", new java.util.TreeMap<>(CdeApiJNI.settingStats).toString());

		assertEquals("S01 {\"platform\":\"Android\",\"engine\":\"1.0.0\",\"version\":\"1.0\"}", host.answer("GenericPlugin", "getAppVersion", "[]"));
		assertEquals("S01 s310", host.answer("GenericPlugin", "homeMCC", "[]"));
		assertEquals("S01 s150", host.answer("GenericPlugin", "homeMNC", "[]"));
		assertEquals("S01 sOK", host.answer("GenericPlugin", "webUILogs", "[[{\"logStr\":\"page says hello\"}]]"));
		assertEquals("S01 sOK", host.answer("GenericPlugin", "auditUILogs", "[[{\"auditLogStr\":\"page audits\"}]]"));
		// Both log actions write to the same poc_ui_logs.txt, read whole as UTF-8 and checked for
		// each text.
		String uiLog = new String(Files.readAllBytes(Paths.get(DroidApiManager.getInstance().getStoragePath(), "poc_ui_logs.txt")), StandardCharsets.UTF_8);
		assertTrue(uiLog, uiLog.contains("page says hello") && uiLog.contains("page audits"));
		assertEquals("S01 sOK", host.answer("GenericPlugin", "setPttBusy", "[{\"msg\":\"busy\"}]"));
		assertEquals("S01 sOK", host.answer("GenericPlugin", "dismissAllAlert", "[]"));

		// the soft keyboard is put away
		InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		// the user taps into a field of the page: it has the focus and the keyboard is up
		android.view.View field = host.activity.findViewById(android.R.id.content);
		// Robolectric's shadow gives the view the focus directly, and the keyboard is then shown
		// by hand; no tap takes place.
		shadowOf(host.activity).setCurrentFocus(field);
		keyboard.showSoftInput(field, 0);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		assertEquals("S01 sOK", host.answer("GenericPlugin", "dismissSoftKeyboard", "[]"));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		// the tab screen shown: the app goes to the back
		host.call("GenericPlugin", "isTabScreen", "[true]");
		// isTabScreen went by call, not answer, so only its effect, the task moved to the back, is
		// checked.
		assertTrue(shadowOf(host.activity).isTaskMovedToBack());
		// from the background the page brings the app to the front
		host.background();
		// Started activities queue up, so any launched earlier in the test are skipped until the
		// one carrying flag_activity 21.
		assertEquals("S01 sOK", host.answer("GenericPlugin", "openPttApp", "[]"));
		Intent front = shadowOf(app).getNextStartedActivity();
		while (front != null && front.getIntExtra("flag_activity", 0) != 21) {
			front = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(StartupActivity.class.getName(), front.getComponent().getClassName());

		assertEquals("S01 sOK", host.answer("GenericPlugin", "getNetworkState", "[]"));
		// With mobile data off, the same getNetworkState answers F09 sError instead of S01 sOK.
		host.mobileData(false);
		assertEquals("F09 sError", host.answer("GenericPlugin", "getNetworkState", "[]"));
	}

	/**
	 * Growth of a uiStats key since the snapshot. A key missing from either map counts as 0, so a
	 * first count gives 1 - 0 = 1.
	 */
	static int counted(Map<String, Integer> before, String what) {
		return CdeApiJNI.uiStats.getOrDefault(what, 0) - before.getOrDefault(what, 0);
	}
}
