package unnamed

suspend fun ChatViewModel.cancelConversationByPatient(reason: String) {
    val result = conversationRepository.conversationApi
        .cancelConversation(this.conversationId, reason)
    // Only success navigates away. A failure is just logged, and any other result is ignored.
    if (result is Result3.Success) {
        CommonUtils.logDebug("cancel successful")
        navigate(ConversationEvent.Finished(ConversationEvent3.ConversationCancelled(this.conversationId, this.conversationTitle)))
    } else if (result is Result3.Failure)
        CommonUtils.logDebug("cancel failed")
}
