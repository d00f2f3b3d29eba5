package com.bravera.ttalk.util;

import android.os.Handler;

import unnamed.TimerHandler;
import unnamed.UiTimerTask;

public class UITimerWrapper
{
	/**
	 * Call back to be notified of the timer.
	 *
	 */
	public interface TimerListener
	{
		/**
		 * Called when time set by startTimer is expired.
		 * @param userDataMillis	@see startTimer.
		 */
		public void onScheduledTime(long userDataMillis);
	}

	private static UITimerWrapper instance = null;
	private TimerListener timerListener = null;
	private Handler handler = null;
	private long userDataMillis = 0L;
	private long serverTimeMillis = 0L;
	private Runnable timerRunnable = new UiTimerTask(this);
	private Handler timerHandler = new TimerHandler(this);
	
	private UITimerWrapper()
	{
	}

	public static synchronized UITimerWrapper getSingletonObject()
	{
		if(null == instance)
		{
			instance = new UITimerWrapper();
		}
		
		return instance;
	}

	public static Handler getHandler(UITimerWrapper w) { return w.handler; }
	public static void setHandler(UITimerWrapper w, Handler h) { w.handler = h; }
	public static Runnable getTimerRunnable(UITimerWrapper w) { return w.timerRunnable; }
	public static long getUserDataMillis(UITimerWrapper w) { return w.userDataMillis; }
	public static TimerListener getTimerListener(UITimerWrapper w) { return w.timerListener; }
	public static long getServerTimeMillis(UITimerWrapper w) { return w.serverTimeMillis; }

	/**
	 * Start a timer to call back the listener after specified time interval.
	 * @param listener	The timer listener to be notified.
	 * @param timeInSec	Time delay for notification.
	 */
	public void startTimer( TimerListener listener, long timeInSec )
	{
		// Pending timer work is cancelled before the interval is checked, so a rejected interval
		// still stops an earlier timer. The listener is left as it was.
		if( null != timerHandler )
		{
			timerHandler.removeMessages( 1 );
		}
		if( null != handler )
		{
			handler.removeCallbacks( timerRunnable );
		}
		
		// Intervals under 20 seconds are rejected.
		if( timeInSec < 20 )
		{
			Logger.d("com.bravera.ttalk.util.UITimerWrapper", "--------- Didn't started timer as interval was below 0-- :- " + timeInSec );
			return;
		}
		
		timerListener = listener;
		serverTimeMillis = timeInSec*1000;
		
		// Worked values: 300 s gives 180000 ms. Exactly 180 s takes this branch and gives 60000
		// ms. 120 s gives 120000 - 80000 = 40000 ms, and 60 s gives 40000 ms. The division is on
		// whole seconds, so 100 s gives 100000 - 66000 = 34000 ms.
		if ( timeInSec >= 180 )
		{
			//Quiet period longer then 180 make user data millis 120 seconds before server data 
			userDataMillis = (timeInSec*1000) - (80 + 40) * 1000;			
		}
		else if ( (timeInSec >= 90) && (timeInSec <= 180) )
		{
			// Schedule user data 2/3 of the interval before the server wake-up
			userDataMillis = (timeInSec*1000) - (((timeInSec*2)/3)*1000);
		}
		else if ( (timeInSec >= 20) && (timeInSec <= 89) )
		{			
			// Schedule user data 1/3 of the interval before the server wake-up
			userDataMillis = (timeInSec*1000) - (((timeInSec*1)/3)*1000);
		}
		
		Logger.d("com.bravera.ttalk.util.UITimerWrapper", "--------- mUserData :- " + userDataMillis + " --mTimeInMilliSecsFromServer-- " + serverTimeMillis );
		
		if( null != timerHandler )
		{
			boolean timerStarted = timerHandler.sendEmptyMessage(1);
			Logger.d("com.bravera.ttalk.util.UITimerWrapper", "--------- About to start timer-- :- " + timerStarted );
		}
	}

	/**
	 * Takes milliseconds, unlike startTimer. The current listener and serverTimeMillis are kept.
	 */
	public void reStartTimer( long aTimerInterval )
	{
		userDataMillis = aTimerInterval;
		if( null != timerHandler )
		{
			timerHandler.sendEmptyMessage(1);
		}
	}
	
	public void stopTimer()
	{
		// The listener is cleared before the queued work is removed.
		timerListener = null;
		
		if( null != timerHandler )
		{
			timerHandler.removeMessages( 1 );
		}
		if( null != handler )
		{
			handler.removeCallbacks( timerRunnable );
		}
		
		Logger.d("com.bravera.ttalk.util.UITimerWrapper", "--------- exiting stop timerr-- :- " );
	}
}
