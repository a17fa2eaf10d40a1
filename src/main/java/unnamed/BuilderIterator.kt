/*
 * Walks an OrderedHashSet through its backing map, failing fast when the map's modCount changes
 * outside this iterator, and lets callers remove the last element returned.
 */
package unnamed

import java.util.ConcurrentModificationException

class BuilderIterator<E>(private val builder: OrderedHashSet<E>) : MapIterator2<E>(builder.first, builder.map) {
    var lastReturned: E? = null
    var canRemove = false
    var expectedModCount: Int = builder.map.modCount

    override fun next(): E {
        if (builder.map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        val next = super.next()
        lastReturned = next
        canRemove = true
        return next
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove() {
        // Removal is allowed once per call to next.
        if (!canRemove) {
            throw IllegalStateException()
        }
        builder.remove(lastReturned as E)
        lastReturned = null
        canRemove = false
        // Resyncs after its own removal so the following next does not throw.
        expectedModCount = builder.map.modCount
        index--
    }
}
