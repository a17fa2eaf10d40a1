/*
 * Presents a BackingMap's entries as a mutable set. Size, membership, iteration and clearing are
 * delegated to the map, and removals remove from the map. Adding entries through the view is
 * rejected.
 */
package unnamed

class MutableEntrySet<K, V>(val backing: BackingMap<K, V>) : AbstractEntrySet<K, V>(0) {
    override val size: Int get() = backing.entryCount
    override fun removeEntry(element: Map.Entry<K, V>): Boolean {
        // The map's mutability check runs before any lookup or change.
        backing.checkIsMutable()
        val index = backing.findKey(element.key)
        // An entry is removed only if its key is present and the stored value equals the entry's
        // value. For example, the entry (a, 2) against a map holding a=1 returns false and leaves
        // the map unchanged.
        if (index < 0 || backing.valuesArray!![index] != element.value) return false
        backing.removeEntryAt(index)
        return true
    }

    /**
     * Entries cannot be added through this view; new entries have to be put into the map itself.
     */
    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun matchesEntry(element: Map.Entry<K, V>) = backing.containsEntry(element)

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean = backing.containsAllEntries(elements)
    override fun iterator(): MutableIterator<Map.Entry<K, V>> = BackingMap.EntriesIterator<K, V>(backing)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun clear(): Unit = backing.clear()

    /**
     * The check comes first, so the inherited bulk removal starts only after the map's mutability
     * check has run.
     */
    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
