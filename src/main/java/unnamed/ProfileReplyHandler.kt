package unnamed

/**
 * The profile widget's handler: a profile reply fills the widget it answers with the chosen
 * profile and is not listed on its own; an undone reply clears that choice again. A reply whose
 * widget is not listed is listed as it is.
 */
class ProfileReplyHandler : MatchPredicate {
    override fun matches(
        message: ChatMessageState,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = message is ProfileReplyItem && select(message, messageList, listener, message.profileId, message.profileName)

    override fun matchesLenient(
        message: ChatMessageState?,
        messages: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean = message is ProfileReplyItem && select(message, messages, listener, null, null)

    private fun select(
        reply: ProfileReplyItem,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?,
        profileId: String?,
        profileName: String?,
    ): Boolean {
        val index = messageList.indexOfFirst { it is ProfileWidgetModel && it.id == reply.parentId }
        if (index == -1) return false
        val widget = messageList[index] as ProfileWidgetModel
        widget.selectedProfileId = profileId
        widget.selectedProfileName = profileName
        listener?.onItemChanged(index, false)
        return true
    }
}
