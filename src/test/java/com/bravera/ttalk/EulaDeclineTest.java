/*
 * Launches the app without logging in, waits for the activation prompt, and declines the EULA. It
 * then checks that the app service connection was unbound and that PTTApplicationService was
 * stopped.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.fenmezo.PTTApplicationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Declining the EULA on first start: the app stops its service without showing itself offline. */
@RunWith(RobolectricTestRunner.class)
public class EulaDeclineTest {
	@Test
	public void declineStopsTheService() {
		AppHost host = new AppHost().launch();
		host.start();
		host.await("CdeLifeCycleCB.activationPromptCB");
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("S01 sOK", host.answer("LifeCyclePlugin", "eulaDecline", "[]"));
		// The unbind happens after the plugin answers, so this waits for a released connection
		// before reading the stopped service.
		host.awaitThat(() -> !shadowOf(app).getUnboundServiceConnections().isEmpty(), "the service let go");
		assertEquals(PTTApplicationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
