package unnamed

/**
 * The address widget's handler: a reply confirms the widget it answers with the address given and
 * is not listed on its own; an undone reply leaves the widget unconfirmed again. A reply whose
 * widget is not listed is listed as it is.
 */
class AddressReplyHandler : MatchPredicate {
    override fun matches(
        message: ChatMessageState,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = message is AddressReply2 && replace(message, messageList, listener) {
        it.copy(address = message.address, confirmed = true)
    }

    override fun matchesLenient(
        message: ChatMessageState?,
        messages: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = message is AddressReply2 && replace(message, messages, listener) { it.copy(confirmed = false) }

    private fun replace(
        reply: AddressReply2,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?,
        update: (AddressWidgetModel) -> AddressWidgetModel,
    ): Boolean {
        val index = messageList.indexOfFirst { it is AddressWidgetModel && it.id == reply.parentId }
        if (index == -1) return false
        val widget = update(messageList[index] as AddressWidgetModel)
        messageList[index] = widget
        listener?.onItemReplaced(index, widget)
        return true
    }
}
