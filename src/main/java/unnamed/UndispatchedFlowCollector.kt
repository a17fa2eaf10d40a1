package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UndispatchedFlowCollector(private val upstream: ChannelFlowOperator<Any?, Any?>) {

    suspend fun collectTo(collector: FlowCollector<Any?>) {
        upstream.flowCollect(collector)
    }
}
