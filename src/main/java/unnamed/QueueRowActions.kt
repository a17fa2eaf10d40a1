package unnamed

/**
 * The queue row's more-info click (kind 1): the description of the row's queue type, named by the
 * queue's name, opens as ChatNavigationEvent.NavigateToQueueTypeDescription. The message must be
 * the row's QueueInfoModel.
 */
internal class StateAction(
    private val holder: ComposeViewHolder3,
    private val kind: Int,
    private val message: ChatMessageState,
) : Function0<Unit> {
    override fun invoke() {
        val queueName = (message as QueueInfoModel).input.queueName ?: return
        holder.listener.core.navigate(ChatNavigationEvent.NavigateToQueueTypeDescription(queueName))
    }
}

/** The queue row's analytics (kind 2): its events go to the holder's Analytics. */
internal class HolderAction(
    private val kind: Int,
    private val holder: ComposeViewHolder3,
) : Function1<ChatTrackingEvent, Unit> {
    override fun invoke(event: ChatTrackingEvent) {
        holder.analytics.track(event)
    }
}

/**
 * The queue row grew (kind 4): the list scrolls to the row, read at call time; nothing happens
 * while the list is not attached.
 */
internal class HolderCallback(
    private val kind: Int,
    private val holder: ComposeViewHolder3,
) : Function0<Unit> {
    override fun invoke() {
        holder.listener.recyclerView?.scrollToPosition(holder.bindingAdapterPosition)
    }
}
