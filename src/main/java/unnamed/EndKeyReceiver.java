/*
 * Forwards a short press of the power/end key, received as a broadcast, to the JS function
 * EndKey.endKey().
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

/**
 * 
 * To listen to Broadcast for End Key
 * 
 */
public final class EndKeyReceiver extends BroadcastReceiver {
    final StartupActivity activity;

    public EndKeyReceiver(StartupActivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(Context arg0, Intent intent) {
		// The action comparison ignores case; any other action does nothing.
		if (intent.getAction().equalsIgnoreCase("com.kyocera.android.intent.action.POWER_END_SHORT_PRESS")) {
			Logger.d(StartupActivity.class.getName(), "....Received End Key Intent Receiver...");
			JavascriptInterface.getInstance().callJSFunction("javascript: EndKey.endKey()");
		}
	}
}
