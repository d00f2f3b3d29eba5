/*
 * Thread that ends one call through the calls interface obtained from AppInterfaceFactory. Callers
 * start it directly.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.ICallsManager;
import com.bravera.ttalk.controller.UIController;

public final class EndCallThread extends Thread {

	
	public EndCallThread(UIController controller, long callId) {
		super();
		this.controller = controller;
		this.callId = callId;
	}
	
	final UIController controller;
	final long callId;

	@Override
	public final void run() {

		final ICallsManager ipocCalls = (ICallsManager) AppInterfaceFactory.getSingletonFactory()
                .getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);
        // Nothing happens if no calls interface is registered. The id is passed as decimal text,
        // so callId 42 becomes "42".
        if (ipocCalls != null) {
            ipocCalls.endCall(Long.toString(callId));
        }
	}

}
