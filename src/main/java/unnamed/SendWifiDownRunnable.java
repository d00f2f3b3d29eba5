package unnamed;

import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

/* Reports wifi down to the native layer, updates the use-wifi state
 * and reports mobile up when a mobile network is available.
 */

public final class SendWifiDownRunnable implements Runnable {
	public SendWifiDownRunnable(DroidApiManager dapimgr, boolean f) {
		this.manager = dapimgr;
		this.skipAppEvent = f;
	}

	public final void run() {
		Logger.d("com.fenmezo.platform.DroidApiManager",
				"-------sendWifiDown-----");
		JNIBridge.receivedEventString(35, "", "");
		manager.setUseWifiState(38);
		if ((APIAgent.getInstance().isMobileHighPriorityUP())
				|| (APIAgent.getInstance().isMobileIMSUp())) {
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
