/*
 * Worker-thread task for message code 13 that reports ENUM_EVENT_APP_DATA_INIT to the engine
 * interface. The first log line marks when the thread actually started running, which may come
 * later than the handler's dispatch.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.util.Logger;

final class DataInitTask implements Runnable {

	private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	DataInitTask(UIEventHandler uiEventHandler) {
		this.handler = uiEventHandler;
	}

	final UIEventHandler handler;

	@Override
	public final void run() {
		Logger.d(CLASS_NAME, "Thread got scheduled ");
		final IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory
				.getSingletonFactory().getInterfaceObject(
						EnumAppInterface.ENUM_CDE_INTERFACE);
		cdeInterface.trackAppEvent(EnumAppEvent.ENUM_EVENT_APP_DATA_INIT);
	}
}
