package unnamed

import java.time.ZonedDateTime

/**
 * The confirm of a multiple choice row: the picked choice ids go to the bot as the answer to this
 * row's question.
 */
internal class ChoiceRetryLambda(
    private val holder: ComposeViewHolder8,
    private val message: ChatMessageState,
) : Function1<List<String>, Unit> {
    override fun invoke(choiceIds: List<String>) {
        holder.listener.sendReply(
            ChatReply.MultipleChoiceInputReply(
                conversationId = message.conversationId,
                choiceIds = choiceIds,
                parentId = message.id,
                created = ZonedDateTime.now(),
            )
        )
    }
}
