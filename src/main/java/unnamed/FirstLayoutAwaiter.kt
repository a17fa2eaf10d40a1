package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Lets coroutines suspend until the first layout callback has arrived.
 */
internal class FirstLayoutAwaiter : LayoutCallback {

    private var laidOut = false
    private var continuation: Continuation<Unit>? = null

    /**
     * Suspends the calling coroutine until [onLayout] has been called once.
     * Returns immediately if that already happened. A coroutine that was
     * waiting before this call is resumed once this call resumes.
     */
    suspend fun waitForFirstLayout() {
        if (laidOut) return

        // Only one continuation slot exists. The earlier waiter is kept here and resumed after
        // this caller resumes, so it is never dropped.
        val previous = continuation
        suspendCoroutine<Unit> { cont ->
            continuation = cont
        }
        previous?.resume(Unit)
    }

    /**
     * On the first invocation, marks the layout as done and resumes the
     * coroutine suspended in [waitForFirstLayout], if any.
     */
    override fun onLayout() {
        // Only run once — later calls must not resume again.
        if (laidOut) return

        laidOut = true
        continuation?.resume(Unit)
        // Cleared so the same continuation can never be resumed twice.
        continuation = null
    }
}
