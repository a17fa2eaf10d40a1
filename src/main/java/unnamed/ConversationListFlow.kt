/*
 * Wraps a state flow of conversation lists. Each list the source emits reaches the collector with
 * every conversation mapped through withCategory using the repository.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConversationListFlow(private val source: MutableStateFlow<List<Conversation>>, private val conversationRepository: ConversationRepository) : Flow<List<Conversation>> {
    override suspend fun collect(collector: FlowCollector<List<Conversation>>) {
        source.collect(object : FlowCollector<List<Conversation>> {
            override suspend fun emit(value: List<Conversation>) {
                // The mapping runs on every emission, so each new source list is rebuilt in full.
                collector.emit(value.map { it.withCategory(conversationRepository) })
            }
        })
    }
}
