/*
 * Handles the app's ringer-mode-change broadcast by refreshing the in-call volume level and then
 * reapplying audio routing through PocCallAudioRoutingUtils. Other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.audio.VolumeController;
import com.bravera.ttalk.util.Logger;

/**
 * Ringer mode state change broadcast receiver class.
 * <p>
 *
 */
public final class RingerModeReceiver extends BroadcastReceiver
{

    /** Member variable 'mAudioRoutingUtilsObj' for PocCallAudioRoutingUtils. */
    final PocCallAudioRoutingUtils mAudioRoutingUtilsObj;

    /**
     * Constructor of RingerModeReceiver class.
     *
     * @param pRoutingUtilsObj A reference to PocCallAudioRoutingUtils object.
     */
    public RingerModeReceiver(
            final PocCallAudioRoutingUtils pRoutingUtilsObj)
    {
        super();
        this.mAudioRoutingUtilsObj = pRoutingUtilsObj;
    }

    @Override
    public void onReceive(final Context pContext, final Intent pIntent)
    {
        final String action = pIntent.getAction();

        // The null check comes first, so a missing action is ignored; the action match ignores
        // letter case.
        if (null != action
                && (action.equalsIgnoreCase("com.bravera.ttalk.action.ringer.mode.change")))
        {
            Logger.d("com.bravera.ttalk.util.PocCallAudioRoutingUtils",
                    "----- mRingerModeReceiver:onReceive() >>  Ringer mode changed");

            // VolumeController is obtained with the shared context from PocCallAudioRoutingUtils,
            // not with this receiver's pContext.
            final VolumeController volumeController = VolumeController.getInstance(
                    PocCallAudioRoutingUtils.getContext());
            volumeController.updateInCallVolumeLevel();

            // Routing is applied after the volume update, the same order WiredHeadsetObserver
            // uses.
            PocCallAudioRoutingUtils.applyAudioRouting(mAudioRoutingUtilsObj);
        }

    }
}
