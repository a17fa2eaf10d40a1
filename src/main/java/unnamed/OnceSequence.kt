/*
 * Wraps a sequence so that only the first iterator() call gets it; getAndSet makes later calls,
 * even from other threads, throw IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** A sequence that can be iterated only once. */
class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    val ref: AtomicReference<Sequence<T>?> = AtomicReference(sequence)

    override operator fun iterator(): Iterator<T> {
        val sequence = ref.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
