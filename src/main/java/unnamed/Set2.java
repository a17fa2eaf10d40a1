package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds no members of its own; it only joins Set with KMappedMarker.
 */
public interface Set2<E> extends Set<E>, Collection<E>, KMappedMarker {
}
