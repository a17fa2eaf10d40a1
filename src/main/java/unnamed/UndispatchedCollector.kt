/*
 * Wraps a downstream collector so that each value is emitted inside the given coroutine context
 * without dispatching. The context's thread-context elements are computed once, at construction,
 * and reused for every emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedCollector<T>(downstream: FlowCollector<T>, val context: CoroutineContext) : FlowCollector<T> {

    private val contextKey: Any = threadContextElements(context)

    // Created once and reused for every emitted value
    private val emitter: suspend (T) -> Unit = { value: T -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextKey, emitter)
    }
}
