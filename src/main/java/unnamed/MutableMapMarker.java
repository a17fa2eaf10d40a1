package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;

/** The marker Kotlin puts on mutable map types (and, through Entry, their entries). */
public interface MutableMapMarker extends KMutableMap {
}
