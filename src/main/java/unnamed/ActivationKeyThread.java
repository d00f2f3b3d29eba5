/*
 * Background thread that passes a non-empty activation key to the engine interface taken from the
 * app interface factory. It then posts message 2 to the controller's handler if one exists,
 * whatever the activation result was.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.controller.UIController;

public final class ActivationKeyThread extends Thread
{
	final UIController uiController;
	final String activationKey;

	public ActivationKeyThread(final UIController uiController, final String activationKey)
	{
		this.uiController = uiController;
		this.activationKey = activationKey;
	}

	@Override
	public final void run()
	{
		final IPocEngineManager cdeInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
		EnumErrorType activationCode = EnumErrorType.ENUM_FAILURE;

		// The empty body means the returned code is only recorded. A null or empty key skips the
		// engine call and leaves the code at ENUM_FAILURE.
		if (activationKey != null && activationKey.length() > 0 && (activationCode = cdeInterface.setActivationKey(activationKey)) == EnumErrorType.ENUM_SUCCESS)
		{
		}

		if (UIController.getHandler(uiController) != null)
		{
			UIController.getHandler(uiController).sendEmptyMessage(2);
		}
	}
}
