/*
 * Runs the app's long-lived background service: it goes to the foreground when created, may
 * relaunch StartupActivity after a restart, and tears the app down when its task is removed or it
 * is destroyed. onCreate decides on the relaunch by reading the UIEventStateMachine launch
 * request, the MANUAL_LOGOUT preference and, from API 23, the permission and battery checks below.
 * On API 18 and up, startServiceforAPI18 builds the ongoing notification that keeps the service in
 * the foreground. onTaskRemoved logs out and calls stopAppService, and onDestroy unregisters
 * receivers and then kills the whole process.
 */
package com.fenmezo;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.fenmezo.api.EnumPresence;
import com.fenmezo.audio.PlayToneManager;
import com.fenmezo.bootup.ServiceObserverforAPI18;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.HeadsetControlEventReceiver;
import com.bravera.ttalk.R;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.AppNotificationMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.UIEventStateMachine;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogoutTask;
import unnamed.ServiceStartObserver;

public class PTTApplicationService extends Service  {

	public PTTApplicationService() {
		super();
	}

	/**
	 * Handed out by onBind so clients in the same process can call getService and use this service
	 * instance directly.
	 */
	public static class LocalBinder extends Binder
	{
		final PTTApplicationService service;

		public LocalBinder(PTTApplicationService service){
			this.service= service;
		}
		public PTTApplicationService getService()
		{
			return service;
		}
	}

	/**
	 * One binder per service, built when the fields are initialized, so onBind returns the same
	 * object each time.
	 */
	private final IBinder binder = new LocalBinder(this);
	private Context context = null;
	private AudioManager audioManager = null;
	/**
	 * Registered with UIController in onCreate on API 18 and up, and unregistered in onDestroy and
	 * stopAppService.
	 */
	private final ServiceObserverforAPI18 serviceObserver=new ServiceStartObserver(this);

	/**
	 * Caches the application context on first use; onCreate calls this before
	 * startServiceforAPI18, which reads the field directly and skips the notification while it is
	 * null.
	 */
	public Context getContext()
	{
		if(context==null)
			context = getApplicationContext();
		return context;
	}
	
	public IBinder getBinder() {
		return binder;
	}
	
	public void onLowMemory() 
	{
		super.onLowMemory();		
		Logger.d("PTTApplicationService","--------- PTTApplicationService: onLowMemory() --------");		
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.d("PTTApplicationService","--------------- onStartCommandReceived start id " + startId + ": " + intent);
		// START_STICKY_COMPATIBILITY asks the system to restart the service after it is killed,
		// without guaranteeing a new onStartCommand call; the intent and flags are only logged.
		return START_STICKY_COMPATIBILITY;
	}

