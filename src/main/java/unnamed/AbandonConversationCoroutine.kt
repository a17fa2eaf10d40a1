/*
 * Cancels all pending handler work, asks the repository to close the current conversation, then
 * closes the chat either way: success records a tracking event and reports the conversation as
 * cancelled with its message count, while failure sets the error and reports an error.
 */
package unnamed

private suspend fun ChatViewModel.abandonConversation() {
    handler.removeCallbacksAndMessages(null)
    when (val result = conversationRepository.closeConversation(conversationId)) {
       is Result2.Success -> {
          analytics.track(
             ChatTrackingEvent(
                messageCount = messageCount,
                conversationId = conversationId,
                conversationTitle = chatTitle,
                null,
                eventType = "in bot"
             )
          )
          navigate(ChatNavigationEvent.Close(
             ConversationEvent.ConversationCancelled(
                conversationId = conversationId,
                messageCount = messageCount,
             )
          ))
       }
       is Result2.Failure -> {
          setError(result.error)
          navigate(ChatNavigationEvent.Close(ConversationEvent.Error))
       }
    }
}
