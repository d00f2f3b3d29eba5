/*
 * Privileged action returning the named resource's stream as resolved by the given class, or null
 * when getResourceAsStream finds nothing.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

final class ResourceStreamAction implements PrivilegedExceptionAction {

    private final Class type;
    private final String name;

    ResourceStreamAction(Class type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public final Object run() {
        return type.getResourceAsStream(name);
    }

}
