/*
 * Checks talk-group camping with every feature bit provisioned. The test pushes two server groups,
 * logs in, checks what reaches the page, then creates a group of its own. It drives
 * SettingsMgrPlugin.updateTalkGroup through camp() and reads the engine's camping state through
 * campingState() after the steps that should change it. The steps depend on their order: the
 * restore expects the camping that the action-4 request switched on.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.kn.jni.CdeApi;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_CAMPING_STATE;
import com.kn.jni.SWIGTYPE_p_KN_CAMPING_STATE;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Talk-group camping, which the operator provisions (feature bit 31) on its corporate groups: the
 * group reaches the page at login; camping on a public group is refused; camping on the corporate
 * group, switching camping on, restoring the settings and leaving the group answer through AppSettingsCB.
 */
@RunWith(RobolectricTestRunner.class)
public class CampingTest {
	/** The page calls SettingsMgrPlugin.updateTalkGroup; returns the AppSettingsCB callback that answers it. */
	static String camp(AppHost host, String group, int action, boolean on) {
		// Clearing the page first lets await match the callback for this request, not one left
		// over from an earlier request.
		host.page.clear();
		host.call("SettingsMgrPlugin", "updateTalkGroup", "[[{\"talk_group_id\":\"" + group + "\",\"action\":" + action + ",\"tgs_enabled\":" + on + "}]]");
		return host.await("AppSettingsCB.updateTalkGroup");
	}

	/**
	 * Allocates a native state holder and error holder and asks the engine for its camping state.
	 * It returns the raw enum int, which callers compare with KN_CAMPING_STATE swigValue(); the
	 * error holder is not read.
	 */
	static int campingState() {
		SWIGTYPE_p_KN_CAMPING_STATE state = CdeApi.new_KN_CAMPING_STATE();
		CdeApi.KN_GetCampingState(state, CdeApi.new_KN_ERROR());
		return CdeApi.get_enum_KN_CAMPING_STATE(state);
	}

	@Test
	public void campsOnTheOperatorsGroupAndRestores() throws Exception {
		// ~0L sets every feature bit, camping included, so
		// GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED should be true once logged in.
		CdeApiJNI.serverFeatures(~0L);
		String dispatch = CdeApiJNI.serverGroup("Dispatch", "+12125550111", "+12125550122");
		// and a group of 300: 299 numbers and this subscriber
		String[] numbers = new String[299];
		for (int i = 0; i < numbers.length; i++) {
			// %04d zero-pads the index, so i = 0 gives +12125570000 and i = 298 gives
			// +12125570298, and every number is distinct.
			numbers[i] = String.format("+1212557%04d", i);
		}
		String crowd = CdeApiJNI.serverGroup("Crowd", numbers);
		AppHost host = new AppHost().loggedIn();
		assertTrue(GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED);
		JSONArray pushed = new JSONArray(AppHost.argsOf(host.await("CdeLifeCycleCB.groupCollectionCB")));
		assertEquals(pushed.toString(), dispatch, pushed.getJSONObject(0).getString("id"));
		assertEquals("Dispatch", pushed.getJSONObject(0).getString("groupName"));
		// Only the two server groups are pushed at login; Team is created after the push, through
		// GroupMgmtPlugin.
		assertEquals(pushed.toString(), 2, pushed.length());
		assertEquals(crowd, pushed.getJSONObject(1).getString("id"));
		assertEquals(300, pushed.getJSONObject(1).getJSONArray("members").length());
		host.call("GroupMgmtPlugin", "createGroup", "[[{\"groupName\":\"Team\",\"favorite\":false,\"color\":1,\"avatar\":0,"
				+ "\"members\":[{\"subsName\":\"Ann\",\"teluri\":\"tel:+12125550111\"}]}]]");
		String team = new JSONArray(AppHost.argsOf(host.await("GroupMgrCB.addGroupSuccessCB"))).getJSONObject(0).getString("id");

		// A group created from the page, rather than one pushed by the server, is refused through
		// the failure callback.
		String refused = camp(host, team, 0, true);
		assertTrue(refused, refused.startsWith("AppSettingsCB.updateTalkGroupFailuerCB"));
		assertEquals(1, new JSONArray(AppHost.argsOf(refused)).getJSONObject(0).getInt("errorCode"));

		// Action 0 answers with tgs_enabled false even though the request sent true. Action 4
		// answers true and turns the engine's camping state ON.
		assertEquals("AppSettingsCB.updateTalkGroupSuccessCB([{\"tgs_enabled\":false,\"talk_group_id\":\"" + dispatch + "\"}])", camp(host, dispatch, 0, true));
		assertEquals("AppSettingsCB.updateTalkGroupSuccessCB([{\"tgs_enabled\":true,\"talk_group_id\":\"" + dispatch + "\"}])", camp(host, dispatch, 4, true));
		assertEquals(KN_CAMPING_STATE.KN_CAMPING_STATE_ON.swigValue(), campingState());

		host.page.clear();
		// The restore answers twice: the plugin's own result ending in t, then a separate
		// updateTalkGroup callback that reports camping off.
		host.call("SettingsMgrPlugin", "restoreSettings", "[]");
		host.await(r -> r.startsWith("result") && r.contains(" S01 SettingsMgrPlugin") && r.endsWith(" t"));
		assertEquals("AppSettingsCB.updateTalkGroupSuccessCB([{\"tgs_enabled\":false,\"talk_group_id\":\"" + dispatch + "\"}])",
				host.await("AppSettingsCB.updateTalkGroup"));
		assertEquals(KN_CAMPING_STATE.KN_CAMPING_STATE_OFF.swigValue(), campingState());

		// Action 1 answers with an empty talk_group_id.
		assertEquals("AppSettingsCB.updateTalkGroupSuccessCB([{\"tgs_enabled\":false,\"talk_group_id\":\"\"}])", camp(host, dispatch, 1, false));
	}
}
