package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.att.sublcd.api.SubLcdManager;
import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.R;
import com.fenmezo.PocApplication;
import com.kn.jni.CdeApiJNI;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** A Kyocera flip phone: the flip, the sub display's notifications and the vendor's dismiss and end keys. */
@RunWith(RobolectricTestRunner.class)
public class FlipPhoneTest {
	@BeforeClass
	public static void kyoceraFlipPhone() {
		// the phone is this model before the app starts
		ShadowBuild.setManufacturer("KYOCERA");
		ShadowBuild.setModel("E4710");
	}

	@Test
	public void theFlipTheSubDisplayAndTheKeys() {
		AppHost host = new AppHost().loggedIn();
		Application app = RuntimeEnvironment.getApplication();
		SubLcdManager subDisplay = (SubLcdManager) PocApplication.mSubLCDObj;

		// the page sets DND: the sub display's tray (code 6) holds the busy icon
		host.call("LifeCyclePlugin", "setSelfPresence", "[1]");
		host.await("CdeLifeCycleCB.selfPresenceChangeCB(2)");
		host.awaitThat(() -> Integer.valueOf(R.drawable.busy_img).equals(subDisplay.icons.get(6)), "the busy icon on the tray");
		host.call("LifeCyclePlugin", "setSelfPresence", "[0]");
		host.await("CdeLifeCycleCB.selfPresenceChangeCB(1)");

		// the page hands the history; the flip closes outside a call with no alert waiting: the sub display lists it
		assertEquals("S01 sOK", host.answer("HistoryMgmtPlugin", "historyData", "[[{\"name\":\"Zoe\"},{\"name\":\"Max\"}]]"));
		flip(host, Configuration.HARDKEYBOARDHIDDEN_YES);
		assertEquals(Arrays.asList("PTT History", "Zoe", "Max"), subDisplay.shown.get(3));
		flip(host, Configuration.HARDKEYBOARDHIDDEN_NO);

		// an alert waits when the flip closes outside a call: the sub display shows it
		assertTrue(CdeApiJNI.serverIpa("+12125550144", "Max"));
		host.await("PocAlert.displayPocAlert");
		flip(host, Configuration.HARDKEYBOARDHIDDEN_YES);
		assertEquals(Arrays.asList("PTT Alert", "Max", ""), subDisplay.shown.get(2));

		// with the flip closed, the page's busy message goes to the sub display; the dismiss key names it
		host.call("GenericPlugin", "setPttBusy", "[{\"msg\":\"Busy until 3 pm\"}]");
		assertEquals(Arrays.asList("Busy until 3 pm"), subDisplay.shown.get(4));
		app.sendBroadcast(new Intent("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON"));
		host.await("HardKeyEvents.externalDismissKey(4)");

		app.sendBroadcast(new Intent("com.kyocera.android.intent.action.POWER_END_SHORT_PRESS"));
		host.await("EndKey.endKey()");

		flip(host, Configuration.HARDKEYBOARDHIDDEN_NO);

		// a call from Zoe, the flip closes during it: the sub display shows the call and lights up
		long call = CdeApiJNI.serverCall("+12125550155", "Zoe", null);
		host.await("CallStatusCB.talkerChangedCB({\"talkerName\":\"Zoe\"})");
		flip(host, Configuration.HARDKEYBOARDHIDDEN_YES);
		assertEquals(Arrays.asList("PTT Call", "Zoe", "Zoe"), subDisplay.shown.get(1));
		assertTrue(subDisplay.awake);

		// the call ends with the flip closed: it leaves the sub display, which sleeps
		CdeApiJNI.serverEnd(call);
		host.await("CallStatusCB.callDisconnected(");
		assertEquals(null, subDisplay.shown.get(1));
		assertTrue(!subDisplay.awake);

		// log out: the sub display shows nothing
		assertEquals("S01 sOK", host.answer("LifeCyclePlugin", "appStop", "[[{\"shutdown\":0}]]"));
		host.awaitThat(() -> host.activity.isFinishing(), "the activity finishes");
		assertTrue(subDisplay.shown.isEmpty());
	}

	/** The flip is the phone's hardware keypad: closing it hides the keypad. Waits until the page is told the flip's state. */
	static void flip(AppHost host, int hardKeyboardHidden) {
		Configuration config = new Configuration(host.activity.getResources().getConfiguration());
		config.hardKeyboardHidden = hardKeyboardHidden;
		int seen = host.page.size();
		host.configurationChange(config);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
		host.awaitAfter(seen, "PlatformSpec.setFlipState(" + (hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) + ")");
	}
}
