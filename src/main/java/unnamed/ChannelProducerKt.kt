/*
 * Builds a producer channel directly from kotlinx internals, which the file-level suppression
 * makes reachable. Also offers an awaitClose that suspends a producer until its channel closes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

fun <E> CoroutineScope.produce(
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity)
    // The coroutine inherits this scope's context and is both the Job and the ReceiveChannel
    // returned to the caller.
    val newCoroutine = ProducerCoroutine(newCoroutineContext(EmptyCoroutineContext), channel)
    newCoroutine.start(CoroutineStart.DEFAULT, newCoroutine, block)
    return newCoroutine
}

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Comparing the current Job with the ProducerScope rejects calls made from any other
    // coroutine.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs on a normal close and on cancellation alike, because finally covers both the resume
        // and a thrown CancellationException.
        block()
    }
}
