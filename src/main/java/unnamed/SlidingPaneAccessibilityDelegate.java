/*
 * Builds the accessibility data for a SlidingPaneLayout. Default node data is produced on a copy
 * and copied into the real node field by field, then source, parent and children are set so that
 * only children that are VISIBLE and not flagged by layout.d are exposed. Events from flagged
 * children are dropped, and nodes and events carry SlidingPaneLayout's class name.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public final class SlidingPaneAccessibilityDelegate extends AccessibilityDelegateCompat {

    final SlidingPaneLayout layout;

    private final Rect tempRect = new Rect();

    public SlidingPaneAccessibilityDelegate(SlidingPaneLayout layout) {
        this.layout = layout;
    }

    @Override public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // super fills a copy made with obtain(info), so any children or parent it adds never reach
        // info; only the fields copied below are taken over.
        final AccessibilityNodeInfoCompat superNode = AccessibilityNodeInfoCompat.obtain(info);

        super.onInitializeAccessibilityNodeInfo(host, superNode);

        // One Rect field serves both bounds; each is read into it and written to info before the
        // next read overwrites it.
        final Rect rect = tempRect;

        superNode.getBoundsInParent(rect);
        info.setBoundsInParent(rect);

        superNode.getBoundsInScreen(rect);
        info.setBoundsInScreen(rect);

        info.setVisibleToUser(superNode.isVisibleToUser());
        info.setPackageName(superNode.getPackageName());
        info.setClassName(superNode.getClassName());
        info.setContentDescription(superNode.getContentDescription());
        info.setEnabled(superNode.isEnabled());
        info.setClickable(superNode.isClickable());
        info.setFocusable(superNode.isFocusable());
        info.setFocused(superNode.isFocused());
        info.setAccessibilityFocused(superNode.isAccessibilityFocused());
        info.setSelected(superNode.isSelected());
        info.setLongClickable(superNode.isLongClickable());
        info.addAction(superNode.getActions());
        info.setMovementGranularities(superNode.getMovementGranularities());

        // The copy is recycled once every field has been read and must not be touched afterwards.
        superNode.recycle();

        // Set after the copy, so this class name replaces the one just copied.
        info.setClassName(SlidingPaneLayout.class.getName());
        info.setSource(host);

        final ViewParent parent = ViewCompat.getParentForAccessibility(host);

        // A parent that is not a View is skipped, leaving info with no parent.
        if (parent instanceof View) {
            info.setParent((View) parent);
        }

        final int childCount = layout.getChildCount();

        // Children are added in layout index order; each one not flagged by layout.d and VISIBLE
        // is first marked important for accessibility, while INVISIBLE or GONE children are left
        // out.
        for (int i = 0; i < childCount; i++) {
            final View child = layout.getChildAt(i);

            if (!isViewCovered(child) && (child.getVisibility() == View.VISIBLE)) {
                ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
                info.addChild(child);
            }
        }
    }

    @Override public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);

        event.setClassName(SlidingPaneLayout.class.getName());
    }

    @Override public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Returning false swallows events from children flagged by layout.d; all others take the
        // default path.
        return !isViewCovered(child) ? super.onRequestSendAccessibilityEvent(host, child, event) : false;
    }

    private boolean isViewCovered(View view) {
        return layout.d(view);
    }

}
