package unnamed;

import android.os.Build;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.audio.VolumeController;

/**
 * Runnable implementation class for Bluetooth connected.
 * <p>
 *
 */
public final class BluetoothConnectedRunnable implements
        Runnable
{

    /** Member variable 'mAudioRoutingUtilsObj' for PocCallAudioRoutingUtils. */
    final PocCallAudioRoutingUtils mAudioRoutingUtilsObj;

    /**
     * Constructor of BluetoothConnectedRunnable class.
     *
     * @param pAudioRoutingUtilsObj The reference to PocCallAudioRoutingUtils.
     */
    public BluetoothConnectedRunnable(
            final PocCallAudioRoutingUtils pAudioRoutingUtilsObj)
    {
        this.mAudioRoutingUtilsObj = pAudioRoutingUtilsObj;
    }

    /**
     * Sleeps one second on the calling thread before acting, so it must not run on the main
     * thread. An interrupt cuts the wait short but the routing still runs.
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
            pEx.printStackTrace();
        }

        /* These models need an explicit in-call volume update */

        if (Build.MODEL.contains("SM-N910A") || Build.MODEL.contains("SGH-I337") || Build.MODEL.contains("SM-G900A"))
        {
            // Substring matches on Build.MODEL. Only these models get the volume refresh on
            // connect. Every model gets the routing below.
            final VolumeController volumController = VolumeController.getInstance(
                    PocCallAudioRoutingUtils.getContext());
            volumController.updateInCallVolumeLevel();
        }

        /* Apply audio routing */

        PocCallAudioRoutingUtils.applyAudioRouting(mAudioRoutingUtilsObj);
    }
}
