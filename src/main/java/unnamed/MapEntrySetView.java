/*
 * Entry-set view backed by a PersistentHashMapBuilder: size and iteration read the builder, and
 * clear empties the builder itself. Adding through the view always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapEntrySetView<K, V> extends AbstractMapEntrySet {
    @NotNull
    public final PersistentHashMapBuilder<K, V> map;

    public MapEntrySetView(@NotNull PersistentHashMapBuilder<K, V> persistentMap) {
        this.map = persistentMap;
    }

    public final int size() {
        return this.map.superSize();
    }

    /**
     * The cast runs first, so an argument that is not a Map.Entry fails with ClassCastException
     * rather than UnsupportedOperationException.
     */
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    @NotNull
    public final Iterator<Map.Entry<K, V>> iterator() {
        return new EntryIterator<>(this.map);
    }
}
