/*
 * Forwards a single event to native code through JNIBridge, code 23 with argument -1L, each time
 * it runs, on whichever thread executes it.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.receivers.UserSwitchReceiver;

public final class UserSwitchEventAltRunnable implements Runnable {
	final UserSwitchReceiver receiver;
	
	public UserSwitchEventAltRunnable(UserSwitchReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		JNIBridge.receivedEvent(23, -1L);
	}

}
