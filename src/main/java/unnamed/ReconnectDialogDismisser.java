package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.calls.CallHandler;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.Logger;

/**
 * Runnable class that acquires or releases the Wi-Fi lock
 * depending on the current bearer type.
 * <p>
 *
 */
public final class ReconnectDialogDismisser implements Runnable
{

    /** Member variable 'mCallsHandlerObj' for CallHandler. */
    final CallHandler mCallsHandlerObj;

    /**
     * Constructor of ReconnectDialogDismisser class.
     *
     * @param pCallsHandlerObj A reference to CallHandler.
     */
    public ReconnectDialogDismisser(final CallHandler pCallsHandlerObj)
    {
        this.mCallsHandlerObj = pCallsHandlerObj;
    }

    @Override
    public void run()
    {
        IPocEngineManager pocEngineManager = null;

        pocEngineManager = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
                EnumAppInterface.ENUM_CDE_INTERFACE);

        EnumBearerType bearerType = null;

        // Without the engine interface, bearerType stays null and neither branch runs, leaving the
        // Wi-Fi lock as it was.
        if (pocEngineManager != null)
        {
            bearerType = pocEngineManager.getBearerType();
        }

        Logger.d("CallsHandler",
                "------bearerType is -----" + bearerType);

        // Only Wi-Fi and 3G bearers change the lock. Any other bearer type leaves it untouched.
        if (bearerType == EnumBearerType.ENUM_NETWORK_BEARER_WIFI)
        {
            /*
             * Acquire the Wi-Fi lock when on Wi-Fi
             */
            DroidApiManager.getInstance().aquireWifiLock();
        }
        else if (bearerType == EnumBearerType.ENUM_NETWORK_BEARER_3G)
        {
            /*
             * releases Wi-Fi lock when on 3G
             */
            DroidApiManager.getInstance().releaseWifiLock();
        }
    }
}
