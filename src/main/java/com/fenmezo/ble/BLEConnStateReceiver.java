/*
 * Broadcast receiver whose onReceive takes no action for any intent it receives.
 */
package com.fenmezo.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BLEConnStateReceiver extends BroadcastReceiver {

	private final String tag = BLEConnStateReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
