/*
 * Turns My Health clicks into analytics events and navigation events. The UI passes an Action to
 * handleAction, which tracks the matching event and then sends the matching NavigationEvent.
 * Observers read these through the navigation flow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MyHealthViewModel(private val analytics: EventDispatcher) : ViewModel() {

    sealed interface NavigationEvent {
        data object NavigateToMyPrescriptions : NavigationEvent

        data object NavigateToVaccinations : NavigationEvent

        data object NavigateToTimeline : NavigationEvent
    }
 
    sealed interface Action {
        data object MyPrescriptionsClicked : Action
        data object VaccinationsClicked : Action
        data object TimelineClicked : Action
    }

    /**
     * Kept private so that only handleAction emits events; other classes see just the flow.
     */
    private val navigationEvents = EventChannel<NavigationEvent>()
    val navigation: EventFlow<NavigationEvent> = navigationEvents.flow

    fun handleAction(action: Action) {
        // Runs in a coroutine tied to the view model, so pending work stops when it is cleared. In
        // each branch, tracking happens before the navigation send.
        viewModelScope.launch {
            when (action) {
                Action.MyPrescriptionsClicked -> {
                    analytics.track(MyHealthPrescriptionPressed.INSTANCE)
                    navigationEvents.send(NavigationEvent.NavigateToMyPrescriptions)
                }

                Action.TimelineClicked -> {
                    analytics.track(MyHealthRecordsPressedAttributes)
                    navigationEvents.send(NavigationEvent.NavigateToTimeline)
                }

                Action.VaccinationsClicked -> {
                    analytics.track(MyHealthVaccinationCtaEvent.CTA_PRESSED)
                    navigationEvents.send(NavigationEvent.NavigateToVaccinations)
                }
            }
        }
    }
}
