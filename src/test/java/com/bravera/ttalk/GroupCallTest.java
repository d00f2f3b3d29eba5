/*
 * Runs one logged-in host through three calls to the same two available subscribers, Bob and
 * Carol: a call to a group the page creates, a broadcast to that group, and an ad-hoc call to both
 * numbers. Each segment clears the page's callbacks, invokes a CallHandlerPlugin action, and waits
 * for connect and disconnect callbacks that carry that call's type. It then checks the history
 * record for that type. The group id taken from the create callback is shared by the first two
 * segments.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertTrue;

import com.fenmezo.calls.CallHandler;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_PRESENCE_STATUS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group, broadcast and ad-hoc calls to a group the app created: each connects with its own type and ends. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {
	@Test
	public void callsTheGroupItCreatedThenBroadcastsThenCallsAdHoc() {
		CdeApiJNI.serverSubscriber("+12125550111", "Bob", KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		CdeApiJNI.serverSubscriber("+12125550122", "Carol", KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		AppHost host = new AppHost().loggedIn();
		String members = "[{\"subsName\":\"Bob\",\"teluri\":\"tel:+12125550111\"},{\"subsName\":\"Carol\",\"teluri\":\"tel:+12125550122\"}]";
		host.call("GroupMgmtPlugin", "createGroup", "[[{\"groupName\":\"Team\",\"favorite\":false,\"color\":1,\"avatar\":0,\"members\":" + members + "}]]");
		// The reluctant .*? captures the first "id" value, and because the pattern matches the
		// whole text, replaceAll leaves only that id. If the callback had no "id", the text would
		// come back unchanged.
		String id = host.await("GroupMgrCB.addGroupSuccessCB").replaceAll(".*?\"id\":\"([^\"]+)\".*", "$1");
		String group = "[[{\"id\":\"" + id + "\",\"groupName\":\"Team\",\"callScreen\":2}]]";

		// The same callback names recur in every segment, so each segment starts from an empty
		// page.
		host.page.clear();
		host.call("CallHandlerPlugin", "groupCall", group);
		host.await("CallStatusCB.callConnected(2)");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,0)");
		// Carol, the second member, takes the floor on the call the app holds as active, which
		// makes her the talker the page is told about.
		assertTrue(CdeApiJNI.serverFloor(CallHandler.getInstance().getActiveCallId(), "+12125550122"));
		host.await("CallStatusCB.talkerChangedCB({\"talkerName\":\"Carol\"})");
		host.call("CallHandlerPlugin", "endCall", "[]");
		host.await("CallStatusCB.callDisconnected(0,2)");
		history(host, "\"calltype\":2,", "\"threadId\":\"" + id + "\"");

		host.page.clear();
		host.call("CallHandlerPlugin", "makeBroadCastGroupCall", group);
		host.await("CallStatusCB.callConnected(7)");
		host.call("CallHandlerPlugin", "endCall", "[]");
		host.await("CallStatusCB.callDisconnected(0,7)");
		// The delivery report counts the two members: 2 successes out of 2.
		history(host, "\"calltype\":7,", "\"delivery_report\":{\"success\":2,\"failure\":0,\"total\":2}");

		host.page.clear();
		host.call("CallHandlerPlugin", "adhocCall", "[[{\"teluri\":\"tel:+12125550111\",\"callScreen\":0},{\"teluri\":\"tel:+12125550122\",\"callScreen\":0}]]");
		host.await("CallStatusCB.callConnected(3)");
		host.call("CallHandlerPlugin", "endCall", "[]");
		host.await("CallStatusCB.callDisconnected(0,3)");
		// The ad-hoc thread id is both tel URIs, comma-joined in the order they were passed.
		history(host, "\"calltype\":3,", "\"threadId\":\"tel:+12125550111,tel:+12125550122\"");
	}

	/** Waits for the history record the page gets for the call of that type, and checks it. */
	private static void history(AppHost host, String type, String what) {
		// The type fragment ends with a comma, so "calltype":2, cannot match a record whose type
		// starts with 2 but has more digits.
		String record = host.await(s -> s.startsWith("HistoryMgrCB.updateSingleHistoryThreadRecordsIOSCB") && s.contains(type));
		// The record itself is the failure message, so a mismatch shows what arrived.
		assertTrue(record, record.contains(what));
	}
}
