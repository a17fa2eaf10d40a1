/*
 * Forwards each URL to the view model as a NavigateToUrl action.
 */
package unnamed

class UrlActionLauncher(private val viewModel: LoginIssuesViewModel) : Function1<String, Unit> {
    override fun invoke(url: String) {
        viewModel.handleAction(LoginIssuesViewModel.Action.NavigateToUrl(url))
    }
}
