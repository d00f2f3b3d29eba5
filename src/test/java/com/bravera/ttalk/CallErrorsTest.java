package com.bravera.ttalk;

import android.net.ConnectivityManager;

import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_PRESENCE_STATUS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The branches by which a call or alert is refused: the plugin's own checks answer ERROR; the engine's refusals
 * reach the page as callDisconnected(reason, call type) or sendIpaFailureCB(code).
 */
@RunWith(RobolectricTestRunner.class)
public class CallErrorsTest {
	@Test
	public void refusesEachAsTheCodeChecksIt() {
		CdeApiJNI.serverSubscriber("+12125550144", "Dnd", KN_PRESENCE_STATUS.KN_ICON_DND);
		CdeApiJNI.serverSubscriber("+12125550155", "Off", KN_PRESENCE_STATUS.KN_ICON_OFFLINE);
		AppHost host = new AppHost().loggedIn();
		refused(host, "makePrivateCall", "[[{\"teluri\":\"\",\"subsName\":\"X\",\"callScreen\":0}]]");
		refused(host, "adhocCall", "[[]]");
		refused(host, "groupCall", "[[{\"id\":\"\",\"groupName\":\"X\",\"callScreen\":0}]]");
		refused(host, "sendIpa", "[\"\"]");
		// reasons: CANNOT_CALL_TO_SELF 31, CALL_TO_A_DND_USER 3, CALL_TO_AN_OFFLINE_USER 16, CALL_TO_A_NON_FENMEZO_USER 1,
		// UNKNOWN 23 (a screen the engine does not know; a group it does not know)
		disconnected(host, "makePrivateCall", "[[{\"teluri\":\"tel:+12125550100\",\"subsName\":\"Me\",\"callScreen\":0}]]", "31,1");
		disconnected(host, "makePrivateCall", "[[{\"teluri\":\"tel:+12125550144\",\"subsName\":\"Dnd\",\"callScreen\":0}]]", "3,1");
		disconnected(host, "makePrivateCall", "[[{\"teluri\":\"tel:+12125550155\",\"subsName\":\"Off\",\"callScreen\":0}]]", "16,1");
		disconnected(host, "makePrivateCall", "[[{\"teluri\":\"tel:abc\",\"subsName\":\"Abc\",\"callScreen\":0}]]", "1,1");
		disconnected(host, "makePrivateCall", "[[{\"teluri\":\"tel:+12125550155\",\"subsName\":\"Off\",\"callScreen\":99}]]", "23,1");
		disconnected(host, "groupCall", "[[{\"id\":\"nogroup\",\"groupName\":\"None\",\"callScreen\":2}]]", "23,2");
		disconnected(host, "adhocCall", "[[{\"teluri\":\"tel:+12125550100\",\"callScreen\":0}]]", "31,3");
		// ending with no call: OK carrying INVALID_CALL_ID, and the page hears a normal end
		host.page.clear();
		host.call("CallHandlerPlugin", "endCall", "[]");
		host.await(s -> s.matches("result .* CallHandlerPlugin\\d+ n1042"));
		host.await("CallStatusCB.callDisconnected(0,1)");
		// an alert the engine refuses at once is reported as FAILURE (0), whatever the engine's reason
		host.page.clear();
		host.call("CallHandlerPlugin", "sendIpa", "[\"tel:+12125550155\"]");
		host.await("CallStatusCB.sendIpaFailureCB(0)");
		// with no network the engine refuses a group or broadcast call as it does a private one: TEMPORARY_FAILURE 9
		host.mobileData(false);
		host.network(ConnectivityManager.TYPE_MOBILE_HIPRI, false);
		host.network(ConnectivityManager.TYPE_MOBILE, false);
		host.await("PocAlertCB.networkDownDialogCB");
		disconnected(host, "groupCall", "[[{\"id\":\"nogroup\",\"groupName\":\"None\",\"callScreen\":2}]]", "9,2");
		disconnected(host, "makeBroadCastGroupCall", "[[{\"id\":\"nogroup\",\"groupName\":\"None\",\"callScreen\":2}]]", "9,7");
	}

	private static void refused(AppHost host, String action, String args) {
		host.page.clear();
		host.call("CallHandlerPlugin", action, args);
		host.await(s -> s.matches("result \\d+ F09 CallHandlerPlugin\\d+ sError"));
	}

	private static void disconnected(AppHost host, String action, String args, String reasonAndType) {
		host.page.clear();
		host.call("CallHandlerPlugin", action, args);
		host.await("CallStatusCB.callDisconnected(" + reasonAndType + ")");
	}
}
