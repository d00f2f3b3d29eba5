/*
 * Receives self-presence changes and, only when the error type is success, logs the new presence
 * and shows a notification using the context set earlier.
 */
package com.fenmezo.bootup;

import android.content.Context;

import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumPresence;
import com.bravera.ttalk.interfaces.ISelfPresenceObserver;
import com.bravera.ttalk.util.AppNotificationMgr;
import com.bravera.ttalk.util.Logger;

public class SelfPresenceObserver implements ISelfPresenceObserver {

	private final String logTag = "com.fenmezo.bootup.SelfPresenceObserver";
	private Context context;

	/**
	 * Needs to be set before a successful change arrives, since the notification uses this
	 * context.
	 */
	public void setContext(Context c) {
		context = c;
	}

	@Override
	public void onSelfPresenceChanged(EnumPresence presence,
			EnumErrorType errorType, boolean presenceFlag) {
		if (errorType == EnumErrorType.ENUM_SUCCESS) {

			Logger.d(logTag, "---------RECEIVED_SELF_PRESENCE_CHANGED -> "
					+ presence.toString());

			AppNotificationMgr.showPresenceNotification(context, presence, presenceFlag);
		}
	}
}
