/*
 * StreamLoader that passes each stream to the load method of whatever Session.a returns for the
 * stored session.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.mail.Session;

public final class SessionPropertiesLoader implements StreamLoader {

    final Session session;

    public SessionPropertiesLoader(Session session) {
        this.session = session;

    }

    @Override
    public final void load(InputStream inputStream)
            throws IOException {
        Session.a(this.session).load(inputStream);
    }
}
