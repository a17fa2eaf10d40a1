/*
 * Routes contains to the abstract match and remove to removeEntry, which by default casts the
 * entry and removes it through the parent set.
 */
package unnamed

/** Set of map entries. */
abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : SizedSet<E> {
    constructor() : super()

    constructor(i: Int) : super()

    abstract fun match(entry: Map.Entry<K, V>): Boolean

    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(entry: Map.Entry<*, *>): Boolean = super.remove(entry as E)

    final override fun contains(element: E): Boolean =
        match(element)

    final override fun remove(element: E): Boolean =
        removeEntry(element)
}
