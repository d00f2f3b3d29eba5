/*
 * Polls for a valid network for the POC app on each tick and reports it through
 * DroidApiManager.send3GUp. The first tick that sees a network cancels the countdown and sends. If
 * the countdown ends without one, onFinish sends anyway, so a run that is not cancelled from
 * outside sends either on success or at expiry.
 */
package com.bravera.ttalk.util;

import android.os.CountDownTimer;

import com.fenmezo.platform.DroidApiManager;

public class MobileDataIpTimer extends CountDownTimer {
    
    private static String tag = MobileDataIpTimer.class.getName();
    private boolean networkUp = false;
    public MobileDataIpTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
             // This check only matters between setting the flag and cancel taking effect; the flag
             // is cleared again at the end of this method.
             if (networkUp) {
                   Logger.d(tag, "--------- Timer is Stopped --------");
                   return;
               }

               if (!DroidApiManager.getInstance().pocAppHasValidNetwork()) {
                   Logger.d(tag, "------- POC does not have valid network ----------");
                   return;
               }

               networkUp = true;
               cancel();
               Logger.d(tag, "--------- POC has valid network --------");
               DroidApiManager.getInstance().send3GUp();
               // cancel() stops later ticks and skips onFinish; reset here so the same instance can be started again.
               networkUp = false;
    }

    @Override
    public void onFinish() {
            Logger.d(tag, "--------- onFinish ---------");
            // onFinish is reached only when no tick found a network, because a successful tick
            // cancels the timer, and send3GUp is still called.
            if (!networkUp) {
                Logger.d(tag, "--------- Call send3GUp() ---------");
                DroidApiManager.getInstance().send3GUp();
             } else {
                networkUp = false;
            }
    }

}
