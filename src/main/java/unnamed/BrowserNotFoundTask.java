/*
 * Writes a platform-to-UI call log entry, then invokes AppSettingsCB.browserNotFound in the web
 * layer through the JavaScript bridge; no argument is passed and no result is checked.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class BrowserNotFoundTask implements Runnable {
  final UIController uiController;

  public BrowserNotFoundTask(final UIController controller) {
    uiController = controller;
  }

  @Override
  public final void run() {
    Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED acquireFloor");
    JavascriptInterface jsInterface = JavascriptInterface.getInstance();
    String script = "javascript: AppSettingsCB.browserNotFound()";
    jsInterface.callJSFunction(script);
  }
}
