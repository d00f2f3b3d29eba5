package unnamed;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;

/**
 * Changes the DRX mode only when group sync is skipped (data session ready). The user-changed
 * DRX flag is cleared first; otherwise nothing happens.
 */
public final class DrxModeResetTask implements Runnable {
  final UIController uiController;

  public DrxModeResetTask(final UIController controller) {
    uiController = controller;
  }

  @Override
  public final void run() {
    boolean groupSyncSkipped = UIController.isDataSessionReady(uiController);
    if (groupSyncSkipped) {
      GlobalSettingsAgent.IS_USER_CHANGED_DRX = false;
      DroidApiManager.getInstance().changeDrxMode();
    }
  }
}
