package unnamed

/**
 * Values view of a [PersistentHashMap].
 *
 * @param K Key type
 * @param V Value type
 */
internal class MapValuesCollection<K, V>(private val map: PersistentHashMap<K, V>) : AbstractValueCollection<V>(0) {

    override val size: Int
        get() = map.size

    override fun contains(element: V): Boolean = map.containsValue(element)

    /**
     * Iteration starts at the map's root node with eight preallocated node iterators.
     */
    override fun iterator(): Iterator<V> =
        TrieValueIterator(map.node, Array<TrieNodeIterator<K, V, V>>(8) { TrieNodeValueIterator<K, V>() })
}
