package unnamed

/**
 * A click on the image of an image row in the default holder: it opens as any message click does
 * (the image gallery). Only kind 4 is made.
 */
internal class IndexedAction(
    private val kind: Int,
    private val holder: SearchHandler,
) : Function0<Unit> {
    override fun invoke() {
        // The position is read at click time, not at bind time.
        holder.listener.onMessageClicked(holder.bindingAdapterPosition)
    }
}
