/*
 * Runs when an alert tone started by AlertTonePlayerThread finishes. Unless the platform reports
 * in-call audio, it resets audio routing through the thread's agent context and gives up the
 * transient audio focus that the thread requested.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

final class AlertToneCompletionListener implements MediaPlayer.OnCompletionListener {

	final AlertTonePlayerThread tonePlayer;
	final AudioManager audioManager ; 
	AlertToneCompletionListener( AlertTonePlayerThread thread, AudioManager audioManager) {
	this.tonePlayer=thread;
	this.audioManager = audioManager;
	}
	
	@Override
	public final void onCompletion(MediaPlayer arg0) {
		//Reset routing only when the in-call audio mode is not set
		if (!APIAgent.isAudioInCall()) {
			Logger.d("com.fenmezo.platform.APIAgent" , "---------------Reset audio routing ------------------");
			PocCallAudioRoutingUtils.getInstance(APIAgent.getAgentContext(tonePlayer.apiAgent)).resetAudioRouting();
			// Passing null matches the null listener that AlertTonePlayerThread.run used when it
			// requested focus.
			audioManager.abandonAudioFocus(null);
	    } else {
			Logger.d("com.fenmezo.platform.APIAgent" , "---------------Not Resetting audio routing as set mode is called------------------");
	    }
	}
}
