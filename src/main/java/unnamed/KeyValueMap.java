package unnamed;

import java.util.Map;

/**
 * Declares no members; joins Map with the MapMarker type.
 */
public interface KeyValueMap<K, V> extends Map<K, V>, MapMarker {
}
