/*
 * Lazily filters a sequence, keeping the elements whose predicate result equals matchValue. With
 * matchValue false it keeps the rejected elements instead.
 */
package unnamed

class FilteringSequence<T>(
    val sequence: Sequence<T>,
    val matchValue: Boolean,
    val predicate: (T) -> Boolean
) : Sequence<T> {

    /**
     * Each call starts a fresh pass over the source sequence.
     */
    override fun iterator(): Iterator<T> = FilteringIterator()

    inner class FilteringIterator : Iterator<T> {
        val iterator = sequence.iterator()
        var state = -1 // -1 for unknown, 0 for no elements, 1 for one element
        var nextElement: T? = null

        // Pulls source elements until one matches, then stores it and sets state to 1. If the
        // source runs out, state becomes 0.
        fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == matchValue) {
                    nextElement = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        // Repeated hasNext calls do not advance the source, because the matched element stays
        // cached until next consumes it.
        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1)
                calcNext()

            if (state == 0)
                throw NoSuchElementException()
            val result = nextElement as T
            nextElement = null
            // Resetting to -1 makes the following hasNext or next call search for the next match.
            state = -1
            return result
        }
    }
}
