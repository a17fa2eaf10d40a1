/*
 * Wraps a Chat flow so that each upstream value passes through the repository's mapMessage before
 * it reaches the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    val upstream: Flow<Chat>,
    val mapper: ChatRepository,
) : Flow<Chat> {

    override suspend fun collect(collector: FlowCollector<Chat>) {
        upstream.collect(object : FlowCollector<Chat> {
            override suspend fun emit(value: Chat) {
                collector.emit(mapper.mapMessage(value))
            }
        })
    }
}
