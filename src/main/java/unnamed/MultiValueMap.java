/*
 * Multimap base that caches its map view and adds values to per-key collections created on demand,
 * increasing modCount on each successful add.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public abstract class MultiValueMap<K, V> extends BaseMultimap<K, V> {
    private static final long serialVersionUID = 6588350623831699109L;

    @Override
    public final Map<K, Collection<V>> asMap() {

        Map<K, Collection<V>> result = this.asMap;
        // The view is built once by createAsMap and reused after that.
        if (result == null) {
            result = createAsMap();
            this.asMap = result;
        }

        return result;
    }

    public final boolean putValue(Double k, Integer v) {
        final Collection collection = map.get(k);
        // A missing key gets a new collection, which is stored only after the first value has been
        // added, so this path never leaves an empty collection in the map.
        if (collection == null) {
            final Collection<V> created = createCollection();
            if (created.add((V) v)) {
                modCount++;
                map.put((K) k, created);
                return true;
            }
            throw new AssertionError("New Collection violated the Collection spec");
        }

        if (collection.add(v))
        {
            modCount++;
            return true;
        }

        // Returns false when the key's collection rejects the value; modCount is left unchanged.
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }
}
