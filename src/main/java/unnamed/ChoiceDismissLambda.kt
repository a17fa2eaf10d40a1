package unnamed

/**
 * The retry of a multiple choice row whose answer failed to send: the row's message is sent
 * again. Only kind 1 is made.
 */
internal class ChoiceDismissLambda(
    private val kind: Int,
    private val holder: ComposeViewHolder8,
) : Function0<Unit> {
    override fun invoke() {
        // The position is read at click time, not at bind time.
        holder.listener.resendMessage(holder.bindingAdapterPosition)
    }
}
