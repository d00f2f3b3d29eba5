/*
 * Privileged action that opens the URL's stream; an IOException from openStream reaches the caller
 * wrapped in PrivilegedActionException.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedExceptionAction;

final class UrlStreamAction implements PrivilegedExceptionAction {

    private final URL url;

    UrlStreamAction(URL url) {
        this.url = url;
    }

    @Override
    public final Object run() throws IOException {
        return this.url.openStream();
    }

}
