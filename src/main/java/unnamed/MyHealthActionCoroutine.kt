package unnamed

import unnamed.AnalyticsViewModel.ClickEvent as Action

/**
 * Runs one click for the My health view model: it sends the navigation event the click asks for.
 */
internal suspend fun myHealthAction(
    action: Action,
    viewModel: AnalyticsViewModel,
) {
    // An action matching no branch does nothing.
    if (action == Action.JournalNotesClicked) {
        // Journal, referral and test results share the web view and differ only in
        // JournalCategory.
        viewModel.mutableEvents.send(
            AnalyticsViewModel.NavigationEvent.NavigateToWebView(JournalCategory.JournalNotes)
        )
    } else if (action == Action.PrescriptionClicked) {
        viewModel.mutableEvents.send(AnalyticsViewModel.NavigationEvent.NavigateToMyPrescriptions)
    } else if (action == Action.ReferralClicked) {
        viewModel.mutableEvents.send(
            AnalyticsViewModel.NavigationEvent.NavigateToWebView(JournalCategory.Referral)
        )
    } else if (action == Action.TestResultsClicked) {
        viewModel.mutableEvents.send(
            AnalyticsViewModel.NavigationEvent.NavigateToWebView(JournalCategory.TestResults)
        )
    } else if (action == Action.TimelineClicked) {
        viewModel.mutableEvents.send(AnalyticsViewModel.NavigationEvent.NavigateToTimeline)
    } else if (action == Action.VaccinationCardClicked) {
        viewModel.mutableEvents.send(AnalyticsViewModel.NavigationEvent.NavigateToVaccinations)
    }
}
