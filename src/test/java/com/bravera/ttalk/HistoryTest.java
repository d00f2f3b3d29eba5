package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;

import com.kn.jni.CdeApi;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.intp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Call history: the calls made reach the page as history threads; a record, a thread and all threads are deleted. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	static final String ANN = "tel:+12125550111", BOB = "tel:+12125550122";

	/** The history thread the app pushes to the page after a call. */
	static JSONObject pushed(AppHost host) throws Exception {
		String thread = host.await("HistoryMgrCB.updateSingleHistoryThreadRecordsIOSCB");
		host.page.clear();
		return new JSONArray(AppHost.argsOf(thread)).getJSONObject(0);
	}

	/** Bob calls, talks and hangs up. */
	static JSONObject callFromBob(AppHost host) throws Exception {
		host.page.clear();
		long call = CdeApiJNI.serverCall("+12125550122", "Bob", null);
		host.await("CallStatusCB.callConnected");
		CdeApiJNI.serverEnd(call);
		return pushed(host);
	}

	/** The page calls a HistoryMgmtPlugin action; returns its OK answer's payload as the bridge encodes it (s for a string). */
	static String history(AppHost host, String action, String args) {
		host.page.clear();
		host.call("HistoryMgmtPlugin", action, args);
		String result = host.await(s -> s.startsWith("result") && s.contains(" HistoryMgmtPlugin"));
		assertEquals(result, " S01", result.substring(result.indexOf(' ', 7), result.indexOf(' ', 7) + 4));
		return result.substring(result.indexOf(" HistoryMgmtPlugin") + 1).replaceFirst("^\\S+ ", "");
	}

	static int threads() {
		intp n = new intp();
		CdeApi.KN_GetNumOfCallHistThreads(n.cast(), CdeApi.new_KN_ERROR());
		return n.value();
	}

	@Test
	public void showsTheCallsAndDeletesThem() throws Exception {
		CdeApiJNI.serverSubscriber("+12125550111", "Ann", KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		AppHost host = new AppHost().loggedIn();

		host.page.clear();
		host.call("CallHandlerPlugin", "makePrivateCall", "[[{\"teluri\":\"" + ANN + "\",\"subsName\":\"Ann\",\"callScreen\":0}]]");
		host.await("CallStatusCB.callConnected");
		host.call("CallHandlerPlugin", "endCall", "[]");
		JSONObject toAnn = pushed(host);
		assertEquals(toAnn.toString(), ANN, toAnn.getString("threadId"));
		assertEquals("Ann", toAnn.getString("calledParty"));
		JSONObject fromBob = callFromBob(host);
		assertEquals(fromBob.toString(), BOB, fromBob.getString("threadId"));
		assertEquals("Bob", fromBob.getString("originator"));
		assertEquals(2, threads());
		// at the next login the app pushes both threads, newest first
		host.call("LifeCyclePlugin", "appRelogin", "[]");
		JSONArray all = new JSONArray(AppHost.argsOf(host.await("HistoryMgrCB.updateHistoryThreadRecordsCB")));
		assertEquals(all.toString(), 2, all.length());
		assertEquals(BOB, all.getJSONObject(0).getString("threadId"));
		assertEquals(ANN, all.getJSONObject(1).getString("threadId"));
		host.await("CdeLifeCycleCB.callToDefaultScreen");

		// a record id missing or not a number: the page gets the failure, and nothing is deleted
		assertEquals("F09 n0", host.answer("HistoryMgmtPlugin", "deleteHistoryThreadRecord", "[[{\"threadId\":\"" + ANN + "\",\"threadRecId\":\"x\"}]]"));
		assertEquals("F09 n0", host.answer("HistoryMgmtPlugin", "deleteHistoryThreadRecord", "[[{\"threadId\":\"" + ANN + "\"}]]"));
		assertEquals(2, threads());
		String record = "{\"threadId\":\"" + ANN + "\",\"threadRecId\":\"" + toAnn.getString("callId") + "\"}";
		assertEquals(record, history(host, "deleteHistoryThreadRecord", "[[" + record + "]]"));
		assertEquals(1, threads());
		assertEquals("s" + BOB, history(host, "deleteHistoryThread", "[\"" + BOB + "\"]"));
		assertEquals(0, threads());

		callFromBob(host);
		assertEquals(1, threads());
		assertEquals("sOK", history(host, "deleteAllThreads", "[]"));
		assertEquals(0, threads());
	}
}
