/*
 * Turns each UI choice input into a chatbot choice-reply click event, stamped with the wrapped
 * choice message's creation time, and hands it to the callback.
 */
package unnamed

class ChoiceInputMapper(private val onChoice: (ChatEvent2) -> Unit, private val timeSource: ChatMessage.ChoiceMessage) : (UiChoiceInput) -> Unit {
    override fun invoke(choiceInput: UiChoiceInput) {
        val userReply = ChatEvent2.ChatBotChoiceReplyClick(
            choiceInput.parentId,
            choiceInput.choiceId,
            choiceInput.text,
            timeSource.created,
            choiceInput.customCallback
        )
        onChoice(userReply)
    }
}
