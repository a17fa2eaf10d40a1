package unnamed

class QueueReasonHandler(private val receiver: ChatFragment) : Function1<CancelReasonUiItem, Unit> {
    /**
     * Only the reason's type name reaches the view model, which is fetched on each call.
     */
    override fun invoke(reason: CancelReasonUiItem) {
        receiver.chatViewModel.cancelConversation(reason.type.name)
    }
}
