package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.accessibility.AccessibilityManager;

import com.bravera.ttalk.db.ImageColorDBHelper;
import com.bravera.ttalk.util.ImageUtils;
import com.kn.jni.CdeApi;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_ERROR;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;

/** Manage talk groups: create with members, refuse what the engine refuses, update, delete; the operator's groups arrive; speak a ticked box. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
	/** The page calls a GroupMgmtPlugin action; returns the GroupMgrCB callback that answers it. */
	static String groups(AppHost host, String action, String args) {
		host.page.clear();
		host.call("GroupMgmtPlugin", action, args);
		return host.await("GroupMgrCB." + action.replace("create", "add"));
	}

	static String members(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(i == 0 ? "" : ",").append(String.format("{\"subsName\":\"M%d\",\"teluri\":\"tel:+1212556%04d\",\"privilegeType\":0}", i, i));
		}
		return b.toString();
	}

	static String create(String name, String members) {
		return "[[{\"groupName\":\"" + name + "\",\"favorite\":false,\"color\":1,\"avatar\":0,\"members\":[" + members + "]}]]";
	}

	/** The group's name and member count as the engine keeps them, or null when it keeps no such group. */
	static String engineGroup(String id) {
		SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
		byte[] name = new byte[60];
		intp len = new intp();
		intp count = new intp();
		CdeApi.KN_GetGroupName(id, (short) name.length, name, len.cast(), err);
		CdeApi.KN_GetNumOfGroupMembers(id, count.cast(), err);
		return CdeApi.get_enum_KN_ERROR(err) != KN_ERROR.KN_SUCCESS.swigValue() ? null : new String(name, 0, len.value()) + "/" + count.value();
	}

	@Test
	public void createsRefusesUpdatesAndDeletesAGroup() throws Exception {
		AppHost host = new AppHost().loggedIn();

		String created = groups(host, "createGroup", create("Team", members(2)));
		JSONObject team = new JSONArray(AppHost.argsOf(created)).getJSONObject(0);
		String id = team.getString("id");
		assertEquals(created, "Team", team.getString("groupName"));
		assertEquals("tel:+12125560001", team.getJSONArray("members").getJSONObject(1).getString("teluri"));
		assertEquals("Team/2", engineGroup(id));

		// a name in use, an empty name, one member over the engine's 250
		assertEquals("GroupMgrCB.addGroupFailureCB(1049)", groups(host, "createGroup", create("team", members(1))));
		assertEquals("GroupMgrCB.addGroupFailureCB(0)", groups(host, "createGroup", create("", members(1))));
		assertEquals("GroupMgrCB.addGroupFailureCB(1011)", groups(host, "createGroup", create("Crowd", members(251))));

		String update = "[[{\"id\":\"" + id + "\",\"groupName\":\"Crew\",\"favorite\":false,\"groupAttrType\":0,\"color\":2,\"avatar\":0,"
				+ "\"subscriptionType\":0,\"members\":[" + members(3) + "],\"oldGroupName\":\"Team\"}]]";
		JSONObject crew = new JSONArray(AppHost.argsOf(groups(host, "updateGroup", update))).getJSONObject(0);
		assertEquals("Crew", crew.getString("groupName"));
		assertEquals(3, crew.getJSONArray("members").length());
		assertEquals("Crew/3", engineGroup(id));

		assertEquals("GroupMgrCB.deleteGroupSuccessCB({\"groupId\":\"" + id + "\"})", groups(host, "deleteGroup", "[[{\"id\":\"" + id + "\"}]]"));
		assertNull(engineGroup(id));
		assertEquals("GroupMgrCB.deleteGroupFailureCB(0)", groups(host, "deleteGroup", "[[{\"id\":\"" + id + "\"}]]"));

		// a group with a picture (the page stored it in avatar slot 4242): deleting the group removes the picture
		File picture = new File(ImageUtils.saveToInternalStorage(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "4242"));
		String pics = new JSONArray(AppHost.argsOf(groups(host, "createGroup", create("Pics", members(1)).replace("\"avatar\":0", "\"avatar\":4242"))))
				.getJSONObject(0).getString("id");
		assertEquals(4242, ImageColorDBHelper.getSingletonObject().getAvatar(pics));
		groups(host, "deleteGroup", "[[{\"id\":\"" + pics + "\"}]]");
		host.awaitThat(() -> !picture.exists(), "the deleted group's picture removed");

		// while the user is logged in the operator provisions a corporate group (with this subscriber in it), then adds to it
		host.page.clear();
		String dispatch = CdeApiJNI.serverGroup("Dispatch", "+12125550111");
		JSONObject provisioned = new JSONArray(AppHost.argsOf(host.await("GroupMgrCB.updateSingleGroupSuccessCB"))).getJSONObject(0);
		assertEquals(dispatch, provisioned.getString("id"));
		assertEquals(2, provisioned.getJSONArray("members").length());
		host.page.clear();
		CdeApiJNI.serverGroup("Dispatch", "+12125550122");
		JSONObject delta = new JSONObject(AppHost.argsOf(host.await("GroupMgrCB.updateGroupDeltaSuccessCB")));
		assertEquals("tel:+12125550122", delta.getJSONArray("deltaList").getJSONObject(0).getString("mUri"));

		// with touch exploration on, a ticked box is spoken
		shadowOf((AccessibilityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE))
				.setTouchExplorationEnabled(true);
		host.call("GroupMgmtPlugin", "checkBoxChanged", "[[{\"str\":\"Crew selected\"}]]");
		host.await(s -> "Crew selected".equals(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
	}
}
