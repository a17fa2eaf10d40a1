/*
 * Exposes a BackingMap's values as a collection that reads size, emptiness and membership straight
 * from the map. Removals and clear write through to the map, while adding is refused.
 */
package unnamed

/**
 * Mutable collection view over the values of a [BackingMap].
 */
internal class MapValuesView<V>(private val backing: BackingMap<*, V>) : MutableCollectionBase<V>(0) {
    override val size: Int
        get() = backing.size

    /**
     * A bare value has no key to store it under, so both add methods throw.
     */
    override fun add(value: V): Nothing = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Nothing = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun contains(value: V): Boolean = backing.containsValue(value)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> = BackingMap.ValuesIterator(backing)

    /**
     * Removes one entry holding the value; a negative index from findValue means no match, so the
     * method returns false and leaves the map unchanged.
     */
    override fun remove(value: V): Boolean {
        backing.checkIsMutable()
        val index = backing.findValue(value)
        if (index < 0) return false
        backing.removeValueAt(index)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Mutability is checked before the base removal runs, for any elements passed.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
