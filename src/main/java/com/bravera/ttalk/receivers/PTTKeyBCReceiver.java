/*
 * Reacts to the camera button or a vendor "pttDown" action only while the app is in the
 * background. It passes the key press to PTTKeyAppEventHandler and then sends a local broadcast.
 * While the app is in the foreground the broadcast is ignored here.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.pttkeyhandler.PTTKeyAppEventHandler;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

public class PTTKeyBCReceiver extends BroadcastReceiver {
	private final String cameraButtonAction = "android.intent.action.CAMERA_BUTTON";
	private final String pttDownAction = "com.enqualcomm.s02.pttDown";
	private final String logTag = "com.bravera.ttalk.receivers.PTTKeyBCReceiver";
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
	 * android.content.Intent)
	 */
	@Override
	public void onReceive(Context ctx, Intent intent) {
		if (cameraButtonAction.equals(intent.getAction())
				|| pttDownAction.equals(intent.getAction())) {
			try {
				if (!DroidApiManager.getInstance().isPocAppOnForeground()) {
					Logger.d("com.bravera.ttalk.receivers.PTTKeyBCReceiver",
							"-------PTTKeyBCReceiver onReceive---------"
									+ intent.getAction());
					// The handler runs before the local broadcast, so if it throws, the broadcast
					// is not sent, and the exception is logged without its details.
					PTTKeyAppEventHandler.getSingletonObj()
							.knHandlePTTKeyEvent(ctx);
					// for StartupActivity's PttDownKeyReceiver, which toggles the floor
					PocBroadcastManagerUtils.sendLocalBroadcast(ctx,
							new Intent(PocBroadcastManagerUtils.ACTION_DEVICE_PTT_DOWN_KEYPRESSED));
				}
			} catch (Exception e) {
				Logger.i(logTag, "Exception during PTT key Press");
			}
		}
	}
}
