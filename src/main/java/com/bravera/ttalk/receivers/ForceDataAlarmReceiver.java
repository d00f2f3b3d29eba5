/*
 * Relays an alarm broadcast to APIAgent.notifyOnForceDataAlarmElapsed without reading the intent's
 * action or extras; any exception is printed and logged so the broadcast completes.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

public class ForceDataAlarmReceiver extends BroadcastReceiver {
	
	String tag = "com.bravera.ttalk.receivers.ForceDataAlarmReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		
		try {
			Logger.d(tag, "---- CdeHeartBeatAlarmReceiver onReceive entry ---");
			
			// All the work happens in APIAgent; this receiver only signals that the alarm fired.
			APIAgent.getInstance().notifyOnForceDataAlarmElapsed();
			
			Logger.d(tag, "---- CdeHeartBeatAlarmReceiver onReceive exit ---");
		}
		catch(Exception e) {
			e.printStackTrace();
			Logger.e(tag, e.getMessage());
		}
	}
}
