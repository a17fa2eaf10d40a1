/*
 * Applies a banner action to the view model: dismissal sets isLoading to false in uiState, a link
 * click sends NavigateToUrl with the action's label, and other actions do nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun handleAction(
    action: LoginIssuesBannerViewModel.Action,
    viewModel: LoginIssuesBannerViewModel
) {
    when (action) {
        is LoginIssuesBannerViewModel.Action.DismissClicked -> viewModel.uiState.update {
            it.copy(isLoading = false)
        }
        is LoginIssuesBannerViewModel.Action.LinkClicked -> viewModel.events.send(
            LoginIssuesBannerViewModel.Event.NavigateToUrl(action.label)
        )
        else -> Unit
    }
}
