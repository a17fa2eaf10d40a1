/*
 * Coroutine suspension helpers for waiting until cancelled and for delaying. The delay hands its
 * continuation to the context's FocusStart interceptor, or to ResultHolder when the context has no
 * interceptor or one of another type, which resumes it later.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the calling coroutine is cancelled
suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine {}

public suspend fun delay(timeout: Long) {
    if (timeout <= 0L) return // don't delay
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        // Long.MAX_VALUE waits until cancelled
        if (timeout < Long.MAX_VALUE) {
            // Nothing here resumes cont; resuming is left entirely to the dispatcher.
            cont.context.getContinuationDispatcher().scheduleResumeAfterDelay(timeout, cont)
        }
    }
}

internal fun CoroutineContext.getContinuationDispatcher(): FocusStart =
    get(ContinuationInterceptor) as? FocusStart ?: ResultHolder
