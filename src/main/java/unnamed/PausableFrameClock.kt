package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [MonotonicFrameClock] that can hold frame requests back through [frameRequests].
 *
 * @property[delegate] The [MonotonicFrameClock] that frames are delegated to.
 */
class PausableFrameClock(
    private val delegate: MonotonicFrameClock,
) : MonotonicFrameClock {

    private val frameRequests = FrameRequestQueue()

    /**
     * Call [MonotonicFrameClock.withFrameNanos] on [delegate], but suspend first until
     * [frameRequests] lets the request through.
     */
    override suspend fun <R> withFrameNanos(onFrameNanos: (frameTimeNanos: Long) -> R): R {

        // Go straight through unless the flag is set

        if (synchronized(frameRequests.lock) { frameRequests.paused }) {

            // Queue this request and wait until it is resumed.

            suspendCancellableCoroutine<Unit> { continuation ->

                synchronized(frameRequests.lock) {
                    // The request is queued under the same lock used to read paused. Resuming this
                    // continuation is what lets the frame through to delegate.
                    frameRequests.requests.add(continuation)
                }

                // A cancelled caller removes its own continuation, so cancelled requests do not
                // stay in the queue.
                continuation.invokeOnCancellation {
                    synchronized(frameRequests.lock) {
                        frameRequests.requests.remove(continuation)
                    }
                }
            }
        }

        // Hand the frame to the delegate.

        return delegate.withFrameNanos(onFrameNanos)
    }
}
