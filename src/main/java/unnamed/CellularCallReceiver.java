/*
 * Releases the push-to-talk floor when the app's incoming-cellular-call broadcast arrives while
 * the floor is granted. It picks one of two CallHandler paths depending on whether a call ID is
 * set. Any exception during handling is logged instead of leaving onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.api.EnumFloorStatus;
import com.fenmezo.calls.CallHandler;
import com.bravera.ttalk.util.Logger;

/**
 * Cellular call receiver class.
 * <p>
 *
 */
public final class CellularCallReceiver extends BroadcastReceiver
{

    /** Member variable 'mCallsHandlerObj' for CallHandler. */
    final CallHandler mCallsHandlerObj;

    /**
     * Constructor of CellularCallReceiver class.
     *
     * @param pCallsHandlerObj A reference to CallHandler.
     */
    public CellularCallReceiver(final CallHandler pCallsHandlerObj)
    {
        super();
        this.mCallsHandlerObj = pCallsHandlerObj;
    }

    @Override
    public void onReceive(final Context pContext, final Intent pIntent)
    {
        try
        {
            String action = pIntent.getAction();

            // A null action skips everything, including the log line that reads the floor status.
            if (action != null)
            {
                Logger.d("CallsHandler",
                        "--- mGsmIncomingCallListener GSM Action ----" + action
                        + mCallsHandlerObj.getFloorStatus().toString());

                // Both conditions must hold: any other action, or a cellular call while the floor
                // is not granted, leaves the floor untouched.
                if (action.equals("com.bravera.ttalk.action.incoming_cellular_call")
                        && (mCallsHandlerObj.getFloorStatus() == EnumFloorStatus.ENUM_FLOOR_GRANTED))
                {
                    Logger.d("CallsHandler",
                            "--- mGsmIncomingCallListener Releasing Floor ----");

                    // -1 means no call ID. With an ID such as 42, releaseFloor is called;
                    // otherwise makeCallOrReleaseFloor is called with false, -1 for type and
                    // priority, and no users, group or recipient.
                    if (mCallsHandlerObj.getCallId() != -1L)
                    {
                        Logger.d("CallsHandler",
                                "call releaseFloor() api as CallId is valid");

                        /* Release floor when in call and GSM call comes */

                        mCallsHandlerObj.releaseFloor();
                    }
                    else
                    {
                        Logger.d("CallsHandler",
                                "call makeCallOrReleaseFloor() api as CallId is invalid");

                        /* Release floor when not in call and GSM call comes */

                        mCallsHandlerObj.makeCallOrReleaseFloor(false, -1, null, null, null, -1);
                    }
                }
            }
        }
        catch (Exception pEx)
        {
            // Catching here keeps a failure inside CallHandler from propagating out of the
            // broadcast receiver.
            Logger.d("CallsHandler", pEx);
        }
    }
}
