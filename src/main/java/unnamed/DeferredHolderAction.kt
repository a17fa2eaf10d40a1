package unnamed

/**
 * A click on the buttons of a server image row in the default holder: kind 0 is its undo (the
 * listener's onReplyClicked), any other kind its upload again, which sends the row's message
 * again. The position is read at click time.
 */
internal class DeferredHolderAction(
    private val kind: Int,
    private val holder: SearchHandler,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> holder.listener.onReplyClicked(holder.bindingAdapterPosition)
            else -> holder.listener.resendMessage(holder.bindingAdapterPosition)
        }
    }
}
