package com.bravera.ttalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With no network the start stops, and the page hears so. */
@RunWith(RobolectricTestRunner.class)
public class StartWithoutNetworkTest {
	@Test
	public void tellsThePageThatTheAppCannotStart() {
		AppHost host = new AppHost();
		host.mobileData(false);
		host.launch().start();
		host.await("CdeLifeCycleCB.onAppNotInitializedCB(1053)");
	}
}
