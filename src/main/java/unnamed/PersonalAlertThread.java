package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.calls.CallHandler;
import com.fenmezo.calls.CallsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

/**
 * Class for sending Instant Personal Alert.
 * <p>
 *
 */

public final class PersonalAlertThread extends Thread
{
    /** Member variable 'mCallsHandlerObj' for CallHandler. */
    final CallHandler mCallsHandlerObj;

    /** Member variable 'mTargetMCUrecipient' for String. */
    final String mTargetMCUrecipient;

    /** Member variable 'mAlertType' for int. */
    final int mAlertType;

    /**
     * Constructor of PersonalAlertThread class.
     *
     * @param pCallsHandlerObj    A reference to CallHandler.
     * @param pTargetMCUrecipient Alert recipient.
     * @param pAlertType          Alert type.
     */

    public PersonalAlertThread(final CallHandler pCallsHandlerObj, String pTargetMCUrecipient,
                               final int pAlertType)
    {
        this.mCallsHandlerObj = pCallsHandlerObj;
        this.mTargetMCUrecipient = pTargetMCUrecipient;
        this.mAlertType = pAlertType;
    }

    @Override
    public void run()
    {
        try
        {
            // Starts as failure, so a missing calls manager or a null recipient reports a failed
            // alert to the UI without attempting a send.
            EnumErrorType error = EnumErrorType.ENUM_FAILURE;

            final CallsManager callsManager = (CallsManager) AppInterfaceFactory.getSingletonFactory()
                    .getInterfaceObject(EnumAppInterface.ENUM_CALLS_INTERFACE);

            if ((null != callsManager) && (null != mTargetMCUrecipient))
            {
                // Any result other than ENUM_SUCCESS is reported to the UI as ENUM_FAILURE. The
                // specific error code is not passed on.
                error = callsManager.sendInstantPersonalAlert(mTargetMCUrecipient, mAlertType);
            }

            // On success nothing is reported from here.
            if (error != EnumErrorType.ENUM_SUCCESS)
            {
                UIController.getSingletonObject().operationStatus(
                        EnumOperation.ENUM_OPERATION_IPA_SENT_STATUS,
                        EnumErrorType.ENUM_FAILURE);
            }
        }
        catch (Exception pEx)
        {
            // An exception is only logged. No failure status reaches the UI in that case.
            Logger.d("CallsHandler", pEx);
        }
    }
}
