package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each list of the chat store's conversations on as the app sees them, through
 * ChatStateMapper, in the same order.
 */
class ConversationPagerFlow(
    private val upstream: Flow<List<Conversation>>,
    private val flags: Int,
) : Flow<List<CarealotConversation>?> {

    override suspend fun collect(collector: FlowCollector<List<CarealotConversation>?>) {
        upstream.collect { conversations ->
            collector.emit(conversations.map { ChatStateMapper.toCarealotConversation(it) })
        }
    }
}
