/*
 * Applies a camp action code to the groups manager and tells the web layer only when the change
 * fails, by sending the talk-group array to updateTalkGroupFailuerCB. The local i acts as a
 * success flag. It starts at 0 and is set to 1 by every path that succeeds or needs no work,
 * including a null group id.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumCampingState;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.JSONObjectData;
import com.bravera.ttalk.util.POCMisc;

public final class CampGroupTask implements Runnable {
  final UIController uiController;
  final String groupId;
  final int campAction;

  public CampGroupTask(final UIController controller, final String id, final int action) {
    uiController = controller;
    groupId = id;
    campAction = action;
  }

  @Override
  public final void run() {
    int i = 0;
    if (groupId != null) {
      IGroupsManager groupsManager = (IGroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
      String campGroupId = GlobalSettingsAgent.getSingletonObject().getCampGroupId();
      // Codes 1 and 2 remove the currently camped group, 0 and 3 camp on groupId, and 4 switches
      // camping on or off by the TGS flag. Any other code counts as success with no call.
      if ((campAction != 2) && (campAction != 1)) {
        boolean setGroup = (campAction == 0) || (campAction == 3);
        if (setGroup) {
          EnumErrorType setResult = groupsManager.setCampedGroup(groupId);
          if (setResult == EnumErrorType.ENUM_SUCCESS) {
            i = 1;
          }
        } else if (campAction == 4) {
          POCMisc pocMisc = POCMisc.getInstance();
          boolean tgsEnabled = pocMisc.getTgsEnabled();
          EnumErrorType stateResult;
          if (tgsEnabled) {
            stateResult = groupsManager.setCampingState(EnumCampingState.ENUM_CAMPING_STATE_ON);
          } else {
            stateResult = groupsManager.setCampingState(EnumCampingState.ENUM_CAMPING_STATE_OFF);
          }
          if (stateResult == EnumErrorType.ENUM_SUCCESS) {
            i = 1;
          }
        } else {
          i = 1;
        }
      } else {
        // An empty stored camp group id means there is nothing to remove, which counts as success.
        boolean noCampGroup = campGroupId.equals("");
        if (noCampGroup) {
          i = 1;
        } else {
          EnumErrorType removeResult = groupsManager.removeCampedGroup(campGroupId);
          if (removeResult == EnumErrorType.ENUM_SUCCESS) {
            i = 1;
          }
        }
      }
    } else {
      i = 1;
    }
    // Example: action 0 with setCampedGroup returning an error leaves i at 0, so the failure
    // callback fires.
    if (i == 0) {
      String script = "javascript: AppSettingsCB.updateTalkGroupFailuerCB" + '(' + JSONObjectData.getTalkGroupJsonArray(1) + ")";
      JavascriptInterface jsInterface = JavascriptInterface.getInstance();
      jsInterface.callJSFunction(script);
    }
  }
}
