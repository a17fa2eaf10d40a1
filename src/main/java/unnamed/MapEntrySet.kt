/*
 * Read-only entry-set view over a PersistentHashMap. Size and membership are answered from the
 * map, and iteration walks its trie from the root node.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableSet

internal class MapEntrySet<K, V>(
    private val map: PersistentHashMap<K, V>
) : AbstractSet<Map.Entry<K, V>>(), ImmutableSet<Map.Entry<K, V>> {

    override val size: Int
        get() = map.size

    override fun contains(element: Map.Entry<K, V>): Boolean {
        if (element !is Map.Entry<*, *>) {
            return false
        }
        val value = map[element.key]
        return if (value != null) {
            value == element.value
        } else {
            // A null lookup can mean either a missing key or a key stored with a null value, so
            // containsKey tells the two cases apart.
            element.value == null && map.containsKey(element.key)
        }
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return PersistentHashMapIterator(
            node = map.root,
            // one iterator per trie level
            pathMap = Array<TrieNodeIterator<K, V>>(8) { TrieEntryIterator() }
        )
    }
}
