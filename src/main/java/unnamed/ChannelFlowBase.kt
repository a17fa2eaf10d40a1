/*
 * Adapts an upstream source flow into a ChannelFlow whose subclasses supply collectImpl. collect
 * tries to run collectImpl directly in the collector's coroutine and otherwise falls back to the
 * inherited collect, while collectTo routes the same collectImpl into a producer scope.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal abstract class ChannelFlowBase<S, T>(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    /** Upstream flow. **/
    @JvmField val source: Flow<S>,
    context: CoroutineContext
) :
    ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectImpl(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // If merging this flow's context changes nothing, collectImpl runs in place with no
            // context switch.
            if (newContext == collectContext) return collectImpl(collector)
            // With an unchanged interceptor the context is swapped without dispatching, and the
            // collector is wrapped in an UndispatchedCollector bound to the caller's context
            // unless it already is a SendingCollector or NoOpCollector.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return withContextUndispatched(
                    newContext,
                    collector.run {
                        if (this is SendingCollector || this is NoOpCollector) this
                        else UndispatchedCollector(this, coroutineContext)
                    },
                    ThreadContextUtil.countThreadElements(newContext)
                ) { collectImpl(it) }
            }
        }
        // Any other capacity, or a different interceptor, takes this path.
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        collectImpl(SendingCollector(scope))

    override fun toString(): String = "$source -> ${super.toString()}"
}
