package unnamed

/**
 * The profile widget's undo: takes back the reply given to this widget message.
 */
class ProfileEditLambda(
    private val holder: ProfileWidgetViewHolder,
    private val message: ChatMessageState,
) : () -> Unit {
    override fun invoke() {
        holder.listener.sendReply(ChatReply.UndoLastReply(message.conversationId, message.id, null))
    }
}

/**
 * The profile widget's send again: resends the message at the holder's current position.
 */
class ProfileActionLambda(
    private val kind: Int,
    private val holder: ProfileWidgetViewHolder,
) : () -> Unit {
    override fun invoke() {
        holder.listener.resendMessage(holder.bindingAdapterPosition)
    }
}

/**
 * The profile widget's add-profile button: asks for a new profile for this widget message.
 */
class ProfileMessageLambda(
    private val holder: ProfileWidgetViewHolder,
    private val kind: Int,
    private val message: ChatMessageState,
) : () -> Unit {
    override fun invoke() {
        holder.listener.core.navigate(ChatNavigationEvent.NavigateToMessageItem(message.id))
    }
}
