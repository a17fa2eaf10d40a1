package unnamed

/**
 * Closes the login issues banner when its arrow is tapped.
 */
internal class BannerActionHandler(private val viewModel: LoginIssuesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.handleAction(LoginIssuesViewModel.Action.CloseClicked)
    }
}
