/*
 * Presents the call detail record list held by a CallsManager as an ICollection, so callers can
 * count, index, search, iterate or clear it. Each method fetches the list from the manager again
 * on every call instead of caching it, so results follow the manager's current list. Every method
 * except iterator guards against the manager having no list.
 */
package unnamed;

import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.calls.CallsManager;

public final class CallQueueCollection
  implements ICollection
{
  final CallsManager callsManager;
  
  public CallQueueCollection(CallsManager paramCallsManager)
  {
    this.callsManager = paramCallsManager;
  }
  
  @Override
  public final int size()
  {
    int i;
    // With no list, the size is 0.
    if (CallsManager.getCallDetailRecordList(this.callsManager) != null) {
      i = CallsManager.getCallDetailRecordList(this.callsManager).size();
    } else {
      i = 0;
    }
    return i;
  }
  
  @Override
  public final IIterator iterator()
  {
    // Iteration is delegated to the manager's detail record iterator rather than being built over
    // the list read by the other methods.
    return CallsManager.getDetailRecordIterator(this.callsManager);
  }
  
  @Override
  public final boolean isEmpty()
  {
    boolean bool;
    if (CallsManager.getCallDetailRecordList(this.callsManager) != null) {
      bool = CallsManager.getCallDetailRecordList(this.callsManager).isEmpty();
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public final Object getItemAt(int paramInt)
  {
    Object localObject;
    // With no list the result is null; otherwise the index goes straight to the list.
    if (CallsManager.getCallDetailRecordList(this.callsManager) != null) {
      localObject = CallsManager.getCallDetailRecordList(this.callsManager).get(paramInt);
    } else {
      localObject = null;
    }
    return localObject;
  }
  
  @Override
  public final boolean contains(Object paramObject)
  {
    boolean bool;
    // With no list the answer is false.
    if (CallsManager.getCallDetailRecordList(this.callsManager) != null) {
      bool = CallsManager.getCallDetailRecordList(this.callsManager).contains(paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public final void clear()
  {
    // Clearing empties the manager's own list, so any later read through the manager also finds it
    // empty.
    if (CallsManager.getCallDetailRecordList(this.callsManager) != null) {
      CallsManager.getCallDetailRecordList(this.callsManager).clear();
    }
  }
}
