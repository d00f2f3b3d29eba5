/*
 * Creates two groups, then drives the TGSc actions of GroupMgmtPlugin on one scan list, checking
 * both the callback's opStatus and opType and the group count the engine reports through CdeApi.
 * Fifteen server-provisioned corporate groups probe the list's size limit. The steps depend on
 * order: the list id from CREATE feeds every later call, and the counts carry over from step to
 * step.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.kn.jni.CdeApi;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.unsigned_intp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Talk-group scan lists, with the feature bit the server grants: a list is created, gets, updates and loses groups, and goes. */
@RunWith(RobolectricTestRunner.class)
public class ScanListsTest {
	/** The page calls a TGSc action of GroupMgmtPlugin; returns what GroupMgrCB.onTGScListOperationCB received. */
	static JSONObject scan(AppHost host, String action, String payload) throws Exception {
		// Cleared first so await cannot return an onTGScListOperationCB left over from an earlier
		// step.
		host.page.clear();
		host.call("GroupMgmtPlugin", action, "[[" + payload + "]]");
		return new JSONObject(AppHost.argsOf(host.await("GroupMgrCB.onTGScListOperationCB")));
	}

	/**
	 * Creates a group with Ann as its only member and returns the id from the first object in
	 * addGroupSuccessCB's array.
	 */
	static String group(AppHost host, String name) throws Exception {
		host.page.clear();
		host.call("GroupMgmtPlugin", "createGroup", "[[{\"groupName\":\"" + name + "\",\"favorite\":false,\"color\":1,\"avatar\":0,"
				+ "\"members\":[{\"subsName\":\"Ann\",\"teluri\":\"tel:+12125550111\"}]}]]");
		return new JSONArray(AppHost.argsOf(host.await("GroupMgrCB.addGroupSuccessCB"))).getJSONObject(0).getString("id");
	}

