package unnamed;

import com.fenmezo.calls.CallHandler;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

/**
 * This task is responsible for making call.
 * <p>
 *
 */
public final class CallMakerTask implements Runnable
{
    /** Member variable 'mCallRecipient' for String. */
    final String mCallRecipient;

    /** Member variable 'mCallType' for integer. */
    final int mCallType;

    /** Member variable 'mGroupName' for String. */
    final String mGroupName;

    /** Member variable 'mCallPriority' for integer. */
    final int mCallPriority;

    /** Member variable 'mCallsHandlerObj' for CallHandler. */
    final CallHandler   mCallsHandlerObj;

    /** Member variable 'mUsersArray' for String array. */
    final String[] mUsersArray;

    /**
     * Constructor of CallMakerTask class.
     *
     * @param pCallsHandlerObj A reference to CallHandler.
     * @param pCallRecipient Call recipient.
     * @param pCallType Call type.
     * @param pGroupName Group name.
     * @param pCallPriority Call priority.
     * @param pUsersArray Conference users.
     */
    public CallMakerTask(final CallHandler pCallsHandlerObj, 
            final String pCallRecipient, final int pCallType,
            final String pGroupName, final int pCallPriority, final String[] pUsersArray)
    {
        this.mCallsHandlerObj = pCallsHandlerObj;
        this.mCallRecipient = pCallRecipient;
        this.mCallType = pCallType;
        this.mGroupName = pGroupName;
        this.mCallPriority = pCallPriority;
        this.mUsersArray = pUsersArray;
        
    }

    @Override
    public void run()
    {
        // Runs before the switch, so it also happens for an invalid call type.
        GlobalSettingsAgent.getSingletonObject().shouldPltCallSetAudioinCall();
        
        // Types 1, 2 and 4 pass the group name and recipient. Type 3 passes only the users array.
        // Any other value is logged and no call is made.
        switch (mCallType)
        {
            case 1:
            {
                // The first argument true selects call setup. The cellular-call path passes false
                // to release the floor.
                mCallsHandlerObj.makeCallOrReleaseFloor(true,
                        1, null, mGroupName, mCallRecipient, mCallPriority);
            }
            break;
            case 2:
            {
                mCallsHandlerObj.makeCallOrReleaseFloor(true,
                        2, null, mGroupName, mCallRecipient, mCallPriority);
            }
            break;
            case 3:
            {
                // Group and recipient are null here. mUsersArray is passed as given, and may be
                // null if the creator supplied null.
                mCallsHandlerObj.makeCallOrReleaseFloor(true,
                        3, mUsersArray, null, null, mCallPriority);
            }
            break;
            case 4:
            {
                mCallsHandlerObj.makeCallOrReleaseFloor(true,
                        4, null, mGroupName, mCallRecipient, mCallPriority);
            }
            break;
            default:
            {
                Logger.d("CallsHandler",
                        "makeCall() >> Invalid call type value!");
            }
            break;
        }
    }
}
