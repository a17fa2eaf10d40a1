package unnamed;

import java.util.Map;

/**
 * Iterator over a persistent hash map's trie that yields Map.Entry items, passing the root node
 * and the cursor path to the base iterator.
 */
public final class MapEntryAdapter<K, V> extends kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator<K, V, Map.Entry<? extends K, ? extends V>> {
    public MapEntryAdapter(kotlinx.collections.immutable.implementations.immutableMap.TrieNode trieNode, kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator[] cursors) {
        super(trieNode, cursors);
    }
}
