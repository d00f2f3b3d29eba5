/*
 * Runs OnDemandLoggingHandler.uploadCompressedFile with a stored name and path, so the upload can
 * be handed to another thread as a Runnable.
 */
package unnamed;

import com.bravera.ttalk.util.logger.OnDemandLoggingHandler;

public final class LogUploadTask implements Runnable {

    final String name;
    final String path;

    public LogUploadTask(String name, String path) {
        this.path = path;
        this.name = name;
    }

    @Override
    public final void run() {
        OnDemandLoggingHandler.uploadCompressedFile(this.name, this.path);
    }
}
