/*
 * Drag callback that lets the view from d(layout) move horizontally only. Positions are clamped to
 * a band f(layout) wide that starts at padding plus margin, measured from the right edge when
 * e(layout) is true. On release the view settles at one end of that band, chosen by fling velocity
 * or, at zero velocity, by whether c(layout) exceeds 0.5.
 */
package unnamed;

import android.support.v4.widget.SlidingPaneLayout;
import android.support.v4.widget.SlidingPaneLayout$LayoutParams;
import android.support.v4.widget.ViewDragHelper;
import android.support.v4.widget.ViewDragHelper$Callback;
import android.view.View;

public final class SlidingPaneDragCallback extends ViewDragHelper$Callback {

    final SlidingPaneLayout layout;

    private SlidingPaneDragCallback(SlidingPaneLayout layout) {
        this.layout = layout;
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public SlidingPaneDragCallback(SlidingPaneLayout layout, byte __) {
        this(layout);
    }

    @Override public final boolean tryCaptureView(View child, int pointerId) {
        // Capture is refused while SlidingPaneLayout.a(layout) is true; otherwise the child's
        // LayoutParams.a flag decides.
        return SlidingPaneLayout.a(layout) ? false : ((SlidingPaneLayout$LayoutParams) child.getLayoutParams()).a;
    }

    @Override public final void onViewDragStateChanged(int state) {
        // The state argument is not used; the state is read back through
        // b(layout).getViewDragState(), and only STATE_IDLE acts. An exact 0.0f from c(layout)
        // takes the first branch, any other value the second, which passes true rather than false
        // to a(layout, …).
        if (SlidingPaneLayout.b(layout).getViewDragState() == ViewDragHelper.STATE_IDLE) {
            if (SlidingPaneLayout.c(layout) == 0.0f) {
                layout.c(SlidingPaneLayout.d(layout));
                layout.b(SlidingPaneLayout.d(layout));
                SlidingPaneLayout.a(layout, false);
            } else {
                layout.a(SlidingPaneLayout.d(layout));
                SlidingPaneLayout.a(layout, true);
            }
        }
    }

    @Override public final void onViewCaptured(View capturedChild, int activePointerId) {
        layout.a();
    }

    @Override public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // The new left goes to a(layout, left), then invalidate() requests a redraw.
        SlidingPaneLayout.a(layout, left);
        layout.invalidate();
    }

    @Override public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        final SlidingPaneLayout$LayoutParams lp = (SlidingPaneLayout$LayoutParams) releasedChild.getLayoutParams();

        int left;

        // Worked case with width 1000, no padding or margin, child width 700 and f(layout) 300:
        // with e(layout) true, negative velocity gives 1000 − 300 − 700 = 0, otherwise 300; with
        // it false, positive velocity gives 300, otherwise 0. Zero velocity picks the offset end
        // only when c(layout) > 0.5.
        if (SlidingPaneLayout.e(layout)) {
            int startToRight = layout.getPaddingRight() + lp.rightMargin;

            if ((xvel < 0.0f) || ((xvel == 0.0f) && (SlidingPaneLayout.c(layout) > 0.5f))) {
                startToRight += SlidingPaneLayout.f(layout);
            }

            final int childWidth = SlidingPaneLayout.d(layout).getWidth();
            left = layout.getWidth() - startToRight - childWidth;
        } else {
            left = layout.getPaddingLeft() + lp.leftMargin;

            if ((xvel > 0.0f) || ((xvel == 0.0f) && (SlidingPaneLayout.c(layout) > 0.5f))) {
                left += SlidingPaneLayout.f(layout);
            }
        }

        // Settling keeps the current top, so the release never moves the view vertically.
        SlidingPaneLayout.b(layout).settleCapturedViewAt(left, releasedChild.getTop());

        layout.invalidate();
    }

    @Override public final int getViewHorizontalDragRange(View child) {
        return SlidingPaneLayout.f(layout);
    }

    @Override public final int clampViewPositionHorizontal(View child, int left, int dx) {
        final SlidingPaneLayout$LayoutParams lp = (SlidingPaneLayout$LayoutParams) SlidingPaneLayout.d(layout).getLayoutParams();

        int dest;

        if (SlidingPaneLayout.e(layout)) {
            final int startBound = layout.getWidth() - (layout.getPaddingRight() + lp.rightMargin + SlidingPaneLayout.d(layout).getWidth());
            final int endBound = startBound - SlidingPaneLayout.f(layout);

            // Clamps into [end, start]; with width 1000, child 700 and f 300, start is 300 and end
            // 0, so left 320 becomes 300.
            dest = Math.max(Math.min(left, startBound), endBound);
        } else {
            final int startBound = layout.getPaddingLeft() + lp.leftMargin;
            final int endBound = startBound + SlidingPaneLayout.f(layout);

            // Clamps into [start, start + f]; with start 0 and f 300, left 350 becomes 300 and
            // left −20 becomes 0.
            dest = Math.min(Math.max(left, startBound), endBound);
        }

        return dest;
    }

    @Override public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top cancels all vertical movement.
        return child.getTop();
    }

    @Override public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        // Any edge start captures the view from d(layout) with this pointer, whichever edge flags
        // were reported.
        SlidingPaneLayout.b(layout).captureChildView(SlidingPaneLayout.d(layout), pointerId);
    }

}
