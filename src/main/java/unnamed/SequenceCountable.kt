/*
 * Exposes items as a Sequence. The default count walks a fresh sequence on every access.
 */
package unnamed

interface SequenceCountable<out T> {
    fun sequence(): Sequence<T>

    val count: Int
        get() =
            sequence().count()
}
