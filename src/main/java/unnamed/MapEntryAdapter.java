package unnamed;

import java.util.Map;

/**
 * Trie iterator whose elements are map entries. All traversal logic is in the base class.
 */
public final class MapEntryAdapter<K, V> extends TrieNodeBaseIterator<K, V, Map.Entry<? extends K, ? extends V>> {
    public MapEntryAdapter(TrieNode trieNode, TrieNodeCursor[] cursors) {
        super(trieNode, cursors);
    }
}
