package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenmezo.api.EnumPresence;
import com.kn.jni.CdeApi;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MemberInfo;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.test.TestPresenceGetter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Manage PoC contacts: add, refuse what the engine refuses, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	static final String ANN = "tel:+12125550111";

	/** The page calls a ContactMgmtPlugin action; returns the ContactMgrCB callback that answers it. */
	static String contacts(AppHost host, String action, String args) {
		host.page.clear();
		host.call("ContactMgmtPlugin", action, args);
		return host.await("ContactMgrCB." + action);
	}

	static String add(String name, String number) {
		return "[[{\"name\":\"" + name + "\",\"number\":\"" + number + "\",\"favorite\":false,\"color\":3,\"avatar\":0}]]";
	}

	/** The contact's name as the engine keeps it, or null when it keeps no such contact. */
	static String engineName(String uri) {
		KN_MemberInfo info = new KN_MemberInfo();
		SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
		CdeApi.KN_GetMemberInfo("11111111111", uri, info, err);
		return CdeApi.get_enum_KN_ERROR(err) == KN_ERROR.KN_SUCCESS.swigValue() ? info.getMemberIdentity().getName() : null;
	}

	@Test
	public void addsRefusesRenamesAndDeletesAContact() throws Exception {
		CdeApiJNI.serverSubscriber("+12125550111", "Ann", KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		AppHost host = new AppHost().loggedIn();

		String added = contacts(host, "addContact", add("Ann", "2125550111"));
		JSONObject ann = new JSONArray(AppHost.argsOf(added)).getJSONObject(0);
		assertEquals(added, ANN, ann.getString("teluri"));
		assertEquals("Ann", ann.getString("subsName"));
		assertEquals(EnumPresence.ENUM_PRESENCE_AVAILABLE.getInt(), ann.getInt("presence"));
		assertEquals("Ann", engineName(ANN));
		assertEquals(EnumPresence.ENUM_PRESENCE_AVAILABLE, TestPresenceGetter.getPresence(ANN));

		// the same number again, the subscriber's own number, a number without digits
		assertEquals("ContactMgrCB.addContactFailureCB(1049)", contacts(host, "addContact", add("Ann 2", "+1 212 555 0111")));
		assertEquals("ContactMgrCB.addContactFailureCB(1057)", contacts(host, "addContact", add("Me", "2125550100")));
		assertEquals("ContactMgrCB.addContactFailureCB(1058)", contacts(host, "addContact", add("Nobody", "none")));

		String update = "[[{\"name\":\"%s\",\"number\":\"2125550111\",\"favorite\":false,\"color\":4,\"avatar\":0,\"subscriptionType\":0},"
				+ "{\"teluri\":\"" + ANN + "\"},{\"oldSubsName\":\"Ann\"}]]";
		String renamed = contacts(host, "updateContact", String.format(update, "Annie"));
		assertEquals("Annie", new JSONArray(AppHost.argsOf(renamed)).getJSONObject(0).getString("subsName"));
		assertEquals("Annie", engineName(ANN));
		// an empty name is refused, and the engine keeps the name it had
		assertEquals("ContactMgrCB.updateContactFailureCB(0)", contacts(host, "updateContact", String.format(update, "")));
		assertEquals("Annie", engineName(ANN));
		// at the next login the app pushes the contact as the engine keeps it
		host.page.clear();
		host.call("LifeCyclePlugin", "appRelogin", "[]");
		JSONArray pushed = new JSONArray(AppHost.argsOf(host.await("CdeLifeCycleCB.contactCollectionCB")));
		assertEquals(pushed.toString(), 1, pushed.length());
		assertEquals("Annie", pushed.getJSONObject(0).getString("subsName"));
		assertEquals(ANN, pushed.getJSONObject(0).getString("teluri"));

		assertEquals("ContactMgrCB.deleteContactSuccessCB([{\"teluri\":\"" + ANN + "\"}])",
				contacts(host, "deleteContact", "[[{\"teluri\":\"" + ANN + "\"}]]"));
		assertNull(engineName(ANN));
		assertEquals("ContactMgrCB.deleteContactFailureCB(0)", contacts(host, "deleteContact", "[[{\"teluri\":\"" + ANN + "\"}]]"));

		// two deleted at once: each one's colour goes with it, so the second added again has its new colour
		contacts(host, "addContact", add("Ann", "2125550111"));
		contacts(host, "addContact", add("Bob", "2125550112"));
		contacts(host, "deleteContact", "[[{\"teluri\":\"" + ANN + "\"},{\"teluri\":\"tel:+12125550112\"}]]");
		String again = contacts(host, "addContact", add("Bob", "2125550112").replace("\"color\":3", "\"color\":9"));
		assertEquals("9", new JSONArray(AppHost.argsOf(again)).getJSONObject(0).getString("color"));
	}
}
