/*
 * Logs every audio focus change reported by AudioManager under the PocCallAudioRoutingUtils log
 * tag. Each call first logs the raw focus code. The switch then adds a second line naming the
 * constant for the seven values it recognises, and any other code gets only the first line. The
 * handler only logs: it changes no audio state and calls nothing on the routing utilities object
 * it holds.
 */
package unnamed;

import android.media.AudioManager;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.bravera.ttalk.util.Logger;

/**
 * Listener that logs audio focus changes for PocCallAudioRoutingUtils.
 */
public final class AudioFocusListener implements
        AudioManager.OnAudioFocusChangeListener
{

    /** Member variable 'mAudioRoutingUtilsObj' for PocCallAudioRoutingUtils. */
    final PocCallAudioRoutingUtils mAudioRoutingUtilsObj;

    /**
     * Constructor of AudioFocusListener class.
     */
    public AudioFocusListener(
            final PocCallAudioRoutingUtils pRoutingUtilsObj)
    {
        this.mAudioRoutingUtilsObj = pRoutingUtilsObj;
    }

    @Override
    public void onAudioFocusChange(final int pFocusChange)
    {
        // This line is written for every code, including ones the switch does not recognise, so an
        // unknown value still shows up in the log as its number.
        Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                "----- OnAudioFocusChangeListener:onAudioFocusChange() >> " +
                "Audio Focus change: " + pFocusChange);

        // Each case ends with break, so no case falls through into the next one's log line.
        switch (pFocusChange)
        {
            case AudioManager.AUDIOFOCUS_LOSS:
                {
                    Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                            "----- OnAudioFocusChangeListener:onAudioFocusChange() >> " +
                            "AUDIOFOCUS_LOSS");
                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                {
                    Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                            "----- OnAudioFocusChangeListener:onAudioFocusChange() >> " +
                            "AUDIOFOCUS_GAIN");
                }
                break;

            // This constant is one of AudioManager's request-result values rather than its
            // focus-change values. It is still matched here, and like the others it is only
            // logged.
            case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                {
                    Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                            "----- OnAudioFocusChangeListener:onAudioFocusChange() >> " +
                            "AUDIOFOCUS_REQUEST_FAILED");
                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                {
                    Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                            "----- OnAudioFocusChangeListener:onAudioFocusChange() >> " +
                            "AUDIOFOCUS_GAIN_TRANSIENT");
                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                {
                    Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                            "----- OnAudioFocusChangeListener:onAudioFocusChange() >> " +
                            "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                {
                    Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                            "----- OnAudioFocusChangeListener:onAudioFocusChange() >> " +
                            "AUDIOFOCUS_LOSS_TRANSIENT");
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                {
                    Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                            "----- OnAudioFocusChangeListener:onAudioFocusChange() >> " +
                            "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                }
                break;

            // Codes outside the seven cases end up here and leave only the first log line written
            // above.
            default:
                {
                    /* Do nothing */
                }
                break;
        }
    }
}
