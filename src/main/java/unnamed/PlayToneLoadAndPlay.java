/*
 * SoundPool load-complete listener that logs the sample id and status, then plays manager.soundId
 * on the manager's SoundPool at the global volume level.
 */
package unnamed;

import android.media.SoundPool;

import com.fenmezo.audio.PlayToneManager;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class PlayToneLoadAndPlay implements SoundPool.OnLoadCompleteListener {

    final PlayToneManager manager;

    public PlayToneLoadAndPlay(PlayToneManager manager) {
        this.manager = manager;
    }

    @Override public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Logger.d("[PlayToneManager]", "onLoadComplete sampleId :: " + sampleId + " status :" + status);

        int volume = GlobalSettingsAgent.getSingletonObject().getVolumeLevel();
        // The same level goes to left and right; priority 1, loop 0 plays once, rate 1.0f is
        // normal speed.
        PlayToneManager.getSoundPool(manager).play(manager.soundId, volume, volume, 1, 0, 1.0f);
    }

}
