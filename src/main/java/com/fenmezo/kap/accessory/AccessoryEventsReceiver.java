/*
 * Receives broadcasts whose action is ACCESSORY_INTENT_ACTION_FILTER and passes the
 * ACCESSORY_REQUEST_KEY string on to AccessoryIntentService. Parsing therefore runs on that
 * service's worker thread instead of inside onReceive. Every other action is only logged.
 */
package com.fenmezo.kap.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.kap.accesory.interfaces.IAccessoryConstants;
import com.bravera.ttalk.util.Logger;

/**
 * This Broadcast receiver is used to get incoming Request messages from
 * Accessory.
 */

public class AccessoryEventsReceiver extends BroadcastReceiver {
	private final String logTag = "com.fenmezo.kap.accessory.AccessoryEventsReceiver";

	/**
	 * Constructor
	 */
	public AccessoryEventsReceiver() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
	 * android.content.Intent)
	 */

	public void onReceive(Context context, Intent intent) {
		String action = null;
		if (intent == null) {
			return;
		}
		action = intent.getAction();
		if (action == null) {
			return;
		}
		Logger.d(logTag, "------action------" + action);

		/*
		 * Accesory have sent message
		 */
		if (action
				.equals(IAccessoryConstants.ACCESSORY_INTENT_ACTION_FILTER)) {

			Intent serviceIntent = new Intent(context,
					AccessoryIntentService.class);
			serviceIntent
					.setAction(IAccessoryConstants.ACCESSORY_INTENT_ACTION_FILTER);
			// Only the request string is copied over; any other extras on the incoming intent are
			// not forwarded.
			serviceIntent.putExtra(IAccessoryConstants.ACCESSORY_REQUEST_KEY,
					intent.getStringExtra(IAccessoryConstants.ACCESSORY_REQUEST_KEY));
			context.startService(serviceIntent);
		}
	}

}
