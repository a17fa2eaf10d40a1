package unnamed

/**
 * Suspends while collecting, and each widget event becomes one prescription reply.
 */
suspend fun ChatFragment.observeChatUiState() {
    chatContainer.prescriptionWidgetEvent.collect {
        val response = ChatBotReply.PrescriptionInputReply(
            conversationId = conversationId,
            medicine = it.medicine,
            widgetId = it.widgetId
        )
        chatViewModel.onChatBotReply(response)
    }
}
