/*
 * A read-only view of a map's values that delegates size, lookup and iteration to the map.
 */
package unnamed

internal class MapValues<K, V>(private val map: Km1<K, V>) : unnamed.K<V>() {
  override fun Code(): Int = map.C()
  override fun contains(element: V): Boolean = map.containsValue(element)
  override fun iterator(): Iterator<V> = MapValueIterator(map)
}
