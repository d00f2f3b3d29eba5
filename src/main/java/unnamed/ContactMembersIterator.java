/*
 * Walks the member list of a ContactMembersCollection by index, reading the list afresh through
 * the collection's static accessor on each call.
 */
package unnamed;

import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.pim.contacts.ContactMembersCollection;

public final class ContactMembersIterator implements IIterator {
    final ContactMembersCollection collection;
    int index;

    private ContactMembersIterator(ContactMembersCollection collection) {
        this.collection = collection;
        index = 0;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one, so index
     * starts at 0.
     */
    public ContactMembersIterator(ContactMembersCollection collection, byte x) {
        this(collection);
    }

    @Override
    public final Object getNext() {
        // Returns the element at the current index and then advances it. Call hasNext first, since
        // an index past the end makes the list's get throw.
        return ContactMembersCollection.getMembers(collection).get(index++);
    }

    @Override
    public final boolean hasNext() {
        // Iteration stops at the end of the list or at the first null member, so members after a
        // null are never reached.
        return index < ContactMembersCollection.getMembers(collection).size() &&
                ContactMembersCollection.getMembers(collection).get(index) != null;
    }

    @Override
    public final void reset() {
        // Empties the member list itself, as IIterator's reset does, and rewinds the index.
        ContactMembersCollection.getMembers(collection).clear();
        index = 0;
    }
}
