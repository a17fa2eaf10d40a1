package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Linked map with a HashMap index from key to node, so findNode is a direct lookup. New entries
 * are appended at the tail, and there is no eviction.
 */
public final class LinkedLruCache<K, V> extends WeakIteratorLinkedMap<K, V> {
    public final HashMap<K, WeakIteratorLinkedMap.Node<K, V>> cache = new HashMap<>();

    @Override
    public final WeakIteratorLinkedMap.Node<K, V> findNode(K key) {
        return this.cache.get(key);
    }

    /**
     * Behaves like put-if-absent. An existing key keeps its node and value, and that old value is
     * returned. A new key is linked after the tail, is counted in size and returns null.
     */
    public final V putValue(@NonNull K key, @NonNull V value) {
        WeakIteratorLinkedMap.Node<K, V> find = findNode(key);
        if (find != null) {
            return find.value;
        }
        HashMap<K, WeakIteratorLinkedMap.Node<K, V>> hashMap = this.cache;
        WeakIteratorLinkedMap.Node<K, V> node = new WeakIteratorLinkedMap.Node<>(key, value);
        this.size++;
        WeakIteratorLinkedMap.Node<K, V> node2 = this.tail;
        if (node2 == null) {
            this.head = node;
            this.tail = node;
        } else {
            node2.next = node;
            node.prev = node2;
            this.tail = node;
        }
        hashMap.put(key, node);
        return null;
    }

    @Override
    public final V remove(@NonNull K key) {
        // The index entry is dropped after the base removal, so both structures lose the key.
        V remove = super.remove(key);
        this.cache.remove(key);
        return remove;
    }
}
