/*
 * Read-only map whose entries live in a HashTrieNode tree, with the entry count stored beside the
 * root rather than counted. Lookups hash the key, using 0 for null, and search the trie starting
 * at shift 0. The key set, values, entry set and builder are all constructed over this map. An
 * update returns this same object when the trie reports no change, and otherwise wraps the
 * returned node in a new map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class PersistentHashMap2<K, V> extends ReadOnlyMap<K, V> implements ImmutableMapView<K, V> {
    /**
     * Shared empty map built from the empty trie node with a size of 0.
     */
    @NotNull
    public static final PersistentHashMap2 EMPTY = new PersistentHashMap2<>(HashTrieNode.EMPTY, 0);
    @NotNull
    public final HashTrieNode<K, V> root;
    public final int size;

    public PersistentHashMap2(@NotNull HashTrieNode<K, V> root, int size) {
        super(0);
        this.root = root;
        this.size = size;
    }

    @Override
    public final Set buildKeySet() {
        return new PersistentKeySet<>(this);
    }

    @Override
    public final int computeSize() {
        return this.size;
    }

    @Override
    @NotNull
    public TrieMapBuilder<K, V> builder() {
        return new TrieMapBuilder<>(this);
    }

    @Override
    public final Collection buildValues() {
        return new PersistentValues<>(this);
    }

    @Override
    @NotNull
    public final Set<Map.Entry<K, V>> backingEntries() {
        return new MapEntrySet<>(this);
    }

    @NotNull
    public final PersistentHashMap2 removeKey(Object key, StoredValue value) {
        int hash;
        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        // A null update means nothing changed, so the same map is returned. Otherwise the size
        // moves by sizeDelta; for example, size 3 with delta 1 gives 4.
        HashTrieNode.Update update = this.root.putEntry(hash, 0, key, value);
        if (update == null) {
            return this;
        }
        return new PersistentHashMap2<>(update.node, this.size + update.sizeDelta);
    }

    @Override
    public boolean containsKey(K key) {
        int hash;
        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        return this.root.containsKey(hash, 0, key);
    }

    @Override
    public V get(K key) {
        int hash;
        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        return (V) this.root.get(hash, 0, key);
    }
}
