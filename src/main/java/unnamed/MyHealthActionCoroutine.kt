package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.MyHealthViewModel.Action

@DebugMetadata(
    c = "se.elnefen.myhealth.MyHealthViewModel\$handleAction\$1",
    f = "MyHealthViewModel.kt",
    i = [], l = [26, 31, 36, 41, 46, 51], m = "invokeSuspend", n = [], s = []
)
/**
 * Runs one Action for the view model: it records the click in analytics, then sends the navigation
 * event.
 */
internal class MyHealthActionCoroutine(
    val action: Action,
    val viewModel: MyHealthViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion) {

    override suspend fun invokeSuspend(result: Any?) {
        // Tracking comes before the send, so the click is recorded even while sending suspends. An
        // action matching no branch does nothing.
        if (action == Action.JournalClicked) {
            viewModel.analytics.trackJournalClicked()
            // Journal, referral and test results share the web view and differ only in
            // JournalCategory.
            viewModel.mutableEvents.send(
                MyHealthViewModel.NavigationEvent.NavigateToWebView(JournalCategory.JournalNotes)
            )
        } else if (action == Action.PrescriptionClicked) {
            viewModel.analytics.trackPrescriptionClicked()
            viewModel.mutableEvents.send(MyHealthViewModel.NavigationEvent.NavigateToPrescriptions)
        } else if (action == Action.ReferralClicked) {
            viewModel.analytics.trackReferralClicked()
            viewModel.mutableEvents.send(
                MyHealthViewModel.NavigationEvent.NavigateToWebView(JournalCategory.Referral)
            )
        } else if (action == Action.TestResultsClicked) {
            viewModel.analytics.trackTestResultsClicked()
            viewModel.mutableEvents.send(
                MyHealthViewModel.NavigationEvent.NavigateToWebView(JournalCategory.TestResults)
            )
        } else if (action == Action.TimelineClicked) {
            viewModel.analytics.trackTimelineClicked()
            viewModel.mutableEvents.send(MyHealthViewModel.NavigationEvent.NavigateToTimeline)
        } else if (action == Action.VaccinationCardClicked) {
            viewModel.analytics.trackVaccinationCardClicked()
            viewModel.mutableEvents.send(MyHealthViewModel.NavigationEvent.NavigateToVaccinations)
        }
    }

}
