/*
 * Exposes a persistent hash map builder's values as a live mutable collection. size, clear and
 * contains go straight to the builder. Iteration walks the builder's trie with an array of eight
 * trie-node value iterators. add is refused with UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeValuesIterator

class BuilderValuesCollection<K, V>(val builder: PersistentHashMapBuilder<K, V>) : AbstractMutableCollection<V>() {
    override val size: Int
        get() = builder.size

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        builder.clear()
    }

    override fun iterator(): MutableIterator<V> =
        PersistentHashMapBuilderBaseIterator(builder, Array<TrieNodeBaseIterator<K, V, V>>(8) { TrieNodeValuesIterator<K, V>() })

    override fun contains(element: V): Boolean = builder.containsValue(element)
}
