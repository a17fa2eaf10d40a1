/*
 * Turns each MyHealthViewModel navigation event into one navigator call. MyHealthScreen passes an
 * instance to the view model's navigation flow, so every event is handled as it is emitted.
 * Prescriptions opens the dashboard, timeline the timeline, and vaccinations the start screen.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ViewEventCollector(
    private val navigator: AppNavigator2,
) : FlowCollector<MyHealthViewModel.NavigationEvent> {

    override suspend fun emit(value: MyHealthViewModel.NavigationEvent) {
        when (value) {
            MyHealthViewModel.NavigationEvent.NavigateToMyPrescriptions -> navigator.openDashboard()
            MyHealthViewModel.NavigationEvent.NavigateToTimeline -> navigator.openTimeline()
            MyHealthViewModel.NavigationEvent.NavigateToVaccinations -> navigator.openStartScreen()
        }
    }
}
