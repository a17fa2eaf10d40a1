/*
 * Immutable set stored as the keys of a PersistentHashMap with PersistentValue values; size and
 * membership delegate to that map. Equality with another PersistentHashSet or an OrderedHashSet
 * compares trie node structure and accepts any values; other sets use the generic comparison.
 * addAll fills an OrderedHashSet seeded with this set and returns what it builds.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableSet

internal class PersistentHashSet<out E> internal constructor(
  public val mutator: Any?,
  public val ownership: Any?,
  public val hashMap: PersistentHashMap<@kotlin.UnsafeVariance E, PersistentValue>,
) : AbstractImmutableSet<E>(), ImmutableSet<E> {

  override fun computeSize(): Int = hashMap.computeSize()

  override fun contains(element: @kotlin.UnsafeVariance E): Boolean = hashMap.containsKey(element)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Set<*>) return false
    if (computeSize() != other.size) return false
    return when {
      other is PersistentHashSet<*> ->
        hashMap.node.equalsWith(other.hashMap.node) { _, _ -> true }
      other is OrderedHashSet<*> ->
        hashMap.node.equalsWith(other.map.tail) { _, _ -> true }
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int = super.hashCode()

  override fun iterator(): Iterator<E> = MapIterator2(mutator, hashMap)

  fun addAll(elements: Collection<@kotlin.UnsafeVariance E>): ImmutableSet<E> {
    val builder = OrderedHashSet(this)
    builder.addAll(elements)
    return builder.build()
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    val EMPTY = PersistentHashSet(
      mutator = PatientListingUtils,
      ownership = PatientListingUtils,
      hashMap = PersistentHashMap.EMPTY as PersistentHashMap<Any, PersistentValue>,
    )
  }
}
