/*
 * Presents the keys of a MapBuilder as a mutable set: membership, add and remove go straight to
 * the builder's key operations, while bulk operations check mutability first and then reuse the
 * AbstractMutableSet loops. Serialization is allowed only once the builder is read-only, and then
 * writes a SerializedCollection in place of this object.
 */
package unnamed

import java.io.NotSerializableException
import java.io.Serializable

/** An implementation of the [Set] interface that uses a [MapBuilder] internally. */
internal class MapBackedSet<E> internal constructor(internal val backing: MapBuilder<E, *>) :
    AbstractMutableSet<E>(), Serializable {
        
    constructor() : this(MapBuilder())

    override fun iterator(): MutableIterator<E> = MapBuilder.KeyItr(backing)

    override val size: Int
        get() = backing.size

    override fun contains(element: E): Boolean = backing.containsKey(element)

    /**
     * A negative index from addKey makes this return false, which for a set means nothing was
     * added.
     */
    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element)
        if (index >= 0) backing.removeKeyAt(index)
        return index >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // Checking up front makes a read-only set fail even for an empty collection, where the
        // base loop would never reach the backing builder.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun clear() {
        backing.clear()
    }

    private fun writeReplace(): Any {
        if (!backing.isReadOnly) throw NotSerializableException("The set cannot be serialized while it is being built.")
        return SerializedCollection(1, this)
    }

    companion object {
        val EMPTY: MapBackedSet<Nothing> =
            MapBackedSet(MapBuilder.Empty)
    }
}
