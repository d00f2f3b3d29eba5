/*
 * Exposes a DataHandler as a DataSource by passing each of the four DataSource calls unchanged to
 * the handler.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataHandler;
import javax.activation.DataSource;

public final class DataHandlerSource implements DataSource {
    /**
     * Never checked for null; a null handler makes every call throw NullPointerException.
     */
    DataHandler handler = null;

    public DataHandlerSource(DataHandler handler) {
        this.handler = handler;
    }
    @Override
    public final InputStream getInputStream() throws IOException {
        return this.handler.getInputStream();
    }
    @Override
    public final OutputStream getOutputStream() throws IOException {
        return this.handler.getOutputStream();
    }
    @Override
    public final String getContentType() {
        return this.handler.getContentType();
    }
    @Override
    public final String getName() {
        return this.handler.getName();
    }
}
