/*
 * Checks that AppAutostartMgr starts NetworkListenerService on a boot broadcast only while the
 * autostart setting is on, and starts nothing for shutdown broadcasts. Each case calls the
 * receiver directly and reads the one service start that the Robolectric application recorded.
 */
package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravera.ttalk.receivers.AppAutostartMgr;
import com.bravera.ttalk.receivers.NetworkListenerService;
import com.bravera.ttalk.util.SettingsMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The autostart setting decides whether a boot starts the network listener. */
@RunWith(RobolectricTestRunner.class)
public class AutostartSettingTest {
	private Application app;

	@Before
	public void settings() {
		app = RuntimeEnvironment.getApplication();
		// The test turns autostart on and off through this singleton, so it is given the
		// application context before each test.
		SettingsMgr.getSingletonObject().setApplicationContext(app);
	}

	private String bootStarts(String action) {
		new AppAutostartMgr().onReceive(app, new Intent(action));
		// Robolectric removes the intent it returns here, so each call sees only a service started
		// by this broadcast.
		Intent started = shadowOf(app).getNextStartedService();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void onUnlessTheUserTurnedItOff() {
		// No setting has been written yet, so a boot with the default setting starts the listener.
		assertEquals(NetworkListenerService.class.getName(), bootStarts(Intent.ACTION_BOOT_COMPLETED));
		SettingsMgr.getSingletonObject().setAutoStartEnabled(false);
		assertNull(bootStarts(Intent.ACTION_BOOT_COMPLETED));
		assertNull(bootStarts("android.intent.action.QUICKBOOT_POWERON"));
		SettingsMgr.getSingletonObject().setAutoStartEnabled(true);
		// Turning the setting back on restores autostart, here for a vendor quick-boot action.
		assertEquals(NetworkListenerService.class.getName(), bootStarts("com.htc.intent.action.QUICKBOOT_POWERON"));
	}

	@Test
	public void otherBroadcastsStartNothing() {
		assertNull(bootStarts(Intent.ACTION_SHUTDOWN));
		assertNull(bootStarts("android.intent.action.QUICKBOOT_POWEROFF"));
	}
}
