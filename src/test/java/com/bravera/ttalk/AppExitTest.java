package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Process;

import com.fenmezo.PTTApplicationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * Exit (appExit), called as the page's bridge calls it: the app lets go of its service and stops it,
 * and the service's end ends the app's process.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExitTest {
	@Test
	public void exitStopsTheService() {
		AppHost host = new AppHost().loggedIn();
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("S01 sOK", host.answerFromBridgeThread("LifeCyclePlugin", "appExit", "[]"));
		host.awaitThat(() -> !shadowOf(app).getUnboundServiceConnections().isEmpty(), "the service let go");
		assertEquals(PTTApplicationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		host.serviceStopped();
		assertTrue("the app's process ends", ShadowProcess.wasKilled(Process.myPid()));
	}
}
