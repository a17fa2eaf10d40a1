/*
 * Exposes an InsertionOrderedMap's values as a collection view whose size, contains, clear and
 * iteration all go to that map, while add always throws.
 */
package unnamed

internal class BuilderValues<K, V>(private val builder: InsertionOrderedMap<K, V>) :
  AbstractMutableCollection<V>() {
  override val size: Int
    get() = builder.superSize()

  override fun add(element: V): Boolean = throw UnsupportedOperationException()

  override fun clear() {
    builder.clear()
  }

  override fun contains(element: V) = builder.containsValue(element)

  override fun iterator(): MutableIterator<V> {
    return BuilderValuesIterator(builder)
  }
}
