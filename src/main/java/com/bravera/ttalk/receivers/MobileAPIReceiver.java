/*
 * Accepts any broadcast and only logs that the feature is not supported; it reads nothing from the
 * intent and changes no state.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravera.ttalk.util.Logger;

public class MobileAPIReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d("com.bravera.ttalk.receivers.MobileAPIReceiver",
				"----------------- MobileAPIReceiver : Feature Not supported -------------");
	}
}
