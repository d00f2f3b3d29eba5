package com.bravera.ttalk.util;

/**
 * Call back to be notified of the timer.
 *
 */
public interface UITimerWrapper$TimerListener
{
	/**
	 * Called when time set by startTimer is expired.
	 * @param userDataMillis	@see startTimer.
	 */
	public void onScheduledTime(long userDataMillis);
}
