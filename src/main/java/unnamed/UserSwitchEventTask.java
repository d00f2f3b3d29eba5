/*
 * Calls JNIBridge.receivedEvent with the fixed arguments 1 and -1L each time it runs. It reads
 * nothing from its controller.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.controller.UIController;

public final class UserSwitchEventTask implements Runnable {

	public UserSwitchEventTask(UIController controller) {
		this.controller = controller;
	}

	final UIController controller;

	@Override
	public final void run() {
		JNIBridge.receivedEvent(1, -1L);
	}

}
