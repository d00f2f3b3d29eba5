/*
 * Listener that acts only on animation end: if SwipeRefreshLayout.g(layout) returns false it calls
 * SwipeRefreshLayout.i(layout), otherwise nothing happens; start and repeat callbacks are empty.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {

    final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override public final void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override public final void onAnimationEnd(Animation animation) {
        if (!SwipeRefreshLayout.g(layout)) {
            SwipeRefreshLayout.i(layout);
        }
    }

    @Override public final void onAnimationRepeat(Animation animation) {
        // no-op
    }

}
