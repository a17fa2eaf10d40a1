package unnamed

import se.elnefen.carealot.internal.data.service.chat.Medicine

/**
 * The prescription widget's handler: a reply sets the medicine on the widget it answers and is not
 * listed on its own; an undone reply clears it again. A reply whose widget is not listed is listed
 * as it is.
 */
class PrescriptionReplyHandler : MatchPredicate {
    override fun matches(
        message: ChatMessageState,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = message is PrescriptionReply2 && select(message, messageList, listener, message.medicine)

    override fun matchesLenient(
        message: ChatMessageState?,
        messages: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = message is PrescriptionReply2 && select(message, messages, listener, null)

    private fun select(
        reply: PrescriptionReply2,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?,
        medicine: Medicine?,
    ): Boolean {
        val index = messageList.indexOfFirst { it is PrescriptionWidgetModel && it.id == reply.parentId }
        if (index == -1) return false
        (messageList[index] as PrescriptionWidgetModel).medicine = medicine
        listener?.onItemChanged(index, false)
        return true
    }
}
