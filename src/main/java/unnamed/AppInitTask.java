/*
 * Worker-thread task for message code 1 that prepares the engine and tones, then runs the engine's
 * one-time appInit. It registers the current UIController as engine observer, gives the tone
 * manager the controller's context and loads sounds. It then guards appInit with the POCMisc flag
 * and forwards the result to the JavaScript page as either a progress or a failure callback.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.audio.PlayToneManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

final class AppInitTask implements Runnable {

	private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	AppInitTask(UIEventHandler uiEventHandler) {
		this.handler = uiEventHandler;
	}

	final UIEventHandler handler;

	@Override
	public final void run() {
		EnumErrorType appInitStatus = EnumErrorType.ENUM_FAILURE;
		final IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory
				.getSingletonFactory().getInterfaceObject(
						EnumAppInterface.ENUM_CDE_INTERFACE);
		// Registered before appInit is invoked, so engine callbacks made during initialisation
		// reach this controller.
		cdeInterface.setEngineObserver(UIController.peekInstance());

		PlayToneManager.getInstance().setApplicationContext(
        		UIController.getContext(handler.controller));

		PlayToneManager.getInstance().loadSound();

		// appInit may only run once per process
		if (!POCMisc.getInstance().getAppInit()) {
			appInitStatus = cdeInterface.appInit();
			// The flag is set even when appInit fails, so any later run in the same process takes
			// the else branch.
			POCMisc.getInstance().setAppInit(true);
		} else {
			Logger.d(
					CLASS_NAME,
					"------------ Bad Call no two app init allowed revicst the code flow-----");
		}

		// On a repeated run appInitStatus keeps its ENUM_FAILURE start value, so the page receives
		// the failure callback, not the progress one.
		if (appInitStatus != EnumErrorType.ENUM_SUCCESS) {
			Logger.d(CLASS_NAME, "--- ENUM_STATE_APP_INIT_FAILED ---- ");
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,
					Logger.PLT_to_UI, "CALLED ENUM_STATE_APP_INIT_FAILED");
			JavascriptInterface.getInstance().callJSFunction(
					"javascript: CdeLifeCycleCB.appInitFailureCB()");

		} else {
			Logger.d(CLASS_NAME, "--- ENUM_STATE_APP_INIT_PROGRESS ---- ");
			Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT,
					Logger.PLT_to_UI, "CALLED ENUM_STATE_APP_INIT_PROGRESS");
			JavascriptInterface.getInstance().callJSFunction(
					"javascript: CdeLifeCycleCB.appInitProgressCB()");
		}

	}

}
