/*
 * Worker-thread task for message code 4 that asks the engine interface to log in and logs the
 * result.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.util.Logger;

final class LoginTask implements Runnable {

	private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	LoginTask(UIEventHandler uiEventHandler) {
		this.controller = uiEventHandler;
	}

	final UIEventHandler controller;

	@Override
	public final void run() {
		EnumErrorType sendStatus = null;
		IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
		sendStatus = cdeInterface.appLogin();
		// The status is logged before the check, so every outcome appears in the log.
		Logger.d(CLASS_NAME, "---- Login Status ----- " + sendStatus.toString());
		// Any status other than ENUM_SUCCESS is reported to UIController as
		// ENUM_OPERATION_LOGIN_FAILED with ENUM_FAILURE. On success nothing further is done here.
		if (sendStatus != EnumErrorType.ENUM_SUCCESS) {
			Logger.d(CLASS_NAME, "---- Login Failed -----");
			controller.controller.operationStatus(EnumOperation.ENUM_OPERATION_LOGIN_FAILED, EnumErrorType.ENUM_FAILURE);
		}
	}

}
