package unnamed

/**
 * Writes one element through the given batch writer; returns whether it was written.
 */
interface LogWriter<T> {
    fun write(writer: ItemFilter, element: T): Boolean
}
