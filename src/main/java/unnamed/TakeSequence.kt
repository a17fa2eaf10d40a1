package unnamed

import kotlin.sequences.Sequence

/**
 * A sequence that skips the first count values of a source sequence.
 *
 * @param sequence The sequence to skip elements from.
 * @param count The number of elements to skip.
 */
class TakeSequence<T>(private val sequence: Sequence<T>, private val count: Int) : Sequence<T>, LimitableSequence<T> {
    // Only non-negative can be passed to the constructor.
    init {
        // Lazy skipping means a source shorter than count yields no elements at all, rather than
        // failing here.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Each call gets its own source iterator and counter, so the sequence can be iterated more
     * than once if the source allows it.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var remaining = count

        override fun hasNext(): Boolean {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
            return iterator.hasNext()
        }

        override fun next(): T {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
            return iterator.next()
        }
    }

    override fun drop(n: Int): Sequence<T> {
        // For example, count 2 then drop(3) gives one TakeSequence skipping 5 from the source
        // instead of nesting wrappers.
        val total = count + n
        // A negative total means count + n overflowed, so wrap this sequence instead of merging
        return if (total < 0) TakeSequence(this, n) else TakeSequence(sequence, total)
    }
}
