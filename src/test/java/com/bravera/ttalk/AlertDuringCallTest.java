/*
 * Drives a logged-in app under Robolectric, with CdeApiJNI's server calls starting the call and
 * the alert, then checks played tones, scheduled alarms and the page's PoCAlertPlugin results.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.kn.jni.CdeApiJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** An alert that comes in during a call holds its tone; after the call the page asks, plays it and arms the reminder. */
@RunWith(RobolectricTestRunner.class)
public class AlertDuringCallTest {
	@Test
	public void playsTheHeldToneWhenThePageAsks() throws InterruptedException {
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		List<String> tones = AppHost.tones();
		AppHost host = new AppHost().loggedIn();
		host.call("SettingsMgrPlugin", "setAlertRepeat", "[\"2\"]");
		// The returned handle is what serverEnd takes below to hang this call up.
		long call = CdeApiJNI.serverCall("+12125550122", "Carol", null);
		host.await("CallStatusCB.callConnected");
		assertTrue(CdeApiJNI.serverIpa("+12125550133", "Dave"));
		host.await("PocAlert.displayPocAlert");
		CdeApiJNI.serverEnd(call);
		host.await("CallStatusCB.callDisconnected");
		// While the call lasted, no tone played and no alarm was set, so the alert was only held.
		assertTrue(tones.isEmpty());
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

		// Clearing here makes results() count only the plugin calls made below.
		host.page.clear();
		host.call("PoCAlertPlugin", "isGsmCallActive", "[]");
		host.call("PoCAlertPlugin", "isAlertTonePlayed", "[]");
		host.call("PoCAlertPlugin", "PlayAlertTone", "[1]");
		host.call("PoCAlertPlugin", "isAlertTonePlayed", "[]");
		// Polls up to 500 times at 20 ms, about 10 s, since the tone may reach the list after the
		// call returns.
		for (int i = 0; i < 500 && tones.isEmpty(); i++) {
			Thread.sleep(20);
		}
		assertEquals(List.of("alert_tones/Beep.wav"), tones);
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		// One result per call above: no GSM call active, tone not yet played, play accepted, tone
		// now played.
		assertEquals(List.of("f", "f", "sOK", "t"), results(host));
		host.call("PoCAlertPlugin", "SetAlertTonePlayed", "[false]");
		host.call("PoCAlertPlugin", "resetTonePlay", "[]");
		host.call("PoCAlertPlugin", "displayToastMsg", "[[{\"toastMsgStr\":\"Alert from Dave\"}]]");
		assertEquals("Alert from Dave", ShadowToast.getTextOfLatestToast());
		host.call("PoCAlertPlugin", "isAlertTonePlayed", "[]");
		// The three later calls each answer sOK, and the played flag reads false again after
		// SetAlertTonePlayed(false).
		assertEquals(List.of("f", "f", "sOK", "t", "sOK", "sOK", "sOK", "f"), results(host));
	}

	/** The PoCAlertPlugin results the page got, in order. */
	private static List<String> results(AppHost host) {
		// Keeps entries whose text is an S01 result for a PoCAlertPlugin callback and strips
		// everything through the last such id, leaving the payload, such as "f" or "sOK".
		return host.page.stream().filter(s -> s.matches("result \\d+ S01 PoCAlertPlugin\\d+ .*"))
				.map(s -> s.replaceFirst(".* PoCAlertPlugin\\d+ ", "")).collect(java.util.stream.Collectors.toList());
	}
}
