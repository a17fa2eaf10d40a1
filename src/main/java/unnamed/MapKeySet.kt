/*
 * Key view of a MapBuilder: size and membership read the builder, and iteration uses
 * MapKeyIterator2.
 */
package unnamed

internal class MapKeySet<K, V>(
    val map: MapBuilder<K, V>
) : AbstractSet<K>(), ObservableSet<K> {

    override val size: Int
        get() = map.size

    override fun contains(element: K): Boolean = map.backingMap.containsKey(element)

    override fun iterator(): Iterator<K> {
        return MapKeyIterator2(map)
    }
}
