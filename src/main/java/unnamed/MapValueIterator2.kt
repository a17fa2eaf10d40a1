/*
 * Yields a map's values by walking its entries over the key and value arrays.
 */
package unnamed

class MapValueIterator2<K, V>(map: MapBuilder<K, V>) : Iterator<V> {
    val entryIterator = MapEntryIterator<K, V>(map.keyArray, map.valueArray)
    override fun hasNext(): Boolean = entryIterator.hasNext()
    override fun next(): V {
        return entryIterator.next().value
    }
}
