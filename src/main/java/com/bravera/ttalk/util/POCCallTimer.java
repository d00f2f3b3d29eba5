package com.bravera.ttalk.util;

import android.os.Handler;
import android.os.Looper;

import java.text.DecimalFormat;

import unnamed.CallTimerTick;

/**
 * Call duration timer. Once a second CallTimerTick hands the listener the elapsed time as
 * "mm:ss", or "hh:mm:ss" once an hour has passed, and counts one second on.
 */
public class POCCallTimer
{
	/**
	 * Call back to be notified of the elapsed call time.
	 */
	public interface TimerListener
	{
		public void onScheduledTime(String displayTime);
	}

	private int hours = 0;
	private int minutes = 0;
	private int seconds = 0;
	private final DecimalFormat formatter = new DecimalFormat("00");
	private final TimerListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tickRunnable = new CallTimerTick(this);

	public POCCallTimer(TimerListener listener)
	{
		this.listener = listener;
	}

	public static int getHours(POCCallTimer timer)
	{
		return timer.hours;
	}

	public static int getMinutes(POCCallTimer timer)
	{
		return timer.minutes;
	}

	public static int getSeconds(POCCallTimer timer)
	{
		return timer.seconds;
	}

	public static DecimalFormat getFormatter(POCCallTimer timer)
	{
		return timer.formatter;
	}

	public static TimerListener getListener(POCCallTimer timer)
	{
		return timer.listener;
	}

	public static Handler getHandler(POCCallTimer timer)
	{
		return timer.handler;
	}

	public static Runnable getTickRunnable(POCCallTimer timer)
	{
		return timer.tickRunnable;
	}

	public static void incrementSeconds(POCCallTimer timer)
	{
		timer.seconds++;
	}

	public static void incrementMinutes(POCCallTimer timer)
	{
		timer.minutes++;
	}

	public static void incrementHours(POCCallTimer timer)
	{
		timer.hours++;
	}

	public static void resetSeconds(POCCallTimer timer)
	{
		timer.seconds = 0;
	}

	public static void resetMinutes(POCCallTimer timer)
	{
		timer.minutes = 0;
	}
}
