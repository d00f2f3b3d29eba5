/*
 * Privileged action that opens a resource through Class.getResourceAsStream on the stored class,
 * returning null if the resource is absent.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class ResourceStreamProvider implements PrivilegedExceptionAction {

    private final Class type;
    private final String name;

    public ResourceStreamProvider(Class type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public final Object run() {
        return type.getResourceAsStream(name);
    }

}
