/*
 * Presents a MapBuilder's keys as a live mutable set: size, lookups, removal, clearing and
 * iteration all act on the builder directly, while adding a key is rejected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.MapBuilder

internal class HashMapKeySet<K, V>(
    private val builder: MapBuilder<K, V>
) : AbstractMutableSet<K>() {
    override val size: Int
        get() = builder.size

    override fun add(element: K): Boolean = throw UnsupportedOperationException()
    override fun clear() {
        builder.clear()
    }

    override fun remove(element: K): Boolean {
        // Membership is checked first so the result tells whether a key was actually removed.
        return if (element in builder) {
            builder.remove(element)
            true
        } else {
            false
        }
    }

    override fun contains(element: K): Boolean = builder.containsKey(element)

    override fun iterator(): MutableIterator<K> = MapBuilder.KeysItr(builder)
}
