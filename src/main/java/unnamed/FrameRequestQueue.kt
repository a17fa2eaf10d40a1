package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * The frame requests a [PausableFrameClock] holds back. [paused] is the flag that lets requests
 * straight through once set (it starts set, like the runtime's latch starts open); [requests] holds
 * the waiting continuations. Both are read and changed under [lock].
 */
class FrameRequestQueue {
    val lock = Any()
    var paused = true
    val requests = mutableListOf<CancellableContinuation<Unit>>()
}
