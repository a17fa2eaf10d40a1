package unnamed

/**
 * A click on the text of a multiple choice row: the text goes to the row listener's copy
 * (onQuery), as the other text rows' clicks do. Only kind 3 is made.
 */
internal class ChoiceFeedbackLambda(
    private val kind: Int,
    private val holder: ComposeViewHolder8,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        holder.listener.onQuery(text)
    }
}
