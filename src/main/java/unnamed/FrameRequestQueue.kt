package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * The frame requests a [PausableFrameClock] holds back. [paused] is the flag that holds requests
 * back while set (it starts clear, like the runtime's latch starts open); [requests] holds the
 * waiting continuations. Both are read and changed under [lock].
 */
class FrameRequestQueue {
    val lock = Any()
    var paused = false
    val requests = mutableListOf<CancellableContinuation<Unit>>()
}
