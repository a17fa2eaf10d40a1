/*
 * Each call returns a new iterator over the wrapped list.
 */
package unnamed

internal class IteratorSupplier(private val iterable: ArrayList<Any>) : () -> Iterator<Any> {
    override fun invoke(): Iterator<Any> {
        return iterable.iterator()
    }
}
