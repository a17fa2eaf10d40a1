/*
 * Iterates a VectorBuilder whose elements live in a trie of 32-element leaves under root, plus a
 * separate tail array. Indices below the last 32-element block are served by a LeafIterator over
 * the trie, and the rest by indexing the tail. Each mutation goes through the builder, then
 * resyncs size, modCount and the leaf iterator, so a change made elsewhere makes the next call
 * throw ConcurrentModificationException.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * Mutable list iterator over the elements of a [VectorBuilder].
 */
class VectorBuilderIterator<T>(private val builder: VectorBuilder<T>, index: Int) :
    IndexedListIterator<T>(index, builder.size, 0), MutableListIterator<T> {

    private var leafIterator: LeafIterator<out T>? = null
    private var modCount = builder.modCount
    var lastReturned = -1

    init {
        updateRoot()
    }

    fun checkForComodification() {
        if (modCount != builder.modCount) throw ConcurrentModificationException()
    }

    fun updateRoot() {
        val root = builder.root
        if (root == null) {
            leafIterator = null
            return
        }

        // Rounds size-1 down to a multiple of 32, the index where the tail starts: size 70 gives
        // 69 and not 31, which is 64.
        val firstElementIndex = (builder.size - 1) and 0x1F.inv()
        val rootShift = builder.shift
        val index = index.coerceAtMost(firstElementIndex)
        if (leafIterator == null) {
            // Trie height is shift/5 + 1, since each level consumes 5 index bits.
            leafIterator = LeafIterator(root, index, firstElementIndex, rootShift / 5 + 1)
        } else {
            leafIterator!!.reset(root, index, firstElementIndex, rootShift / 5 + 1)
        }
    }

    override fun add(element: @UnsafeVariance T) {
        checkForComodification()

        builder.add(index, element)
        index++
        size = builder.size
        modCount = builder.modCount
        lastReturned = -1
        updateRoot()
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkForComodification()
        if (!hasNext()) throw NoSuchElementException()
        lastReturned = index

        val leafIterator = leafIterator
        return if (leafIterator == null) {
            val tail = builder.tail
            tail[index++] as T
        } else {
            if (leafIterator.hasNext()) {
                index++
                leafIterator.next()
            } else {
                val tail = builder.tail
                // Past the trie, subtract the leaf count to index the tail: with 64 trie elements,
                // index 66 reads tail[2].
                tail[index++ - leafIterator.size] as T
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkForComodification()
        if (!hasPrevious()) throw NoSuchElementException()
        lastReturned = index - 1

        val leafIterator = leafIterator
        if (leafIterator == null) {
            val tail = builder.tail
            return tail[--index] as T
        } else {
            return if (index > leafIterator.size) {
                val tail = builder.tail
                tail[--index - leafIterator.size] as T
            } else {
                index--
                leafIterator.previous()
            }
        }
    }

    override fun remove() {
        checkForComodification()
        // lastReturned is -1 until next or previous runs, and again after add or remove, so remove
        // and set each need a fresh next or previous.
        if (lastReturned == -1) throw IllegalStateException()

        builder.removeAt(lastReturned)
        // After next, the cursor is one past the removed element, so it steps back; after
        // previous, it already equals lastReturned.
        if (lastReturned < index) index = lastReturned
        size = builder.size
        modCount = builder.modCount
        lastReturned = -1
        updateRoot()
    }

    override fun set(element: @UnsafeVariance T) {
        checkForComodification()
        if (lastReturned == -1) throw IllegalStateException()

        builder[lastReturned] = element
        modCount = builder.modCount
        updateRoot()
    }
}
