package unnamed

import se.elnefen.carealot.internal.push.PushMessageService

class ConversationLoadLambda(
    private val service: PushMessageService,
    private val request: ConversationRequest,
    private val callback: (ConversationRequest) -> Unit
) {
    
    // The callback runs on both outcomes; only a success attaches the loaded conversation.
    suspend fun load() {
        // A null conversationId throws here, before the callback runs, so callers must set it
        // first.
        val result = service.conversationRepository.value.getConversation(request.conversationId!!)
        when (result) {
            is Result2.Success -> {
                request.conversation = result.value
                callback(request)
            }
            is Result2.Failure -> callback(request)
        }
    }
}
