/*
 * Immutable hash map backed by a trie root node and a stored entry count; lookups hash the key and
 * descend from level 0. The key, value and entry views each wrap this map. Equality compares trie
 * nodes directly when the other map exposes one, and otherwise falls back to the generic Map
 * comparison.
 */
package unnamed

internal class PersistentHashMap<K, V> internal constructor(
  val node: TrieNode<K, V>,
  private val entryCount: Int,
) : ReadOnlyMap<K, V>(), KeyValueStore<K, V> {

  override fun buildKeySet(): Set<K> = MapKeySet3(this)

  override fun computeSize(): Int = entryCount

  override fun buildValues(): Collection<V> = MapValuesCollection(this)

  override val backingEntries: Set<Map.Entry<K, V>> get() = MapEntrySetView2(this)

  override fun containsKey(key: K): Boolean =
    node.containsKey(key.hashCode(), 0, key)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Map<*, *>) return false
    if (computeSize() != other.size) return false
    return when {
      // Entries in a builder's or ordered map's node are compared through their value property,
      // not directly.
      other is MapBuilder<*, *> ->
        node.equalsWith(other.map.node) { a, b -> a == b.value }
      other is InsertionOrderedMap<*, *> ->
        node.equalsWith(other.backingMap.tail) { a, b -> a == b.value }
      other is PersistentHashMap<*, *> ->
        node.equalsWith(other.node) { a, b -> a == b }
      other is MapNode<*, *> ->
        node.equalsWith(other.tail) { a, b -> a == b }
      else -> super.equals(other)
    }
  }

  override fun get(key: K): V? = node.get(key.hashCode(), 0, key)

  /**
   * Uses the generic Map hash, so it stays consistent with the fallback equality.
   */
  override fun hashCode(): Int = super.hashCode()

  companion object {
    @Suppress("UNCHECKED_CAST")
    val EMPTY = PersistentHashMap<Any?, Any?>(TrieNode.EMPTY_NODE as TrieNode<Any?, Any?>, 0)
  }
}
