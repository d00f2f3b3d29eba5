/*
 * Repeats an alert tone through a chain of alarms that deliver broadcasts to this receiver. Each
 * broadcast holds a partial wake lock, may play tone 1, and then either cancels the alarm or
 * schedules the next broadcast 20 seconds later. This happens only while the network is up and the
 * state machine reports 2. Mode 0 stops after one receipt, mode 1 stops when the counter reaches
 * 31, and any other mode keeps rescheduling. In any other network or state case the alarm is
 * cancelled and the tone still plays once.
 */
package com.bravera.ttalk.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.UIEventStateMachine;

public class AlertRepeateReceiver extends BroadcastReceiver {
	
	/**
	 * Static so the count carries across separate broadcasts. Only the online stop paths reset it;
	 * the offline path leaves it raised.
	 */
	public static int mRepeatCounter = 0;
	private AlarmManager alarmManager = null;
    private PendingIntent pendingIntent = null;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		PowerManager.WakeLock wakeLock = null;
		try {
			PowerManager pm = (PowerManager)context
					.getSystemService(Context.POWER_SERVICE);
			// A partial wake lock keeps the CPU running while the tone is decided and the next
			// alarm is set. Every path, the catch included, releases it.
			wakeLock = pm.newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK,
					"com.bravera.ttalk.receivers.AlertRepeateReceiver");
			if (null != wakeLock)
				wakeLock.acquire();

			final int alertRepeatAlarmMode = GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode();
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// Built from the received intent with request code 0; cancel removes any alarm whose
			// PendingIntent matches it.
			pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
			
			if (DroidApiManager.getInstance().isNetworkUp() 
					&& UIEventStateMachine.getSingletonInstance().getState() == 2){
				
				mRepeatCounter++;
				
				// With profile switching supported, the user profile must also be in front. In
				// both cases the device must not be on a call and POCMisc must report no active
				// call. The counter rises even when the tone is skipped.
				if(DeviceSpecificConfiguration.isUserProfileSwitchSupported() && POCMisc.getInstance().isProfileInForeGround() && !DroidApiManager.getInstance().isDeviceOnCall() && !POCMisc.getInstance().getActiveCall()){
							DroidApiManager.getInstance().playTone(1);
							Logger.d(getClass().getName(), "-------------Tone played >> mRepeatCounter:" + mRepeatCounter+" ------------");
				}
				else if(!DeviceSpecificConfiguration.isUserProfileSwitchSupported() && !DroidApiManager.getInstance().isDeviceOnCall() && !POCMisc.getInstance().getActiveCall()){
							DroidApiManager.getInstance().playTone(1);
							Logger.d(getClass().getName(), "-------------Tone played >> mRepeatCounter:" + mRepeatCounter+" ------------");
				}
				else {
							Logger.d(getClass().getName(), "----------OnReceive: tone not played >> mRepeatCounter:" + mRepeatCounter + "----------");
				}
				
				if (alertRepeatAlarmMode == 0){
					
					alarmManager.cancel(pendingIntent);
					Logger.d(getClass().getName(), "-------------MODE_ONCE: Cancel repeat alert ------------");
					mRepeatCounter = 0;
					
					if (null != wakeLock)
						wakeLock.release();
					
				}else {

					// In mode 1 the first receipt makes the counter 1. Receipts 1 to 30 reschedule
					// and the 31st cancels, so about 30 × 20 s = 600 s separate the first and last
					// receipts when each alarm fires on time.
					if (alertRepeatAlarmMode == 1
							&& mRepeatCounter >= 31){
						
						alarmManager.cancel(pendingIntent);
						Logger.d(getClass().getName(), "-------------MODE_REPEAT: Cancel repeat alert  mRepeatCounter:" + mRepeatCounter+"------------");
						mRepeatCounter = 0;
						
						if (null != wakeLock)
							wakeLock.release();

					}else
					{
						if (Build.VERSION.SDK_INT >= 19) {
							Logger.d(getClass().getName(), "-------------KITKAT or higher: reSheduleAlarm()  ------------");
							try{
								Logger.d(getClass().getName(), "-------------reSheduleAlarm() KITKAT or higher start  ------------");
								// A fresh explicit intent to this receiver carries the next alarm.
								// These locals shadow the fields, which still hold the
								// PendingIntent built from the received intent.
								Intent alertRepeateReceiverIntent = new Intent(context, AlertRepeateReceiver.class);
								AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
								PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alertRepeateReceiverIntent, 0);
								// From API 23, setExactAndAllowWhileIdle lets the alarm fire while
								// the device idles; API 19 to 22 use setExact. Below API 19 no new
								// alarm is set here.
								if(Build.VERSION.SDK_INT >= 23){
									Logger.d(getClass().getName(), "-------------reSheduleAlarm() calling with setExactAndAllowWhileIdle  ------------");
									alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+20000, pendingIntent);
								}else{
									alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+20000, pendingIntent);
								}
							}catch (Exception ex) {
								Logger.e(getClass().getName(), "reSheduleAlarm() Error!", ex);
							}
						}
							
						if (null != wakeLock)
							wakeLock.release();
					}
				}
					
			}else {
				// The chain is cancelled here, yet the counter still rises and the tone plays
				// without the call checks applied above.
				alarmManager.cancel(pendingIntent);

				if (null != wakeLock)
					wakeLock.release();
				
				mRepeatCounter++;
				DroidApiManager.getInstance().playTone(1);
				Logger.d(getClass().getName(), "-------------Cancel repeat alert: n/w down or Device is in airplane mode or not logged in ;Count :" + mRepeatCounter+"------------");
			}
			
		} catch (Exception ex) {
			Logger.e(getClass().getName(), "Error!", ex);
			if (null != wakeLock && wakeLock.isHeld())
				wakeLock.release();
		}
	}
	
}
