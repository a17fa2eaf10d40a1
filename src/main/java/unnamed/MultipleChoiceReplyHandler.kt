package unnamed

/**
 * The multiple choice widget's handler: a reply sets the choices picked on the widget it answers
 * and is not listed on its own; an undone reply clears them again. A reply whose widget is not
 * listed is listed as it is.
 */
class MultipleChoiceReplyHandler : MatchPredicate {
    override fun matches(
        message: ChatMessageState,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = message is MultipleChoiceReply2 && select(message, messageList, listener, message.choiceIds)

    override fun matchesLenient(
        message: ChatMessageState?,
        messages: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = message is MultipleChoiceReply2 && select(message, messages, listener, emptyList())

    private fun select(
        reply: MultipleChoiceReply2,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?,
        choiceIds: List<String>,
    ): Boolean {
        val index = messageList.indexOfFirst { it is MultipleChoiceWidgetModel && it.id == reply.parentId }
        if (index == -1) return false
        (messageList[index] as MultipleChoiceWidgetModel).selectedIds = choiceIds
        listener?.onItemChanged(index, false)
        return true
    }
}
