/*
 * Adapts a ListFragment so it can serve as an AdapterView item-click listener: each click is
 * passed on unchanged to that fragment's onListItemClick.
 */
package unnamed;

import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Forwards ListView item click events to ListFragments.
 */
public final class ListItemClickForwarder implements AdapterView.OnItemClickListener {

    final ListFragment listFragment;

    public ListItemClickForwarder(final ListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The cast only holds when this listener is attached to a ListView; any other AdapterView
        // would throw ClassCastException here.
        listFragment.onListItemClick((ListView) parent, view, position, id);
    }
}
