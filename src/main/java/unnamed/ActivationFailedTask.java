/*
 * Shows an activation-failed toast, which UIEventHandler runs on the UI thread for message code 7.
 * The toast appears only when the app is not in the foreground. Its text comes from a string
 * resource read through the handler's UIController context.
 */
package unnamed;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.R;
import com.bravera.ttalk.controller.DialogController;
import com.bravera.ttalk.util.Logger;

final class ActivationFailedTask implements Runnable {

	private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	ActivationFailedTask(UIEventHandler uiEventHandler) {
		this.controller = uiEventHandler;
	}

	final UIEventHandler controller;

	@Override
	public final void run() {
		Logger.d(CLASS_NAME, "--- ENUM_STATE_ACTIVATION_FAILED ---- ");
		Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ENUM_STATE_ACTIVATION_FAILED");

		if(!DroidApiManager.getInstance().isPocAppOnForeground()) {
            DialogController.getSingletonObject().displayToast(controller.controller.getApplicationContext().getString(R.string.activation_failed));
        }
	}

}
