/*
 * Adapts a trie map's entry traversal to MutableIterator by forwarding hasNext, next and remove to
 * a TrieIteratorBase built with eight EntryNodeIterator slots bound to this iterator.
 */
package unnamed

internal class MapEntryIterator<K, V>(
    builder: MapNode<K, V>,
) : MutableIterator<MutableMap.MutableEntry<K, V>> {
    val base = TrieIteratorBase<K, V, MutableMap.MutableEntry<K, V>>(
        builder,
        Array<TrieNodeIterator<K, V, MutableMap.MutableEntry<K, V>>>(8) { EntryNodeIterator<K, V>(this) },
    )

    override fun hasNext(): Boolean = base.hasNext()

    override fun next(): MutableMap.MutableEntry<K, V> = base.next()

    override fun remove() {
        base.remove()
    }
}
