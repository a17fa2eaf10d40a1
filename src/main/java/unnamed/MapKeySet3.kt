/*
 * Exposes the keys of a PersistentHashMap as a read-only set, passing size and membership checks
 * to the map and walking its trie for iteration.
 */
package unnamed

internal class MapKeySet3<E, V>(
    internal val map: PersistentHashMap<E, V>
) : AbstractImmutableSet<E>(), ObservableSet<E> {
    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> {
        val path = Array<TrieNodeBaseIterator<E, V, E>>(8) { TrieNodeKeysIterator<E, V>() }
        return PersistentHashMapKeysIterator(map.node, path)
    }
}
