/*
 * Reacts to system broadcasts. A date change is reported to UIController as
 * ENUM_OPERATION_SYSTEM_DATE_CHANGED with success. Boot and quick-boot power-on rebuild
 * process-wide state in order: the context goes to DroidApiManager, the logger is set up on its
 * storage path, the context goes to GlobalSettingsAgent, the data and mobile-network settings are
 * applied, and NetworkListenerService is started if autostart allows it. Shutdown and power-off
 * broadcasts are only logged.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

/**
 * This receiver class handles boot completed, shutdown and date change
 * broadcasts
 * 
 * 
 */
public class AppAutostartMgr extends BroadcastReceiver {

    private Context appContext = null;
    /**
     * Static, so once set it stays true for the process; it is read only for the log lines below.
     */
    private static boolean bootCompleted = false ;
    /**
     * Same text as the second power-off action tested below, which compares against its own
     * literal.
     */
    public static final String HTC_POWER_OFF ="android.intent.action.QUICKBOOT_POWEROFF";

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.d(getClass().getName(), "-- AppAutostartMgr Action = "
                + intent.getAction());
        try {
            String action = intent.getAction();
            if (null != action) {
                if (action.equals(Intent.ACTION_DATE_CHANGED)) {
                	UIController.getSingletonObject().operationStatus(EnumOperation.ENUM_OPERATION_SYSTEM_DATE_CHANGED, EnumErrorType.ENUM_SUCCESS);
                } else if (action.equals(Intent.ACTION_BOOT_COMPLETED) || action.equals("android.intent.action.QUICKBOOT_POWERON") || action.equals("com.htc.intent.action.QUICKBOOT_POWERON")) {
                    // DroidApiManager receives the context before its storage path is read for
                    // Logger.init.
                    appContext = context.getApplicationContext();

                    DroidApiManager.getInstance().setApplicationContext(appContext);
                    Logger.init(DroidApiManager.getInstance().getStoragePath(),
                            appContext);
                    Logger.d(getClass().getName(), "---------------------------- New Log Session ------------------------");

                    GlobalSettingsAgent.getSingletonObject().setAppContext(appContext);

                    // Force-data support is turned off only below API 21 and only when the device
                    // configuration asks for it; it is never turned back on here.
                    if (android.os.Build.VERSION.SDK_INT < 21
                            && DeviceSpecificConfiguration
                                    .isForceDataSupportToBeDisabled()) {
                        PoCMacro.forceDataSupported = false;
                        Logger.d(getClass().getName(),
                                "------- forceDataSupported value set to "
                                        + PoCMacro.forceDataSupported);
                    }

                    // This reduces to: register unless Wi-Fi use is enabled and Wi-Fi is up. For
                    // example, Wi-Fi use on with Wi-Fi down gives false || (true && true), so the
                    // registration runs.
                    if (false == GlobalSettingsAgent.getSingletonObject()
                            .isUseWifiEnabled()
                            || (true == GlobalSettingsAgent
                                    .getSingletonObject().isUseWifiEnabled() && false == DroidApiManager
                                    .getInstance().isWifiUp())) {
                        DroidApiManager.getInstance()
                                .registerForKeeingMobileHighPriorUp();
                    }

                    if (bootCompleted) {
						Logger.d(getClass().getName(), "--- mIsBootCompleted = true ----- ");
					} else{
						Logger.d(getClass().getName(), "--- mIsBootCompleted = false ---- ");
					}

					//The network listener service is started only if autostart is enabled
                    boolean isAutoStartEnabled = PreferenceManager
                            .getDefaultSharedPreferences(appContext).getBoolean(
                                    "autostart", true);
                    // A missing autostart key reads as true, so with no stored preference the
                    // service is started.
                    Logger.d(getClass().getName(), "--- isAutoStartEnabled : " + isAutoStartEnabled);

                    if (isAutoStartEnabled) {
						bootCompleted = true;
                        Logger.d(getClass().getName(), "-- Before Calling NetworkListenerService---");
						Intent serviceIntent = new Intent(context, NetworkListenerService.class);
                        context.startService(serviceIntent);
                    }
                }
                else if(action.equals(Intent.ACTION_SHUTDOWN) || action.equals("android.intent.action.QUICKBOOT_POWEROFF") || action.equals("com.htc.intent.action.QUICKBOOT_POWEROFF")){

					// Power-off is only logged; nothing is saved or stopped here.
					Logger.d(getClass().getName(), "-------------- ShutDown/PowerOff broadcast message received ---------------");
				}
            }
        } catch (Exception e) {
            // An exception is printed and swallowed, so a failure in an earlier step skips the
            // later ones, including the service start.
            e.printStackTrace();
        }

    }
}
