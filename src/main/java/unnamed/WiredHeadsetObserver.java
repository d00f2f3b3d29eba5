/*
 * Handles wired headset state reports. It records the new state in PocCallAudioRoutingUtils,
 * refreshes the in-call volume, reapplies audio routing and then sends a local broadcast naming
 * the state. A null state is logged but otherwise ignored.
 */
package unnamed;

import android.content.Intent;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.audio.VolumeController;
import com.fenmezo.platform.EnumWiredHeadsetState;
import com.fenmezo.platform.IWireHeadsetSateObserver;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

/**
 * IWireHeadsetSate state interface implementation class.
 * <p>
 *
 */
public final class WiredHeadsetObserver implements
IWireHeadsetSateObserver
{

    /** Member variable 'mAudioRoutingUtilsObj' for PocCallAudioRoutingUtils. */
    final PocCallAudioRoutingUtils mAudioRoutingUtilsObj;

    /**
     * Constructor of WiredHeadsetObserver class.
     *
     * @param pRoutingUtilsObj A reference to PocCallAudioRoutingUtils.
     */
    public WiredHeadsetObserver(
            final PocCallAudioRoutingUtils pRoutingUtilsObj)
    {
        this.mAudioRoutingUtilsObj = pRoutingUtilsObj;
    }

    @Override
    public void onReceive(final EnumWiredHeadsetState pWiredHeadsetRecd)
    {
        // This line is logged before the null check, so a null report still leaves a log entry.
        Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                "----- IEarPieceSateObserver:onReceive() >>  " +
                        "state: " + pWiredHeadsetRecd);

        if (null != pWiredHeadsetRecd)
        {
            // The state is stored first, so the volume update and routing that follow run after it
            // is recorded.
            PocCallAudioRoutingUtils.setWiredHeadsetState(
                    mAudioRoutingUtilsObj, pWiredHeadsetRecd);

            final VolumeController volumController = VolumeController.getInstance(
                    PocCallAudioRoutingUtils.getContext());

            volumController.updateInCallVolumeLevel();

            PocCallAudioRoutingUtils.applyAudioRouting(mAudioRoutingUtilsObj);

            // The broadcast goes out only after routing is applied. It carries the enum's toString
            // value as a string extra, not the enum itself.
            final Intent intent = new Intent(
                    "com.bravera.ttalk.action.wired_accessary_state_changed");
            intent.putExtra("com.bravera.ttalk.extra.wired_accessary_state_key",
                    pWiredHeadsetRecd.toString());

            PocBroadcastManagerUtils.sendLocalBroadcast(PocCallAudioRoutingUtils.getContext(), intent);
        }

    }

}
