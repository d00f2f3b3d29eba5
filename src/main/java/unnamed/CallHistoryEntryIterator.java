package unnamed;

import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.calls.CallsManager;

/**
 * Iterator of History list.
 * <p>
 *
 */
public final class CallHistoryEntryIterator implements
        IIterator
{

    /** Member variable 'mCallHistoryEntryIterator' for int. */
    int mCallHistoryEntryIterator;

    /** Member variable 'mCallsManagerObj' for CallsManager. */
    final CallsManager  mCallsManagerObj;

    /**
     * Constructor of CallHistoryEntryIterator class.
     *
     * @param pCallsManagerObj A reference to CallsManager object.
     */
    public CallHistoryEntryIterator(final CallsManager pCallsManagerObj)
    {
        this.mCallsManagerObj = pCallsManagerObj;
        mCallHistoryEntryIterator = 0;
    }

    /**
     * reset clears the CallsManager's shared list itself, not just this cursor. Other readers of
     * that list see it empty afterwards.
     */
    @Override
    public void reset()
    {
        if (null != CallsManager.getCallHistoryEntryList(mCallsManagerObj))
        {
            CallsManager.getCallHistoryEntryList(mCallsManagerObj).clear();
        }

        mCallHistoryEntryIterator = 0;
    }

    /**
     * Iteration stops at the first null element, even if non-null entries follow it.
     */
    @Override
    public boolean hasNext()
    {
        /*  If getCallHistoryEntryList(mCallsManagerObj) is not null and mCallHistoryEntryIterator is
            less than the size of the list and element is not null
         * */

        if ((null != CallsManager.getCallHistoryEntryList(mCallsManagerObj))
                && (mCallHistoryEntryIterator < CallsManager.getCallHistoryEntryList(mCallsManagerObj).size())
                && (null != CallsManager.getCallHistoryEntryList(mCallsManagerObj).get(mCallHistoryEntryIterator)))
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
        if (null != CallsManager.getCallHistoryEntryList(mCallsManagerObj))
        {
            return CallsManager.getCallHistoryEntryList(mCallsManagerObj).get(mCallHistoryEntryIterator++);
        }

        return null;
    }
}
