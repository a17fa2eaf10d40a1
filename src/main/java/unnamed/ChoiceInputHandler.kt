package unnamed

import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

class ChoiceInputHandler(
    private val sender: ComposeViewHolder,
    private val choiceSource: ChatMessageState,
) : (ChoiceViewData) -> Unit {
    /**
     * The reply reuses the source message's conversation, id and creation time, not fresh values.
     */
    override fun invoke(choiceInput: ChoiceViewData) {
        sender.listener.sendReply(
            ChatReply.ChoiceInputReply(
                conversationId = choiceSource.conversationId,
                choiceInput = ChoiceInput(choiceInput.id, choiceInput.text, null, choiceInput.customCallback),
                parentId = choiceSource.id,
                created = choiceSource.created,
            )
        )
    }
}
