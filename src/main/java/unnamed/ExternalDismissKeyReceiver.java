/*
 * Passes an external function-key press to the JS layer together with the current
 * secondary-display notification status. Nothing is passed while a GSM call is in progress.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.SecondaryDisplayNotificationManager;

/**
 * 
 * To listen to Broadcast for External Dismiss Key
 * 
 */
public final class ExternalDismissKeyReceiver extends BroadcastReceiver {
    final StartupActivity activity;

    public ExternalDismissKeyReceiver(StartupActivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(Context arg0, Intent intent) {
		String action = intent.getAction();
		// The GSM call state is read on every broadcast, before the action is checked.
		boolean isDeviceOnGsmCall = POCMisc.getInstance().isDeviceOnGSMCall();
		if (action.equalsIgnoreCase("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON")) {
			Logger.d(StartupActivity.class.getName(), "....Received External Key Intent Receiver...");
			// The status integer is appended to the JS call as is; for example, a status of 1
			// produces HardKeyEvents.externalDismissKey(1).
			int CurrentNotification = SecondaryDisplayNotificationManager.getInstance().getSubLcdNotificationStatus();
			Logger.d(StartupActivity.class.getName(), "....Current sub-lcd posted notification..." + CurrentNotification);
			// During a GSM call the key press is logged but not forwarded.
			if (!isDeviceOnGsmCall) {
                String jsCalback2 = "javascript: HardKeyEvents.externalDismissKey(" +
                        CurrentNotification + ")";
                JavascriptInterface.getInstance().callJSFunction(jsCalback2);
			}
		}
	}
}
