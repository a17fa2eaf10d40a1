/*
 * A no-argument callback that calls popAll on the view model's navigator.
 */
package unnamed

private class NavigateBackAction(private val viewModel: BaseViewModel) :
    kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        viewModel.navigator.popAll()
    }
}
