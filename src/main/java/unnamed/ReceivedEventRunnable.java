/*
 * Forwards one event id and its long payload, both captured at construction, to the native bridge
 * when run. Log lines before and after bracket the call.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.util.Logger;

final class ReceivedEventRunnable implements Runnable {
	ReceivedEventRunnable(DroidEventDispatcher droiddispatcher, long l, int i) {
        this.dispatcher = droiddispatcher;
        this.eventData = l;
        this.eventId = i;
    }

    public final void run() {
        Logger.d("com.fenmezo.platform.DroidApiManager", (new StringBuilder()).append("------- Entering onReceiveEvent default case ---------").append(this.eventData).toString());
        // The bridge takes the id first and the data second, the reverse of the constructor's
        // order.
        JNIBridge.receivedEvent(this.eventId, this.eventData);
        Logger.d("com.fenmezo.platform.DroidApiManager", (new StringBuilder()).append("------- Exiting onReceiveEvent default case ---------").append(this.eventData).toString());
    }

    final DroidEventDispatcher dispatcher;
    final long eventData;
    final int eventId;
}
