/*
 * Registers Bob with CdeApiJNI, adds him as a contact, then makes a private call and checks each
 * step through the callbacks the page receives, AudioManager and the activity's window flags.
 * Floor changes come both from the page (releaseFloor, acquireFloor) and from the server side,
 * through CdeApiJNI.serverFloor on CallHandler's active call id. So the call must be connected
 * before any floor step. Ending it must bring audio back to normal mode, clear keep-screen-on and
 * write a history record.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.WindowManager;

import com.fenmezo.calls.CallHandler;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_PRESENCE_STATUS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A private call to a contact the app added: it connects with audio in call and the screen kept on, the speaker is
 * turned off, the floor goes back and forth, it ends and stands in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateCallTest {
	@Test
	public void callsAContactTakesAndGivesTheFloorAndHangsUp() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Bob is registered through serverSubscriber before he is added and called, so the contact
		// add and the call have a subscriber to reach.
		CdeApiJNI.serverSubscriber("+12125550111", "Bob", KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		AppHost host = new AppHost().loggedIn();
		host.call("ContactMgmtPlugin", "addContact", "[[{\"name\":\"Bob\",\"number\":\"+12125550111\",\"favorite\":false,\"color\":1,\"avatar\":0}]]");
		host.await("ContactMgrCB.addContactSuccessCB");

		host.call("CallHandlerPlugin", "makePrivateCall", "[[{\"teluri\":\"tel:+12125550111\",\"subsName\":\"Bob\",\"callScreen\":1}]]");
		host.await("CallStatusCB.callConnected(1)");
		assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
		assertTrue(screenKeptOn(host));
		host.call("CallHandlerPlugin", "toggleSpeaker", "[false]");
		host.await("CallStatusCB.onSuccessToggleSpeakerCB(false)");
		assertFalse(audio.isSpeakerphoneOn());
		host.page.clear();
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		// Status 6 follows a floor release and comes back when Bob stops, 5 comes while Bob talks,
		// and 3 comes after acquireFloor.
		host.await("CallStatusCB.updateFloorStatus(6,0)");
		// Bob talks, then stops; then the user takes the floor
		assertTrue(CdeApiJNI.serverFloor(CallHandler.getInstance().getActiveCallId(), "+12125550111"));
		host.await("CallStatusCB.talkerChangedCB({\"talkerName\":\"Bob\"})");
		assertTrue(host.page.contains("CallStatusCB.updateFloorStatus(5,0)"));
		host.page.clear();
		// A null talker on the same call id ends Bob's turn.
		CdeApiJNI.serverFloor(CallHandler.getInstance().getActiveCallId(), null);
		host.await("CallStatusCB.updateFloorStatus(6,0)");
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,0)");

		host.call("CallHandlerPlugin", "endCall", "[]");
		host.await("CallStatusCB.callDisconnected(0,1)");
		// Waiting for endCall's own result line means the audio-mode check below runs only after
		// the plugin has answered.
		host.await(s -> s.matches("result .* CallHandlerPlugin\\d+ n1000"));
		assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
		assertFalse(screenKeptOn(host));
		String record = host.await("HistoryMgrCB.updateSingleHistoryThreadRecordsIOSCB");
		assertTrue(record, record.contains("\"threadId\":\"tel:+12125550111\"") && record.contains("\"calltype\":1,\"callDirection\":2"));
	}

	/**
	 * host.idle() runs before the flags are read, so window changes queued on the activity's
	 * thread are applied first.
	 */
	private static boolean screenKeptOn(AppHost host) {
		host.idle();
		return (host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}
}
