/*
 * Wraps an upstream flow of conversations so that each collected value is passed through
 * withCategory with the repository before it is emitted to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationMapFlow(
    private val upstream: Flow<Conversation>,
    private val repository: ConversationRepository,
) : Flow<Conversation> {
    override suspend fun collect(collector: FlowCollector<Conversation>) {
        upstream.collect { value ->
            collector.emit(value.withCategory(repository))
        }
    }
}
