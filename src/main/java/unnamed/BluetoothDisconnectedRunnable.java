package unnamed;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.audio.VolumeController;
import com.bravera.ttalk.util.Logger;

/**
 * Runnable implementation of bluetooth disconnection.
 * <p>
 *
 */
public final class BluetoothDisconnectedRunnable implements
        Runnable
{
    /** Member variable 'mAudioRoutingUtilsObj' for PocCallAudioRoutingUtils. */
    final PocCallAudioRoutingUtils mAudioRoutingUtilsObj;

    /**
     * Constructor of BluetoothDisconnectedRunnable class.
     *
     * @param pAudioRoutingUtilsObj The reference to PocCallAudioRoutingUtils.
     */
    public BluetoothDisconnectedRunnable(
            final PocCallAudioRoutingUtils pAudioRoutingUtilsObj)
    {
        this.mAudioRoutingUtilsObj = pAudioRoutingUtilsObj;
    }

    /**
     * Sleeps one second on the calling thread, so it must run off the main thread.
     */
    @Override
    public void run()
    {
        try
        {
            Thread.sleep(1000L);
        }
        catch (InterruptedException pEx)
        {
            // An interrupt is logged and the work continues. Volume and routing are always
            // applied.
            Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                    pEx);
        }

        /* Update in-call volume level. */

        final VolumeController volumController = VolumeController.getInstance(
                PocCallAudioRoutingUtils.getContext());

        // Unlike the connect path, the volume refresh here runs on every model.
        volumController.updateInCallVolumeLevel();

        /* Apply audio routing. */

        PocCallAudioRoutingUtils.applyAudioRouting(mAudioRoutingUtilsObj);
    }
}
