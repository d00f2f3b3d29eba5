/*
 * SoundPool load-complete listener that only logs the loaded sample id and its load status (0
 * means success for SoundPool); it starts no playback.
 */
package unnamed;

import android.media.SoundPool;

import com.fenmezo.audio.PlayToneManager;
import com.bravera.ttalk.util.Logger;

public final class PlayToneLoadLogger implements SoundPool.OnLoadCompleteListener {

    final PlayToneManager manager;

    public PlayToneLoadLogger(PlayToneManager manager) {
        this.manager = manager;
    }

    @Override public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Logger.d("[PlayToneManager]", "onLoadComplete sampleId :: " + sampleId + " status :" + status);
    }

}
