package unnamed

abstract class ConstraintBuilder(
    private val setType: Int,
    tasks: ArrayList<(rS1) -> Unit>
) {
    /**
     * Aliases the passed list, so tasks added here appear in the caller's list.
     */
    private val tasks: MutableList<(rS1) -> Unit> = tasks

    // Queues a task that links the constraints of this id to the given anchor.
    fun addAnchor(anchor: AnchorBuilder.Anchor, startMargin: Float, endMargin: Float) {
        tasks.add { state ->
            with(state.Code((this@ConstraintBuilder as IdentifiedTaskBatch).id)) {
                constraintFunctions[setType][anchor.index].invoke(
                    this,
                    anchor.reference
                ).S(I80(startMargin)).F(I80(endMargin))
            }
        }
    }
}
