/*
 * Logs that a normal SMS failed and tells the web layer by calling
 * CdeLifeCycleCB.activationFailureCB, with no arguments, through the JavaScript bridge.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class ActivationFailureTask implements Runnable {
  final UIController uiController;

  public ActivationFailureTask(final UIController controller) {
    uiController = controller;
  }

  @Override
  public final void run() {
    Logger.d("com.bravera.ttalk.controller.UIController", "--- Normal SMS failed -----");
    JavascriptInterface jsInterface = JavascriptInterface.getInstance();
    String script = "javascript: CdeLifeCycleCB.activationFailureCB()";
    jsInterface.callJSFunction(script);
  }
}
