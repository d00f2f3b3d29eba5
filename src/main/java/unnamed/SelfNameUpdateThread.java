/*
 * Sets the user's display name on the engine from the app interface factory, on its own thread,
 * and reports failure to the UI controller. Null or empty names are skipped, with no engine call
 * and no report.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.SettingsMgr;

public final class SelfNameUpdateThread extends Thread {

    final SettingsMgr settings;
    final String name;

    public SelfNameUpdateThread(SettingsMgr settings, String name) {
        super();
        this.settings = settings;
        this.name = name;
    }

    @Override
    public final void run() {
        // Fetched before the name check, so the lookup happens even when the name is empty.
        IPocEngineManager engine = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
        if (this.name != null && this.name.length() > 0) {
            EnumErrorType errorCode = engine.setSelfName(this.name);
            Logger.d(com.bravera.ttalk.util.SettingsMgr.class.getName(), "---- setDispayName errorCode :: " + errorCode);
            // Any code other than ENUM_SUCCESS is reported as a generic ENUM_FAILURE; success is
            // not reported at all.
            if (errorCode != EnumErrorType.ENUM_SUCCESS && errorCode != EnumErrorType.ENUM_SUCCESS) {
                UIController.getSingletonObject().operationStatus(EnumOperation.ENUM_OPERATION_SELF_NAME_UPDATED, EnumErrorType.ENUM_FAILURE);
            }
        }
    }
}
