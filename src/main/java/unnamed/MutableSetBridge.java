package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Combines Set with ReadOnlyMarker and declares no members of its own.
 */
public interface MutableSetBridge<E> extends Set<E>, Collection<E>, ReadOnlyMarker {
}
