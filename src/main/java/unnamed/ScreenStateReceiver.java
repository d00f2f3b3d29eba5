/*
 * Records screen on and off in GlobalSettingsAgent. When the screen turns off on an idle, locked
 * device, it also clears the activity's window flags and drops the shared BGC lock flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PoCAlertQueue;

/**
 * LifeCycle receiver for Screen state
 * 
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    final StartupActivity activity;

    public ScreenStateReceiver(StartupActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (intent != null) {
                String action = intent.getAction();
                // action.toString() throws on a null action; the catch below then only logs the
                // exception.
                Logger.d(StartupActivity.class.getName(), "--------Action Recived mScreenStateListner ---" + action.toString());
                if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    // Dismiss the on-screen-keyboard when screen turned off
                    activity.dismissSoftKeyboard();
                    GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF = true;
                    // All four must hold: no PTT call, the lock flag set, an empty alert queue,
                    // and the keyguard in restricted input mode. Otherwise the window flags stay.
                    if (!GlobalSettingsAgent.IS_PTT_CALL_ACTIVE && GlobalSettingsAgent.IS_BGC_LOCK_ACCQUIRED && (PoCAlertQueue.getSingletonObject().size() == 0)
                            && KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode()) {
                        activity.clearWindowFlags();
                        // Resetting the flag stops a later screen-off from clearing the window
                        // flags again until the flag is set once more.
                        GlobalSettingsAgent.IS_BGC_LOCK_ACCQUIRED = false;
                    }
                } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF = false;
                }
            }
        } catch (Exception e) {
            Logger.d(StartupActivity.class.getName(), "mScreenStateListner failed to handle screen state broadcast: " + e);
        }
    }

}
