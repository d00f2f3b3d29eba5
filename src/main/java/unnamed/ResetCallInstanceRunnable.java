/*
 * Restores the app's screen and call state after a call without ending any call itself. It may
 * send the activity to the background, clears window and screen-on flags, reapplies the system
 * orientation where allowed, and resets the call-activity and user-ended-call flags. Unlike the
 * end-call path, it does not check call preemption and sends no plugin result.
 */
package unnamed;

import com.fenmezo.jsplugin.CallHandlerPlugin;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PoCAlertQueue;

public final class ResetCallInstanceRunnable
  implements Runnable
{
  final CallHandlerPlugin plugin;
  
  public ResetCallInstanceRunnable(CallHandlerPlugin paramCallHandlerPlugin)
  {
    this.plugin = paramCallHandlerPlugin;
  }
  
  @Override
  public final void run()
  {
    Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED RESET_CALL_INSTANCE Plugin");
    Logger.d("com.fenmezo.jsplugin.CallHandlerPlugin", "RESET_CALL_INSTANCE Plugin");
    StartupActivity localStartupActivity = (StartupActivity)DroidApiManager.getInstance().getApplicationActivity();
    // The app moves to back only when it came from the background and either no alert is on the
    // lock screen or the alert queue is empty. Coming from the background with a lock-screen alert
    // and alerts still queued keeps it in front.
    if ((KeyGaurdManager.getInstance().isActivityCameFromBackground("Plugin")) && (KeyGaurdManager.getInstance().getAlertOnLockScreen()) && (PoCAlertQueue.getSingletonObject().size() == 0))
    {
      localStartupActivity.moveToBack();
      Logger.d("com.fenmezo.jsplugin.CallHandlerPlugin", "------Last IPA/MCA on end call we are moving to background -----");
    }
    else if ((KeyGaurdManager.getInstance().isActivityCameFromBackground("Plugin")) && (!KeyGaurdManager.getInstance().getAlertOnLockScreen()))
    {
      localStartupActivity.moveToBack();
      Logger.d("com.fenmezo.jsplugin.CallHandlerPlugin", "----------- App move to background as its come from background-------");
    }
    // Window flags are kept only while a lock-screen alert is showing and more alerts are queued;
    // otherwise they are cleared.
    if ((!KeyGaurdManager.getInstance().getAlertOnLockScreen()) || (PoCAlertQueue.getSingletonObject().size() == 0))
    {
      Logger.d("com.fenmezo.jsplugin.CallHandlerPlugin", "-----------Clear the Window Flags-------");
      localStartupActivity.clearWindowFlags();
    }
    localStartupActivity.clearScreenOn();
    // The orientation is moved only on devices where DeviceSpecificConfiguration allows it.
    if (DeviceSpecificConfiguration.isOrientationAllowed(DroidApiManager.getInstance().getApplicationContext())) {
      localStartupActivity.moveSystemOrientation();
    }
    // These flags are reset last, after all the screen changes.
    GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED = false;
    KeyGaurdManager.getInstance().setUserEndCall(true);
  }
}
