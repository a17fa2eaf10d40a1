package unnamed

/**
 * Takes a result by its id: ActionRunnable's kind 1 hands an Entry's id and payload to it on the
 * thread the runnable runs on.
 */
interface CallbackQueue {
    fun deliver(id: Int, payload: Any?)

    /** One queued result. */
    class Entry(val id: Int, val payload: Any?)
}
