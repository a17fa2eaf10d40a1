package unnamed

/**
 * What the chat v2 screen is told while a bot leads the conversation: the bot asks for text (with
 * its default text and placeholder), finishes typing, or changes which attachment inputs it takes.
 */
interface BotInputListener {
    fun onTextInputRequested(defaultText: String, placeholder: String, enabled: Boolean)

    fun onTypingFinished()

    fun onInputOptionsChanged(showAttachment: Boolean, showCamera: Boolean, showGallery: Boolean)
}

/**
 * The bot side of a chat v2 conversation: who it is assigned to and the bot flow and step it is
 * in, which the close event reports, and the listener told about the bot's input requests.
 */
class BotConversation(val listener: BotInputListener) {
    var conversationType: AssignmentState = AssignmentState.UNASSIGNED
    var flowId: Int = 0
    var flowName: String? = null
    var stepName: String = ""
}

/**
 * A bot session starting or ending in the conversation.
 */
sealed class BotEvent {
    data object Start : BotEvent()
    data object End : BotEvent()
}
