/*
 * A read-only reversed view over a list that keeps no copy of it: each read goes to the delegate
 * through the index helpers. Iterators walk the delegate's own list iterator backwards.
 */
package unnamed

class ReversedReadOnlyList<T>(private val delegate: List<T>) : AbstractList<T>() {
    override val size: Int get() = delegate.size

    /**
     * Element 0 maps to the delegate's last element: for size 3, index 0 reads delegate[2].
     */
    override fun get(index: Int): T = delegate[reverseElementIndex(index, this)]

    override fun iterator(): Iterator<T> = ReadOnlyListIterator(this, 0)

    override fun listIterator(): ListIterator<T> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int): ListIterator<T> = ReadOnlyListIterator(this, index)

    class ReadOnlyListIterator<T>(private val outer: ReversedReadOnlyList<T>, index: Int) :
        ListIterator<T> {
        // The inner iterator starts at position size minus index, so listIterator(0) on three
        // elements starts after delegate[2].
        private val inner: ListIterator<T> =
            outer.delegate.listIterator(reversePositionIndex(index, outer))

        override fun hasNext(): Boolean = inner.hasPrevious()

        override fun hasPrevious(): Boolean = inner.hasNext()

        override fun next(): T = inner.previous()

        // At the start, the inner previousIndex is 2 and lastIndex is 2, so nextIndex is 0.
        override fun nextIndex(): Int = outer.lastIndex - inner.previousIndex()

        override fun previous(): T = inner.next()

        override fun previousIndex(): Int = outer.lastIndex - inner.nextIndex()
    }
}
