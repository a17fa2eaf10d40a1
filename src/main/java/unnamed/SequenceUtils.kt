package unnamed

import kotlin.sequences.Sequence

/**
 * Returns a sequence whose values come from [nextFunction]; it can be iterated only once.
 */
public fun <T : Any> generateSequence(nextFunction: () -> T?): OnceSequence<T> =
    generateSequence(seedFunction = nextFunction, nextFunction = { nextFunction() })
        .constrainOnce()

/**
 * Returns a sequence which generates its values with given [nextFunction] function,
 * starting from the given [seed] value.
 */
public fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
    if (seed == null)
        /**
         * A null seed yields an empty sequence, and nextFunction is never called.
         */
        emptySequence()
    else
        generateSequence(seedFunction = { seed }, nextFunction = nextFunction)

/**
 * Returns a sequence that iterates elements of this sequence only once.
 */
public fun <T> Sequence<T>.constrainOnce(): OnceSequence<T> {
    // A sequence that is already once-only is returned unchanged instead of being wrapped again,
    // so repeated calls never stack wrappers.
    return if (this is OnceSequence) this else OnceSequence(this)
}

/**
 * Returns a sequence containing the specified values.
 *
 * The values are iterated in the order they are specified.
 *
 * This method can be called without a receiver:
 * ```
 * val sequence = sequenceOf(1, 5, 234, 8)
 * ```
 */
public fun <T> sequenceOf(vararg elements: T): Sequence<T> =
    if (elements.isEmpty()) EmptySequence else elements.asSequence()

/**
 * Creates a sequence that returns all elements from this iterator.
 *
 * The sequence is constrained to be iterated only once.
 */
public fun <T> Iterator<T>.asSequence(): OnceSequence<T> = Sequence { this }.constrainOnce()

/**
 * Returns an empty sequence.
 */
public fun <T> emptySequence(): Sequence<T> = EmptySequence
