/*
 * Logs out in the background. Unless the UI state machine is already in state 9, it clears all
 * notifications, sets state 9 and stops the engine.
 */
package unnamed;

import android.os.AsyncTask;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.AppNotificationMgr;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.UIEventStateMachine;

public final class UIControllerLogoutTask extends AsyncTask {

	private UIControllerLogoutTask(final UIController uiController) {
		this.uiController = uiController;
	}

	public UIControllerLogoutTask(final UIController uiController, final byte unused) {
		this(uiController);
	}

	@Override
	protected final Object doInBackground(Object[] arg0) {

		Logger.d("com.bravera.ttalk.controller.UIController", "-------- Inside Logout Task ----------");
		// State 9 guards the teardown. Because it is set before appStop, any task that checks the
		// state after that point skips the teardown.
		if (UIEventStateMachine.getSingletonInstance().getState() != 9) {
			AppNotificationMgr.clearAllNotifications(uiController.getApplicationContext());
			UIEventStateMachine.getSingletonInstance().setState(9);

			final IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

			// A missing engine interface leaves the state at 9 without calling appStop.
			if (cdeInterface != null) {
				cdeInterface.appStop();
			}
		}
		// No result is produced, and no onPostExecute step is defined.
		return null;
	}

    private final UIController uiController;
}
