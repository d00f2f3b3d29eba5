/*
 * Turns presses of the headset hook key into local broadcasts for the UI. On key down it first
 * passes the event to the PTT key handler unless PKA mode is set. Then, only while the UI state
 * machine is in state 2, it sends the headset-down broadcast. Key up sends the headset-up
 * broadcast under the same state check. Intents without a key event and all other key codes are
 * ignored.
 */
package com.bravera.ttalk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.bravera.ttalk.pttkeyhandler.PTTKeyAppEventHandler;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.UIEventStateMachine;

/**
 * Headset control key event receiver. Inform UI to perform necessary action.
 */
public class HeadsetControlEventReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = "in.fenmezo.demo.HeadsetControlEventReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			if (event == null)
			   return;
			if (event.getKeyCode() != KeyEvent.KEYCODE_HEADSETHOOK)
			   return;
			if (event.getAction()==KeyEvent.ACTION_DOWN) {
				// The PTT handler call does not depend on the UI state, so it runs even when the
				// down broadcast below is not sent.
				if(!POCMisc.getInstance().isPKAModeSet())
					PTTKeyAppEventHandler.getSingletonObj().knHandlePTTKeyEvent(context);
				// state 2: logged in
				if(UIEventStateMachine.getSingletonInstance().getState() == 2)
				{
					
					Intent PTTheadsetDown = new Intent();
					PTTheadsetDown.setAction("com.bravera.ttalk.action.headset_down_key_pressed");
					
					PocBroadcastManagerUtils.sendLocalBroadcast(context, PTTheadsetDown);
				}
				else
					Logger.d(LOG_TAG, "-----------UIEventStateMachine getState()--------------- "+UIEventStateMachine.getSingletonInstance().getState());

           

           

			} else if (event.getAction()==KeyEvent.ACTION_UP) {
				
            if (UIEventStateMachine.getSingletonInstance().getState() == 2) {

						Intent PTTheadsetUp = new Intent();
						PTTheadsetUp.setAction("com.bravera.ttalk.action.headset_up_key_pressed");
						PocBroadcastManagerUtils.sendLocalBroadcast(context, PTTheadsetUp); 
				}
				else
						Logger.d(LOG_TAG, "-----------UIEventStateMachine getState()--------------- "+UIEventStateMachine.getSingletonInstance().getState());
				
			}

		} catch (Exception e) {
			// Any exception is only logged, so a failure here never propagates out of onReceive.
			Logger.d(LOG_TAG, e);
		}
	}
}