	public void onCreate(){
		try
		{
			Logger.d("PTTApplicationService","--------- PTTApplicationService: onCreate() --------");		
			super.onCreate();
			
			getContext();
			Logger.d("PTTApplicationService", "------ Before startForeground ------");

			// On API 18 and up the foreground notification comes from startServiceforAPI18, which
			// only calls startForeground when the client is activated; below 18 an empty
			// Notification with id 1 is used.
			if (Build.VERSION.SDK_INT >= 18) {
				//4.3 and above
				UIController.getSingletonObject().registerServiceObserverfor18(serviceObserver);
				startServiceforAPI18();
			}
			else
			startForeground(1, new Notification());
			Logger.d("PTTApplicationService", "------ After startForeground ------");

			Logger.d("PTTApplicationService","---------Started by user or Restarted by System after crash ,Decide on the prior logs--------");					
			// The relaunch below runs only when no launch request is pending; the two branches
			// differ only in the API 23 guard.
			if(UIEventStateMachine.getSingletonInstance().getLaunchRequest() == false)
			{
				if(Build.VERSION.SDK_INT >= 23)
				{
					// From API 23 the activity is relaunched only when all four permissions are
					// granted and the app is exempt from battery optimization; otherwise nothing
					// is started here.
					boolean shouldStartStartupActivity = isBlockingPermissionEnabled() && isIgnoringBatteryOptimization();
					if(shouldStartStartupActivity)
					{
						SharedPreferences settings=getSharedPreferences("MANUAL_LOGOUT", 0);
						// A true MANUAL_LOGOUT flag blocks the relaunch; a missing key reads as
						// false.
						boolean ismanualLogedout=settings.getBoolean("MANUAL_LOGOUT", false);
						Logger.d("PTTApplicationService","---------ismanualLogedout---------"+ismanualLogedout);

						if(!ismanualLogedout)
						{
							POCMisc.getInstance().set_appStartFromBootup(true);
							Intent intent = new Intent(this,StartupActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.setAction(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_LAUNCHER);
							// This second setFlags replaces the first, so the flags in effect are
							// NEW_TASK and RESET_TASK_IF_NEEDED, the same pair the notification
							// intent uses.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
							getApplicationContext().startActivity(intent);
							Logger.d("PTTApplicationService","---------Called StartupActivity ---------");
						}
					}
				}
				else
				{
					SharedPreferences settings=getSharedPreferences("MANUAL_LOGOUT", 0);
					boolean ismanualLogedout=settings.getBoolean("MANUAL_LOGOUT", false);
					Logger.d("PTTApplicationService","---------ismanualLogedout---------"+ismanualLogedout);

					if(!ismanualLogedout)
					{
						POCMisc.getInstance().set_appStartFromBootup(true);
						Intent intent = new Intent(this,StartupActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setAction(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						getApplicationContext().startActivity(intent);
						Logger.d("PTTApplicationService","---------Called StartupActivity ---------");
					}
				}
			}
			// Routes media button presses to HeadsetControlEventReceiver. Any exception in
			// onCreate is printed and swallowed, so a failure earlier skips this registration
			// while the service keeps running.
			audioManager =(AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
			ComponentName rec = new ComponentName(getPackageName(), HeadsetControlEventReceiver.class.getName());
			audioManager.registerMediaButtonEventReceiver(rec);
		}catch(Exception e){e.printStackTrace();}


	}

	/**
	 * Returns true only when SEND_SMS, RECORD_AUDIO, ACCESS_FINE_LOCATION and CALL_PHONE are all
	 * granted, by collecting the missing ones and checking that the list is empty. If a check
	 * throws, the initial true is returned. checkSelfPermission needs API 23, which matches the
	 * guard in onCreate.
	 */
	public boolean isBlockingPermissionEnabled()
	{
		boolean status = true;
		try {
			List<String> permissionsNeeded = new ArrayList<String>();

			if(checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED)
				permissionsNeeded.add(Manifest.permission.SEND_SMS);

			if(checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
				permissionsNeeded.add(Manifest.permission.RECORD_AUDIO);

			if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);

			if(checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
				permissionsNeeded.add(Manifest.permission.CALL_PHONE);

			String [] permissionArray = new String[permissionsNeeded.size()];
			permissionArray = permissionsNeeded.toArray(permissionArray);
			if (permissionArray.length == 0) {
				status = true;
			} else{
				status = false;
			}
		} catch (Exception e) {
			Logger.d("PTTApplicationService",e.getMessage());
		}
		return  status;
	}

	/**
	 * Returns false when no PowerManager is available; isIgnoringBatteryOptimizations also needs
	 * API 23, matching the guard in onCreate.
	 */
	public boolean isIgnoringBatteryOptimization() {
		boolean status = false;
		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		if (powerManager != null) {
			status = powerManager.isIgnoringBatteryOptimizations(getPackageName());
			Logger.d("PTTApplicationService", "-------isIgnoringBatteryOptimizations ? --------"+status+getPackageName());
		}
		return status;
	}
	
	
	
	public void startServiceforAPI18()
	{
		// Without a pending launch request, GlobalSettingsAgent gets the app context before
		// isClientActivated is read.
		if (UIEventStateMachine.getSingletonInstance().getLaunchRequest() == false)
			GlobalSettingsAgent.getSingletonObject().setAppContext(getApplicationContext());

		boolean bClientActivated = GlobalSettingsAgent.getSingletonObject().isClientActivated();
		
		try{
			// With the client not activated or the context field still null, no notification is
			// built and startForeground is not called from here.
			if (bClientActivated == true && context != null)
			{
				NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
				// Clears notifications 34 and 38 before posting; 34 is then reused as the
				// foreground id, so the ongoing notification replaces any earlier one with that
				// id.
				notificationManager.cancel(34);
				notificationManager.cancel(38);

				String notifyMsg, statusBarMsg;
				if(Build.VERSION.SDK_INT >= 23){
					boolean flag = false;
					PowerManager powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
					if (powerManager != null)
						flag = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
					boolean status = false;
					// The permission half comes from StartupActivity, not from this service's own
					// check; with no activity yet, status stays false and the attention text is
					// shown even when the battery exemption is granted.
					StartupActivity startupActivity = (StartupActivity)DroidApiManager.getInstance().getApplicationActivity();
					if(startupActivity != null)
						status =startupActivity.isBlockingPermissionEnabled();
					if (flag == true && status == true) {
						notifyMsg = context.getString(R.string.ttalk_activated);
						statusBarMsg = context.getString(R.string.ttalk_activated);
					}else{
						notifyMsg = "Attention needed. Touch to show application.";
						statusBarMsg =  "Attention needed. Touch to show application.";
					}
				}else{
					notifyMsg = context.getString(R.string.ttalk_activated);

					statusBarMsg = context.getString(R.string.ttalk_activated);
				}

				Intent notificationIntent = new Intent(context, StartupActivity.class);

				notificationIntent.setAction(Intent.ACTION_MAIN);
				notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);


				// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
				// updates it with this intent's extras.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				long timeStamp = System.currentTimeMillis();

				String appName = context.getString(R.string.app_name);
				NotificationCompat.Builder builder= new NotificationCompat.Builder(context);
				builder.setSmallIcon(R.drawable.status_presence_online);
				builder.setTicker(statusBarMsg);
				builder.setContentText(notifyMsg);
				builder.setContentTitle(appName);

				if(Build.VERSION.SDK_INT >= 21)
				{
					builder.setVisibility(1); //PUBLIC
				}

				builder.setWhen(timeStamp);
				builder.setDefaults(Notification.DEFAULT_LIGHTS);
				builder.setContentIntent(pendingIntent);
				// Ongoing, so the user cannot swipe it away while it holds the service in the
				// foreground.
				builder.setOngoing(true);

				startForeground(34, builder.build());
			}
		}
		catch(Exception e){e.printStackTrace();}
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		Logger.d("PTTApplicationService","-------- PTTApplicationService onBind() --------------");
		return binder;
	}

	public void onTaskRemoved(Intent rootIntent) 
	{
		super.onTaskRemoved(rootIntent);

		if (POCMisc.getInstance().getAppInit()) {
			// A LogoutTask starts only after app init has completed; the 200 ms sleep pauses this
			// thread after it starts, before the stop steps below run. An interrupt only prints
			// the trace.
			new LogoutTask(this, (byte) 0).execute(new Void[] {});
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		// 2 = logged in
		if(UIEventStateMachine.getSingletonInstance().getState()  == 2)
		{
			// Both branches stop the app and this service; only the logged-in one also clears
			// notifications, and either way the offline presence notification is shown afterwards.
			Logger.d("PTTApplicationService", "--------------- onTaskRemoved STATE_LOGGED_IN calling logout ------------");
			stopAppService();
			stopSelf();
			AppNotificationMgr.clearAllNotifications(getApplicationContext());
		}
		else
		{
			Logger.d("PTTApplicationService", "--------------- onTaskRemoved !STATE_NOT_LOGGED_IN going to kill the app ------------");
			stopAppService();
			stopSelf();
		}		

		AppNotificationMgr.showPresenceNotificationForAPI18(getApplicationContext(), EnumPresence.ENUM_PRESENCE_OFFLINE, true);
	}

	public void onDestroy() 
	{
		try
		{
			// The API 18 observer and the receivers are unregistered and the launch request is
			// reset; an exception is logged and the rest of this block is skipped.
			super.onDestroy();
			Logger.d("PTTApplicationService","--------------- PTTApplicationService onDestroy ------------");
			//on API 18
			if(Build.VERSION.SDK_INT >= 18) {
				Logger.d("PTTApplicationService", "--------------- PTTApplicationService onDestroy 4.3 so calling fake notification icon------------");
				UIController.getSingletonObject().unregisteServiceObserverforApi18();
			}


			DroidApiManager.getInstance().unregisterFromBroadcasts();
			UIController.getSingletonObject().unregisterPersonalAlertReceiver();
			UIEventStateMachine.getSingletonInstance().setLaunchRequest(false);
		}
		catch(Exception e)
		{
			Logger.e("PTTApplicationService", "Error in Service onDestroy()", e);
		}

		Logger.d("PTTApplicationService", "---------------Normal exit PTTApplicationService onDestroy ------------");
		Logger.d("PTTApplicationService","---------------Exiting PTTApplicationService onDestroy ------------");
		// Runs even when the cleanup above fails, because the catch comes before it; the process
		// ends here, and with it every other component running in it.
		android.os.Process.killProcess(android.os.Process.myPid());		
	}

    /**
     * Stops location listening, the location update timer and the force-data alarm, and frees tone
     * resources before the API 18 notification work. DroidApiManager is given this app context
     * first when it has none. Any exception is logged and stops the remaining steps.
     */
    private void stopAppService()
    {
        try
        {
            Logger.d("PTTApplicationService", "----Enter onStopService() ----");

            if(DroidApiManager.getInstance().getApplicationContext() == null)
            {
            	DroidApiManager.getInstance().setApplicationContext(getApplicationContext());
            }	            	

            DroidApiManager.getInstance().stopLocationListening();  
    		DroidApiManager.getInstance().stopLocationUpdateTimer(); 
    		DroidApiManager.getInstance().cancelForceDataAlarm();
            
    		// Only a restriction value of exactly 1, with both PocApplication checks true, sets
    		// DRX to 0 and removes routes.
    		if (GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) 
    		{
    			PocApplication pocApplication = (PocApplication) getApplicationContext();
    			if (pocApplication.isVerizonLibraryExist() && pocApplication.isVerizonPackage()) {
    				pocApplication.changeDRX(0);
    				pocApplication.removeRoutes() ;
    			}
    		}

        	PlayToneManager.getInstance().releaseSoundResources();
        	
			if(Build.VERSION.SDK_INT >= 18) {
				Logger.d("PTTApplicationService", "--------------- killAppService 4.3 so calling fake notification icon------------");

				// With the client activated, all notifications are cleared and the offline
				// presence one is posted in their place.
				if (GlobalSettingsAgent.getSingletonObject().isClientActivated() == true)
				{
					AppNotificationMgr.clearAllNotifications(getApplicationContext());
					AppNotificationMgr.showPresenceNotificationForAPI18(getApplicationContext(), EnumPresence.ENUM_PRESENCE_OFFLINE, true);
				}

				UIController.getSingletonObject().unregisteServiceObserverforApi18();
			}
			Logger.d("PTTApplicationService", "----Exit onStopService()  ----");			
        }
 catch(Exception e)
 {
  Logger.d("PTTApplicationService", e);
 }
    }
}
