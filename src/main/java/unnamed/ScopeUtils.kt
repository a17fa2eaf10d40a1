/*
 * Coroutine scope helpers built on kotlinx internals. They wrap a context into a scope that has a
 * Job and run a block in a child scope that suspends until the block finishes. They also cancel a
 * scope through its Job and report whether it is active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ScopeUtils")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

internal fun wrapScope(context: CoroutineContext): ContextScope {
    // A context that already has a Job keeps it; otherwise a fresh Job is added so the scope can
    // be cancelled.
    return ContextScope(if (context[Job] == null) context + Job() else context)
}

suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = ScopeCoroutine(continuation.context, continuation)
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

fun CoroutineScope.cancel(cause: CancellationException?) {
    val job = coroutineContext[Job]
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

val CoroutineScope.isActive: Boolean
    get() = coroutineContext[Job]?.isActive ?: true
