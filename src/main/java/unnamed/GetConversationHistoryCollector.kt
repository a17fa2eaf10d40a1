package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GetConversationHistoryCollector(
    private val repository: ConversationRepository,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<List<ArchivedConversation>>>) {
        val cachedConversations = repository.archivedConversations
        // A null cache means nothing is stored yet. forceRefresh skips any stored list.
        if (cachedConversations != null && !forceRefresh) {
            collector.emit(ApiResult.Success(cachedConversations))
            return
        }

        when (val remoteResult = repository.conversationApi.getArchivedConversations()) {
            is ApiResult.Success -> {
                val conversations = remoteResult.value
                // Only a success overwrites the cache. An error leaves the previous list in place.
                repository.archivedConversations = conversations
                collector.emit(ApiResult.Success(conversations))
            }

            is ApiResult.Error -> {
                collector.emit(remoteResult)
            }

            else -> Unit
        }
    }
}
