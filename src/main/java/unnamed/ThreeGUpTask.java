/*
 * Runnable that logs the id of the notifier, reads the IMS restriction setting and then sends
 * event code 29 with empty strings to the native layer.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

final class ThreeGUpTask
  implements Runnable
{
  final DroidEventDispatcher dispatcher;
  final long notifierId;

  ThreeGUpTask(DroidEventDispatcher paramDroidEventDispatcher, long notifierId)
  {
    this.dispatcher = paramDroidEventDispatcher;
    this.notifierId = notifierId;
  }

  @Override
  public final void run()
  {
    Logger.d("com.fenmezo.platform.DroidApiManager", "Entering 3G UP: ID who notified =" + this.notifierId);
    // An exception from either call is logged instead of ending the thread, and the exit line is
    // still written afterward.
    try
    {
      Logger.d("com.fenmezo.platform.DroidApiManager", "------- sleeping  Logic starts ---------");

     GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn();

      JNIBridge.receivedEventString(29, "", "");
    }
    catch (Exception localException)
    {
      Logger.d("com.fenmezo.platform.DroidApiManager", "------- 3G Up thread failed---------");
    }
    Logger.d("com.fenmezo.platform.DroidApiManager", "------- Exiting 3G up---------");
  }
}
