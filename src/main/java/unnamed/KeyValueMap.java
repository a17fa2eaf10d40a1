package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares no members; joins Map with the KMappedMarker type.
 */
public interface KeyValueMap<K, V> extends Map<K, V>, KMappedMarker {
}
