/*
 * Carries one KAP event, its call type, an id array and a data string. On run, it forwards all
 * four unchanged to the KAP event handler obtained for the controller's context.
 */
package unnamed;

import com.fenmezo.api.EnumKapCallType;
import com.fenmezo.kap.accesory.interfaces.EnumCdeKapEvent;
import com.fenmezo.kap.accessory.KapCdeEventHandler;
import com.bravera.ttalk.controller.UIController;

public final class KapEventTask implements Runnable {
  final UIController uiController;
  final EnumCdeKapEvent event;
  final EnumKapCallType callType;
  final int[] ids;
  final String data;

  public KapEventTask(final UIController controller, final EnumCdeKapEvent kapEvent, final EnumKapCallType kapCallType, final int[] idArray, final String eventData) {
    uiController = controller;
    event = kapEvent;
    callType = kapCallType;
    ids = idArray;
    data = eventData;
  }

  @Override
  public final void run() {
    // The handler is looked up with the controller's context each time the task runs, not when it
    // is built.
    KapCdeEventHandler eventHandler = KapCdeEventHandler.getInstance(UIController.getContext(uiController));
    EnumCdeKapEvent kapEvent = event;
    EnumKapCallType kapCallType = callType;
    int[] idArray = ids;
    String eventData = data;
    eventHandler.OnKapEventReceivedCB(kapEvent, kapCallType, idArray, eventData);
  }
}
