/*
 * Plays tone types 0 to 6 through MediaPlugin.playTone one after another, then checks that there
 * were seven OK results, the assets played in order, and the media player left started.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenmezo.platform.APIAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

/** The page's tones play from the assets that ship with the app, one for each tone type; other types play none. */
@RunWith(RobolectricTestRunner.class)
public class PlayToneTest {
	@Test
	public void playsEachToneFromItsAsset() throws InterruptedException {
		List<String> tones = AppHost.tones();
		AppHost host = new AppHost().loggedIn();
		for (int type = 0; type <= 6; type++) {
			host.call("MediaPlugin", "playTone", "[[{\"toneType\":" + type + "}]]");
			// Waits up to 10 s (500 x 20 ms) for the tone list to reach type + 1 entries, capped
			// at 6. For type 6 the cap is already met, so there is no wait and it adds no tone.
			for (int i = 0; i < 500 && tones.size() < Math.min(type + 1, 6); i++) {
				Thread.sleep(20);
			}
		}
		Thread.sleep(200);
		assertEquals(7, host.page.stream().filter(s -> s.matches("result .* MediaPlugin\\d+ sOK")).count());
		assertEquals(Arrays.asList("error.wav", "success.wav", "error.wav", "first.wav", "mid.wav", "last.wav"), tones);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(APIAgent.getMediaPlayer()).getState());
	}
}
