/*
 * Asks the groups manager to create a TGSc list from a JSON array. "CREATE" is reported as a
 * failed TGSc list operation when the manager returns null or throws.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.groups.GroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

import org.json.JSONArray;

public final class CreateTgscListTask implements Runnable {
  final UIController uiController;
  final JSONArray tgscList;

  public CreateTgscListTask(final UIController controller, final JSONArray list) {
    uiController = controller;
    tgscList = list;
  }

  @Override
  public final void run() {
    Logger.d("com.bravera.ttalk.controller.UIController", "-- createNewTGScList ---");
    try {
      GroupsManager groupsManager = (GroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
      JSONArray list = tgscList;
      Object createdList = groupsManager.createTGScList(list);
      // Success is judged only by a non-null return; the returned object itself is not used here.
      if (createdList == null) {
        Logger.d("com.bravera.ttalk.controller.UIController", "-- createNewTGScList Failed---");
        uiController.onTGSCListOpergetationFailure("CREATE");
      }
      return;
    } catch (final Exception e) {
      // The exception path also reports "CREATE", so the controller gets one failure notice
      // whichever way the create fails.
      e.printStackTrace();
      uiController.onTGSCListOpergetationFailure("CREATE");
    }
  }
}
