/*
 * Worker-thread task for message code 15 that reports ENUM_EVENT_APP_NTWK_WAIT to the engine
 * interface from AppInterfaceFactory. No result is passed back to the handler or controller.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;

final class NetworkWaitTask implements Runnable {

	NetworkWaitTask(UIEventHandler uiEventHandler) {
		this.handler = uiEventHandler;
	}

	final UIEventHandler handler;

	@Override
	public final void run() {
		final IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory
				.getSingletonFactory().getInterfaceObject(
						EnumAppInterface.ENUM_CDE_INTERFACE);
		cdeInterface.trackAppEvent(EnumAppEvent.ENUM_EVENT_APP_NTWK_WAIT);
	}

}
