/*
 * When run, hands the stored text to the native bridge as event 12 with an empty second string, on
 * whatever thread executes it.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.APIAgent;

public final class ReceivedEventStringRunnable implements Runnable {
    final APIAgent agent;
    final String text;

    public ReceivedEventStringRunnable(final APIAgent agent, final String text) {
        this.agent = agent;
        this.text = text;
    }

    @Override
    public final void run() {
        JNIBridge.receivedEventString(12, text, "");
    }
}
