/*
 * Starts voice-call audio routing on a separate thread for the current agent's context, first
 * setting the global flag that records the in-call audio call.
 */
package unnamed;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.GlobalSettingsAgent;

public final class VoiceCallAudioStartThread extends Thread {
	@Override
	public final void run() {
		// sets the flag for the audio state
		GlobalSettingsAgent.IS_setAudioInCall_CALLED = true;
		PocCallAudioRoutingUtils.getInstance(APIAgent.getCurrentInstance().getMyContext()).startVoiceCallAudioRouting(true);
	}
}
