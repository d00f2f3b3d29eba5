/*
 * Sends a success acknowledgement for a newly set-up call from its own thread after a delay. It
 * first records two traversal entries on the engine-manager interface. It then sleeps for the
 * server's mDelay milliseconds. Finally it sends a group-call or private-call ack depending on the
 * call type. Other call types send nothing.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumTraversal;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.telralor.bluetooth.EnumMosAckStatusCode;
import com.telralor.bluetooth.EnumMosEventAck;
import com.telralor.bluetooth.MOSBluetoothServer;
import com.telralor.bluetooth.MOSEventsResponseHandler;
import com.bravera.ttalk.util.Logger;

public final class MosAckSenderThread extends Thread {

	public MosAckSenderThread(MOSEventsResponseHandler mOSEventsResponseHandler,
			EnumCallType enumcalltype, MOSBluetoothServer mosbluetoothserver) {
	
		handler = mOSEventsResponseHandler;
		callType = enumcalltype;
		server = mosbluetoothserver;
	}

	public final void run() {	
		IPocEngineManager poc 
    =(IPocEngineManager )AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
		 
    // The factory lookup can return null. Traversal recording is then skipped, but the delay and
    // ack still happen.
    if(poc != null)
        {
				poc.recordActivityTraversal(EnumTraversal.ENUM_CALLABLE_SCREEN_TRAVERSAL);
				poc.recordActivityTraversal(EnumTraversal.ENUM_TAB_TRAVERSAL);
	    }	
		Logger.d(
				"com.telralor.bluetooth.MOSEventsResponseHandler",
				(new StringBuilder())
						.append("Adding PW delay of")
						.append(MOSBluetoothServer.mDelay)
						.append(" msec before sending Source Acknowledgement ")
						.toString());

		try {
			// mDelay is read when the thread runs, not when it is built. If the sleep is
			// interrupted, the trace is printed and the ack goes out at once.
			Thread.sleep(MOSBluetoothServer.mDelay);
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
		// Only these two call types get an ack, and both use MOS_EVENT_SUCCESS.
		if (callType == EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL) {
			server
					.onSendMosAck(
							EnumMosEventAck.GROUP_CALL_ACK,
							EnumMosAckStatusCode.MOS_EVENT_SUCCESS);
		} else if (callType == EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) {
			server
					.onSendMosAck(
							EnumMosEventAck.PRIVATE_CALL_ACK,
							EnumMosAckStatusCode.MOS_EVENT_SUCCESS);
		}
	}

	final MOSEventsResponseHandler handler;
	final EnumCallType callType;
	final MOSBluetoothServer server;
}
