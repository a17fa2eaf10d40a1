/*
 * Function object that ignores its string argument and sends the Reset action to the search view
 * model.
 */
package unnamed

internal class ResetActionLambda(
    private val viewModel: SearchViewModel
) : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") input: String) {
        viewModel.handleAction(
            action = SearchViewModel.Action.Reset
        )
    }
}
