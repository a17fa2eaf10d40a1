/*
 * Matches the action against each known click in turn. For a match it calls that click's tracking
 * method and then sends its navigation event. Journal notes, referral and test results all use
 * NavigateToWebView with a different JournalCategory, while the other clicks have their own
 * events. Any other action is neither tracked nor sent.
 */
package unnamed

import unnamed.AnalyticsViewModel.ClickEvent as Action

/**
 * Runs one click for the My health view model: it records the click in analytics, then sends the
 * navigation event the click asks for.
 */
internal suspend fun myHealthAction(
    action: Action,
    viewModel: AnalyticsViewModel,
) {
    if (action == Action.JournalNotesClicked) {
        // Tracking comes before the event, so the click is recorded before any navigation is
        // requested.
        viewModel.analytics.trackJournalClicked()
        viewModel.mutableEvents.send(
            AnalyticsViewModel.NavigationEvent.NavigateToWebView(JournalCategory.JournalNotes)
        )
    } else if (action == Action.PrescriptionClicked) {
        viewModel.analytics.trackPrescriptionClicked()
        // Prescriptions, timeline and vaccinations use dedicated events with no category argument.
        viewModel.mutableEvents.send(AnalyticsViewModel.NavigationEvent.NavigateToMyPrescriptions)
    } else if (action == Action.ReferralClicked) {
        viewModel.analytics.trackReferralClicked()
        viewModel.mutableEvents.send(
            AnalyticsViewModel.NavigationEvent.NavigateToWebView(JournalCategory.Referral)
        )
    } else if (action == Action.TestResultsClicked) {
        viewModel.analytics.trackTestResultsClicked()
        viewModel.mutableEvents.send(
            AnalyticsViewModel.NavigationEvent.NavigateToWebView(JournalCategory.TestResults)
        )
    } else if (action == Action.TimelineClicked) {
        viewModel.analytics.trackTimelineClicked()
        viewModel.mutableEvents.send(AnalyticsViewModel.NavigationEvent.NavigateToTimeline)
    } else if (action == Action.VaccinationCardClicked) {
        viewModel.analytics.trackVaccinationCardClicked()
        viewModel.mutableEvents.send(AnalyticsViewModel.NavigationEvent.NavigateToVaccinations)
    }
}
