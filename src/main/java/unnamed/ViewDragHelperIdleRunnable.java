/*
 * Runnable that calls a(STATE_IDLE) on the stored ViewDragHelper when run, on whatever thread or
 * queue runs it.
 */
package unnamed;

import android.support.v4.widget.ViewDragHelper;

public final class ViewDragHelperIdleRunnable implements Runnable {

    final ViewDragHelper helper;

    public ViewDragHelperIdleRunnable(ViewDragHelper helper) {
        this.helper = helper;
    }

    @Override public final void run() {
        helper.a(ViewDragHelper.STATE_IDLE);
    }

}
