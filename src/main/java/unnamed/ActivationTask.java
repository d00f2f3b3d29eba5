/*
 * Worker-thread task started by UIEventHandler for message code 2. It first tells the JavaScript
 * page that activation is in progress, then asks the engine interface obtained from
 * AppInterfaceFactory to activate the service. Only a non-success result leads to further action
 * here.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.util.Logger;

final class ActivationTask implements Runnable {

	private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	ActivationTask(UIEventHandler uiEventHandler) {
		this.handler = uiEventHandler;
	}

	final UIEventHandler handler;

	@Override
	public final void run() {
		EnumErrorType activationStatus = EnumErrorType.ENUM_FAILURE;

        Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
                "CALLED ENUM_STATE_ACTIVATION_IN_PROGRESS");
        Logger.d(CLASS_NAME, "--- ENUM_STATE_ACTIVATION_IN_PROGRESS ---- ");
        // The progress callback is sent before activateService is invoked, so the page learns of
        // the attempt even when activation then fails.
        JavascriptInterface.getInstance().callJSFunction(
                "javascript: CdeLifeCycleCB.appActivationInProgressCB()");

        final IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory
                .getSingletonFactory().getInterfaceObject(
                        EnumAppInterface.ENUM_CDE_INTERFACE);
        activationStatus = cdeInterface.activateService();
        // Any value other than ENUM_SUCCESS, not just ENUM_FAILURE, is reported to UIController as
        // ENUM_FAILURE for ENUM_OPERATION_APP_SERVICE_ACTIVATE.
        if (activationStatus != EnumErrorType.ENUM_SUCCESS) {
            Logger.d(CLASS_NAME, "---- Activation Failed -----");
            handler.controller.operationStatus(EnumOperation.ENUM_OPERATION_APP_SERVICE_ACTIVATE, EnumErrorType.ENUM_FAILURE);
        }

	}

}
