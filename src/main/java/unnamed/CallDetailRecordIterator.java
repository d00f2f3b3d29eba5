package unnamed;

import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.calls.CallsManager;

/**
 * Iterator of CDR list.
 * <p>
 *
 */
public final class CallDetailRecordIterator implements
        IIterator
{

    /** Member variable 'mUserConversationCDRIterator' for int. */
    int mUserConversationCDRIterator;

    /** Member variable 'mCallsManagerObj' for CallsManager. */
    final CallsManager  mCallsManagerObj;

    /**
     * Constructor of CallDetailRecordIterator class.
     *
     * @param pCallsManagerObj A reference to CallsManager.
     */
    public CallDetailRecordIterator(final CallsManager pCallsManagerObj)
    {
        this.mCallsManagerObj = pCallsManagerObj;
        mUserConversationCDRIterator = 0;
    }

    /**
     * reset clears the CallsManager's shared list itself, not just this cursor. Other readers of
     * that list see it empty afterwards.
     */
    @Override
    public void reset()
    {
        if (null != CallsManager.getCallDetailRecordList(mCallsManagerObj))
        {
            CallsManager.getCallDetailRecordList(mCallsManagerObj).clear();
        }

        mUserConversationCDRIterator = 0;
    }

    /**
     * Iteration stops at the first null element, even if non-null entries follow it.
     */
    @Override
    public boolean hasNext()
    {
        /*  If getCallDetailRecordList(mCallsManagerObj) is not null and mUserConversationCDRIterator is
            less than the size of the list and element is not null
         * */

        if ((null != CallsManager.getCallDetailRecordList(mCallsManagerObj))
                && (mUserConversationCDRIterator < CallsManager.getCallDetailRecordList(mCallsManagerObj).size())
                && (null != CallsManager.getCallDetailRecordList(mCallsManagerObj).get(mUserConversationCDRIterator)))
        {
            return true;
        }

        return false;
    }

    /**
     * The index is not bounds-checked, so call hasNext first. The index advances on every
     * successful read.
     */
    @Override
    public Object getNext()
    {
        if (null != CallsManager.getCallDetailRecordList(mCallsManagerObj))
        {
            return CallsManager.getCallDetailRecordList(mCallsManagerObj).get(mUserConversationCDRIterator++);
        }

        return null;
    }
}
