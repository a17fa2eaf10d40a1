@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder as MapNode
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator as BuilderValuesIterator
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator as NodeIterator
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeValuesIterator as NodeValuesIterator

class BuilderValuesCollection<K, V>(val builder: MapNode<K, V>) : AbstractMutableCollection<V>() {
    override val size: Int
        get() = builder.size

    /**
     * A value cannot be added without a key, so add always throws. Clear and contains go straight
     * to the builder.
     */
    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        builder.clear()
    }

    override fun iterator(): MutableIterator<V> =
        BuilderValuesIterator(builder, Array<NodeIterator<K, V, V>>(8) { NodeValuesIterator<K, V>() })

    override fun contains(element: V): Boolean = builder.containsValue(element)
}
