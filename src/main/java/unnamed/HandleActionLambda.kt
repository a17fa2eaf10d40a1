/*
 * Maps a clicked action to a navigation event, which it sends through the view model's
 * mutableEvents.
 */
package unnamed

suspend fun handleAction(action: PremiumAssessmentViewModel.Action, viewModel: PremiumAssessmentViewModel) {
    if (action is PremiumAssessmentViewModel.Action.HealthProfileClicked) {
        viewModel.mutableEvents.send(PremiumAssessmentViewModel.NavigationEvent.NavigateToHealthProfile)
    } else if (action is PremiumAssessmentViewModel.Action.Other) {
        viewModel.mutableEvents.send(PremiumAssessmentViewModel.NavigationEvent.Other)
    }
}
