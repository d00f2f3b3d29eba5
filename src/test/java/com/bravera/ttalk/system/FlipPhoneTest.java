package com.bravera.ttalk.system;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** A Kyocera flip phone: the flip, the sub display's notifications and the vendor's dismiss and end keys. */
@RunWith(RobolectricTestRunner.class)
public class FlipPhoneTest {
	@Test
	public void theFlipTheSubDisplayAndTheKeys() {
		ShadowBuild.setManufacturer("KYOCERA");
		AppHost host = new AppHost().loggedIn();
		Application app = RuntimeEnvironment.getApplication();

		host.configurationChange(flip(host, Configuration.HARDKEYBOARDHIDDEN_YES));
		app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
		host.await("PlatformSpec.setFlipState(false)");

		// with the flip closed, the page's busy message goes to the sub display; the dismiss key names it
		host.call("GenericPlugin", "setPttBusy", "[{\"msg\":\"PTT Busy\"}]");
		app.sendBroadcast(new Intent("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON"));
		host.await("HardKeyEvents.externalDismissKey(4)");

		app.sendBroadcast(new Intent("com.kyocera.android.intent.action.POWER_END_SHORT_PRESS"));
		host.await("EndKey.endKey()");

		int seen = host.page.size();
		host.configurationChange(flip(host, Configuration.HARDKEYBOARDHIDDEN_NO));
		app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
		host.awaitAfter(seen, "PlatformSpec.setFlipState(true)");
	}

	/** The flip is the phone's hardware keypad: closing it hides the keypad. */
	static Configuration flip(AppHost host, int hardKeyboardHidden) {
		Configuration config = new Configuration(host.activity.getResources().getConfiguration());
		config.hardKeyboardHidden = hardKeyboardHidden;
		return config;
	}
}
