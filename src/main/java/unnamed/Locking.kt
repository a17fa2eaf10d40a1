package unnamed

/**
 * Records, once, that the active state was reached.
 */
interface Locking {
    fun hasRecordedActive(): Boolean

    fun recordActive()
}
