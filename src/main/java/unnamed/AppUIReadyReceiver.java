/*
 * Handles the app-started-in-background broadcast. It either asks the JS layer for a manual login
 * or starts the app through the held StartupActivity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

/**
 * Receiver for starting the app
 * 
 */
public final class AppUIReadyReceiver extends BroadcastReceiver {
    final StartupActivity activity;

    public AppUIReadyReceiver(StartupActivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED mAppUIReadyListener");
		Logger.d(StartupActivity.class.getName(), "--------------- mAppUIReadyListener called, action = " + action);
		// Only this exact action string is handled; any other action is logged and ignored.
		if (action.equals("com.bravera.ttalk.action.app_staarted_in_background")) {
            // When the UI controller reports the manual login state, the JS lifecycle callback
            // asks the user to log in, and appStart does not run.
            if (UIController.getSingletonObject().getManualLoginState()) {
                JavascriptInterface.getInstance().callJSFunction("javascript: CdeLifeCycleCB.manualLoginReqCB()");
            } else {
                activity.appStart();
            }
		}
	}
}
