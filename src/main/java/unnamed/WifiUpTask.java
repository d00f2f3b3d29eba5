/*
 * Runnable that sends event code 34 with empty strings to the native layer, logging entry and exit
 * around the call.
 */
package unnamed;

import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.util.Logger;

final class WifiUpTask
  implements Runnable
{
  final DroidEventDispatcher dispatcher;

  WifiUpTask(DroidEventDispatcher paramDroidEventDispatcher)
  {
    this.dispatcher = paramDroidEventDispatcher;
  }

  @Override
  public final void run()
  {
    Logger.d("com.fenmezo.platform.DroidApiManager", "------- Entering wifi Up---------");
    // Exceptions from the native call are caught and logged, so the exit line is still written
    // after one.
    try
    {
      JNIBridge.receivedEventString(34, "", "");
    }
    catch (Exception localException)
    {
      Logger.d("com.fenmezo.platform.DroidApiManager", "------- WiFi Up thread failed---------");
    }
    Logger.d("com.fenmezo.platform.DroidApiManager", "------- Exiting wifi Up---------");
  }
}
