/*
 * Checks cellularCall end to end. An empty number is answered OK and starts nothing. A number
 * without + is normalised, and Android is asked to call it in a new task.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The page places a cellular call: Android's dialer is started with the number; an empty number starts nothing. */
@RunWith(RobolectricTestRunner.class)
public class CellularCallTest {
	@Test
	public void dialsTheNumberAndRefusesAnEmptyOne() throws InterruptedException {
		AppHost host = new AppHost().loggedIn();
		ShadowApplication android = shadowOf(RuntimeEnvironment.getApplication());
		// Drains the activities started during login, so the next activity taken is the one
		// started by this test's calls.
		while (android.getNextStartedActivity() != null) {
			// the screens the start opened
		}
		host.call("CallHandlerPlugin", "cellularCall", "[[{\"teluri\":\"\"}]]");
		host.await(s -> s.matches("result .* CallHandlerPlugin\\d+ sOK"));
		host.call("CallHandlerPlugin", "cellularCall", "[[{\"teluri\":\"tel:12125550199\"}]]");
		Intent dial = null;
		// The dialer starts asynchronously, so this polls up to 500 times at 20 ms each, about 10
		// seconds.
		for (int i = 0; i < 500 && dial == null; i++) {
			Thread.sleep(20);
			dial = android.getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:+12125550199", dial.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, dial.getFlags());
		// Exactly one activity was started. If the empty number had started one, it would have
		// been taken first and failed the asserts above.
		assertNull(android.getNextStartedActivity());
	}
}
