/*
 * Runs a suspending block with a time limit and returns null, instead of throwing, when this
 * call's own timeout fires. withTimeoutOrNull wraps the caller's continuation in a
 * TimeoutCoroutine and hands it to setupTimeout. setupTimeout registers the timeout with the
 * context's delay and starts the block undispatched. It then returns either the immediate result
 * or COROUTINE_SUSPENDED, in which case the result arrives later through the continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative limit returns null at once without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            setupTimeout<T?, T?>(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // only the timeout raised for this call turns into null
        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}

public fun <U, T : U> setupTimeout(
    coroutine: TimeoutCoroutine<U, in T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // schedule cancellation of this coroutine on time
    val cont = coroutine.uCont
    val context = cont.context
    coroutine.disposeOnCompletion(context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context))
    // restart block using new coroutine with new job, started undispatched
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // The block finished but its children are still running, so the result is delivered later.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (state is CompletedExceptionally) {
        val exception = state.cause
        if (exception !is TimeoutCancellationException || exception.coroutine !== coroutine) {
            throw exception
        }
        // This call's own timeout fired: an exception thrown by the block is rethrown, otherwise
        // the raw result is returned.
        if (result is CompletedExceptionally) {
            throw result.cause
        }
        result
    } else {
        unboxState(state)
    }
}
