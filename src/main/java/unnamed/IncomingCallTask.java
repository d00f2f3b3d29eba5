/*
 * Prepares the app for an incoming call and, when call options are supplied, hands them to the
 * JavaScript page. It collapses the status bar first. Then, with a non-null options array, it
 * calls CallStatusCB.callIncoming, marks a PTT call active in global settings, sets the
 * secondary-display call type and caller name, and flags an active call in POCMisc. Afterwards it
 * applies device-specific foreground, orientation and lock-screen handling on the given
 * StartupActivity, and vibrates if the in-call tone setting asks for it.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.interfaces.SubLCDConstants;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.SecondaryDisplayNotificationManager;

import org.json.JSONArray;

public final class IncomingCallTask implements Runnable {

	public IncomingCallTask(UIController controller, JSONArray jsonOptions, String name, String formatteNumber, EnumCallType callType,
			StartupActivity activity) {
		this.controller = controller;
		this.array = jsonOptions;
		this.callerName = name;
		this.callerNumber = formatteNumber;
		this.callType = callType;
		this.activity = activity;
	}

	final UIController controller;
	final JSONArray array;
	final String callerName;
	final String callerNumber;
	final EnumCallType callType;
	final StartupActivity activity;

	@Override
	public final void run() {

		UIController.collapseStatusBar(controller);

		// Call incoming
		if (array != null) {
			Logger.d_call(Logger.caller_UI, Logger.CSK1, Logger.PLT_to_UI, "CALLED RECEIVER_CALL_INCOMING");
			// The JSONArray's text form is embedded directly as the JavaScript argument.
			final String callIncoming = "javascript:CallStatusCB.callIncoming(" + array + ")";
			JavascriptInterface.getInstance().callJSFunction(callIncoming);
			GlobalSettingsAgent.IS_PTT_CALL_ACTIVE = true;
			SecondaryDisplayNotificationManager.getInstance().setCallType(SubLCDConstants.CALL_TYPE);
			SecondaryDisplayNotificationManager.getInstance().setDisplyName(callerName);
			POCMisc.getInstance().setActiveCall(true);
		}
		
		// One device model is excluded here; every other model is brought forward with argument 0.
		if(!DeviceSpecificConfiguration.isDeviceModelAlcatel4033X())
    	{

			controller.bringAppToForeground(0);
    	}
        if (DeviceSpecificConfiguration.isOrientationAllowed(controller.getApplicationContext())) {
            activity.moveToFixedSystemOrientation();
        }

        // The lock-screen orientation step needs both a restricted keyguard and a device that
        // requires clearing flags.
        if(KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode() &&
        		DeviceSpecificConfiguration.isClearFlagsRequired()) {
			activity.moveToFixedSystemOrientationS6Egde();
		}

        if (GlobalSettingsAgent.getSingletonObject().shouldInCallToneVibrate()) {

            // 1 sec vibration
            DroidApiManager.getInstance().vibrateDevice(1000);
        }

	}

}
