/*
 * Reports a clicked chat link to the SDK's singleton API, tagged with the view model's
 * conversation.
 */
package unnamed

suspend fun dispatchLinkClicked(chatViewModel: ChatViewModel, url: String) {
    var api: CarealotApi = CarealotImpl.instance
    val messageLink = ChatLink.ChatMessageLink(chatViewModel.conversationId)
    api.dispatchEvent(ChatEvent.OnUrlClicked(url, messageLink))
}
