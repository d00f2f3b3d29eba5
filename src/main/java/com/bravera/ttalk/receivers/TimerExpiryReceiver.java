/*
 * Stops the on-demand logging timer when a broadcast with action ACTION_TIMER_EXPIRED carries
 * EXTRA_TIMER_EXPIRED set to EXTRA_DATA_ONDEMAND_LOGGING. A null or other action, a missing extra
 * or any other extra value is logged or ignored, and nothing else happens.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.logger.OnDemandLoggingHandler;

public class TimerExpiryReceiver extends BroadcastReceiver {

	public static final String EXTRA_TIMER_EXPIRED = "extra.timer.expired";

	public static final String EXTRA_DATA_ONDEMAND_LOGGING = "data.ondemand";

	public static final String ACTION_TIMER_EXPIRED = "action.timer.expired";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();

			if (action == null) {
				Logger.d("com.bravera.ttalk.receivers.TimerExpiryReceiver",
						"----- onReceive() >> action is NULL; Aborting! -----");
				return;
			} else if (!action.equals(ACTION_TIMER_EXPIRED)) {
				Logger.d("com.bravera.ttalk.receivers.TimerExpiryReceiver",
						"----- onReceive() >> action is not equal to ACTION_TIMER_EXPIRED; Aborting! -----");
				return;
			} else {
				String extraData = intent.getStringExtra(EXTRA_TIMER_EXPIRED);

				// The sender must put EXTRA_TIMER_EXPIRED to name the timer that ran out; without
				// it the broadcast is dropped.
				if (null == extraData) {
					Logger.d(
							"com.bravera.ttalk.receivers.TimerExpiryReceiver",
							"----- onReceive() >> action is NULL; Aborting! -----");
					return;
				}

				// Only the on-demand logging value is acted on; other values pass through
				// silently.
				if (extraData.equals(EXTRA_DATA_ONDEMAND_LOGGING)) {
					Logger.d(
							"com.bravera.ttalk.receivers.TimerExpiryReceiver",
							"----- onReceive() >> Extra data = EXTRA_DATA_ONDEMAND_LOGGING; Timer expired! -----");
					
					OnDemandLoggingHandler.stopLoggingTimer();
				}
			}

		} catch (Exception e) {
			// Errors are printed and logged, so nothing propagates out of onReceive.
			e.printStackTrace();
			Logger.d("com.bravera.ttalk.receivers.TimerExpiryReceiver",
					"----- onReceive() >> Error! " + e.getMessage());
		}

	}

}
