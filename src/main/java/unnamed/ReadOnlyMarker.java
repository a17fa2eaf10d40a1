package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** The marker Kotlin puts on read-only collection types, under the name the code uses. */
public interface ReadOnlyMarker extends KMappedMarker {
}
