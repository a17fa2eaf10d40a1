/*
 * Applies incoming choice messages to a mutable list of chat message states and tells an optional
 * listener which row was inserted or changed. A ViewChoiceInput adds a ChoiceReply2 unless an
 * entry with its id already exists. A ViewChoiceReply or LocalChoiceMessage finds the ChoiceReply2
 * whose id equals its parentId and writes the chosen reply into it. The Boolean result says
 * whether the message was handled, and false leaves it to other handling by the caller.
 */
package unnamed

import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

class ChatMessageUpdater : MatchPredicate {
    override fun matchesLenient(
        message: ChatMessageState?,
        messages: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean {
        // Lenient handling covers only ViewChoiceReply: it clears the parent's choice, input and
        // delay flag, and returns true even when no ChoiceReply2 parent is found.
        if (message is ViewChoiceReply) {
            var found: ChatMessageState? = null
            for (conversationMessage in messages) {
                if (conversationMessage.id == message.parentId) {
                    found = conversationMessage
                    break
                }
            }
            val it = (found as? ChoiceReply2) ?: return true
            it.choiceId = null
            it.choiceInput = null
            it.isDelayed = false
            if (listener != null) {
                listener.onItemChanged(messages.indexOf(it), false)
            }
            return true
        }
        return false
    }

    override fun matches(
        message: ChatMessageState,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean {
        // A ViewChoiceInput always returns true, so a repeated input with a known id is handled by
        // doing nothing.
        if (message is ViewChoiceInput) {
            var existing: ChatMessageState? = null
            for (conversationMessage in messageList) {
                if (conversationMessage.id == message.id) {
                    existing = conversationMessage
                    break
                }
            }
            if (existing == null) {
                val index = messageList.addAndGetIndex(
                    ChoiceReply2(
                        message.id,
                        message.conversationId,
                        message.createdBy,
                        message.created,
                        message.inputOptions,
                        message.isDelayed
                    )
                )
                if (listener != null) {
                    listener.onItemInserted(index)
                    return true
                }
            }
            return true
        }

        if (message is ViewChoiceReply) {
            var found: ChatMessageState? = null
            for (conversationMessage in messageList) {
                if (conversationMessage.id == message.parentId) {
                    found = conversationMessage
                    break
                }
            }
            // When the parent is missing or is not a ChoiceReply2, this branch does nothing and
            // the method returns false.
            val choiceReply = found as? ChoiceReply2
            if (choiceReply != null) {
                val indexOf = messageList.indexOf(choiceReply)
                choiceReply.choiceId = message.choiceId
                if (listener != null) {
                    listener.onItemChanged(indexOf, false)
                }
                return true
            }
        } else if (message is LocalChoiceMessage) {
            var found: ChatMessageState? = null
            for (conversationMessage in messageList) {
                if (conversationMessage.id == message.parentId) {
                    found = conversationMessage
                    break
                }
            }
            val choiceReply = found as? ChoiceReply2
            if (choiceReply != null) {
                // The local choice gets no icon; its key and text become the reply's input, and
                // its local id and sending-failed flag are copied onto the reply.
                choiceReply.choiceInput = ChoiceInput(key = message.key, title = message.text, icon = null)
                choiceReply.localId = message.localId
                choiceReply.sendingFailed = message.sendingFailed
                if (listener != null) {
                    listener.onItemChanged(messageList.indexOf(choiceReply), false)
                }
                return true
            }
        }
        return false
    }
}
