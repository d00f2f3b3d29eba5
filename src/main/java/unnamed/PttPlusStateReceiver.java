/*
 * Answers a PTT-plus state query broadcast by sending back a state broadcast with one boolean
 * extra. The extra is true only when the UI event state machine is in state 2 or 5, the current
 * network type is 13, and the engine reports a 3G bearer.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.UIEventStateMachine;

/**
 * 
 * To listen to Broadcast for PTT+ state.
 * 
 */
public final class PttPlusStateReceiver extends BroadcastReceiver {
    final StartupActivity activity;

    public PttPlusStateReceiver(StartupActivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		
		final String action = intent.getAction();
		
		Logger.d(StartupActivity.class.getName(),"action =  "+action);
			
		if (action.equals("com.fenmezo.vzw.GET_PTT_PLUS_STATE"))
		{
			int state = UIEventStateMachine.getSingletonInstance().getState();
			
			// Without an engine interface the bearer stays null, so the reply is false.
			IPocEngineManager m_ICdeManager = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			
			EnumBearerType enumBearerType = null;
			if(m_ICdeManager != null)
			{
				enumBearerType = m_ICdeManager.getBearerType();
			}
			Logger.d(StartupActivity.class.getName(),"------bearerType is -----"+enumBearerType);
			
			// A reply goes out through the activity's sendBroadcast for every matching query,
			// whatever the result.
			Intent stateintent = new Intent("com.fenmezo.vzw.ptt_plus_state");
			// network type 13 is LTE
			if((state == 2 || state == 5) && DroidApiManager.getInstance().getCurrentNetworkType() == 13 && enumBearerType == EnumBearerType.ENUM_NETWORK_BEARER_3G)
			{
				// Example: state 5 on network type 13 with a 3G bearer gives true. The same state
				// with any other bearer, or any state other than 2 or 5, gives false.
				stateintent.putExtra("com.fenmezo.vzw.ptt_state", true);
			}
			else
			{
				stateintent.putExtra("com.fenmezo.vzw.ptt_state", false);
			}
			activity.sendBroadcast(stateintent);
			Logger.d(StartupActivity.class.getName(),"sendBroadcasted");
		}
	}
}
