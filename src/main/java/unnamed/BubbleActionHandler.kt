package unnamed

/**
 * The undo of a text the patient typed as a bot answer: the bot takes back the answer to the
 * question it was given for.
 */
internal class BubbleActionHandler(
    private val holder: SearchHandler,
    private val message: LocalTextBoxMessage,
) : () -> Unit {
    override fun invoke() {
        holder.listener.sendReply(ChatReply.UndoLastReply(message.conversationId, null, message.parentId))
    }
}
