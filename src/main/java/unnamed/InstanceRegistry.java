/*
 * Holds a volatile static instance slot and a raw HashSet registry; it has no behavior of its own.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceRegistry {
    public static volatile InstanceRegistry instance;
    public final HashSet registry = new HashSet<>();
}
