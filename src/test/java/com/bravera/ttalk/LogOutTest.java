package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenmezo.PTTApplicationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log out (appStop 0): the engine logs out, the app stops its service and closes, and the next start waits for the user. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
	@Test
	public void logOutStopsTheEngineTheServiceAndTheActivity() {
		AppHost host = new AppHost().loggedIn();
		assertEquals("S01 sOK", host.answer("LifeCyclePlugin", "appStop", "[[{\"shutdown\":0}]]"));
		host.awaitThat(() -> host.activity.isFinishing(), "the activity finishes");
		assertEquals(PTTApplicationService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		// the engine has logged out: it reports this subscriber offline
		assertEquals("S01 n0", host.answer("LifeCyclePlugin", "getSelfPresence", "[]"));
		// a logout by the user is kept: the app asks for a manual login when the page starts it again
		host.page.clear();
		host.call("LifeCyclePlugin", "initializeApp", "[]");
		host.await("CdeLifeCycleCB.manualLoginReqCB()");
		assertTrue(!host.page.contains("CdeLifeCycleCB.appInitProgressCB()"));

		// Android destroys the activity and the user opens the app again: the page is asked once
		host.reopen();
		host.page.clear();
		host.call("LifeCyclePlugin", "initializeApp", "[]");
		host.await("CdeLifeCycleCB.manualLoginReqCB()");
		assertEquals(1, host.page.stream().filter("CdeLifeCycleCB.manualLoginReqCB()"::equals).count());
	}
}
