/*
 * Updates a TGSc group from a JSON object through the groups manager. On a non-success result, it
 * logs the failure and reports "UPDATE" as a failed TGSc list operation.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

import org.json.JSONObject;

public final class UpdateTgscGroupTask implements Runnable {
  final UIController uiController;
  final JSONObject groupData;

  public UpdateTgscGroupTask(final UIController controller, final JSONObject data) {
    uiController = controller;
    groupData = data;
  }

  @Override
  public final void run() {
    Logger.d("com.bravera.ttalk.controller.UIController", "-------- updateTGScGroup ---");
    // There is no try block, so an exception from the lookup, cast or update skips the "UPDATE"
    // notice and propagates to whatever runs the task.
    IGroupsManager groupsManager = (IGroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
    JSONObject data = this.groupData;
    EnumErrorType errorType = groupsManager.updateTGScGroup(data);
    if (errorType != EnumErrorType.ENUM_SUCCESS) {
      Logger.d("com.bravera.ttalk.controller.UIController", "-- updateTGScGroup Failed---");
      this.uiController.onTGSCListOpergetationFailure("UPDATE");
    }
  }
}
