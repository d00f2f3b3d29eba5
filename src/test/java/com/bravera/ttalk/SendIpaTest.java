package com.bravera.ttalk;

import static org.junit.Assert.assertTrue;

import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_PRESENCE_STATUS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An instant personal alert to a contact reaches the engine, and its delivery result comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class SendIpaTest {
	@Test
	public void alertsAContactAndHearsItWasDelivered() {
		CdeApiJNI.serverSubscriber("+12125550111", "Bob", KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		AppHost host = new AppHost().loggedIn();
		host.call("ContactMgmtPlugin", "addContact", "[[{\"name\":\"Bob\",\"number\":\"+12125550111\",\"favorite\":false,\"color\":1,\"avatar\":0}]]");
		host.await("ContactMgrCB.addContactSuccessCB");

		host.page.clear();
		host.call("CallHandlerPlugin", "sendIpa", "[\"+12125550111\"]");
		host.await(s -> s.matches("result .* CallHandlerPlugin\\d+ sOK"));
		host.await("CallStatusCB.sendIpaSuccessCB()");
		// the engine keeps it as an alert (4) sent (2) to Bob
		String record = host.await("HistoryMgrCB.updateSingleHistoryThreadRecordsIOSCB");
		assertTrue(record, record.contains("\"threadId\":\"tel:+12125550111\"") && record.contains("\"calltype\":4,\"callDirection\":2"));

		// a number the server does not serve: delivery fails, with the server's reason (USER_NON_POC_SUBSCRIBER)
		host.page.clear();
		host.call("CallHandlerPlugin", "sendIpa", "[\"tel:+12125550177\"]");
		host.await("CallStatusCB.sendIpaFailureCB(1113)");
	}
}
