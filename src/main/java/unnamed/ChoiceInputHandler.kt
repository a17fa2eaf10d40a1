package unnamed

import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

class ChoiceInputHandler(
    private val sender: ComposeViewHolder,
    private val choiceSource: ChatMessageState,
) : (ChoiceViewData) -> Unit {
    /**
     * The reply reuses the source message's content, parent id and timestamp, not fresh values.
     */
    override fun invoke(choiceInput: ChoiceViewData) {
        sender.chatActionHandler.sendReply(
            ChatReply.ChoiceInputReply(
                choiceSource.content,
                ChoiceInput(choiceInput.id, choiceInput.customCallback, choiceInput.childSerializers),
                choiceSource.parentId,
                choiceSource.timestamp,
            )
        )
    }
}
