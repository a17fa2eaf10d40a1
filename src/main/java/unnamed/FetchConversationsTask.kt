package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.carealot.internal.data.service.conversations.ConversationsResponse

class FetchConversationsTask(
    val repository: ConversationRepository,
    val forceRefresh: Boolean,
) {
    suspend fun invoke(collector: FlowCollector<Result2<List<Conversation>>>) {
        // Cached conversations are served unless a refresh is forced
        val cachedConversations = repository.reactiveStore.conversationCache.all()
        // An empty cache counts as a miss, so a user with no conversations always goes to the
        // network even without forceRefresh.
        if (!forceRefresh && cachedConversations.isNotEmpty()) {
            collector.emit(Result2.Success(cachedConversations))
            return
        }
        try {
            val response = repository.conversationApi.getConversations()
            saveAndPokeUI(response, collector)
        } catch (exception: Throwable) {
            // A collector that stops taking values (first()) cancels the emit: that is passed on, not a failed fetch.
            if (exception is CancellationException) throw exception
            CommonUtils.logError(exception, "getConversations error")
            // Every failure ends as a Result2.Failure, with a fallback message when the throwable has
            // none. Nothing is rethrown to the collector.
            collector.emit(Result2.Failure(exception.message ?: "unknown error", exception))
        }
    }

    private suspend fun saveAndPokeUI(
        response: ConversationsResponse,
        collector: FlowCollector<Result2<List<Conversation>>>,
    ) {
        repository.conversationCount = response.totalCount
        val mapped = repository.mapConversationsResponse(response)
        val conversations = mapped.conversations

        repository.reactiveStore.pushConversationChange()
        // The fetched conversations' call states catch the call state machine up.
        repository.callHelper.syncConversations(conversations)
        val conversationStore = repository.reactiveStore
        // Only an empty response clears the store. A non-empty one saves over existing entries, so
        // entries missing from the response stay cached.
        if (conversations.isEmpty()) {
            conversationStore.conversationCache.items.clear()
        }
        repository.staffProfileRepository.addStaffProfiles(mapped.staffProfiles)
        for (conversation in conversations) {
            conversationStore.updateConversation(conversation, false)
        }
        collector.emit(Result2.Success(conversations))
    }
}
