/*
 * Background thread that tells the engine interface whether the app is in the foreground or the
 * background. The state is read when the thread runs, not when it is built.
 */
package unnamed;

import com.kn.jni.KN_APP_STATE;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;

public final class AppStateThread extends Thread
{
	final UIController uiController;

	public AppStateThread(final UIController uiController)
	{
		this.uiController = uiController;
	}

	@Override
	public final void run()
	{
		KN_APP_STATE currentAppState = KN_APP_STATE.KN_APP_STATE_INVALID;

		// The foreground check decides between only two states, so the INVALID starting value is
		// always overwritten.
		currentAppState = !DroidApiManager.getInstance().isPocAppOnForeground() ? KN_APP_STATE.KN_APP_STATE_BACKGROUND : KN_APP_STATE.KN_APP_STATE_FOREGROUND;

		final IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

		// If there is no engine interface, the thread does nothing.
		if (cdeInterface != null)
		{
			cdeInterface.setCurrentAppState(currentAppState);
		}
	}
}
