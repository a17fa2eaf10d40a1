package unnamed

/**
 * A set view on map keys.
 *
 * @param backing An underlying map to provide the backing store for the key set.
 * @param <E>     The type of the keys.
 */
class KeySetView<E>(val backing: BackingMap<E, *>) : SizedSet<E>() {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override operator fun contains(element: E): Boolean = backing.containsKey(element)

    override operator fun iterator(): MutableIterator<E> = BackingMap.KeysIterator(backing)

    override fun remove(element: E): Boolean {
        // Checked before the lookup, so the mutability requirement applies even when the key is
        // absent.
        backing.requireMutable()

        val index = backing.indexOfKey(element)

        // A negative index means the key is absent. The map is left unchanged and false is
        // returned.
        if (index >= 0) {
            backing.removeAt(index)
        }

        return index >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * A key alone gives the map no value to store, so adding through this view is unsupported.
     */
    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.requireMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.requireMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        backing.clear()
    }
}
