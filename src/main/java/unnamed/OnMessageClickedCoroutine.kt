/*
 * Handles a click on a chat message by trying handlers in a fixed order. Button replies are
 * handled on their own and always end the call. Otherwise the chat bot helper gets the first
 * chance, and only if it declines is a failed local message resent or an expandable item
 * activated.
 */
package unnamed

import se.elnefen.carealot.internal.data.models.chat.ButtonMessageAction

class OnMessageClickedCoroutine(val message: ChatMessageState, val viewModel: ChatViewModel) {

    suspend fun invoke() {
        val viewModel = viewModel
        val message = message
        if (message is ButtonReplyMessage) {
            val it = message.action
            if (it is ButtonMessageAction.WebViewAction) {
                val label = message.label
                if (label != null) {
                    viewModel.analytics.track(ChatTrackingEvent.QuickReplyClicked(label))
                }
                viewModel.carealot
                        .dispatchEvent(ChatEvent.OnUrlClicked(it.uri, ChatLink.ActionButtonLink(viewModel.conversationId)))
            }

            return
        }

        if (viewModel.chatBotHelper.handleClick(viewModel.conversationId, message)) {
            return
        }

        // A failed local message that is also expandable is resent, not activated.
        if (message is LocalChatMessage && message.sendingFailed) {
            ChatViewModel.sendChatMessage(viewModel, message)
        } else if (message is ExpandableItem) {
            viewModel.chatItemCollection.activateItem(message.id)
        }
    }
}
