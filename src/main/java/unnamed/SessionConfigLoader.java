/*
 * StreamLoader that hands each stream it receives to Session.a together with the stored session.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.mail.Session;

public final class SessionConfigLoader implements StreamLoader {

    final Session session;

    public SessionConfigLoader(Session session) {
        this.session = session;
    }

    @Override
    public final void load(InputStream inputStream)
            throws IOException {
        Session.a(this.session, inputStream);
    }
}
