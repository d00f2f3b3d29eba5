/*
 * When run, passes event code 29 with two empty string arguments to the native bridge, on the
 * running thread.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.DroidApiManager;

public final class SendMobileUpRunnable implements Runnable {
	public SendMobileUpRunnable(DroidApiManager dapimgr) {
		this.manager = dapimgr;
	}

	public final void run() {
		JNIBridge.receivedEventString(29, "", "");
	}

	final DroidApiManager manager;
}
