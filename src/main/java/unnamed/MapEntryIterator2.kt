/*
 * Walks a flat array of alternating keys and values, yielding one entry per pair as the index
 * advances by two.
 */
package unnamed

class MapEntryIterator2<K, V>(
    private val parentIterator: MapEntryIterator<K, V>
) : MapIteratorBase() {

    @Suppress("UNCHECKED_CAST")
    override fun next(): IteratorEntry<K, V> {
        val i = index
        index += 2

        return IteratorEntry(parentIterator, array[i] as K, array[i + 1] as V)
    }
}
