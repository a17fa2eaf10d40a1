package unnamed;

public final class MapFieldImpl<K, V> extends PersistentHashMapIterator<K, V, V> {
    public MapFieldImpl(HashTrieNode node, TrieNodeCursor[] path) {
        super(node, path);
    }
}
