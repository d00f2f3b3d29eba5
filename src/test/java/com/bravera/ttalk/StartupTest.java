/*
 * Seeds the server with code 4711 for the test number, launches and starts the app, and answers
 * the activation prompt first with a wrong code and then with the right one. It checks the
 * activation flag after each attempt, the recorded logged-in state, and the data pushed to the
 * page. The contact collection must arrive before the default-screen call.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.UIEventStateMachine;
import com.kn.jni.CdeApiJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start the app, activate the service with a code (a wrong one first) and log in. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	@Test
	public void startsActivatesWithItsCodeAndLogsIn() {
		CdeApiJNI.serverActivationCode("+12125550100", "4711");
		AppHost host = new AppHost().launch();
		host.start();
		host.await("CdeLifeCycleCB.activationPromptCB('auto')");

		host.call("LifeCyclePlugin", "validateActivationCode", "[\"1234\"]");
		host.await("CdeLifeCycleCB.activationInvalidSubscriberCB");
		// The wrong code must leave the client unactivated, so the second attempt still counts as
		// the first activation.
		assertTrue(!GlobalSettingsAgent.getSingletonObject().isClientActivated());

		host.call("LifeCyclePlugin", "validateActivationCode", "[\"4711\"]");
		host.await("CdeLifeCycleCB.callToDefaultScreen({\"isFirstTimeActivation\":true})");
		assertTrue(GlobalSettingsAgent.getSingletonObject().isClientActivated());
		// 2: logged in, as the app records it
		assertEquals(2, UIEventStateMachine.getSingletonInstance().getState());
		for (String pushed : new String[] {"ContactMgrCB.selfMdn(+12125550100)", "CdeLifeCycleCB.groupCollectionCB([])",
				"HistoryMgrCB.updateHistoryThreadRecordsCB([])", "CdeLifeCycleCB.contactCollectionCB([])"}) {
			assertTrue(pushed, host.page.contains(pushed));
		}
		// Both entries are checked above, so neither indexOf is -1 and this compares only their
		// order.
		assertTrue(host.page.indexOf("CdeLifeCycleCB.contactCollectionCB([])")
				< host.page.indexOf("CdeLifeCycleCB.callToDefaultScreen({\"isFirstTimeActivation\":true})"));
	}
}
