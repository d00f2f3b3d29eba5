/*
 * Returns the current thread's context class loader from inside a privileged action, or null when
 * reading it throws a SecurityException.
 */
package unnamed;

import java.security.PrivilegedAction;

final class ContextClassLoaderAction implements PrivilegedAction {

    @Override
    public final Object run() {
        ClassLoader cl = null;
        try {
            cl = Thread.currentThread().getContextClassLoader();
        } catch (SecurityException ex) {
            // ignore
        }
        return cl;
    }

}
