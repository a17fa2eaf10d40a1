/*
 * Walks a backing array both ways from a start index: next reads then advances, and previous steps
 * back then reads, each throwing when the superclass bounds check fails.
 */
package unnamed

import java.util.NoSuchElementException

class ArrayIterator<T>(index: Int, size: Int, buffer: Array<out Any?>) : IndexedListIterator<T>(index, size, 0) {
    @Suppress("UNCHECKED_CAST")
    val buffer: Array<T> = buffer as Array<T>

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return buffer[--index]
    }
}
