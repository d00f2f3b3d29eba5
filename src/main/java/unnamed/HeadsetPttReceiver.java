/*
 * Turns headset PTT down and up broadcasts into floor acquire and release requests on
 * StartupActivity. In PKA mode, down acquires and up releases. Outside PKA mode, nothing happens
 * without call history, down acquires only when the keyguard is locked or the screen is off, and
 * every other action releases. Shared GlobalSettingsAgent flags and the activity's init state gate
 * each request.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

/**
 * LifeCycle receiver for Headset State
 * 
 */
public final class HeadsetPttReceiver extends BroadcastReceiver {
    final StartupActivity activity;

    public HeadsetPttReceiver(StartupActivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(Context arg0, Intent intent) {

		String action = intent.getAction();

		// The keyguard manager is created lazily from the receiving context. It must exist before
		// the non-PKA down branch calls it.
		if (StartupActivity.getKeyguardManager() == null) {
			Logger.d(StartupActivity.class.getName(), "----------------ManageKeyguard initialize---------------");
			StartupActivity.setKeyguardManager((KeyguardManager) arg0.getSystemService(Context.KEYGUARD_SERVICE));
		}
		if (action != null) {
			Logger.d(StartupActivity.class.getName(), "---------mHeadSetPTTPressedReceiver -----------" + action);
			ICallsManager calls_mgr = (ICallsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);
			// The history count is read for every action but used only outside PKA mode.
			int callHistoryCount = calls_mgr.getNumberOfCallHistoryEntries();
			if (POCMisc.getInstance().isPKAModeSet()) {
				if (action.equals("com.bravera.ttalk.action.headset_down_key_pressed")) {
					if (!DroidApiManager.getInstance().isDeviceOnCall()
							&& (GlobalSettingsAgent.getSingletonObject().getClientType() != EnumClientType.ENUM_INTER_OP_DONOR_RADIO) && StartupActivity.isDoInitDone(activity)
							&& !GlobalSettingsAgent.isAcquireFloor) {
						Logger.d(StartupActivity.class.getName(), "-------mHeadSetPTTPressedReceiver acquireFloor ------");
						// The PKA path passes the current keyguard restricted-input state, while
						// the non-PKA path always passes true.
						StartupActivity.acquireFloor2(KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode(), 1);
					}
					return;
				} else if (action.equals("com.bravera.ttalk.action.headset_up_key_pressed")) {
					// An up key that passes these checks falls out of the PKA branch to the
					// release at the end.
					if ((GlobalSettingsAgent.getSingletonObject().getClientType() == EnumClientType.ENUM_INTER_OP_DONOR_RADIO)
							|| !StartupActivity.isDoInitDone(activity)) {
						return;
					}
					Logger.d(StartupActivity.class.getName(), "-------mHeadSetPTTPressedReceiver acquireFloor ------");

				} else {
					return;
				}
			} else {
				// With no call history, every action is ignored, the up key included.
				if (callHistoryCount == 0) {
					Logger.d(StartupActivity.class.getName(), "---------mHeadSetPTTPressedReceiver -----------History is NULL");
					return;
				} else {
					if (action.equals("com.bravera.ttalk.action.headset_down_key_pressed")) {
						if (!DroidApiManager.getInstance().isDeviceOnCall() && !GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED
								&& (GlobalSettingsAgent.getSingletonObject().getClientType() != EnumClientType.ENUM_INTER_OP_DONOR_RADIO)
								&& (StartupActivity.getKeyguardManager().inKeyguardRestrictedInputMode() || GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF)
								&& StartupActivity.isDoInitDone(activity) && !GlobalSettingsAgent.isAcquireFloor) {
							Logger.d(StartupActivity.class.getName(), "-------mHeadSetPTTPressedReceiver acquireFloor ------");
							StartupActivity.acquireFloor2(true, 1);
						}
						return;
					}
				}
			}
			// Reached by the PKA up key and by any non-down action outside PKA mode when there is
			// history. For example, with PKA off and three history entries, an up key releases the
			// floor.
			StartupActivity.releaseFloor2(1);
		}
	}
}
