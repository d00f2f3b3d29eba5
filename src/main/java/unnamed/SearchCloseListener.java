/*
 * Adapts SearchView's close event to a SearchCloseCallback, returning its result unchanged; true
 * tells SearchView the close was handled.
 */
package unnamed;

import android.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener {

    final SearchCloseCallback callback;

    SearchCloseListener(SearchCloseCallback callback) {
        this.callback = callback;
    }

    @Override public final boolean onClose() {
        return callback.onClose();
    }

}
