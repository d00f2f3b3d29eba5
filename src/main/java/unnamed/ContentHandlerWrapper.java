/*
 * Adapts a DataSource to DataContentHandler. Every call goes through to a wrapped handler when one
 * was given, and otherwise falls back on the source itself. Without a handler it offers one flavor
 * built from the source's content type, returns the raw input stream as content, and refuses to
 * write.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import javax.activation.ActivationDataFlavor;
import javax.activation.DataContentHandler;
import javax.activation.DataSource;
import javax.activation.UnsupportedDataTypeException;

import myjava.awt.datatransfer.DataFlavor;
import myjava.awt.datatransfer.UnsupportedFlavorException;

public final class ContentHandlerWrapper implements DataContentHandler {

    private DataSource source = null;
    /**
     * Filled on the first getTransferDataFlavors call and returned unchanged after that, whatever
     * the handler or source later report.
     */
    private DataFlavor flavors[] = null;
    private DataContentHandler handler = null;

    public ContentHandlerWrapper(DataContentHandler handler, DataSource source) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final DataFlavor[] getTransferDataFlavors() {

        if (this.flavors == null) {
            if (this.handler != null)
            {
                this.flavors = this.handler.getTransferDataFlavors();
            }
            else
            {
                this.flavors = new DataFlavor[1];
                // The content type serves as both the MIME type and the human-readable name of the
                // lone flavor.
                this.flavors[0] = new ActivationDataFlavor(this.source.getContentType(), this.source.getContentType());
            }
        }
        return this.flavors;
    }

    @Override
    public final Object getTransferData(DataFlavor df, DataSource ds) throws IOException, UnsupportedFlavorException {
        // The fallback accepts only the single flavor from getTransferDataFlavors, compared with
        // equals; any other flavor throws.
        if (this.handler != null) {
            return this.handler.getTransferData(df, ds);
        } else {
            // otherwise, return the InputStream from the DataSource
            if (df.equals(getTransferDataFlavors()[0])) {
                // Streams from the ds argument rather than from the source stored at construction.
                return ds.getInputStream();
            } else {
                throw new UnsupportedFlavorException(df);
            }
        }
    }

    @Override
    public final Object getContent(DataSource ds) throws IOException {
        if (this.handler != null)
        {
            return this.handler.getContent(ds);
        } else {
            return ds.getInputStream();
        }
    }
    @Override
    public final void writeTo(Object obj, String mimeType, OutputStream os) throws IOException {
        if (this.handler != null)
        {
            this.handler.writeTo(obj,mimeType,os);
        }
        else {
            // Writing needs a real handler; the message names the stored source's content type.
            throw new UnsupportedDataTypeException("no DCH for content type " + this.source.getContentType());
        }

    }

}
