/*
 * Forwards each onEvent call to every given listener, in order.
 */
package unnamed

class MultiListener(private vararg val listeners: SessionListener) : SessionListener {
    override fun onEvent(sessionId: String, isError: Boolean) {
        listeners.forEach { it.onEvent(sessionId, isError) }
    }
}
