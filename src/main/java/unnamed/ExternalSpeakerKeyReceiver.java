/*
 * Forwards a speaker-key press to PlatformSpec.speakerKeyPressed() in the JS layer. It does so
 * only for the first key-down during an active call, and only when the app is in the background
 * with no GSM call, or when the flip is closed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

/**
 * 
 * To listen to Broadcast for External Speaker Key press
 * 
 */
public final class ExternalSpeakerKeyReceiver extends BroadcastReceiver {
    final StartupActivity activity;

    public ExternalSpeakerKeyReceiver(StartupActivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.kyocera.android.intent.action.PHONE_SPEAKER_KEY")) {
			Logger.d(StartupActivity.class.getName(), "------- externalSpeakerKeyIntentReceiver action = " + intent.getAction());
			KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			// keyCodeFromString returns 0 (KEYCODE_UNKNOWN) for a name the platform does not know,
			// and the check below rejects that.
			int value = KeyEvent.keyCodeFromString("KEYCODE_SPEAKER");
			boolean isForeground = DroidApiManager.getInstance().isPocAppOnForeground();
			boolean ongsmcall = POCMisc.getInstance().isDeviceOnGSMCall();
			// The flip-closed alternative passes even with a null event or in the foreground, so
			// the inner check tests event != null again before using it.
			if ((event != null && !isForeground && !ongsmcall) || !GlobalSettingsAgent.IS_FLIP_OPENED) {
				boolean activeCall = POCMisc.getInstance().getActiveCall();
				// A repeat count of 0 stops a held key from firing again on each repeat.
				if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && value != 0 && event.getRepeatCount() == 0 && activeCall) {
					Logger.d(StartupActivity.class.getName(), "..External Speker Key Pressed..");
					JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.speakerKeyPressed()");
				}
			}
		}
	}
}
