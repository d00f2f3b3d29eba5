/*
 * Has the server side call the logged-in host from Carol and follows the page callbacks: incoming
 * with her number and the returned call id as a type-1 call, connected, then Carol as talker.
 * Audio must be in communication mode during the call. It must return to normal after the user
 * takes the floor and the server ends the call.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import com.kn.jni.CdeApiJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A call from another subscriber reaches the page, connects with the caller talking, the user answers on the floor, the caller hangs up. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
	@Test
	public void takesACallTalksBackAndHearsTheHangUp() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		AppHost host = new AppHost().loggedIn();
		long call = CdeApiJNI.serverCall("+12125550122", "Carol", null);
		// The call id is reused for the floor and hang-up requests below.
		assertTrue(call != 0);
		String incoming = host.await("CallStatusCB.callIncoming");
		assertTrue(incoming, incoming.contains("\"mdn\":\"+12125550122\"") && incoming.contains("\"callId\":" + call + ",\"callType\":1"));
		host.await("CallStatusCB.callConnected");
		host.await("CallStatusCB.talkerChangedCB({\"talkerName\":\"Carol\"})");
		assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

		assertTrue(CdeApiJNI.serverFloor(call, null));
		host.await("CallStatusCB.updateFloorStatus(6,0)");
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,0)");
		assertTrue(CdeApiJNI.serverEnd(call));
		// Only the prefix is matched, so the second argument is not checked.
		host.await("CallStatusCB.callDisconnected(0,");
		assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
	}
}
