/*
 * Runs as a started service that, in onStart, registers a NetworkChangeReceiver built around this
 * service for connectivity changes on the application context. unRegisterReceiver undoes that
 * registration. Static helpers take the service instance as their context. They launch
 * StartupActivity, start PTTApplicationService, or check whether the IMSI differs from the stored
 * one and clear client activation if so.
 */
package com.bravera.ttalk.receivers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.fenmezo.PTTApplicationService;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import unnamed.NetworkChangeReceiver;

public class NetworkListenerService extends Service {
	private final BroadcastReceiver networkReceiver = new NetworkChangeReceiver(
			this);
	/**
	 * Set only in onStart; while it is null, unRegisterReceiver does nothing.
	 */
	private Context appContext = null;

	/*
	 * launch Activity
	 */
	public static void launchActivity(NetworkListenerService instance) {
		Intent intent = new Intent(instance.getApplicationContext(),
				StartupActivity.class);
		// NEW_TASK is needed because the activity is started from the application context rather
		// than from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		instance.getApplicationContext().startActivity(intent);
		Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
				"-- After Launch---------");

	}

	/*
	 * startPTTService
	 */
	public static void startPttService(NetworkListenerService object) {
		Intent intent = new Intent(object.getApplicationContext(),
				PTTApplicationService.class);
		object.getApplicationContext().startService(intent);
		Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
				"-- After Launch---------");
	}

	/*
	 * isImsiChanged()
	 */
	public static boolean isImsiChanged(NetworkListenerService object) {
		boolean flag = false;
		
		SharedPreferences sharedPreferences = object.getSharedPreferences("imsi", 0); 
		// Only reads the stored IMSI; an absent entry reads as "", which the checks below treat as
		// nothing stored.
		String lastIMSI = sharedPreferences.getString("imsi", "");
		Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
				"IMSI from Local Prefs = " + lastIMSI);
		// listenToEvents is called before getIMSI. The IMSI it returns may be null, which the null
		// check below allows for.
		DroidApiManager.getInstance().listenToEvents();
		String currentIMSI = DroidApiManager.getInstance().getIMSI();
		Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
				"IMSI from Platform = " + currentIMSI);
		boolean state = GlobalSettingsAgent.getSingletonObject()
				.isClientActivated();
		// When isPackageNameRequested(4) is true and the client is activated, the IMSI comparison
		// is skipped and activation is kept.
		if ((DroidApiManager.getInstance().isPackageNameRequested(4)) && (state)){
			return false;			
		}
		// Check if everything is ok.
		if ((lastIMSI.equals(currentIMSI))
				&& (DroidApiManager.getInstance().getServiceState() == 0))
			return false;

		// Possible cases where IMSI changed
		if (((currentIMSI != null) && (!currentIMSI.equals("")) && (!lastIMSI.equals(currentIMSI)))
				|| (DroidApiManager.getInstance().getServiceState() == 0)
				|| (!state)) {
			// A change counts only if an IMSI was stored before, or if the client is not
			// activated. Example: stored "", activated, platform "X" gives false. Stored "A",
			// activated, platform "B", service state 1 gives true. When not activated, every path
			// reaching here gives true.
			if ((!lastIMSI.equals("")) || (!state)) {
				flag = true;
			}
		}
		// A detected change clears the client-activated setting before true is returned.
		if (flag) {
			Logger.d(
					"com.bravera.ttalk.receivers.NetworkListenerService",
					"IMSI Change Detected ");
			// Reset client activation.
			GlobalSettingsAgent.getSingletonObject().setClientActivated(false);
		}

		return flag;
	}

	/*
	 * onBind
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; it runs only when started.
		return null;
	}

	/*
	 * onCreate
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
				"---------onCreate--------------");

	}

	/*
	 * on start
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// unRegisterReceiver must use the same context that registered the receiver, so the
		// application context is kept in appContext.
		appContext = getApplicationContext();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		
		appContext.registerReceiver(networkReceiver, intentFilter);
	}


	/*
	 * unRegisterReceiver
	 */
	public void unRegisterReceiver() {
		if (appContext != null) {
			try {
				appContext.unregisterReceiver(networkReceiver);
				Logger.d(
						"com.bravera.ttalk.receivers.NetworkListenerService",
						"-----Receiver UnRegistered ------");
			} catch (Exception e) {
				// Unregistering a receiver that is not registered throws IllegalArgumentException,
				// which is printed and otherwise ignored here.
				e.printStackTrace();
			}
		}
	}

	/*
	 * onDestroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
				"---------onDestroy--------------");

	}
}
