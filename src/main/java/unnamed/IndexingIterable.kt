/*
 * Each iteration wraps a fresh factory iterator in IndexingIterator.
 */
package unnamed

class IndexingIterable<out T>(val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override operator fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
