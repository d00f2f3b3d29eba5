/*
 * Stops voice-call audio routing for the current agent's context when run, with no state of its
 * own.
 */
package unnamed;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.platform.APIAgent;

public final class VoiceCallAudioStopRunnable implements Runnable {
	@Override
	public final void run() {
		PocCallAudioRoutingUtils.getInstance(APIAgent.getCurrentInstance().getMyContext()).stopVoiceCallAudioRouting();
	}
}
