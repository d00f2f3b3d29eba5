package unnamed;

import android.content.Intent;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;

/**
 * Runnable that starts AutoLogPublisherIntentService to initiate
 * rollover of logs
 */

public final class LogRolloverRunnable implements Runnable {

    final APIAgent apiAgent;

    public LogRolloverRunnable(APIAgent agent) {
        this.apiAgent = agent;
    }

    @Override
    public final void run() {
        // Does nothing when the agent has no context. Otherwise it asks
        // AutoLogPublisherIntentService to roll the logs over through the cde_log_rollover action.
        if (APIAgent.getAgentContext(apiAgent) != null) {
            final Intent intnt = new Intent(APIAgent.getAgentContext(apiAgent),
                    AutoLogPublisherIntentService.class);
            intnt.setAction("cde_log_rollover");
            APIAgent.getAgentContext(apiAgent).startService(intnt);
        }
    }

}
