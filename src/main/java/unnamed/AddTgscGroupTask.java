/*
 * Asks the groups manager to add one TGSc group described by a JSON object. "ADD" is reported to
 * the controller as a failed TGSc list operation when the manager returns anything other than
 * success or when the call throws.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.groups.GroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

import org.json.JSONObject;

public final class AddTgscGroupTask implements Runnable {
  final UIController uiController;
  final JSONObject groupData;

  public AddTgscGroupTask(final UIController controller, final JSONObject data) {
    uiController = controller;
    groupData = data;
  }

  @Override
  public final void run() {
    Logger.d("com.bravera.ttalk.controller.UIController", "-- addTGScGroup ---");
    try {
      GroupsManager groupsManager = (GroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
      JSONObject data = groupData;
      EnumErrorType errorType = groupsManager.addTGScGroup(data);
      if (errorType != EnumErrorType.ENUM_SUCCESS)
        uiController.onTGSCListOpergetationFailure("ADD");
      return;
    } catch (final Exception e) {
      // A thrown exception is reported the same way as an error result, so the controller gets one
      // failure notice per failed attempt.
      e.printStackTrace();
      uiController.onTGSCListOpergetationFailure("ADD");
    }
  }
}
