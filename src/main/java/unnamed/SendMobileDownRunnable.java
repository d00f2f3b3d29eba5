/*
 * When run, passes event code 28 with two empty string arguments to the native bridge, on the
 * running thread.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.DroidApiManager;

public final class SendMobileDownRunnable implements Runnable {
	public SendMobileDownRunnable(DroidApiManager dapimgr) {
		this.manager = dapimgr;
	}

	public final void run() {
		JNIBridge.receivedEventString(28, "", "");
	}

	final DroidApiManager manager;
}
