/*
 * Variant that overrides the base without calling super: instead of invalidating the child's
 * bounds, it passes the child's LayoutParams.c to ViewCompat.setLayerPaint.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v4.widget.SlidingPaneLayout$LayoutParams;
import android.view.View;

public final class SlidingPaneImplLayerPaint extends SlidingPaneImplBase {

    @Override public final void invalidateChild(SlidingPaneLayout layout, View child) {
        final SlidingPaneLayout$LayoutParams lp = (SlidingPaneLayout$LayoutParams) child.getLayoutParams();

        ViewCompat.setLayerPaint(child, lp.c);
    }

}
