/*
 * DataContentHandler for an in-memory object of a given MIME type. With a delegate, the flavor,
 * transfer and write calls go to it; without one, the stored object itself is the content. In that
 * case it offers one flavor built from the object's class and MIME type and writes only byte
 * arrays and strings.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.activation.ActivationDataFlavor;
import javax.activation.DataContentHandler;
import javax.activation.DataSource;
import javax.activation.UnsupportedDataTypeException;

import myjava.awt.datatransfer.DataFlavor;
import myjava.awt.datatransfer.UnsupportedFlavorException;

public final class ObjectContentHandler implements DataContentHandler {

    private DataFlavor flavors[] = null;
    private DataContentHandler delegate = null;
    private Object data;
    private String mimeType;

    public ObjectContentHandler(DataContentHandler delegate, Object data, String mimeType) {
        this.data = data;
        this.mimeType = mimeType;
        this.delegate = delegate;
    }

    public final DataContentHandler getDelegate() {
        return this.delegate;
    }

    @Override
    public synchronized final DataFlavor[] getTransferDataFlavors() {

        if (this.flavors == null) {
            if (this.delegate != null) {
                this.flavors = this.delegate.getTransferDataFlavors();
            } else {
                this.flavors = new DataFlavor[1];
                // Built from the class of data, so a null data object throws NullPointerException
                // here.
                this.flavors[0] = new ActivationDataFlavor(this.data.getClass(), this.mimeType, this.mimeType);
            }
        }
        return this.flavors;
    }

    @Override
    public final Object getTransferData(DataFlavor df, DataSource ds) throws IOException, UnsupportedFlavorException {
        if (this.delegate != null) {
            // we have a DCH to delegate to
            return this.delegate.getTransferData(df, ds);
        } else {
            // otherwise, return the data we were initialized with.
            if (df.equals(getTransferDataFlavors()[0])) {
                return this.data;
            } else {
                throw new UnsupportedFlavorException(df);
            }
        }
    }

    @Override
    public final Object getContent(DataSource ds) {
        // Ignores ds and the delegate; always returns the object given at construction.
        return this.data;
    }

    @Override
    public final void writeTo(Object obj, String mimeType, OutputStream os) throws IOException {
        if (this.delegate != null) {
            // we have a DCH to delegate to
            this.delegate.writeTo(obj, mimeType, os);
        } else if (obj instanceof byte[]) {
            os.write((byte[]) obj);
        } else if (obj instanceof String) {
            // The string is encoded with the platform default charset. The writer is flushed but
            // not closed, so os stays open for the caller.
            OutputStreamWriter osw = new OutputStreamWriter(os);
            osw.write((String) obj);
            osw.flush();
        } else {
            // Any other type, such as an Integer, ends here when there is no delegate.
            throw new UnsupportedDataTypeException("no object DCH for MIME type " + this.mimeType);
        }
    }
}
