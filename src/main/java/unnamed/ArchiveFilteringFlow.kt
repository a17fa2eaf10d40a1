/*
 * Wraps an upstream flow of conversation lists and, for each emitted list, either passes it on
 * unchanged or drops every conversation whose state is ARCHIVED, depending on the flag fixed at
 * construction.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters archived conversations out of the upstream lists unless includeArchived is set.
 */
class ArchiveFilteringFlow(
    private val upstream: Flow<List<Conversation>>,
    private val includeArchived: Boolean
): Flow<List<Conversation>> {

    override suspend fun collect(collector: FlowCollector<List<Conversation>>) {
        // Each collection collects upstream anew, and the Collector forwards each filtered list to
        // the caller's collector.
        upstream.collect(Collector(collector, includeArchived))
    }

    class Collector(
        private val downstream: FlowCollector<List<Conversation>>,
        private val includeArchived: Boolean
    ): FlowCollector<List<Conversation>> {

        override suspend fun emit(value: List<Conversation>) {
            downstream.emit(
                if (includeArchived) {
                    value
                } else {
                    value.filter { conversation -> conversation.state != ConversationState.ARCHIVED }
                }
            )
        }
    }
}
