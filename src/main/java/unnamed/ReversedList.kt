/*
 * A mutable list view of the delegate in reverse order. Reads and writes go straight to the
 * delegate through mirrored indexes, so a change made through either list shows in both. The
 * iterator walks a delegate list iterator backwards, swapping next with previous.
 */
package unnamed

internal class ReversedList<T>(val delegate: MutableList<T>) : AbstractMutableList<T>() {
    /** the logic is simple - reversed iterator over the same collection */
    private inner class ReversedIterator(index: Int) : MutableListIterator<T> {
        val delegateIterator = delegate.listIterator(reversePositionIndex(index, this@ReversedList))

        override fun hasNext() : Boolean {
            return delegateIterator.hasPrevious()
        }

        override fun next() : T {
            return delegateIterator.previous()
        }

        override fun hasPrevious() : Boolean {
            return delegateIterator.hasNext()
        }

        override fun previous() : T {
            return delegateIterator.next()
        }

        /**
         * On a 5-element list with the delegate cursor at its end, previousIndex is 4, so
         * nextIndex is 4 − 4 = 0.
         */
        override fun nextIndex() = lastIndex - delegateIterator.previousIndex()
        override fun previousIndex() = lastIndex - delegateIterator.nextIndex()

        override fun add(element: T) {
            delegateIterator.add(element)
            // Stepping back over the new element leaves it behind the reversed cursor. The next
            // call to previous() returns it and next() is unaffected, as ListIterator.add
            // requires.
            delegateIterator.previous()
        }

        override fun set(element: T) = delegateIterator.set(element)
        override fun remove() = delegateIterator.remove()
    }

    override fun iterator(): MutableIterator<T> = ReversedIterator(0)
    override fun listIterator(): MutableListIterator<T> = ReversedIterator(0)
    override fun listIterator(index: Int): MutableListIterator<T> = ReversedIterator(index)

    override val size: Int get() = delegate.size
    override fun get(index: Int): T = delegate[reverseElementIndex(index, this)]

    override fun add(index: Int, element: T) = delegate.add(reversePositionIndex(index, this), element)

    override fun removeAt(index: Int): T = delegate.removeAt(reverseElementIndex(index, this))

    override fun set(index: Int, element: T): T = delegate.set(reverseElementIndex(index, this), element)

    override fun clear() = delegate.clear()
}
