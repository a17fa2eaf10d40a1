/*
 * An insertion-ordered set that never changes in place: add and remove return a new set. Each
 * element maps to Links holding its previous and next neighbour, which forms a doubly linked chain
 * inside the map. first and last point at the ends, and Default stands for "no neighbour".
 * Iteration walks the chain from first through the map.
 */
package unnamed

class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap2<E, Links>
) : AbstractSet<E>(), PersistentSet<E> {

    override fun add(element: E): PersistentOrderedSet<E> {
        if (map.containsKey(element)) {
            return this
        }

        if (isEmpty()) {
            // 'element' is the only element of the set
            return PersistentOrderedSet(element, element, map.put(element, Links()))
        }

        // The current tail gets element as its next, and element gets last as its previous and
        // Default as its next. For example, adding c to a, b rewrites b to (a, c), stores c as (b,
        // Default) and makes c the new last.
        val tq = map[last]!!
        val newMap = map
            .put(last, Links(tq.previous, element))
            .put(element, Links(last, Default))

        return PersistentOrderedSet(first, element, newMap)
    }

    override fun remove(element: E): PersistentOrderedSet<E> {
        val tq = map[element] ?: return this

        // The entry is removed at the root level. An unchanged root means the map is reused, and a
        // null root means the set becomes empty.
        val oldRoot = map.root
        val newRoot = oldRoot.removeEntry(element.hashCode(), 0, element)
        val newMap = when {
            oldRoot === newRoot -> map
            newRoot == null -> PersistentHashMap2.EMPTY
            else -> PersistentHashMap2(newRoot, map.size - 1)
        }

        var mapWithRemovedElem = newMap
        val previous = tq.previous
        val next = tq.next
        // The neighbours are linked to each other across the gap. For example, removing b from a,
        // b, c gives a the next c and gives c the previous a. Removing the head a has a Default
        // previous, so next becomes the new first.
        if (previous !== Default) {
            val tqPrevious = newMap[previous]!!
            mapWithRemovedElem = mapWithRemovedElem.put(previous, Links(tqPrevious.previous, next))
        }
        if (next !== Default) {
            val tqNext = newMap[next]!!
            mapWithRemovedElem = mapWithRemovedElem.put(next, Links(previous, tqNext.next))
        }

        val newFirst = if (previous !== Default) first else next
        val newLast = if (next !== Default) last else previous

        return PersistentOrderedSet(newFirst, newLast, mapWithRemovedElem)
    }
    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(first, map)
    companion object {
        val EMPTY = PersistentOrderedSet<Nothing>(Default, Default, PersistentHashMap2.EMPTY)
    }
}
