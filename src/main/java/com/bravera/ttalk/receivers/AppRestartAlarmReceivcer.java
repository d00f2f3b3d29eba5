/*
 * Handles the restart_app action and ignores every other action. With the "bringapptoforgound"
 * extra false or absent, it repeats the boot set-up and starts NetworkListenerService. With the
 * extra true, it only launches StartupActivity. Exceptions are printed and swallowed.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public class AppRestartAlarmReceivcer extends BroadcastReceiver {

	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d("com.bravera.ttalk.receivers.AppRestartAlarmReceivcer", "AppRestartAlarmReceivcer:onReceive() >> action = "+intent.getAction());
		try {
			String action = intent.getAction();
			
			if(null != action){
				if(action.equals("com.bravera.ttalk.action.restart_app"))
				{
					// A missing extra defaults to false, which selects the full restart path.
					boolean bringTOfront = intent.getBooleanExtra("bringapptoforgound", false);
					if(!bringTOfront)
					{
						Logger.d("com.bravera.ttalk.receivers.AppRestartAlarmReceivcer", "AppRestartAlarmReceivcer:onReceive() >> Attempting to restart application");
						DroidApiManager.getInstance().setApplicationContext(context.getApplicationContext());
						Logger.init(DroidApiManager.getInstance().getStoragePath(), context.getApplicationContext());
						
						GlobalSettingsAgent.getSingletonObject().setAppContext(context.getApplicationContext());
						
						if (Build.VERSION.SDK_INT < 21 && DeviceSpecificConfiguration.isForceDataSupportToBeDisabled()) {
							PoCMacro.forceDataSupported = false;
							Logger.d("com.bravera.ttalk.receivers.AppRestartAlarmReceivcer", "------- forceDataSupported value set to " + PoCMacro.forceDataSupported);
						}
						
						// As at boot: register unless Wi-Fi use is enabled and Wi-Fi is up.
						if (false == GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() ||
								(true == GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() && false==DroidApiManager.getInstance().isWifiUp())) {
							DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
						}
						
						// Unlike the boot receiver, the autostart preference is not read, so the
						// service starts whenever this path runs.
						Intent serviceIntent = new Intent(context, NetworkListenerService.class);
						context.startService(serviceIntent);
					}else
					{
						Intent startAppIntent = new Intent(context,
								StartupActivity.class);
							startAppIntent.setAction(Intent.ACTION_MAIN);
							startAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
							// NEW_TASK is required for the application-context start, and
							// RESET_TASK_IF_NEEDED brings an existing task forward.
							startAppIntent
									.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

							context.getApplicationContext().startActivity(
									startAppIntent);
						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
