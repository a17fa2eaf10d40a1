/*
 * Trie iterator for a persistent hash map that adds nothing to its base class; passing V as the
 * third type argument makes it yield the map's values.
 */
package unnamed;

public final class MapFieldImpl<K, V> extends kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator<K, V, V> {
    public MapFieldImpl(kotlinx.collections.immutable.implementations.immutableMap.TrieNode node, kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator[] path) {
        super(node, path);
    }
}
