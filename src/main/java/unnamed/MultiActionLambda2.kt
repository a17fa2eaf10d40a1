/*
 * Routes one string to one of two actions chosen by kind. For kind 0, source and target are
 * treated as a list of string pairs and a callback. For any other kind, the string is a comment: a
 * COMMENT rating message is appended to the chat view model's items, then a coroutine sends the
 * comment for that message's position.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import java.util.UUID

class MultiActionLambda2(
    val source: Any,
    val kind: Int,
    val target: Any,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(value: String) {
        when (kind) {
            // Finds the pair keyed by the region string and hands its value to the callback.
            0 -> {
                val regionString = value
                // Only the first pair with a matching key is used; if none matches, the callback
                // is not called.
                val matchedReply = (source as List<Pair<String, String>>)
                    .firstOrNull { it.first == regionString }
                if (matchedReply != null) {
                    (target as (String) -> Unit).invoke(matchedReply.second)
                }
            }
            else -> {
                val comment = value
                val viewHolder = source as ComposeViewHolder7
                val chatItem = target as ChatMessageState
                val chatActionHandler = viewHolder.chatActionHandler
                val position = chatItem.getPosition()
                val viewModel = chatActionHandler.viewModel as ChatViewModel
                // The new message gets a fresh random id and reuses the chat item's position.
                val newRating = viewModel.messageFactory.createRatingMessage(
                    viewModel.conversationId,
                    UUID.randomUUID().toString(),
                    null,
                    MessageType.COMMENT,
                    position
                )
                viewModel.chatItemCollection.add(newRating)
                // The send runs in a scope taken from the view model and receives the same
                // position as the message added above.
                CoroutineBuilders.launch(
                    UiUtils.getViewModelScope(viewModel),
                    null,
                    null,
                    CommentSendLambda(viewModel, position, comment, null),
                    3
                )
            }
        }
    }
}
