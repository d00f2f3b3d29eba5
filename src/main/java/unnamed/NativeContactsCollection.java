/*
 * Exposes the contacts held by a NativeContactsReader as an ICollection. The list is fetched
 * through the reader's static accessor on every call, and a null list behaves as empty: contains
 * is false, isEmpty is true and size is 0.
 */
package unnamed;

import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.pim.contacts.NativeContactsReader;

public final class NativeContactsCollection implements ICollection {
    final NativeContactsReader reader;

    public NativeContactsCollection(final NativeContactsReader reader) {
        this.reader = reader;
    }

    @Override
    public final void clear() {}

    @Override
    public final boolean contains(final Object object) {
        return NativeContactsReader.getContacts(reader) != null ?
                NativeContactsReader.getContacts(reader).contains(object) : false;
    }

    @Override
    public final Object getItemAt(final int index) {
        // Returns null when the list is null or the index is at or past its size. For example,
        // index 3 on a three-element list gives null.
        return NativeContactsReader.getContacts(reader) != null &&
                index < NativeContactsReader.getContacts(reader).size() ?
                    NativeContactsReader.getContacts(reader).get(index) : null;
    }

    @Override
    public final boolean isEmpty() {
        return NativeContactsReader.getContacts(reader) != null ?
                NativeContactsReader.getContacts(reader).isEmpty() : true;
    }

    @Override
    public final IIterator iterator() {
        // Iteration is handed to the iterator that the reader supplies, not built over the list
        // here.
        return NativeContactsReader.getContactsIterator(reader);
    }

    @Override
    public final int size() {
        return NativeContactsReader.getContacts(reader) != null ?
                NativeContactsReader.getContacts(reader).size() : 0;
    }
}
