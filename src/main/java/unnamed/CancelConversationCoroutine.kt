package unnamed

suspend fun ChatViewModel.cancelConversationByPatient(reason: String) {
    val result = conversationRepository.conversationApi
        .cancelConversation(this.conversationId, reason)
    // Only success navigates away. A failure is just logged, and any other result is ignored.
    if (result is Result2.Success) {
        CommonUtils.logDebug("cancel successful")
        // The app's host hears of the cancel with the conversation's category, as the chat v2 screen reports it
        val categoryId = (conversationRepository.getConversation(conversationId) as? Result2.Success)?.value?.categoryId ?: 0
        navigate(ChatNavigationEvent.Close(ConversationEvent.ConversationCancelled(this.conversationId, categoryId)))
    } else if (result is Result2.Failure)
        CommonUtils.logDebug("cancel failed")
}
