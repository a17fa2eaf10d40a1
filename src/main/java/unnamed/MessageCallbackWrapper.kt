/*
 * Adapts a plain string callback by wrapping each message as a SendBotMessage event.
 */
package unnamed

class MessageCallbackWrapper(
    private val onCallback: (ChatEvent2) -> Unit
) : ((String) -> Unit) {
    override fun invoke(message: String) {
        val chatEvent = ChatEvent2.SendBotMessage(message)

        onCallback.invoke(chatEvent)
    }

}
