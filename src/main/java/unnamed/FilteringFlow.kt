/*
 * Wraps a collector so that only values whose JournalEvent key equals key reach upstream; a value
 * of any other type throws ClassCastException.
 */
package unnamed

class FilteringFlow<T>(private val upstream: Po0<T>, private val key: String) : Po0<T> {
    override suspend fun V(value: T) {
        val event = value as JournalEvent

        if (event.key == key) {
            upstream.V(value)
        }
    }
}
