/*
 * Worker-thread task for message code 3 that calls the engine's appStart and logs afterwards. It
 * reports no status back. UIEventHandler sets the state machine before starting this thread.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.util.Logger;

final class AppStartTask implements Runnable {

	private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	AppStartTask(UIEventHandler uiEventHandler) {
		this.controller = uiEventHandler;
	}

	final UIEventHandler controller;

	@Override
	public final void run() {
		IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
		cdeInterface.appStart();
		Logger.d(CLASS_NAME, "--- After APP_START ---");
	}

}
