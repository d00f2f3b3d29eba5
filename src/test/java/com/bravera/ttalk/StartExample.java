package com.bravera.ttalk;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: launches the app as Android does, plays the user at the permission prompt
 * and the battery dialog, then plays the page's start calls through Cordova's bridge (activating
 * the service when the app asks for it) and prints the app's log and what the page received.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		AppHost host = new AppHost().launch();
		host.start();
		host.await("CdeLifeCycleCB.activationPromptCB");
		host.call("LifeCyclePlugin", "activateService", "[]");
		host.await("CdeLifeCycleCB.callToDefaultScreen");
		ShadowLog.stream = null;
		System.out.println("---- what the app logged ----");
		System.out.println(AppHost.log());
		System.out.println("---- what the page received ----");
		host.page.forEach(System.out::println);
	}
}
