package unnamed

class QueueReasonHandler(private val receiver: ChatFragment) : Function1<CancelReasonUiItem, Unit> {
    /**
     * Only the reason's type value reaches the view model, which is fetched on each call.
     */
    override fun invoke(reason: CancelReasonUiItem) {
        receiver.getChatViewModel().cancelConversation(reason.type.value)
    }
}