	/**
	 * Takes id and priority pairs and builds the groupsInfo array: groups("g1", 2) gives
	 * [{"groupID":"g1","priority":"2"}]. An odd number of arguments throws
	 * ArrayIndexOutOfBoundsException at the last pair.
	 */
	static String groups(Object... idPriority) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < idPriority.length; i += 2) {
			b.append(i == 0 ? "" : ",").append("{\"groupID\":\"" + idPriority[i] + "\",\"priority\":\"" + idPriority[i + 1] + "\"}");
		}
		return "[" + b + "]";
	}

	/**
	 * Asks the engine directly how many groups the list holds, so the page's answer can be checked
	 * against the engine's state.
	 */
	static long inEngine(String list) {
		unsigned_intp n = new unsigned_intp();
		CdeApi.KN_GetNoOfGroupsInTGScList(list, n.cast(), CdeApi.new_KN_ERROR());
		return n.value();
	}

	static void assertDone(String op, JSONObject answer) throws Exception {
		assertEquals(answer.toString(), "SUCCESS", answer.getString("opStatus"));
		assertEquals(op, answer.getString("opType"));
	}

	@Test
	public void createsChangesAndDeletesAScanList() throws Exception {
		// Even slots hold the ids serverGroup returns and odd slots hold the priority, in the
		// shape groups() takes.
		Object[] corporate = new Object[30];  // fifteen groups the operator provisioned, each at priority 1
		for (int i = 0; i < corporate.length; i += 2) {
			corporate[i] = CdeApiJNI.serverGroup("Corp " + i);
			corporate[i + 1] = 1;
		}
		AppHost host = new AppHost().loggedIn();
		assertTrue(GlobalSettingsAgent.IS_TGSC_FEATURE_ENABLED);
		assertTrue(!GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED);
		String a = group(host, "Alpha"), b = group(host, "Bravo");

		JSONObject created = scan(host, "createNewTGScListFromUI",
				"{\"scanListName\":\"Patrol\",\"groupCount\":1,\"isActive\":true,\"groupsInfo\":" + groups(a, 1) + "}");
		assertDone("CREATE", created);
		String id = created.getJSONArray("scanListData").getJSONObject(0).getString("scanListID");
		assertEquals(1, inEngine(id));
		// the engine keeps one list
		assertEquals("{\"opStatus\":\"FAILURE\",\"opType\":\"CREATE\"}", scan(host, "createNewTGScListFromUI",
				"{\"scanListName\":\"Second\",\"groupCount\":1,\"isActive\":false,\"groupsInfo\":" + groups(b, 1) + "}").toString());

		assertDone("ADD", scan(host, "addGroupsToTGScListFromUI", "{\"scanListID\":\"" + id + "\",\"groupCount\":1,\"groupsInfo\":" + groups(b, 2) + "}"));
		assertEquals(2, inEngine(id));
		// a group already in the list; fifteen more, one over the list's 16; fourteen
		assertEquals("FAILURE", scan(host, "addGroupsToTGScListFromUI",
				"{\"scanListID\":\"" + id + "\",\"groupCount\":1,\"groupsInfo\":" + groups(b, 2) + "}").getString("opStatus"));
		// With two groups already in, fifteen more would make 17. The add must fail as a whole,
		// since the count still reads 2 afterwards.
		assertEquals("FAILURE", scan(host, "addGroupsToTGScListFromUI",
				"{\"scanListID\":\"" + id + "\",\"groupCount\":15,\"groupsInfo\":" + groups(corporate) + "}").getString("opStatus"));
		assertEquals(2, inEngine(id));
		// The first 28 slots keep fourteen pairs, so 2 + 14 = 16, exactly the limit.
		assertDone("ADD", scan(host, "addGroupsToTGScListFromUI",
				"{\"scanListID\":\"" + id + "\",\"groupCount\":14,\"groupsInfo\":" + groups(Arrays.copyOf(corporate, 28)) + "}"));
		assertEquals(16, inEngine(id));
		assertDone("UPDATE", scan(host, "updateGroupsInTGScListFromUI", "{\"scanListID\":\"" + id + "\",\"groupCount\":1,\"groupsInfo\":" + groups(b, 3) + "}"));
		// Unlike the flat payloads of the other actions, this one nests the list's fields under
		// scanListData, with a new name.
		assertDone("UPDATE", scan(host, "updateTGScListFromUI", "{\"groupCount\":2,\"scanListData\":{\"scanListID\":\"" + id
				+ "\",\"scanListName\":\"Watch\",\"isActive\":true,\"groupsInfo\":" + groups(a, 2, b, 1) + "}}"));
		assertDone("REMOVE", scan(host, "removeGroupsFromTGScListFromUI", "{\"scanListID\":\"" + id + "\",\"groupCount\":1,\"groupIDs\":[{\"groupID\":\"" + a + "\"}]}"));
		assertEquals(1, inEngine(id));
		// switched on, and answered with the mode
		JSONObject mode = scan(host, "setTGScModeFromUI", "{\"scanModeStatus\":true}");
		assertDone("TGSC_MODE", mode);
		assertEquals(true, mode.getBoolean("scanModeStatus"));
		// The engine's own mode reads 1 once scan mode has been switched on from the page.
		assertEquals(1, CdeApi.KN_GetTGScMode(CdeApi.new_KN_ERROR()));
		assertEquals("{\"scanListData\":[{\"scanListID\":\"" + id + "\"}],\"opStatus\":\"SUCCESS\",\"opType\":\"DELETE\"}",
				scan(host, "deleteTGScListFromUI", "{\"scanListID\":\"" + id + "\"}").toString());
		// After the delete the engine reports no lists, so the empty-name create below is tried
		// with no list in place.
		unsigned_intp lists = new unsigned_intp();
		CdeApi.KN_GetNoOfTGScLists(lists.cast(), CdeApi.new_KN_ERROR());
		assertEquals(0, lists.value());
		// a list needs a name
		assertEquals("FAILURE", scan(host, "createNewTGScListFromUI",
				"{\"scanListName\":\"\",\"groupCount\":1,\"isActive\":false,\"groupsInfo\":" + groups(b, 1) + "}").getString("opStatus"));
	}
}
