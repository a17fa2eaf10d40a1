package unnamed

class ChoiceInputMapper(private val onChoice: (ChatEvent2) -> Unit, private val timeSource: ChatMessage.ChoiceMessage) : (ChoiceViewData) -> Unit {
    override fun invoke(choiceInput: ChoiceViewData) {
        // The reply carries the creation time of the choice message, not the moment of the click.
        val userReply = ChatEvent2.ChatBotChoiceReplyClick(
            choiceInput.index,
            choiceInput.text,
            choiceInput.choiceId,
            timeSource.created,
            choiceInput.customCallback
        )
        onChoice(userReply)
    }
}
