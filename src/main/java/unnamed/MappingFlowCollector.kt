/*
 * Casts each emitted value to a list of Conversation and forwards it downstream, mapped to
 * CarealotConversation.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector<T>(val upstream: FlowCollector<List<CarealotConversation>>) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        upstream.emit((value as List<Conversation>).map {
            ChatStateMapper.toCarealotConversation(it)
        })
    }
}
