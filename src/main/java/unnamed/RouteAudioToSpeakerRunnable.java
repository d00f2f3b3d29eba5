/*
 * Switches call audio to the speakerphone through PocCallAudioRoutingUtils and then calls its
 * speaker-state notification; when the global settings report Bluetooth enabled, the running
 * thread is first blocked for 700 ms.
 */
package unnamed;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class RouteAudioToSpeakerRunnable implements Runnable {

    final PocCallAudioRoutingUtils utils;

    public RouteAudioToSpeakerRunnable(PocCallAudioRoutingUtils utils) {
        this.utils = utils;
    }

    @Override public final void run() {
        Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils", "----- routeAudioToSpeaker() >> Waitting for 2 sec before enabling speaker ----");
        // Without Bluetooth enabled routing starts at once; an interrupt during the pause is only
        // printed and routing still proceeds.
        if (GlobalSettingsAgent.getSingletonObject().isBTEnabled()) {
            try {
                Thread.sleep(700L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        PocCallAudioRoutingUtils.routeToSpeakerphone();
        PocCallAudioRoutingUtils.notifySpeakerState();
    }

}
