/*
 * When run, removes the view's layer and calls SlidingPaneLayout.a(layout, view) only while the
 * view is still a direct child of the layout.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;

public final class LayerResetRunnable implements Runnable {

    final SlidingPaneLayout layout;
    final View view;

    public LayerResetRunnable(SlidingPaneLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override public final void run() {
        if (view.getParent() == layout) {
            ViewCompat.setLayerType(view, ViewCompat.LAYER_TYPE_NONE, null);
            SlidingPaneLayout.a(layout, view);
        }

        // Runs on both paths, so the runnable drops itself from g(layout) even when the view has
        // moved.
        SlidingPaneLayout.g(layout).remove(this);
    }

}
