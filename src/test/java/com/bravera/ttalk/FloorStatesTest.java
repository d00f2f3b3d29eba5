/*
 * Walks the floor of a private call through its states as pushed to the page. The server's floor
 * moves are injected with CdeApiJNI.serverFloor. floor() extracts the state digits from the page
 * log, and TonePool records which asset each SoundPool play used. The page is cleared before each
 * step, so each assertion sees only that step's states.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.fenmezo.calls.CallHandler;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_PRESENCE_STATUS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The floor's states as the page sees them (REQUESTED 0, DENIED 4, TAKEN 5, GRANTED 3, IDLE 6): connecting and
 * disconnecting push none; too many requests push none and play the floor-busy tone; without a call nothing moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FloorStatesTest.TonePool.class)
public class FloorStatesTest {
	@Test
	public void walksTheFloorThroughEachState() throws InterruptedException {
		CdeApiJNI.serverSubscriber("+12125550111", "Bob", KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		AppHost host = new AppHost().loggedIn();
		host.page.clear();
		host.call("CallHandlerPlugin", "makePrivateCall", "[[{\"teluri\":\"tel:+12125550111\",\"subsName\":\"Bob\",\"callScreen\":0}]]");
		host.await("CallStatusCB.callConnected(1)");
		// Only REQUESTED reaches the page while the call connects.
		assertEquals(Collections.singletonList("0"), floor(host));

		host.page.clear();
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		// The second acquire, sent while the first is pending, pushes no state and plays
		// floorbusy.wav; the page sees only REQUESTED then GRANTED.
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,0)");
		assertEquals(Collections.singletonList("floorbusy.wav"), TonePool.heard);
		assertEquals(List.of("0", "3"), floor(host));

		host.page.clear();
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,0)");
		long call = CallHandler.getInstance().getActiveCallId();
		// Gives the floor to the other party, which the page sees as TAKEN. A request while it is
		// held is then DENIED.
		assertTrue(CdeApiJNI.serverFloor(call, "+12125550111"));
		host.await("CallStatusCB.updateFloorStatus(5,0)");
		Thread.sleep(500);  // a request again once the server allows it
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(4,0)");
		// A null holder frees the floor, giving IDLE. The wait for five states covers the whole
		// sequence from the release onward.
		assertTrue(CdeApiJNI.serverFloor(call, null));
		host.await(s -> floor(host).size() == 5);
		assertEquals(List.of("6", "5", "0", "4", "6"), floor(host));

		host.page.clear();
		host.call("CallHandlerPlugin", "endCall", "[]");
		host.await("CallStatusCB.callDisconnected(0,1)");
		// Ending the call pushes a single IDLE.
		assertEquals(Collections.singletonList("6"), floor(host));
		host.page.clear();
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		Thread.sleep(300);
		// Runs the main looper so that any state posted by the late acquire or release would reach
		// the page before the check.
		host.idle();
		assertTrue(floor(host).isEmpty());
		// Once the call has ended, the server no longer accepts a floor move for its id.
		assertFalse(CdeApiJNI.serverFloor(call, "+12125550111"));
	}

	/** The floor states the page was sent, in order. */
	private static List<String> floor(AppHost host) {
		List<String> states = new ArrayList<>();
		for (String s : host.page) {
			if (s.startsWith("CallStatusCB.updateFloorStatus(")) {
				// 31 is the length of "CallStatusCB.updateFloorStatus(". For
				// "CallStatusCB.updateFloorStatus(3,0)" this gives "3".
				states.add(s.substring(31, s.indexOf(',')));
			}
		}
		return states;
	}

	/** Plays Android's SoundPool for sounds loaded from a descriptor: the load completes, and a play is heard as the shipped asset loaded. */
	@Implements(SoundPool.class)
	public static class TonePool extends ShadowSoundPool {
		/**
		 * Static so the test can read it without the shadow instance; it collects plays across all
		 * pools.
		 */
		static final List<String> heard = new ArrayList<>();
		private final List<String> loaded = new ArrayList<>();
		private SoundPool.OnLoadCompleteListener listener;
		@RealObject
		private SoundPool pool;

		@Implementation
		protected int _load(FileDescriptor fd, long offset, long length, int priority) {
			loaded.add(AppHost.asset(fd, offset));
			// Ids are 1-based, the list size after the add: the first load gets id 1, stored at
			// index 0, which _play reads back as id - 1.
			int id = loaded.size();
			// Load completion is posted to the main looper, so it fires after this returns the id,
			// as a real SoundPool would.
			new Handler(Looper.getMainLooper()).post(() -> listener.onLoadComplete(pool, id, 0));
			return id;
		}

		@Override
		@Implementation
		protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener l) {
			listener = l;
			// Also hands the listener to the base shadow, so Robolectric keeps the listener it
			// tracks.
			super.setOnLoadCompleteListener(l);
		}

		@Override
		@Implementation
		protected int _play(int id, float left, float right, int priority, int loop, float rate, int player) {
			// Records the asset loaded under this id before delegating the play to the base
			// shadow.
			heard.add(loaded.get(id - 1));
			return super._play(id, left, right, priority, loop, rate, player);
		}
	}
}
