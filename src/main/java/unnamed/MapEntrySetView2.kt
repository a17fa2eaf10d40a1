/*
 * Presents a persistent hash map's entries as a read-only set whose size and lookups come from the
 * map itself.
 */
package unnamed

internal class MapEntrySetView2<K, V>(
    private val map: PersistentHashMap<K, V>
) : AbstractSet2<Map.Entry<K, V>>(0), Set2<Map.Entry<K, V>> {
    override val size: Int get() = map.size

    @Suppress("UNCHECKED_CAST")
    override fun contains(element: Map.Entry<K, V>): Boolean {
        val entry = element as? Map.Entry<K, V> ?: return false
        val value = map[entry.key]
        // A null lookup is ambiguous, so an entry with a null value matches only when its key is
        // actually present.
        return if (value != null) value == entry.value
        else entry.value == null && map.containsKey(entry.key)
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> =
        MapEntryAdapter(map.node, Array<TrieNodeIteratorState<K, V>>(8) { TrieNodeIteratorStateImpl() })
}
