/*
 * Provisions every feature bit except scan lists and camping, then logs in. It checks that both
 * flags stay off and no TGSC_INFO reaches the page. It then checks that a camping request and a
 * scan-list create are both refused.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.kn.jni.CdeApiConstants;
import com.kn.jni.CdeApiJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without the feature bits for scan lists (28) and camping (31), neither is offered, and the page's requests are refused. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesOffTest {
	@Test
	public void refusesScanListsAndCampingWithoutTheirFeatures() throws Exception {
		// Inverting the OR of the two bits clears only those two and keeps every other feature on.
		CdeApiJNI.serverFeatures(~(CdeApiConstants.FEATURE_SCAN_LIST_SUPPORT | CdeApiJNI.CAMP_GROUPS));
		AppHost host = new AppHost().loggedIn();
		assertTrue(!GlobalSettingsAgent.IS_TGSC_FEATURE_ENABLED);
		assertTrue(!GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED);
		assertTrue(host.page.toString(), host.page.stream().noneMatch(s -> s.contains("TGSC_INFO")));

		host.page.clear();
		host.call("SettingsMgrPlugin", "updateTalkGroup", "[[{\"talk_group_id\":\"corp1\",\"action\":0,\"tgs_enabled\":true}]]");
		// F09 in the plugin's result is the refusal; no AppSettingsCB callback is awaited.
		host.await(s -> s.startsWith("result") && s.contains(" F09 SettingsMgrPlugin"));

		String alpha = ScanListsTest.group(host, "Alpha");
		host.page.clear();
		host.call("GroupMgmtPlugin", "createNewTGScListFromUI", "[[{\"scanListName\":\"Patrol\",\"groupCount\":1,\"isActive\":true,"
				+ "\"groupsInfo\":[{\"groupID\":\"" + alpha + "\",\"priority\":\"1\"}]}]]");
		// The scan-list refusal comes as a FAILURE operation callback, not as a plugin error.
		assertEquals("GroupMgrCB.onTGScListOperationCB({\"opStatus\":\"FAILURE\",\"opType\":\"CREATE\"})", host.await("GroupMgrCB.onTGScListOperationCB"));
	}
}
