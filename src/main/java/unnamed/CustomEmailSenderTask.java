package unnamed;

import com.bravera.ttalk.util.logger.CustomEmailIntentSender;

/**
 * Wraps the writeADBLogs call for the given sender so it can run as a Runnable.
 */
public final class CustomEmailSenderTask implements Runnable {

    final CustomEmailIntentSender sender;

    public CustomEmailSenderTask(CustomEmailIntentSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run () {
        CustomEmailIntentSender.writeADBLogs(this.sender);
    }
}
