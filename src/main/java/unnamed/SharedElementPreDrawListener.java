/*
 * Runs one pre-draw pass of a fragment shared-element transition on the view's tree. It renames
 * the shared views within the view returned by viewRetriever, then fixes which views the
 * transition acts on, updating the maps and list handed in by the caller.
 */
package unnamed;

import android.support.v4.app.FragmentTransitionCompat21;
import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * A ViewTreeObserver.OnPreDrawListener that, on the next draw, gives the shared element views their
 * target transition names and collects the views that take part in the transition.
 */
public final class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final Map sharedElementNames;
    final View view;
    final Transition transition;
    final Map renamedViews;
    final ArrayList transitioningViews;

    final FragmentTransitionCompat21.ViewRetriever viewRetriever;

    public SharedElementPreDrawListener(final View v,
            final FragmentTransitionCompat21.ViewRetriever viewRetriever, final Map sharedElementNames,
            final Map renamedViews, final Transition transition,
            final ArrayList transitioningViews) {
        this.view = v;
        this.viewRetriever = viewRetriever;
        this.sharedElementNames = sharedElementNames;
        this.renamedViews = renamedViews;
        this.transition = transition;
        this.transitioningViews = transitioningViews;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistering first makes this work run once, on the first pre-draw only, not on every
        // frame.
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        final View decorView = viewRetriever.getView();
        if (decorView != null) {
            if (!sharedElementNames.isEmpty()) {
                FragmentTransitionCompat21.a(renamedViews, decorView);
                // Keeps only the views whose current names appear as values of sharedElementNames,
                // so unrelated views are never renamed.
                renamedViews.keySet().retainAll(sharedElementNames.values());
                // Each entry maps the wanted name (key) to the current name (value). For
                // {"a"->"b"} with renamedViews {"b"->V}, view V gets transition name "a".
                for (final Map.Entry<String, String> entry: (Set<Map.Entry<String, String>>)sharedElementNames.entrySet()) {
                    final String toName = entry.getValue();
                    final View sharedElement = (View) renamedViews.get(toName);
                    if (sharedElement != null) {
                        sharedElement.setTransitionName(entry.getKey());
                    }
                }
            }
            if (transition != null) {
                FragmentTransitionCompat21.a(transitioningViews, decorView);
                // Shared elements are removed so that they are not also handed to the transition
                // as ordinary transitioning views.
                transitioningViews.removeAll(renamedViews.values());
                FragmentTransitionCompat21.b(transition, transitioningViews);
            }
        }
        // Returning true lets this frame draw normally.
        return true;
    }

}
