/*
 * Returns a suspending function that never resumes normally. It acquires the session token,
 * publishes an ActiveInputSession, then waits for cancellation. On cancellation it marks the
 * request disposed, closes any open connection while holding the request's lock, and releases the
 * token.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

// Keeps the session's input method active until the coroutine is cancelled, then drops the request's connection.
internal fun startInputMethod(session: TextInputSession): suspend (InputMethodRequest) -> Nothing = { request ->
    suspendCancellableCoroutine { continuation ->
        val state = session.state
        val token = state.token
        // Each acquire here is matched by the release in the cancellation handler.
        token.acquire()
        state.activeSession.set(ActiveInputSession(state, token))
        continuation.invokeOnCancellation {
            synchronized(request.lock) {
                // Marked disposed before the connection is dropped, inside the same lock.
                request.isDisposed = true
                val wrapper = request.connectionWrapper
                if (wrapper != null) {
                    val connection = wrapper.delegate
                    if (connection != null) {
                        wrapper.closeConnection(connection)
                        // Clearing the delegate after closing keeps the same connection from being
                        // closed twice.
                        wrapper.delegate = null
                    }
                }
                request.connectionWrapper = null
            }
            // The release happens outside the request lock.
            session.state.token.release()
        }
    }
}
