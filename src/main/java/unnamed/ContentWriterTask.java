/*
 * Writes a DataHandler's content into a piped output stream on whichever thread runs it, so a
 * reader of the paired piped input can consume the bytes concurrently.
 */
package unnamed;

import java.io.IOException;
import java.io.PipedOutputStream;

import javax.activation.DataContentHandler;
import javax.activation.DataHandler;

public final class ContentWriterTask implements Runnable {

    final DataHandler handler;
    private final PipedOutputStream stream;
    private final DataContentHandler contentHandler;

    public ContentWriterTask(DataHandler handler, PipedOutputStream stream, DataContentHandler contentHandler) {
        this.handler = handler;
        this.stream = stream;
        this.contentHandler = contentHandler;
    }

    @Override
    public final void run() {
        try {
            this.contentHandler.writeTo(DataHandler.a(this.handler), DataHandler.b(this.handler), stream);
        } catch(IOException ioex) {
            // write errors are ignored; the stream is closed below
        } finally {
            // Closing in finally, even after a failed write, lets the reading side see end of data
            // instead of waiting for more.
            try { stream.close(); } catch (IOException ioex) { }
        }
    }
}
