/*
 * An empty sequence whose limit is itself, because limiting nothing yields nothing.
 */
package unnamed

internal object EmptySequence : Sequence<Nothing>, LimitableSequence {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
    override fun limit(i: Int): Sequence<Nothing> = this
}
