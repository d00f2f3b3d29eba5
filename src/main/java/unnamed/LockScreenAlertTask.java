/*
 * Shows the head of PoCAlertQueue to the JavaScript page, then opens the alert dialog on the
 * current StartupActivity. When the screen counts as locked and no phone call is active, it also
 * collapses the status bar and brings the app forward.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.dataholder.PoCAlert;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.JSONObjectData;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PoCAlertQueue;

public final class LockScreenAlertTask implements Runnable {

	private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	public LockScreenAlertTask(UIController controller) {
		this.controller = controller;
	}

	final UIController controller;

	@Override
	public final void run() {

		Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI,
				"CALLED RECEIVER_IPA_OR_MISSED_CALL_ALERT");

		final PoCAlert alertBean = PoCAlertQueue.getSingletonObject()
				.getFirstElement();
		final KeyGaurdManager instance = KeyGaurdManager.getInstance();
		boolean lockState = false;

		// If the alert-on-lock-screen flag is already set, lock state is taken as true without
		// asking the keyguard. Otherwise it follows the keyguard's restricted-input mode.
		if (!KeyGaurdManager.getInstance().getAlertOnLockScreen()) {
			lockState = instance.inKeyguardRestrictedInputMode();
		} else {
			lockState = true;
		}
		Logger.d(CLASS_NAME, "---------Lock state is lockState ---" + lockState);

		// The lock state is built into the alert JSON, so the page receives it along with the
		// alert.
		final String jsFunctionCall = "javascript:PocAlert.displayPocAlert("
				+ JSONObjectData.getCallAlertJsonArray(alertBean, lockState)
				+ ")";
		JavascriptInterface.getInstance().callJSFunction(jsFunctionCall);

		StartupActivity act = (StartupActivity) (DroidApiManager.getInstance()
				.getApplicationActivity());

		act.showPoCAlertDialog();

		// During a GSM call nothing below runs, so the status bar, the foreground state and the
		// lock-screen flag are all left as they are.
		if (!POCMisc.getInstance().isDeviceOnGSMCall()) {
			if(lockState)
			{
				UIController.collapseStatusBar(controller);
				if(!DeviceSpecificConfiguration.isDeviceModelAlcatel4033X()) {

					// bringAppToForeground receives 1000 while the presence-update wait is not
					// over, and 1 once it is.
					if(!GlobalSettingsAgent.IS_PRESENCE_UPDATE_WAIT_OVER)
					{
						controller.bringAppToForeground(1000);
						Logger.d(CLASS_NAME,
								"---------IS_PRESENCE_UPDATE_WAIT_OVER FALSE ---");
					}
					else
					{
						controller.bringAppToForeground(1);
						Logger.d(CLASS_NAME,
								"---------IS_PRESENCE_UPDATE_WAIT_OVER TRUE---");
					}
				}
				// Set for every locked alert outside a call, so later runs of this task take the
				// locked branch without asking the keyguard.
				KeyGaurdManager.getInstance().setAlertOnLockScreen(true);
			}

		} else {
			Logger.d(CLASS_NAME,
					" ---- Device on GSM call so no flag setting for display over lock screem -----");
		}
	}

}
