/*
 * Worker-thread task for message code 17 that asks the engine interface to stop the app.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.controller.UIController;

final class AppStopTask implements Runnable {

	AppStopTask(UIEventHandler uiEventHandler) {
		this.controller = uiEventHandler;
	}

	final UIEventHandler controller;

	@Override
	public final void run() {
		IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

		EnumErrorType sendStatus = cdeInterface.appStop();

		// On a non-success result, the controller's data-ready-for-DB-query flag is cleared first
		// if it is set. The APP_STOP operation is then reported as failed. Success leaves both
		// untouched.
		if (sendStatus != EnumErrorType.ENUM_SUCCESS) {
			if (UIController.isDataReadyForDBQuery(controller.controller))
				UIController.clearDataReadyForDBQuery(controller.controller);

			controller.controller.operationStatus(EnumOperation.ENUM_OPERATION_APP_STOP, EnumErrorType.ENUM_FAILURE);
		}
	}

}
