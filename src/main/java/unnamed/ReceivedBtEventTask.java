/*
 * Runnable that forwards one Bluetooth event's id, payload and param unchanged to
 * JNIBridge.receivedBtEvent, so the native call happens on whichever thread runs it.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.kap.accessory.KapAccessoryApiManager;

public final class ReceivedBtEventTask implements Runnable{
    public ReceivedBtEventTask(KapAccessoryApiManager manager, int eventId, String payload, int param)
    	    {
    	        this.manager=manager;
    	        this.eventId=eventId; this.payload=payload; this.param=param;
    	    }
            final KapAccessoryApiManager manager;
            final int eventId;    final int param;  final String payload;
            @Override public final void run()
            {  JNIBridge.receivedBtEvent(eventId, payload, param);  }
}
