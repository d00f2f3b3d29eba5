/*
 * No-op backend for SearchViewImpl. Every setter ignores its arguments, newSearchView, both
 * listener factories and getQueryHint return null, isIconified reports true, and the submit-button
 * and query-refinement checks report false. Callers using it must therefore cope with a null view
 * and null listener objects.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.widget.SearchViewCompat$OnCloseListenerCompat;
import android.support.v4.widget.SearchViewCompat$OnQueryTextListenerCompat;
import android.view.View;

/**
 * Neither the class nor its methods are final, so a subclass can override single methods and keep
 * the no-op behaviour for the rest.
 */
public class SearchViewStubImpl implements SearchViewImpl {

    /**
     * Returns null, so callers creating the view through this backend get no view at all.
     */
    @Override public View newSearchView(Context context) {
        return null;
    }

    @Override public void setSearchableInfo(View searchView, ComponentName searchableComponent) {

    }

    @Override public void setImeOptions(View searchView, int imeOptions) {

    }

    @Override public void setInputType(View searchView, int inputType) {

    }

    /**
     * Both listener factories return null, and the matching setters ignore whatever they are
     * given.
     */
    @Override public Object newOnQueryTextListener(SearchViewCompat$OnQueryTextListenerCompat listener) {
        return null;
    }

    @Override public void setOnQueryTextListener(Object searchView, Object listener) {

    }

    @Override public Object newOnCloseListener(SearchViewCompat$OnCloseListenerCompat listener) {
        return null;
    }

    @Override public void setOnCloseListener(Object searchView, Object listener) {

    }

    @Override public CharSequence getQueryHint(View searchView) {
        return null;
    }

    @Override public void setQuery(View searchView, CharSequence query, boolean submit) {

    }

    @Override public void setQueryHint(View searchView, CharSequence hint) {

    }

    @Override public void setIconified(View searchView, boolean iconify) {

    }

    @Override public boolean isIconified(View searchView) {
        return true;
    }

    @Override public void setSubmitButtonEnabled(View searchView, boolean enabled) {

    }

    @Override public boolean isSubmitButtonEnabled(View searchView) {
        return false;
    }

    @Override public void setIconifiedByDefault(View searchView, boolean iconified) {

    }

    @Override public boolean isQueryRefinementEnabled(View searchView) {
        return false;
    }

    @Override public void setMaxWidth(View searchView, int maxpixels) {

    }

}
