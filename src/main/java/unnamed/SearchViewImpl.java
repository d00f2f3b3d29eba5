/*
 * Operations a search-view backend supplies: creating a search view, reading and setting its
 * query, hint, iconified and submit-button state, width, IME options and input type, and turning
 * compat callbacks into attachable listeners.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.widget.SearchViewCompat$OnCloseListenerCompat;
import android.support.v4.widget.SearchViewCompat$OnQueryTextListenerCompat;
import android.view.View;

public interface SearchViewImpl {
    /**
     * Returns the listener as Object, so its concrete type is left to each implementation;
     * setOnCloseListener is where such an object is attached.
     */
    public Object newOnCloseListener(SearchViewCompat$OnCloseListenerCompat listener);

    public Object newOnQueryTextListener(SearchViewCompat$OnQueryTextListenerCompat listener);

    public boolean isIconified(View searchView);

    public boolean isSubmitButtonEnabled(View searchView);

    public boolean isQueryRefinementEnabled(View searchView);

    public View newSearchView(Context context);

    public void setSearchableInfo(View searchView, ComponentName searchableComponent);

    public void setMaxWidth(View searchView, int maxpixels);

    public void setIconifiedByDefault(View searchView, boolean iconified);

    public void setIconified(View searchView, boolean iconify);

    public void setSubmitButtonEnabled(View searchView, boolean enabled);

    public void setQuery(View searchView, CharSequence query, boolean submit);

    public void setQueryHint(View searchView, CharSequence hint);

    public CharSequence getQueryHint(View searchView);

    public void setImeOptions(View searchView, int imeOptions);

    public void setInputType(View searchView, int inputType);

    /**
     * Both view and listener are typed Object here, unlike the View parameters of the other
     * methods.
     */
    public void setOnQueryTextListener(Object searchView, Object listener);

    public void setOnCloseListener(Object searchView, Object listener);
}
