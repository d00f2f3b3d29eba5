/*
 * Default invalidation: posts an invalidate of only the child's current bounds on the layout,
 * timed to the next animation frame where the platform supports it.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;

public class SlidingPaneImplBase implements SlidingPaneImpl {

    @Override public void invalidateChild(SlidingPaneLayout layout, View child) {
        ViewCompat.postInvalidateOnAnimation(layout, child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    }

}
