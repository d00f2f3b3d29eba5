/*
 * Implements IIterator over a NativeContactsReader's contact list without keeping a position of
 * its own, fetching the list through the reader's static accessor on each call.
 */
package unnamed;

import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.pim.contacts.NativeContactsReader;

public final class NativeContactsIterator implements IIterator {
    final NativeContactsReader reader;

    public NativeContactsIterator(final NativeContactsReader reader) {
        this.reader = reader;
    }

    // The contacts list is only probed; this iterator never yields elements.
    @Override
    public final Object getNext() {
        if (NativeContactsReader.getContacts(reader) != null) {
            NativeContactsReader.getContacts(reader).iterator().next();
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        // A fresh list iterator is built and its answer discarded, so hasNext returns false for
        // any list, including a non-empty one.
        if (NativeContactsReader.getContacts(reader) != null) {
            NativeContactsReader.getContacts(reader).iterator().hasNext();
        }
        return false;
    }

    @Override
    public final void reset() {
        // Reset empties the reader's contact list when one is present; a null list is left as it
        // is.
        if (NativeContactsReader.getContacts(reader) != null) {
            NativeContactsReader.getContacts(reader).clear();
        }
    }
}
