/*
 * Reacts to the system moving this user profile between foreground and background, on devices
 * where DeviceSpecificConfiguration allows profile switching. Each switch records the new
 * foreground state in POCMisc. Then, depending on the state number held by UIEventStateMachine, it
 * starts a worker thread with UserSwitchEventRunnable or UserSwitchEventAltRunnable. On return to
 * the foreground it may also ask UIController to show pending alerts. Both runnables receive this
 * receiver.
 */
package com.bravera.ttalk.receivers;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.UIEventStateMachine;

import unnamed.UserSwitchEventAltRunnable;
import unnamed.UserSwitchEventRunnable;

public class UserSwitchReceiver extends BroadcastReceiver {
	Context appContext;
	Handler handler = null;


	
	public UserSwitchReceiver(Context context) {
		appContext = context;
	}

	/**
	 * ACTION_USER_BACKGROUND and ACTION_USER_FOREGROUND exist from API 17, which the TargetApi
	 * annotation matches.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onReceive(Context context, Intent intent)
	{
		/*
		 * Checking for the AFW/Single profile to handle the receiver on
		 * background/foreground events.
		 */
		if (DeviceSpecificConfiguration.isUserProfileSwitchSupported())
		{
			Logger.d("UserSwitchReceiver", "------------------onReceive() Event-------------");
			boolean isUserProfileForeground = false;
			boolean isUserProfileBackground = false;
			String action = intent.getAction();
			isUserProfileBackground = action.equals(Intent.ACTION_USER_BACKGROUND);
			isUserProfileForeground = action.equals(Intent.ACTION_USER_FOREGROUND);

			Logger.d("UserSwitchReceiver", "------------------onReceive() Event---> User sent to foreground: " + isUserProfileForeground);
			Logger.d("UserSwitchReceiver", "------------------onReceive() Event---> User sent to background: " + isUserProfileBackground);

			
			if (isUserProfileBackground)
			{
                			POCMisc.getInstance().setIsProfileInForeGround(false);

                    			boolean isCallActive= (UIEventStateMachine.getSingletonInstance().getState() == 2);
                    			// The condition reduces to state != 5, since state 2 already
                    			// satisfies the second test. States 2 or 3 reset tone play and
                    			// start the switch thread; state 5 does neither. The work runs on
                    			// a new thread rather than the receiver's thread.
                    			if(( isCallActive) ||( UIEventStateMachine.getSingletonInstance().getState() != 5))
                    			{
				        APIAgent.resetTonePlay();
						Thread switchEvent = new Thread(new UserSwitchEventRunnable(this));
				        switchEvent.start();
                    			}
			}
			else if (isUserProfileForeground)
			{
		        POCMisc.getInstance().setIsProfileInForeGround(true);

		                boolean isCallActive= (UIEventStateMachine.getSingletonInstance().getState() == 2);
				// This reduces to state == 2, as 2 is never 5.
				if(( isCallActive) && ( UIEventStateMachine.getSingletonInstance().getState() != 5 ) )
				{
					Thread switchEventAlt = new Thread( new UserSwitchEventAltRunnable(this));
					switchEventAlt.start();
				}

		            // Same test as above, so pending alerts are shown exactly when the alt thread
		            // started, unless the state changes between the repeated reads.
		            if((UIEventStateMachine.getSingletonInstance().getState() == 2) && ( UIEventStateMachine.getSingletonInstance().getState() != 5 ) )
			{
				UIController.getSingletonObject().displayPendingAlerts(true);
			}
			}
		}

	}
}
