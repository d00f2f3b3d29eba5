/*
 * When run, passes event code 34 with two empty string arguments to the native bridge, on the
 * running thread.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.DroidApiManager;

public final class SendWifiUpEventRunnable implements Runnable {
	public SendWifiUpEventRunnable(DroidApiManager dapimgr) {
		this.manager = dapimgr;
	}

	public final void run() {
		JNIBridge.receivedEventString(34, "", "");
	}

	final DroidApiManager manager;
}
