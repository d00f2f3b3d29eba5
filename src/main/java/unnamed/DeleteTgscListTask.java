/*
 * Deletes a TGSc list by name through the groups manager. "DELETE" is reported as a failed TGSc
 * list operation when the result is not success or the call throws.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.groups.GroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class DeleteTgscListTask implements Runnable {
  final UIController uiController;
  final String listName;

  public DeleteTgscListTask(final UIController controller, final String name) {
    uiController = controller;
    listName = name;
  }

  @Override
  public final void run() {
    Logger.d("com.bravera.ttalk.controller.UIController", "-- deleteTGScList ---");
    try {
      GroupsManager groupsManager = (GroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
      String name = listName;
      EnumErrorType errorType = groupsManager.deleteTGScList(name);
      if (errorType != EnumErrorType.ENUM_SUCCESS)
        uiController.onTGSCListOpergetationFailure("DELETE");
      return;
    } catch (final Exception e) {
      // The exception path both prints the stack trace and sends the controller notice, so a
      // thrown error and an error result look alike to the controller.
      e.printStackTrace();
      uiController.onTGSCListOpergetationFailure("DELETE");
    }
  }
}
