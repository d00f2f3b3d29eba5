/*
 * Removes a TGSc group described by a JSON object through the groups manager. "REMOVE" is reported
 * as a failed TGSc list operation on an error result or an exception.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

import org.json.JSONObject;

public final class RemoveTgscGroupTask implements Runnable {
  final UIController uiController;
  final JSONObject groupData;

  public RemoveTgscGroupTask(final UIController controller, final JSONObject data) {
    uiController = controller;
    groupData = data;
  }

  @Override
  public final void run() {
    try {
      Logger.d("com.bravera.ttalk.controller.UIController", "------------removeTGScGroup------- ");
      IGroupsManager groupsManager = (IGroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
      JSONObject data = this.groupData;
      EnumErrorType errorType = groupsManager.removeTGScGroup(data);
      if (errorType != EnumErrorType.ENUM_SUCCESS)
        this.uiController.onTGSCListOpergetationFailure("REMOVE");
      return;
    } catch (Exception e) {
      // Unlike the add and delete tasks, the exception is logged with its message rather than
      // printed as a stack trace, then reported the same way as an error result.
      Logger.d("com.bravera.ttalk.controller.UIController", "------------removeTGScGroup------- " + e.getMessage());
      uiController.onTGSCListOpergetationFailure("REMOVE");
    }
  }
}
