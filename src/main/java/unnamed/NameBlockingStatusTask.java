/*
 * Reads the self name blocking status from the engine interface, logs it, and passes it to
 * AppSettingsCB.selfNameBlockingStatusCB in the web layer.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class NameBlockingStatusTask implements Runnable {
  final UIController uiController;

  public NameBlockingStatusTask(final UIController controller) {
    uiController = controller;
  }

  @Override
  public final void run() {
    // There is no exception handling, so a failure in the lookup or cast ends the run without any
    // callback.
    IPocEngineManager engineManager = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
    boolean blockingStatus = engineManager.getSelfNameBlockingStatus();
    String logMessage = "------block status-----" + blockingStatus;
    Logger.d("com.bravera.ttalk.controller.UIController", logMessage);
    // The boolean is concatenated into the script, so the callback receives a bare true or false
    // literal.
    String script = "javascript:AppSettingsCB.selfNameBlockingStatusCB(" + blockingStatus + ")";
    JavascriptInterface jsInterface = JavascriptInterface.getInstance();
    jsInterface.callJSFunction(script);
  }
}
