package unnamed

/**
 * The upload, booking and text box handlers: their answers are rows of their own (the upload and
 * text box ones stay under their request, MessageStore.removeById), so no widget takes them and
 * the store lists each as it comes.
 */
class OwnRowReplyHandler : MatchPredicate {
    override fun matches(
        message: ChatMessageState,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = false

    override fun matchesLenient(
        message: ChatMessageState?,
        messages: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = false
}
