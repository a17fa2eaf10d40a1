/*
 * Turns a reason string into a LogoutAction.RemoveAccount and hands it to the view model that the
 * fragment's viewModelLazy yields.
 */
package unnamed

internal class ReasonActionHandler(private val viewModel: RemoveAccountFragment) : Function1<String, Unit> {

    override fun invoke(reason: String) {
        val logoutViewModel = viewModel.viewModelLazy.value
        val action = LogoutViewModel.LogoutAction.RemoveAccount(reason)
        logoutViewModel.handleAction(action)
    }
}
