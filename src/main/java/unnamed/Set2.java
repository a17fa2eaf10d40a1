package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Adds no members of its own; it only joins Set with MapMarker.
 */
public interface Set2<E> extends Set<E>, Collection<E>, MapMarker {
}
