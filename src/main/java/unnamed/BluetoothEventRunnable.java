/*
 * Reacts to a Bluetooth change by sending the accessory manager a pair of events, code 2 with
 * value 0 and then, half a second later, value 1, but only while the UI state machine reports
 * state 2. The connected flag picks the check that gates the pair: for a connection the adapter
 * must be on, and otherwise the headset must still read as connected. The 500 ms pause blocks
 * whichever thread runs this.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

import com.fenmezo.kap.accessory.KapAccessoryApiManager;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.UIEventStateMachine;

public final class BluetoothEventRunnable implements Runnable {
	final boolean connected;
	final AppEngOptionMgr manager;
	
	public BluetoothEventRunnable(AppEngOptionMgr mgr,boolean connect) {
		super();
		this.manager = mgr;
		this.connected = connect;
	}

	@Override
	public final void run() {
		// Any state other than 2 makes the whole run a no-op.
		int currentState = UIEventStateMachine.getSingletonInstance()
				.getState();

		if (currentState == 2) {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();
			// getDefaultAdapter returns null on a device without Bluetooth; then only a log line
			// is written and no event is sent.
			if (bluetoothAdapter == null) {
				Logger.d(
						"com.bravera.ttalk.util.AppEngOptionMgr",
						"----- onReceiveBtEvent() >> Bluetooth adapter instance in NULL ----");
			} else {
				if (connected){
					
						if( bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON )
						{	
							KapAccessoryApiManager
								.getInstance()
								.onReceiveKapEvent(2,"",0);
						
							// The pause puts a gap between the value 0 and value 1 events; an
							// interrupt only prints the trace, and the second event is still sent.
							try{Thread.sleep(500L);}catch(InterruptedException ex){ex.printStackTrace();}
	
							KapAccessoryApiManager
								.getInstance()
								.onReceiveKapEvent(2,"",1);
						}
				} 
						
				else{
					// For a disconnect report the pair is sent only if the headset state still
					// reads connected.
					if(DroidApiManager.getInstance().getBluetoothHeadsetState() == EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
					{
						KapAccessoryApiManager
						.getInstance()
						.onReceiveKapEvent(2,"",0);
					
						try{Thread.sleep(500L);}catch(InterruptedException ex){ex.printStackTrace();}

						KapAccessoryApiManager
							.getInstance()
							.onReceiveKapEvent(2,"",1);
					}
				
				}

			}
		}
	}

}
