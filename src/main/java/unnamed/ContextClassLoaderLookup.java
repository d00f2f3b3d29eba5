/*
 * Privileged action that hands back the calling thread's context class loader, yielding null if
 * the lookup throws a SecurityException.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ContextClassLoaderLookup implements PrivilegedAction {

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
