/*
 * Iterates the map's keys by driving a link iterator from the map's head. next advances it and
 * returns the key it last visited, and remove is delegated to it.
 */
package unnamed

class MapKeyIterator<K, V>(map: InsertionOrderedMap<K, V>) : MutableIterator<K> {
    val iterator: InsertionOrderedMapLinksIterator<K, V> = InsertionOrderedMapLinksIterator(map.head, map)

    override fun hasNext(): Boolean = iterator.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): K {
        iterator.next()
        return iterator.lastIteratedKey as K
    }

    override fun remove() {
        iterator.remove()
    }
}
