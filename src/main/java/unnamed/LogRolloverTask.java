/*
 * Asks AutoLogPublisherIntentService to roll over either the UI log or the platform log, as chosen
 * by the flag given at construction.
 */
package unnamed;

import android.content.Intent;

import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;

public final class LogRolloverTask implements Runnable {

    final boolean uiLog;

    public LogRolloverTask(boolean uiLog) {
        this.uiLog = uiLog;
    }

    @Override
    public final void run() {
        // Does nothing while the Logger has no context, since both the Intent and startService
        // need one.
        if (Logger.getContext() != null) {

            Intent serviceIntent = new Intent(Logger.getContext(), AutoLogPublisherIntentService.class);
            if (this.uiLog) {
                serviceIntent.setAction("ui_log_rollover");
            } else {
                serviceIntent.setAction("plt_log_rollover");
            }

            Logger.getContext().startService(serviceIntent);
        }

    }
}
