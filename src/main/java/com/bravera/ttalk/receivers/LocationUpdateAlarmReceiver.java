/*
 * Handles two alarm actions, compared without regard to case. "location.update.alarm.receive"
 * tells APIAgent the location timer elapsed, and "location.update.alarm.threshold" makes it
 * unregister its location listener. Any other action is ignored.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

public class LocationUpdateAlarmReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
			if (action.equalsIgnoreCase("location.update.alarm.receive")) {
				Logger.d("LocationUpdateAlarmReceiver",
						"---- LocationUpdateAlarmReceiver onReceive entry ---");
				APIAgent.getInstance().onLocationTimerElapsed();
				Logger.d("LocationUpdateAlarmReceiver",
						"---- LocationUpdateAlarmReceiver onReceive exit ---");
			} else if (action.equalsIgnoreCase("location.update.alarm.threshold")) {
				APIAgent.getInstance().unRegisterLocationListner();
			}
	}


}
