/*
 * Emits archived conversations to a flow collector. The repository's cached list is used unless it
 * is null or `forceRefresh` is set; otherwise the API is called, a success is cached and emitted,
 * and a failure is emitted as returned.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.carealot.internal.data.service.conversations.ArchivedConversationEntity

class GetConversationHistoryCollector(
    private val repository: ConversationRepository,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<Result2<List<ArchivedConversationEntity>>>) {
        val cachedConversations = repository.archivedConversations
        if (cachedConversations != null && !forceRefresh) {
            collector.emit(Result2.Success(cachedConversations))
            return
        }

        when (val remoteResult = repository.conversationApi.getArchivedConversations()) {
            is Result2.Success -> {
                val conversations = remoteResult.value
                // The cache is filled before emitting, so later calls without `forceRefresh` skip
                // the network. A failure leaves the earlier cache untouched.
                repository.archivedConversations = conversations
                collector.emit(Result2.Success(conversations))
            }

            is Result2.Failure -> {
                collector.emit(remoteResult)
            }

            else -> Unit
        }
    }
}
