/*
 * Passes the wrapper's server time to its timer listener when one is set; with no listener the run
 * does nothing.
 */
package unnamed;

import com.bravera.ttalk.util.UITimerWrapper;

public final class UiTimerTask implements Runnable {

    final UITimerWrapper wrapper;

    public UiTimerTask(UITimerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        if (UITimerWrapper.getTimerListener(this.wrapper) != null) {
            UITimerWrapper.getTimerListener(this.wrapper).onScheduledTime(UITimerWrapper.getServerTimeMillis(this.wrapper));
        }
    }
}
