/*
 * Forwards SearchView query events to a SearchQueryCallback: submit goes to onQuerySubmit, each
 * text edit to onQueryChange, and their results become the handled flag.
 */
package unnamed;

import android.widget.SearchView;

final class SearchQueryTextListener implements SearchView.OnQueryTextListener {

    final SearchQueryCallback callback;

    SearchQueryTextListener(SearchQueryCallback callback) {
        this.callback = callback;
    }

    @Override public final boolean onQueryTextSubmit(String query) {
        return callback.onQuerySubmit(query);
    }

    @Override public final boolean onQueryTextChange(String newText) {
        return callback.onQueryChange(newText);
    }

}
