/*
 * Forwards a single event to native code through JNIBridge, code 1 with argument -1L, each time it
 * runs, on whichever thread executes it.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.receivers.UserSwitchReceiver;

public final class UserSwitchEventRunnable implements Runnable {
	final UserSwitchReceiver receiver;
	
	public UserSwitchEventRunnable(UserSwitchReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		JNIBridge.receivedEvent(1, -1L);
	}

}
