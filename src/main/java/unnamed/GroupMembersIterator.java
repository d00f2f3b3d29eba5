/*
 * Walks a GroupMembersCollection's member list by position, reading the list from the collection
 * on every call so it sees the current contents.
 */
package unnamed;

import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.groups.GroupMembersCollection;

public final class GroupMembersIterator
  implements IIterator
{
  final GroupMembersCollection members;
  int index;
  
  private GroupMembersIterator(GroupMembersCollection paramGroupMembersCollection)
  {
    this.members = paramGroupMembersCollection;
    this.index = 0;
  }
  
  /**
   * The byte argument is ignored; the iterator starts at index 0.
   */
  public GroupMembersIterator(GroupMembersCollection paramGroupMembersCollection, byte paramByte)
  {
    this(paramGroupMembersCollection);
  }
  
  @Override
  public final Object getNext()
  {
    // Call hasNext first. The index moves forward after the read, so the first call returns
    // element 0.
    return GroupMembersCollection.getMemberList(this.members).get(this.index++);
  }
  
  @Override
  public final boolean hasNext()
  {
    // Iteration also stops at the first null member, even if later entries exist.
    return (this.index < GroupMembersCollection.getMemberList(this.members).size()) && (GroupMembersCollection.getMemberList(this.members).get(this.index) != null);
  }
  
  // Clears the backing member list rather than rewinding the index.
  @Override
  public final void reset()
  {
    GroupMembersCollection.getMemberList(this.members).clear();
  }
}
