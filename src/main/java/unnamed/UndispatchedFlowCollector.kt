/*
 * The suppressions allow calling the coroutines library's internal flowCollect directly, bypassing
 * the operator's public collect path.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class UndispatchedFlowCollector(private val upstream: ChannelFlowOperator<Any?, Any?>) {

    suspend fun collectTo(collector: FlowCollector<Any?>) {
        upstream.flowCollect(collector)
    }
}
