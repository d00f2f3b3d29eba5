/*
 * Ends the current call for a Cordova plugin request and restores the app's screen state
 * afterwards. Unless a call preemption is in progress, it may send the activity to the background
 * and clears window and screen-on flags. It also resets the call-activity and user-ended-call
 * state, asks CallHandler to end the call, and reports the resulting code to the callback. While
 * preemption is in progress nothing is changed and the callback gets no result.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.EnumCallDisconnectReason;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.calls.CallHandler;
import com.fenmezo.jsplugin.CallHandlerPlugin;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PoCAlertQueue;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

public final class EndCallRunnable
  implements Runnable
{
  final CallHandlerPlugin plugin;
  final CallbackContext callbackContext;
  
  public EndCallRunnable(CallHandlerPlugin paramCallHandlerPlugin, CallbackContext paramCallbackContext)
  {
    this.plugin = paramCallHandlerPlugin;
    this.callbackContext = paramCallbackContext;
  }
  
  @Override
  public final void run()
  {
    Logger.d_call(Logger.caller_UI, Logger.CSK2, Logger.UI_to_PLT, "CALLED END_CALL Plugin");
    Logger.d("com.fenmezo.jsplugin.CallHandlerPlugin", "END_CALL Plugin");
    // The preemption flag is a shared static, and the request is dropped while it is set.
    if (!GlobalSettingsAgent.IS_CALL_PREEMPTION_IN_PROGRESS)
    {
      StartupActivity localStartupActivity = (StartupActivity)DroidApiManager.getInstance().getApplicationActivity();
      // Worked cases: coming from the background with an alert on the lock screen and an empty
      // alert queue moves the app to back. Coming from the background with no lock-screen alert
      // also moves it to back. Coming from the background with a lock-screen alert and alerts
      // still queued leaves it in front.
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
      // Window flags are kept only while a lock-screen alert is showing and the alert queue is not
      // empty; in every other case they are cleared.
      if ((!KeyGaurdManager.getInstance().getAlertOnLockScreen()) || (PoCAlertQueue.getSingletonObject().size() == 0))
      {
        Logger.d("com.fenmezo.jsplugin.CallHandlerPlugin", "-----------Clear the Window Flags-------");
        localStartupActivity.clearWindowFlags();
      }
      GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED = false;
      // The user-ended flag and the call-activity reset both happen before endCall runs.
      KeyGaurdManager.getInstance().setUserEndCall(true);
      EnumErrorType localEnumErrorType = CallHandler.getInstance().endCall();
      localStartupActivity.clearScreenOn();
      if (DeviceSpecificConfiguration.isOrientationAllowed(DroidApiManager.getInstance().getApplicationContext())) {
        localStartupActivity.moveSystemOrientation();
      }
      // The preemption flag is read again after endCall. With an invalid call id and no
      // preemption, the page is told directly that a one-to-one private call disconnected for the
      // normal reason.
      if ((localEnumErrorType == EnumErrorType.ENUM_INVALID_CALL_ID) && (!GlobalSettingsAgent.IS_CALL_PREEMPTION_IN_PROGRESS))
      {
        String str = "javascript:CallStatusCB.callDisconnected(" + EnumCallDisconnectReason.DISCONNECT_REASON_NORMAL.getInt() + "," + EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL.getInt() + ")";
        JavascriptInterface.getInstance().callJSFunction(str);
      }
      // Status is always OK here; the payload is the integer form of endCall's result, which
      // includes failure codes.
      this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, localEnumErrorType.getInt()));
    }
    else
    {
      Logger.d("com.fenmezo.jsplugin.CallHandlerPlugin", "END_CALL Ignored as Call Premption is in Progress... " + GlobalSettingsAgent.IS_CALL_PREEMPTION_IN_PROGRESS);
    }
  }
}
