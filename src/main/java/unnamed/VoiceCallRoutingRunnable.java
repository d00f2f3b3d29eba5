/*
 * Sets up PTT call audio off the caller's thread. It optionally resets the audio mode and waits
 * two seconds. Then, only if a PTT call is still active and the device is not in a phone call, it
 * establishes the audio channel, turns on the speakerphone and applies routing.
 */
package unnamed;

import android.os.Build;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

/**
 * A runnable class that starts the voice call audio routing.
 * <p>
 *
 */
public final class VoiceCallRoutingRunnable implements Runnable
{

    /** Member variable 'mAudioRoutingUtilsObj' for PocCallAudioRoutingUtils. */
    final PocCallAudioRoutingUtils mAudioRoutingUtilsObj;

    /**
     * Constructor of VoiceCallRoutingRunnable class.
     *
     * @param pRoutingUtilsObj A reference to PocCallAudioRoutingUtils
     */
    public VoiceCallRoutingRunnable(
            final PocCallAudioRoutingUtils pRoutingUtilsObj)
    {
        this.mAudioRoutingUtilsObj = pRoutingUtilsObj;
    }

    @Override
    public void run()
    {
        try
        {
            // The reset depends on a per-device configuration flag and happens before the wait.
            if (DeviceSpecificConfiguration.isResetAudioModeRequired())
            {
                PocCallAudioRoutingUtils.resetAudioMode();
            }

            Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                    "----- startVoiceCallAudioRouting() >> " +
                    "Waiting for 2 sec before setting MODE... ");

            // An interrupt ends the wait early; the exception is printed and the checks below
            // still run.
            Thread.sleep(2000L);
        }
        catch (InterruptedException pEx)
        {
            pEx.printStackTrace();
        }

        // Both conditions are read after the wait, so a PTT call that ended, or a phone call that
        // started during it, cancels the setup.
        if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE
                && !DroidApiManager.getInstance().isDeviceOnCall())
        {
            PocCallAudioRoutingUtils.establishAudioChannelFor(mAudioRoutingUtilsObj,
                    PocCallAudioRoutingUtils.getAudioManager());

            /* Skipped on XP7700 devices */

            if (!Build.MODEL.contains("XP7700"))
            {
                // Only this step is left out for XP7700 models; the channel setup above and the
                // routing below still apply to them.
                PocCallAudioRoutingUtils.routeToSpeakerphone();
            }

            PocCallAudioRoutingUtils.applyAudioRouting(mAudioRoutingUtilsObj);
        }
    }
}
