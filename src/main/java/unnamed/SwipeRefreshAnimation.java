/*
 * Animation that, each frame, moves view e(layout) toward a target top interpolated linearly from
 * layout.mFrom.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class SwipeRefreshAnimation extends Animation {

    final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override public final void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop;
        // Target is k(layout) when j(layout) is true, otherwise k(layout) minus the absolute
        // mOriginalOffsetTop, truncated to int.
        if (!SwipeRefreshLayout.j(layout)) {
            targetTop = (int)(SwipeRefreshLayout.k(layout) - Math.abs(layout.mOriginalOffsetTop));
        } else {
            targetTop = (int)SwipeRefreshLayout.k(layout);
        }
        int startTarget = layout.mFrom;
        int endTarget = targetTop;
        // The result is a delta, not a position: mFrom 0, target 100, time 0.5 and current top 30
        // give 50 − 30 = 20, passed with false to a(layout, …).
        int offset = (startTarget + (int)((endTarget - startTarget) * interpolatedTime)) - SwipeRefreshLayout.e(layout).getTop();
        SwipeRefreshLayout.a(layout, offset, false);
    }

}
