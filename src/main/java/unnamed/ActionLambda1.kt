package unnamed

/**
 * A click on the image of a staff member's image row: it opens as any message click does (the
 * image gallery). Only kind 2 is made.
 */
class ActionLambda1(
    private val kind: Int,
    private val holder: ComposeCardViewHolder,
) : Function0<Unit> {
    override fun invoke() {
        // The position is read at click time, not at bind time.
        holder.listener.onMessageClicked(holder.bindingAdapterPosition)
    }
}
