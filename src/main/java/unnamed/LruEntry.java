/*
 * Mutable map entry handed out while iterating a persistent map builder; setting its value writes
 * through to the builder. The entry keeps its own copy of the value. After the write it
 * repositions the parent iterator and syncs its mod count, so iteration can continue.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMutableMap;

public final class LruEntry<K, V> extends ImmutableEntry<K, V> implements KMutableMap.Entry {
    @NotNull
    public final MapEntriesIterator<K, V> iterator;
    public V value;

    public LruEntry(@NotNull MapEntriesIterator<K, V> entriesIterator, K obj, V obj2) {
        super(obj, obj2);
        this.iterator = entriesIterator;
        this.value = obj2;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    // Writes the new value through to the backing builder and keeps the iterator valid.
    @Override
    public final V setValue(V newValue) {
        V oldValue = this.value;
        this.value = newValue;
        MapBuilderIterator<K, V, Map.Entry<K, V>> parent = this.iterator.parentIterator;
        MapBuilder<K, V> builder = parent.builder;
        K key = this.key;
        // If the key has already been removed from the builder, only this entry's own value
        // changes.
        if (builder.containsKey(key)) {
            boolean hasNext = parent.hasNext;
            if (hasNext) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                // The key at the iterator's current position is saved before the put, because the
                // put may reshape the trie. resetPath then walks back to that key, using hash 0
                // for a null key.
                TrieNodeIterator node = parent.path[parent.pathLastIndex];
                Object currentKey = node.buffer[node.index];
                builder.put(key, newValue);
                parent.resetPath(currentKey != null ? currentKey.hashCode() : 0, builder.root, (K) currentKey, 0);
            } else {
                builder.put(key, newValue);
            }
            // Matching expectedModCount to the builder's count keeps the iterator from treating
            // this write as a concurrent change.
            parent.expectedModCount = builder.modCount;
        }
        return oldValue;
    }
}
