package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Own presence, display name, subscription and limits, from the page to the engine and back. */
@RunWith(RobolectricTestRunner.class)
public class PresenceAndIdentityTest {
	@Test
	public void presenceNameSubscriptionAndLimitsComeFromTheEngine() throws Exception {
		AppHost host = new AppHost().loggedIn();
		// the page sets presence as 0 available, 1 DND; it reads it back as 1 available, 2 DND
		assertEquals("S01 n1", host.answer("LifeCyclePlugin", "getSelfPresence", "[]"));
		assertEquals("S01 sOK", host.answer("LifeCyclePlugin", "setSelfPresence", "[1]"));
		host.await("CdeLifeCycleCB.selfPresenceChangeCB(2)");
		assertEquals("S01 n2", host.answer("LifeCyclePlugin", "getSelfPresence", "[]"));
		host.page.clear();
		host.call("LifeCyclePlugin", "setSelfPresence", "[0]");
		host.await("CdeLifeCycleCB.selfPresenceChangeCB(1)");
		assertEquals("S01 n1", host.answer("LifeCyclePlugin", "getSelfPresence", "[]"));
		// a value that is neither counts as available
		host.call("LifeCyclePlugin", "setSelfPresence", "[1]");
		host.await("CdeLifeCycleCB.selfPresenceChangeCB(2)");
		host.page.clear();
		host.call("LifeCyclePlugin", "setSelfPresence", "[5]");
		host.await("CdeLifeCycleCB.selfPresenceChangeCB(1)");

		assertEquals("S01 sOK", host.answer("SettingsMgrPlugin", "setDisplayName", "[\"Alice\"]"));
		host.await("AppSettingsCB.displayNameSuccessCB({\"displayName\":\"Alice\"})");
		assertEquals("S01 sAlice", host.answer("SettingsMgrPlugin", "getDisplayName", "[]"));
		assertEquals("S01 sAlice", host.answer("LifeCyclePlugin", "getSelfName", "[]"));
		// longer than the engine takes (60): refused, the name stays
		host.call("SettingsMgrPlugin", "setDisplayName", "[\"" + "x".repeat(61) + "\"]");
		host.await("AppSettingsCB.displayNameFailureCB()");
		assertEquals("S01 sAlice", host.answer("LifeCyclePlugin", "getSelfName", "[]"));

		host.page.clear();
		assertEquals("S01 sOK", host.answer("LifeCyclePlugin", "getSelfSubscription", "[]"));
		host.await("CdeLifeCycleCB.subscriptionTypeCB(0)");  // public
		assertEquals("S01 stel:+12125550111", host.answer("LifeCyclePlugin", "getFormattedNumber", "[\"2125550111\"]"));
		assertEquals("F09 sError", host.answer("LifeCyclePlugin", "getFormattedNumber", "[\"\"]"));
		// the engine's limits: public plus corporate contacts and groups, contact plus group favourites, and the usage figures
		assertEquals("S01 n1000", host.answer("LifeCyclePlugin", "getMaxContactCount", "[]"));
		assertEquals("S01 n100", host.answer("LifeCyclePlugin", "getMaxGroupCount", "[]"));
		assertEquals("S01 n350", host.answer("LifeCyclePlugin", "getMaxFavoriteCount", "[]"));
		JSONObject usage = new JSONArray(host.answer("SettingsMgrPlugin", "getUsageInfo", "[]").substring(4)).getJSONObject(0);
		assertEquals(0, usage.getInt("subscriptiontype"));
		assertEquals(1000, usage.getInt("maxpubliccontacts"));
		assertEquals(100, usage.getInt("maxpublicgroups"));
		assertEquals(0, usage.getInt("maxcorpgroups"));
		assertEquals(300, usage.getInt("maxfavcontacts"));
		assertEquals(50, usage.getInt("maxfavgroups"));
		assertEquals(250, usage.getInt("maxpublicgroupmembers"));
		assertEquals(10, usage.getInt("maxadhocgroupmembers"));
		assertFalse(host.page.contains("CdeLifeCycleCB.selfPresenceFailedCB()"));
	}
}
