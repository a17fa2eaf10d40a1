package unnamed

import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

class ChoiceInputHandler(
    private val sender: ComposeViewHolder,
    private val choiceSource: ChatMessageState,
) : (UiChoiceInput) -> Unit {
    /**
     * The picked option sent as the answer; an option with its own callback runs it instead. The
     * reply reuses the source message's conversation, id and creation time, not fresh values.
     */
    override fun invoke(choiceInput: UiChoiceInput) {
        val callback = choiceInput.customCallback
        if (callback != null) return callback()
        sender.listener.sendReply(
            ChatReply.ChoiceInputReply(
                conversationId = choiceSource.conversationId,
                choiceInput = ChoiceInput(choiceInput.choiceId, choiceInput.text, null, choiceInput.customCallback),
                parentId = choiceSource.id,
                created = choiceSource.created,
            )
        )
    }
}
