/*
 * Background shutdown step: unless UIEventStateMachine reports state 9, it clears all app
 * notifications and stops the PoC engine obtained from AppInterfaceFactory; doInBackground always
 * returns null.
 */
package unnamed;

import android.os.AsyncTask;

import com.fenmezo.PTTApplicationService;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.bravera.ttalk.util.AppNotificationMgr;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.UIEventStateMachine;

public final class LogoutTask extends AsyncTask {

    final PTTApplicationService service;

    private LogoutTask(PTTApplicationService service) {
        this.service = service;
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public LogoutTask(PTTApplicationService service, byte __) {
        this(service);
    }

    @Override protected final Object doInBackground(Object[] params) {
        Logger.d("PTTApplicationService", "-------- Inside Logout Task ----------");

        if (UIEventStateMachine.getSingletonInstance().getState() != 9) {
            AppNotificationMgr.clearAllNotifications(service.getApplicationContext());

            IPocEngineManager pocEngineManager = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
                    .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);

            // If the factory returns no engine, notifications are still cleared and only the stop
            // is skipped.
            if (pocEngineManager != null) {
                pocEngineManager.appStop();
            }
        }

        return null;
    }

}
