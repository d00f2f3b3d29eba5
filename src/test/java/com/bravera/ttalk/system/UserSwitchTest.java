package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.UserManager;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On a device with several users, the user switching away from this profile frees the call's
 * floor and audio, as a cellular call would; switching back gives the audio back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSwitchTest {
	@Test
	public void followsTheUserLeavingAndComingBack() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE)).setSupportsMultipleUsers(true);
		AppHost host = new AppHost().loggedIn();
		host.privateCall("+12125550111", "Bob");
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		host.page.clear();
		host.broadcast(new Intent(Intent.ACTION_USER_BACKGROUND));
		host.await("CallStatusCB.updateFloorStatus(6,");
		host.awaitThat(() -> audio.getMode() == AudioManager.MODE_NORMAL, "call audio freed");
		host.broadcast(new Intent(Intent.ACTION_USER_FOREGROUND));
		host.awaitThat(() -> audio.getMode() != AudioManager.MODE_NORMAL, "call audio back");
		assertEquals(2, com.bravera.ttalk.util.UIEventStateMachine.getSingletonInstance().getState());
	}
}
