/*
 * Stops voice-call audio routing for the current agent's context, passing along a flag fixed at
 * construction to the routing utility.
 */
package unnamed;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.platform.APIAgent;

public final class VoiceCallAudioStopWithFlagRunnable implements Runnable {
	final boolean routeFlag;
	public VoiceCallAudioStopWithFlagRunnable(final boolean rsmFlag) {
		this.routeFlag = rsmFlag;
	}
	
	@Override
	public final void run() {
		PocCallAudioRoutingUtils.getInstance(APIAgent.getCurrentInstance().getMyContext()).stopVoiceCallAudioRouting(routeFlag);
	}
}
