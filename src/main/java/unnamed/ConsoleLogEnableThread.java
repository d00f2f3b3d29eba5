/*
 * Runs on its own thread, logs that console logging is on, and sends event code 30 with the debug
 * log level's integer value to the native side through JNIBridge.receivedEvent.
 */
package unnamed;

import com.fenmezo.api.EnumLogLevel;
import com.fenmezo.jni.JNIBridge;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class ConsoleLogEnableThread extends Thread {
  final UIController uiController;

  public ConsoleLogEnableThread(final UIController controller) {
    super();
    uiController = controller;
  }

  @Override
  public final void run() {
    Logger.d("com.bravera.ttalk.controller.UIController", "------ Console logging is enabled --------");
    JNIBridge.receivedEvent(30, EnumLogLevel.LOG_LEVEL_DEBUG.getInt());
  }
}
