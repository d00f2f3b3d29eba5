/*
 * Passes an elapsed alarm's "timer_id" long extra to APIAgent.notifyOnAlarmTimerElapse; a null
 * intent is only logged.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

public class AlarmReceiver extends BroadcastReceiver {

	private final String tag = "[AlarmReceiver]";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.content.BroadcastReceiver#onReceive(android.content.Context,
	 * android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (null == intent)
			Logger.d(tag, "Null Intent ");
		else {
			// A missing extra yields 0, which is still passed on as the timer ID.
			long lTimerId = intent.getLongExtra("timer_id", 0);
			Logger.d(tag, "Timer ID = " + lTimerId);

			APIAgent.getInstance().notifyOnAlarmTimerElapse(lTimerId);
			Logger.d(tag, "Exiting onReceive");
		}
	}

}
