/*
 * Worker-thread task for message code 20 that reports ENUM_EVENT_APP_UI_READY to the engine
 * interface from AppInterfaceFactory. Nothing is returned or reported back to the handler.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;

final class AppUiReadyTask implements Runnable {

	AppUiReadyTask(UIEventHandler uiEventHandler) {
		this.handler = uiEventHandler;
	}

	final UIEventHandler handler;

	@Override
	public final void run() {
		final IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory
				.getSingletonFactory().getInterfaceObject(
						EnumAppInterface.ENUM_CDE_INTERFACE);
		cdeInterface.trackAppEvent(EnumAppEvent.ENUM_EVENT_APP_UI_READY);

	}

}
