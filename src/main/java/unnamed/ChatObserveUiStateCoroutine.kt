/*
 * Turns each event from chatContainer's event flow into a prescription input reply for the chat
 * view model, suspending until the flow completes.
 */
package unnamed

suspend fun ChatFragment.observeChatUiState() {
    chatContainer.eventFlow.collect {
        val response = ChatReply.PrescriptionInputReply(
            conversationId = conversationId,
            medicine = it.medicine,
            parentId = it.widgetId
        )
        chatViewModel.onChatBotReply(response)
    }
}
