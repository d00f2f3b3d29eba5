/*
 * Updates TGSc lists from a JSON array through the groups manager. When the result is not success,
 * it logs the failure and reports "UPDATE" as a failed TGSc list operation.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

import org.json.JSONArray;

public final class UpdateTgscListTask implements Runnable {
  final UIController uiController;
  final JSONArray tgscList;

  public UpdateTgscListTask(final UIController controller, final JSONArray list) {
    uiController = controller;
    tgscList = list;
  }

  @Override
  public final void run() {
    Logger.d("com.bravera.ttalk.controller.UIController", "-------- updateTGScList ---");
    // Exceptions are not caught here, so the controller gets the "UPDATE" notice only for an error
    // result, not for a thrown failure.
    IGroupsManager groupsManager = (IGroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
    JSONArray list = tgscList;
    EnumErrorType errorType = groupsManager.updateTGScList(list);
    if (errorType != EnumErrorType.ENUM_SUCCESS) {
      Logger.d("com.bravera.ttalk.controller.UIController", "-- updateTGScList Failed---");
      uiController.onTGSCListOpergetationFailure("UPDATE");
    }
  }
}
