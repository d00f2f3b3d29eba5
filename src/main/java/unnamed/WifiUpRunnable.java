/*
 * The use-wifi state is set to 37 before the wifi check, so the manager holds that value whichever
 * event is sent next. When skipAppEvent is false, the UI controller also records the network-wait
 * app event.
 */
package unnamed;

import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

/* Sets the use-wifi state and reports wifi up, or mobile up when wifi is down,
 * to the native layer.
 */
public final class WifiUpRunnable implements Runnable {
	public WifiUpRunnable(DroidApiManager dapimgr, boolean f) {
		this.manager = dapimgr;
		this.skipAppEvent = f;
	}

	public final void run() {
		manager.setUseWifiState(37);
		// When isWifiUp returns false, event 29 is sent instead of 34, and the two log lines
		// record that fallback.
		if (manager.isWifiUp()) {
			JNIBridge.receivedEventString(34, "", "");
		} else {
			Logger.d("com.fenmezo.platform.DroidApiManager",
					"-------onUsewifiEnable Wifi is Down ---------");
			Logger.d("com.fenmezo.platform.DroidApiManager",
					"-------7.8 so try Send 3G up---------");
			JNIBridge.receivedEventString(29, "", "");
		}
		if (!skipAppEvent) {
			UIController.getSingletonObject().trackAppEvent(
					EnumAppEvent.ENUM_EVENT_APP_NTWK_WAIT);
		}
	}

	final DroidApiManager manager;
	final boolean skipAppEvent;
}
