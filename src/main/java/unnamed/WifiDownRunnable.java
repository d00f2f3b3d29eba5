/*
 * When run, passes event code 35 with two empty string arguments to the native bridge, between
 * entry and exit log lines, on whichever thread runs it.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.util.Logger;

final class WifiDownRunnable implements Runnable {
	WifiDownRunnable(DroidEventDispatcher droiddispatcher) {
        this.dispatcher = droiddispatcher;
    }

    public final void run() {
        Logger.d("com.fenmezo.platform.DroidApiManager", "------- Entering wifi Down ---------");
        JNIBridge.receivedEventString(35, "", "");
        Logger.d("com.fenmezo.platform.DroidApiManager", "------- Exiting wifi Down---------");
    }

    final DroidEventDispatcher dispatcher;
}
