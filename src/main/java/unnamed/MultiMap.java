package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Map from keys to collections of values.
 * @param <K> - key
 * @param <V> - value
 */

public interface MultiMap<K, V> {
    /**
     * Whether this counts keys or values is up to implementations.
     */
    int size();

    void clear();

    /**
     *
     * @return Map with key and collection of values
     */
    Map<K, Collection<V>> asMap();
}
